/*
 * Builds the third-party HTTP repository by chaining getInstance calls: HttpRequest supplies the
 * service, which feeds the data source, which feeds the repository that the view models use.
 */
package com.example.revsetgoogle;

import com.example.revsetgoogle.activity.ThirdPartyHttpDataSourceImpl;
import com.example.revsetgoogle.activity.ThirdPartyHttpRepository;
import com.example.servicedata.manager.http.init.HttpRequest;

public class Injection {

    public static ThirdPartyHttpRepository getThirdPartyHttpRepository() {
        return ThirdPartyHttpRepository.getInstance(
                ThirdPartyHttpDataSourceImpl.getInstance(
                        HttpRequest.getInstance().getService()
                ));
    }
}
