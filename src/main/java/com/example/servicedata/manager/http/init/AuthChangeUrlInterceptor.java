/*
 * Passes each request down the OkHttp chain unchanged and returns whatever response the rest of
 * the chain produces.
 */
package com.example.servicedata.manager.http.init;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthChangeUrlInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        return chain.proceed(originalRequest);
    }

}
