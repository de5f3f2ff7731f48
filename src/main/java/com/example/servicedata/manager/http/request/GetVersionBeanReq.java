package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/app/get-newest-version. No caller fills it in yet, so it declares no fields.
 */
public class GetVersionBeanReq {
}
