package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/third/alexa-skill-enablement: the code and state from the Alexa redirect.
 */
public class AlexaSkillBeanReq {
    private String code;
    private String state;

    public void setCode(String code) {
        this.code = code;
    }

    public void setState(String state) {
        this.state = state;
    }
}
