/*
 * Holds four strings, masterSn, partSn, partModel and partMac, through plain getter and setter
 * pairs. It has no base class and no validation, and all four start as null, so any of them may be
 * null when read.
 */
package com.example.servicedata.manager.http.request;

public class QueryPartsAttrBean {

    private String masterSn;
    private String partSn;
    private String partModel;
    private String partMac;

    public String getMasterSn() {
        return masterSn;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }

    public String getPartSn() {
        return partSn;
    }

    public void setPartSn(String partSn) {
        this.partSn = partSn;
    }

    public String getPartModel() {
        return partModel;
    }

    public void setPartModel(String partModel) {
        this.partModel = partModel;
    }

    public String getPartMac() {
        return partMac;
    }

    public void setPartMac(String partMac) {
        this.partMac = partMac;
    }
}
