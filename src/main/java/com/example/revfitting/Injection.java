/*
 * Builds the fitting repository from the shared HTTP service and both singleton data sources.
 */
package com.example.revfitting;

import com.example.servicedata.manager.http.init.HttpRequest;

public class Injection {

    /**
     * Every call returns the same repository.
     */
    public static FittingRepository getFittingHttpRepository() {
        return FittingRepository.getInstance(FittingHttpDataSourceImpl.getInstance(HttpRequest.getInstance().getService()),FittingLocalDataSourceImpl.getInstance());
    }
}
