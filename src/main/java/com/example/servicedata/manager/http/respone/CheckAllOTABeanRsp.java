/*
 * Holds the upgrade tasks returned by the check; neither this class nor UpgradeTaskBean has
 * setters, so callers can only read them.
 */
package com.example.servicedata.manager.http.respone;

import java.util.List;

/**
 * Data of /v3/ota/multi-check-upgrade: one task per module (devNum) that has a newer file.
 */
public class CheckAllOTABeanRsp {
    /**
     * Stays null when no list was filled in, so callers check it before iterating.
     */
    private List<UpgradeTaskBean> upgradeTask;

    public List<UpgradeTaskBean> getUpgradeTask() {
        return upgradeTask;
    }

    public static class UpgradeTaskBean {
        private int devNum;
        /**
         * fileLen is an int, so it covers files only up to 2147483647 bytes.
         */
        private int fileLen;
        private String fileMd5;
        private String fileUrl;
        private String fileVersion;

        public int getDevNum() {
            return devNum;
        }

        public int getFileLen() {
            return fileLen;
        }

        public String getFileMd5() {
            return fileMd5;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFileVersion() {
            return fileVersion;
        }
    }
}
