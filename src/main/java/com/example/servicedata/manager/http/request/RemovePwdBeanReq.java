/*
 * Nests a ParamsBean inside the request, so esn sits at the top level and partsMac, keyNum,
 * partsSn and keyType sit one level down under params. params starts as null, so it must be set
 * with setParams before getParams().getKeyNum() or similar calls can work.
 */
package com.example.servicedata.manager.http.request;

public class RemovePwdBeanReq extends BaseBeanReq {
    /**
     * esn : string
     * params : {"partsMac":"string","keyNum":0,"partsSn":"string"}
     */

    private String esn;
    /**
     * Holds a reference to the caller's ParamsBean, so changes made to that object after setParams
     * still show through getParams.
     */
    private ParamsBean params;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {
        /**
         * partsMac : string
         * keyNum : 0
         * partsSn : string
         */

        private String partsMac;
        private int keyNum;
        private String partsSn;
        /**
         * Primitive like keyNum, so an unset keyType reads as 0.
         */
        private int keyType;


        public int getKeyNum() {
            return keyNum;
        }

        public void setKeyNum(int keyNum) {
            this.keyNum = keyNum;
        }

        public String getPartsMac() {
            return partsMac;
        }

        public void setPartsMac(String partsMac) {
            this.partsMac = partsMac;
        }

        public String getPartsSn() {
            return partsSn;
        }

        public void setPartsSn(String partsSn) {
            this.partsSn = partsSn;
        }

        public int getKeyType() {
            return keyType;
        }

        public void setKeyType(int keyType) {
            this.keyType = keyType;
        }
    }
}
