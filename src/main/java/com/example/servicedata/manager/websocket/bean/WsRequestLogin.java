package com.example.servicedata.manager.websocket.bean;

import com.example.servicedata.manager.websocket.base.BaseWsRequestBean;

/**
 * Login frame sent when the socket opens: client id "app:" + uid, user name uid, password the
 * session token.
 */
public class WsRequestLogin extends BaseWsRequestBean<WsRequestLogin.BodyBean> {

    public static class BodyBean {
        private String clientId;
        private String username;
        private String password;

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
