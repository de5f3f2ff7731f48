package com.example.servicedata.manager.mqtt.data.bean.eventbean;

/**
 * Body of a "tokenInfo" push: the token the server now holds for this account.
 */
public class LoginTokenInfoBean {
    private String token;

    public String getToken() {
        return token;
    }
}
