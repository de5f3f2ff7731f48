package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/fence/update-sensitivity. No caller fills it in yet, so it declares no fields.
 */
public class FenceUpdateSensitivityDataBeanReq {
}
