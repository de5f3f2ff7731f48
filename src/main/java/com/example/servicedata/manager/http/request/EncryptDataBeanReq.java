/*
 * Adds one string payload, encryptData, to BaseBeanReq; the accessors store and return it without
 * encoding or decoding it.
 */
package com.example.servicedata.manager.http.request;

public class EncryptDataBeanReq extends BaseBeanReq {

    /**
     * 解密数据
     */
    private String encryptData;

    public String getEncryptData() {
        return encryptData;
    }

    public void setEncryptData(String encryptData) {
        this.encryptData = encryptData;
    }
}
