/*
 * Plain holder for four strings: a device esn and a part's model, MAC and esn. It does not extend
 * BaseBeanReq, and every field stays null until its setter is called, since no constructor sets
 * them.
 */
package com.example.servicedata.manager.http.request;

public class CancelFittingPwdFunBeanReq {
    private String esn;
    private String partsModel;
    private String partsMac;
    private String partsEsn;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getPartsModel() {
        return partsModel;
    }

    public void setPartsModel(String partsModel) {
        this.partsModel = partsModel;
    }

    public String getPartsMac() {
        return partsMac;
    }

    public void setPartsMac(String partsMac) {
        this.partsMac = partsMac;
    }

    public String getPartsEsn() {
        return partsEsn;
    }

    public void setPartsEsn(String partsEsn) {
        this.partsEsn = partsEsn;
    }
}
