/*
 * Holds the device type and paging values for one model-list request.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/get-device-model-list (one page of supported models).
 */
public class GetDeviceModelListBeanReq {
    private String deviceType;
    /**
     * Both paging ints read 0 when unset, and no setter checks their range.
     */
    private int pageIndex;
    private int pageSize;

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
