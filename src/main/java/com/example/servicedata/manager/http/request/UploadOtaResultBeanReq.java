/*
 * Reports one module's OTA outcome: the old and new version strings, the file checksum and two int
 * codes that say how it ended.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/upload-ota-result: how an OTA of module devNum of lock esn ended.
 */
public class UploadOtaResultBeanReq {
    private String esn;
    private int devNum;
    private String oldVersion;
    private String version;
    private String fileMd5;
    /**
     * errorCode and returnCode are separate ints that both read 0 if never set, so an unset code
     * cannot be told apart from a 0 that was sent.
     */
    private int errorCode;
    private int returnCode;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setDevNum(int devNum) {
        this.devNum = devNum;
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }
}
