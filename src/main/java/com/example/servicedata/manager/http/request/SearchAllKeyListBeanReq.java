/*
 * Carries only an esn on top of BaseBeanReq, set and read through one accessor pair.
 */
package com.example.servicedata.manager.http.request;

public class SearchAllKeyListBeanReq extends BaseBeanReq {

    private String esn;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
