/*
 * Lists, for one lock, the version each module reports, so the server can check all modules in one
 * call.
 */
package com.example.servicedata.manager.http.request;

import java.util.List;

/**
 * Body of /v3/ota/multi-check-upgrade: the current version of each module (devNum) of lock esn.
 */
public class CheckAllOTABeanReq {
    private int customer;
    private String esn;
    private List<VersionsBean> versions;

    public void setCustomer(int customer) {
        this.customer = customer;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setVersions(List<VersionsBean> versions) {
        this.versions = versions;
    }

    /**
     * One entry per module: devNum picks the module and version holds its version as text.
     */
    public static class VersionsBean {
        private int devNum;
        private String version;

        public void setDevNum(int devNum) {
            this.devNum = devNum;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
