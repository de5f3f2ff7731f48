/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.bean;

public class DevSearchParams {
    private Integer timeout;
    private String token;
    private int code;
    private String reserve;

    public Integer getTimeout() {
        return timeout;
    }

    public String getToken() {
        return token;
    }

    public int getCode() {
        return code;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }
}
