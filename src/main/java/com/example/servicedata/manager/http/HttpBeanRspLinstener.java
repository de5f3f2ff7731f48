/*
 * Callbacks for a voice file lookup: success details, or an error string.
 */
package com.example.servicedata.manager.http;

public interface HttpBeanRspLinstener {

    public void onOkRsp(String productType,String businessType,String funcType,String fileUrl);
    public void onHttpErr(String err);

}
