/*
 * Declares no members, so an instance carries only what BaseBeanReq provides.
 */
package com.example.servicedata.manager.http.request;

public class Oauth2AccountBeanReq extends BaseBeanReq {
}
