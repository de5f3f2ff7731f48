package com.example.servicedata.manager.http.respone;

/**
 * Data of /v3/user/get-user-by-email-exists (the key is spelt "exsist").
 */
public class UserByMailExistsBeanRsp {
    private boolean exsist;

    public boolean isExsist() {
        return exsist;
    }
}
