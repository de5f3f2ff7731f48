package com.example.servicedata.manager.http.respone;

/**
 * Data of /v3/user/login/get-user-by-mail: the session of the signed-in user. insertTime is the
 * registration date as a string.
 */
public class MailLoginBeanRsp {
    private String uid;
    private String token;
    private String nickname;
    private String avatarPath;
    private String insertTime;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getInsertTime() {
        return insertTime;
    }
}
