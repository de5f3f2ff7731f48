/*
 * Bound Android service whose binder hands clients the service instance; otherwise it only logs
 * creation and destruction.
 */
package com.example.servicedata.manager.http;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import timber.log.Timber;

public class RevoHttpService extends Service {
    private static final String TAG = "RevoHttpService ";

    public class lockBinder extends Binder {

        public RevoHttpService getService() {
            return RevoHttpService.this;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Timber.e(TAG + " oncreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, and every one of them points at this same service
        // instance.
        return new lockBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e(TAG + " onDestroy()");
    }
}
