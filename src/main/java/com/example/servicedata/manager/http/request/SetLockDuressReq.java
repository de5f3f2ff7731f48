/*
 * Subclass of BaseBeanReq that adds a device serial and an integer duress value, each with plain
 * accessors.
 */
package com.example.servicedata.manager.http.request;

/**
 * 设置Duress的实体
 *
 *
 */

public class SetLockDuressReq extends BaseBeanReq{
    /**
     * esn : 960216944
     * duress : 0
     */

    private String esn;
    private int duress;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getDuress() {
        return duress;
    }

    public void setDuress(int duress) {
        this.duress = duress;
    }

    @Override
    public String toString() {
        // Prints only the two fields declared here. For example, esn "42" with duress 1 gives
        // SetLockDuressReq{esn='42', duress=1}, and a null esn prints as 'null'.
        return "SetLockDuressReq{" +
                "esn='" + esn + '\'' +
                ", duress=" + duress +
                '}';
    }
}
