package com.example.servicedata.manager.http.request;

import java.util.List;

/**
 * Body of /v3/device/del-video-operations: the video events (ids from video-operation-list) of
 * esn to delete.
 */
public class DelVideoOperationReq {
    private String esn;
    private List<String> ids;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
