/*
 * Carries one nickname string, stored as given and null until set.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/user/update-nickname.
 */
public class UpdateUserFirstLastNameBeanReq {
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
