package com.example.servicedata.manager.http.request;

import java.util.List;

/**
 * Body of /v3/device/ble-remove-pwd-list: the keys of lock esn to remove from the server.
 */
public class DelKey2BeanReq {
    private String esn;
    private List<PwdListBean> pwdList;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setPwdList(List<PwdListBean> pwdList) {
        this.pwdList = pwdList;
    }

    public static class PwdListBean {
        private int num;
        private int pwdType;

        public void setNum(int num) {
            this.num = num;
        }

        public void setPwdType(int pwdType) {
            this.pwdType = pwdType;
        }
    }
}
