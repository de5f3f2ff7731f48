/*
 * Holds an _id string and an adminname string with plain getters and setters; both stay null until
 * set.
 */
package com.example.servicedata.manager.http.respone;

public class LockIsBindBeanRsp {
    private String _id;
    private String adminname;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAdminname() {
        return adminname;
    }

    public void setAdminname(String adminname) {
        this.adminname = adminname;
    }
}
