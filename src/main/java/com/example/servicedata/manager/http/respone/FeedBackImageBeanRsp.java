package com.example.servicedata.manager.http.respone;

/**
 * Data of /v2/file/user/upload: where the uploaded file was stored.
 */
public class FeedBackImageBeanRsp {
    private String path;

    public String getPath() {
        return path;
    }
}
