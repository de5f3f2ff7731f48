/*
 * Holds the geofence centre and radius for one lock, with getters so the values can be read back
 * after they are set.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/fence/update-location: the home point and radius (meters) of the geofence.
 */
public class FenceUpdateLocationStateBeanReq {
    private String esn;
    /**
     * Latitude and longitude are kept as strings, so the caller decides their format and precision
     * before setting them.
     */
    private String latitude;
    private String longitude;
    private int elecFenceDistance;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getElecFenceDistance() {
        return elecFenceDistance;
    }

    public void setElecFenceDistance(int elecFenceDistance) {
        this.elecFenceDistance = elecFenceDistance;
    }
}
