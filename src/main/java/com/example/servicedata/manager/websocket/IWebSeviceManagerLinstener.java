package com.example.servicedata.manager.websocket;

/**
 * What the WebSocket reports about the session: the server forced this login off, or refused the
 * login frame.
 */
public interface IWebSeviceManagerLinstener {
    void onForceOffline();

    void onLoginErr();
}
