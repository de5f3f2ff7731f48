/*
 * Websocket heartbeat request bean that sets the base bean's type parameter to String.
 */
package com.example.servicedata.manager.websocket.bean;

import com.example.servicedata.manager.websocket.base.BaseWsRequestBean;

public class WsRequestHeartBeatBean extends BaseWsRequestBean<String> {

}
