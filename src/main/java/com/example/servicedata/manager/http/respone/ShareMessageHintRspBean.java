/*
 * Holds one int shareHint with a getter and setter; it reads 0 until set.
 */
package com.example.servicedata.manager.http.respone;

public class ShareMessageHintRspBean {

    private int shareHint;

    public int getShareHint() {
        return shareHint;
    }

    public void setShareHint(int shareHint) {
        this.shareHint = shareHint;
    }
}
