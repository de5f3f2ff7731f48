package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/video-operation-list without a time range: one page of the video events of
 * esn; type 1 every event with a clip, 2 only the visitors' (operations made at the door, not
 * through the app).
 */
public class VideoNoTimeListBeanReq {
    private String esn;
    private int page;
    private int type;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setType(int type) {
        this.type = type;
    }
}
