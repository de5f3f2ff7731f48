package com.example.servicedata.manager.websocket;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import timber.log.Timber;

/**
 * Starts WebSocketService (bound to the context given by LockService) and keeps the bound
 * instance for RevAppManager, which connects and closes it on login and logout. Once bound, the
 * service gets the listener and connects if a session is stored.
 */
public class WebSeviceManager {
    private static final String TAG = "WebSeviceManager";
    private static WebSeviceManager webSeviceManager;

    private Context context;
    private IWebSeviceManagerLinstener seviceManagerLinstener;
    private WebSocketService webSocketService;

    public static WebSeviceManager getInstance() {
        if (webSeviceManager == null) {
            webSeviceManager = new WebSeviceManager();
        }
        return webSeviceManager;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSeviceManagerLinstener(IWebSeviceManagerLinstener seviceManagerLinstener) {
        this.seviceManagerLinstener = seviceManagerLinstener;
    }

    public void initWebSocketService() {
        Timber.d("%s initWebSocketService", TAG);
        context.bindService(new Intent(context, WebSocketService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Null until the service is bound.
     */
    public WebSocketService getWebSocketService() {
        return webSocketService;
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Timber.d("%s onServiceConnected", TAG);
            if (service instanceof WebSocketService.IBinder) {
                webSocketService = ((WebSocketService.IBinder) service).getService();
                webSocketService.setiWebSeviceManagerLinstener(seviceManagerLinstener);
                webSocketService.connectWs();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Timber.d("%s onServiceDisconnected", TAG);
            webSocketService = null;
        }
    };
}
