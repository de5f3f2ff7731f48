/*
 * Carries the old and new account password together; the class offers only setters and no getters.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/user/update-userpwd.
 */
public class ChangeUserPwdBeanReq {
    private String newpwd;
    private String oldpwd;

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }

    public void setOldpwd(String oldpwd) {
        this.oldpwd = oldpwd;
    }
}
