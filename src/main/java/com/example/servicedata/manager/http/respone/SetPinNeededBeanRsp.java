package com.example.servicedata.manager.http.respone;

/**
 * Whole answer of /v3/third/get-code (not wrapped in BaseResponse). An empty code means failure;
 * data carries the Google Assistant authorization code.
 */
public class SetPinNeededBeanRsp {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String authCode;

        public String getAuthCode() {
            return authCode;
        }
    }
}
