package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/upload-duress-status. No caller fills it in yet, so it declares no fields.
 */
public class UploadDuressStatusBeanReq {
}
