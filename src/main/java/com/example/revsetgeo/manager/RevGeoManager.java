/*
 * A process-wide, lazily created singleton that binds to LockGeoService and forwards device
 * geofence calls to it. It also starts and stops LockBackGeoService. Every Intent is built from
 * the Context given through setContext, so that must be called before binding or starting. Until
 * the bind callback has stored the service, the forwarding methods do nothing, and updateDeviceGeo
 * returns false.
 */
package com.example.revsetgeo.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.example.revsetgeo.service.LockBackGeoService;
import com.example.revsetgeo.service.LockGeoService;
import com.example.servicedata.manager.http.init.IRequestStatusListener;
import com.example.sql.entity.BleDeviceLocal;
import com.google.android.gms.maps.model.LatLng;

import timber.log.Timber;

public class RevGeoManager {

    private static RevGeoManager revGeoManager;
    private Context context;
    private LockGeoService lockGeoService;
    private LatLng latLng;
    /**
     * Set only by startLockGeoService, so stopLockGeoService stops the background service only if
     * this instance started it.
     */
    private boolean isRunGeoBackService = false;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static RevGeoManager getInstance() {
        if (revGeoManager == null) {
            revGeoManager = new RevGeoManager();
        }
        return revGeoManager;
    }

    public void initLockGeoService() {
        Intent service = new Intent(context, LockGeoService.class);
        // Binding is asynchronous: lockGeoService stays null until onServiceConnected runs, so
        // calls made right after this returns are dropped. BIND_AUTO_CREATE creates the service if
        // it is not already running.
        context.bindService(service, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Only a LockGeoService.lockBinder is accepted; any other binder leaves the field
                // unchanged.
                if (binder instanceof LockGeoService.lockBinder) {
                    LockGeoService.lockBinder binder1 = (LockGeoService.lockBinder) binder;
                    lockGeoService = binder1.getService();
                    Timber.d("attachView service启动 %1b", lockGeoService == null);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Cleared on disconnect so that every forwarding method falls back to its
                // not-bound behaviour.
                lockGeoService = null;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    public LockGeoService getLockGeoService() {
        return lockGeoService;
    }

    public void setHandler(Handler handler) {
        if (lockGeoService != null) {
            lockGeoService.setHandler(handler);
        }
    }

    /**
     * Returns false while the service is not bound; otherwise it returns the service's own result.
     */
    public boolean updateDeviceGeo(BleDeviceLocal deviceLocal, LatLng latLng, float geo) {
        if (lockGeoService != null) {
            Timber.e("updateDeviceGeo!=null");
            return lockGeoService.updateDeviceGeo(deviceLocal, latLng, geo);
        } else {
            return false;
        }
    }

    public void addBleDevice() {
        if (lockGeoService != null) {
            lockGeoService.addBleDevice();
        }

    }

    public void setFenceTime(String esn, int time) {
        if (lockGeoService != null) {
            lockGeoService.setFenceTime(esn, time);
        }

    }


    public void sendTestCmd(String esn, IRequestStatusListener iRequestStatusListener) {
        if (lockGeoService != null) {
            lockGeoService.sendMssage(esn, iRequestStatusListener);
        }
    }

    public void clearBleDevice(String esn) {
        if (lockGeoService != null) {
            lockGeoService.clearBleDevice(esn);
        }
    }

    public void startLockGeoService() {
        Intent intent = new Intent(context, LockBackGeoService.class);
        // From API 26 the service is started with startForegroundService; older versions use
        // startService. The flag is set in both branches, so stopLockGeoService works either way.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
            isRunGeoBackService = true;
        } else {
            context.startService(intent);
            isRunGeoBackService = true;
        }
    }

    public void stopLockGeoService() {
        // Clearing the flag before stopping makes a second call a no-op until the service is
        // started again.
        if (isRunGeoBackService) {
            isRunGeoBackService = false;
            Intent intent = new Intent(context, LockBackGeoService.class);
            context.stopService(intent);
        }
    }

    public void clearBleDevice() {
        if (lockGeoService != null) {
            lockGeoService.clearBleDevice();
        }
    }
}
