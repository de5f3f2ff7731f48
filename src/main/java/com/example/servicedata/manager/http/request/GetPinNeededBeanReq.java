/*
 * Carries three strings on top of BaseBeanReq: esn, firm and setUid. The accessor names follow the
 * field names, so the setter for setUid is setSetUid and its getter is getSetUid.
 */
package com.example.servicedata.manager.http.request;

public class GetPinNeededBeanReq extends BaseBeanReq {
    private String esn;
    private String firm;
    private String setUid;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getFirm() {
        return firm;
    }

    public void setFirm(String firm) {
        this.firm = firm;
    }

    public String getSetUid() {
        return setUid;
    }

    public void setSetUid(String setUid) {
        this.setUid = setUid;
    }
}
