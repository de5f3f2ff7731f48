/*
 * Forwards each line from OkHttp's logging interceptor to Timber at debug level.
 */
package com.example.servicedata.manager.http.init;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class HttpLogger implements HttpLoggingInterceptor.Logger{
    @Override
    public void log(String message) {
        Timber.d(message);
    }
}
