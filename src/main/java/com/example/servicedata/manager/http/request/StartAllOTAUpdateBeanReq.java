/*
 * Packages a multi-module upgrade request. Each UpgradeTaskBean describes one file by module
 * number, length, checksum, URL and version, and the list is tied to the device esn.
 */
package com.example.servicedata.manager.http.request;

import java.util.List;

/**
 * Body of /v3/ota/multiOta: the upgrade tasks to start on device esn.
 */
public class StartAllOTAUpdateBeanReq {
    private String esn;
    private List<UpgradeTaskBean> upgradeTask;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setUpgradeTask(List<UpgradeTaskBean> upgradeTask) {
        this.upgradeTask = upgradeTask;
    }

    /**
     * Has the same five fields as CheckAllOTABeanRsp.UpgradeTaskBean but only setters, so values
     * read from that response must be copied over field by field.
     */
    public static class UpgradeTaskBean {
        private int devNum;
        private int fileLen;
        private String fileMd5;
        private String fileUrl;
        private String fileVersion;

        public void setDevNum(int devNum) {
            this.devNum = devNum;
        }

        public void setFileLen(int fileLen) {
            this.fileLen = fileLen;
        }

        public void setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setFileVersion(String fileVersion) {
            this.fileVersion = fileVersion;
        }
    }
}
