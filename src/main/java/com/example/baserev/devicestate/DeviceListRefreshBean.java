package com.example.baserev.devicestate;

/**
 * A device-list refresh push; title tells which change made the list stale.
 */
public class DeviceListRefreshBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
