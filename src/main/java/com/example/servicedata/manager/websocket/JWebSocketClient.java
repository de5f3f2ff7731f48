package com.example.servicedata.manager.websocket;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

import timber.log.Timber;

/**
 * The app's WebSocket client. It only logs; WebSocketService subclasses it to log in on open and
 * to handle the frames.
 */
public class JWebSocketClient extends WebSocketClient {
    private static final String TAG = "JWebSocketClient";

    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Timber.d("%s onOpen %s", TAG, getURI());
    }

    @Override
    public void onMessage(String message) {
        Timber.d("%s onMessage %s", TAG, message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Timber.d("%s onClose %d %s remote:%s", TAG, code, reason, remote);
    }

    @Override
    public void onError(Exception ex) {
        Timber.e(ex, "%s onError", TAG);
    }
}
