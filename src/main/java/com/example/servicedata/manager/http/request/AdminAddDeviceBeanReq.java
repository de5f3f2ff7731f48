package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/user/device/bind-admin, which binds a freshly paired lock to the admin account.
 * password1 and password2 are the hex strings of the lock's BLE keys.
 */
public class AdminAddDeviceBeanReq {
    private String mac;
    private String esn;
    private String model;
    private String password1;
    private String password2;
    private String timeZone;

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String toString() {
        return "AdminAddDeviceBeanReq{mac='" + mac + '\''
                + ", esn='" + esn + '\''
                + ", model='" + model + '\''
                + ", password1='" + password1 + '\''
                + ", password2='" + password2 + '\''
                + ", timeZone='" + timeZone + '\''
                + '}';
    }
}
