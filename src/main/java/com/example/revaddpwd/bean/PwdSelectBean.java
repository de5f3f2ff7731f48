/*
 * One selectable password option: a display name, an introduction text, an image resource id and a
 * type key. PwdSelectAdapter binds the first three into a row and returns pwdType for the selected
 * row. Nothing checks that pwdType is one of the PasswordTypeConstant values.
 */
package com.example.revaddpwd.bean;

public class PwdSelectBean {
    private String pwdName;
    private String pwdIntroduce;
    /**
     * Drawable resource id, passed as-is to setImageResource.
     */
    private int pwdImg;
    private String pwdType;

    public PwdSelectBean(String pwdName, String pwdIntroduce, int pwdImg, String pwdType) {
        this.pwdName = pwdName;
        this.pwdIntroduce = pwdIntroduce;
        this.pwdImg = pwdImg;
        this.pwdType = pwdType;
    }

    public String getPwdName() {
        return pwdName;
    }

    public void setPwdName(String pwdName) {
        this.pwdName = pwdName;
    }

    public String getPwdIntroduce() {
        return pwdIntroduce;
    }

    public void setPwdIntroduce(String pwdIntroduce) {
        this.pwdIntroduce = pwdIntroduce;
    }

    public int getPwdImg() {
        return pwdImg;
    }

    public void setPwdImg(int pwdImg) {
        this.pwdImg = pwdImg;
    }

    public String getPwdType() {
        return pwdType;
    }

    public void setPwdType(String pwdType) {
        this.pwdType = pwdType;
    }
}
