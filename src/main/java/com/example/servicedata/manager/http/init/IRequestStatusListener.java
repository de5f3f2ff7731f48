/*
 * Generic callback pair reporting a typed result, or an error code and message.
 */
package com.example.servicedata.manager.http.init;

public interface IRequestStatusListener<T> {

    void onSuccess(T result);


    void onFail(int code, String error);


}
