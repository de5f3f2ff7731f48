package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/user/notification/del-record: the id of the message to delete.
 */
public class DeleteSystemMessageReq {
    private String mid;

    public void setMid(String mid) {
        this.mid = mid;
    }
}
