package com.example.servicedata.manager.http.respone;

/**
 * Data of /user/edit/uploadUserAvatar: where the avatar was stored.
 */
public class UploadUserAvatarBeanRsp {
    private String path;

    public String getPath() {
        return path;
    }
}
