package com.example.servicedata.manager.http.respone;

/**
 * Data of /v3/smart/authorize: the Alexa app link and the web page used when the app is missing.
 */
public class AlexaAppUrlAndWebUrlBeanRsp {
    private String appUrl;
    private String webFallbackUrl;

    public String getAppUrl() {
        return appUrl;
    }

    public String getWebFallbackUrl() {
        return webFallbackUrl;
    }
}
