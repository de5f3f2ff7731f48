/*
 * Reports an HTTP result keyed by a type string, either as a response bean or an error message.
 */
package com.example.servicedata.manager.http;

import com.example.servicedata.manager.http.respone.BaseBeanRsp;

public interface HttpsManagerListener {

    void onHttpRsp(String type, BaseBeanRsp baseBeanRsp);
    void onHttpRsp(String type,String errMsg);

}
