/*
 * Builds the login repository on an HTTP data source that wraps the service from HttpRequest,
 * asking each getInstance factory again on every call.
 */
package com.example;

import com.example.revlogin.LoginHttpDataSourceImpl;
import com.example.revlogin.LoginHttpRepository;
import com.example.servicedata.manager.http.init.HttpRequest;

/**
 * 依赖注入类 
 */
public class Injection {
    public static LoginHttpRepository getLoginHttpRepository() {
        return LoginHttpRepository.getInstance(LoginHttpDataSourceImpl.getInstance(HttpRequest.getInstance().getService()));
    }
}
