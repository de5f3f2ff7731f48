package com.example.servicedata.manager.http.respone;

/**
 * Data of /v3/user/email-register. No caller reads it, so it declares no fields.
 */
public class MailRegisterBeanRsp {
}
