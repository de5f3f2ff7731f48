/*
 * Pairs a lock's esn with a geofence sensitivity level and lets callers read both back through
 * getters.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/fence/update-sensitivity (and set-elec-fence-sensitivity): the geofence sensitivity level.
 */
public class FenceUpdateSensitivityDataBeanReq {
    private String esn;
    /**
     * An int with no range check here, so the caller must pass a level the server accepts.
     */
    private int elecFenceSensitivity;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getElecFenceSensitivity() {
        return elecFenceSensitivity;
    }

    public void setElecFenceSensitivity(int elecFenceSensitivity) {
        this.elecFenceSensitivity = elecFenceSensitivity;
    }
}
