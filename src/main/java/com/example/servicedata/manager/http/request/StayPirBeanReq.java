/*
 * Groups a serial and a stay_status boolean with a nested PirBean that holds the pir_sen and
 * stay_time integers. The outer object holds the nested one in the setPir field. That field stays
 * null until a PirBean is supplied, and stay_status defaults to false.
 */
package com.example.servicedata.manager.http.request;

public class StayPirBeanReq {


    /**
     * esn : 180510134
     * stay_status : true
     */

    private String esn;
    private boolean stay_status;
    /**
     * The field name differs from its accessors: getPir reads it and setPir writes it.
     */
    private PirBean setPir;

    public boolean isStay_status() {
        return stay_status;
    }

    public void setStay_status(boolean stay_status) {
        this.stay_status = stay_status;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public PirBean getPir() {
        return setPir;
    }

    public void setPir(PirBean setPir) {
        this.setPir = setPir;
    }

    /**
     * Static nested class, so a PirBean can be built without an outer instance and attached later
     * through setPir. Both of its ints start at 0.
     */
    public static class PirBean {
        /**
         * pir_sen : 2
         * stay_time : 60
         */

        private int pir_sen;
        private int stay_time;

        public int getStay_time() {
            return stay_time;
        }

        public void setStay_time(int stay_time) {
            this.stay_time = stay_time;
        }

        public int getPir_sen() {
            return pir_sen;
        }

        public void setPir_sen(int pir_sen) {
            this.pir_sen = pir_sen;
        }
    }
}
