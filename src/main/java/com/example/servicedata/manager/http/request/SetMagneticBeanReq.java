/*
 * Bean holding a serial and an integer model value. Neither is validated, and model reads 0 until
 * setModel is called.
 */
package com.example.servicedata.manager.http.request;

public class SetMagneticBeanReq {

    /**
     * esn : 11328122
     * model : 1
     */

    private String esn;
    private int model;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }
}
