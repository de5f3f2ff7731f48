/*
 * Extends BaseBeanReq with a serial and a randomCode string. Because randomCode is text, leading
 * zeros are kept. Neither field is checked, and both stay null until set.
 */
package com.example.servicedata.manager.http.request;

/**
 * 上传归属二维码的请求实体
 *
 *
 */

public class UploadRandomCodeBeanReq extends BaseBeanReq{

    /**
     * esn : 690355205
     * randomCode : 2222
     */

    private String esn;
    private String randomCode;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }
}
