package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/operation-list without a time range: one page of records of esn.
 */
public class LockRecordNoTimeBeanReq {
    private String esn;
    private int page;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
