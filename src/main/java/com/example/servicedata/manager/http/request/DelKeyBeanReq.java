/*
 * Request made of a device esn and a nested ParamsBean that holds two ints, a key number and a key
 * type. A caller builds and fills a ParamsBean and passes it to setParams; until then params stays
 * null.
 */
package com.example.servicedata.manager.http.request;

public class DelKeyBeanReq extends BaseBeanReq {
    private String esn;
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

    /**
     * Static nested class, so it can be created without an outer instance; both ints default to 0.
     */
    public static class ParamsBean extends BaseBeanReq {

        private int keyNum;
        private int keyType;

        public int getKeyNum() {
            return keyNum;
        }

        public void setKeyNum(int keyNum) {
            this.keyNum = keyNum;
        }

        public int getKeyType() {
            return keyType;
        }

        public void setKeyType(int keyType) {
            this.keyType = keyType;
        }

    }

}
