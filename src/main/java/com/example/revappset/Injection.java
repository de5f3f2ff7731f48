/*
 * Builds the repository by feeding the shared HTTP service into the data source and repository
 * singletons.
 */
package com.example.revappset;

import com.example.servicedata.manager.http.init.HttpRequest;

public class Injection {
    public static MineHttpRepository getMineHttpRepository() {
        return MineHttpRepository.getInstance(MineHttpDataSourceImpl.getInstance(HttpRequest.getInstance().getService()));
    }
}
