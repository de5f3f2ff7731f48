package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/smart/authorize, which asks for the Alexa app and web linking URLs.
 */
public class AlexaAppUrlAndWebUrlReq {
    private int type;
    private String userMail;

    public void setType(int type) {
        this.type = type;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }
}
