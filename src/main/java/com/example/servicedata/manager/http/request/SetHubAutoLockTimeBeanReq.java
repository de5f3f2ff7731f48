package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/gateway/set-auto-lock-mode and -time for lock esn behind hub masterSn: amMode (0 on,
 * 1 off) for the one, autoLockTime (seconds) for the other. A value left unset is not sent.
 */
public class SetHubAutoLockTimeBeanReq {
    private String esn;
    private String masterSn;
    private String mac;
    private Integer amMode;
    private Integer autoLockTime;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setAmMode(int amMode) {
        this.amMode = amMode;
    }

    public void setAutoLockTime(int autoLockTime) {
        this.autoLockTime = autoLockTime;
    }
}
