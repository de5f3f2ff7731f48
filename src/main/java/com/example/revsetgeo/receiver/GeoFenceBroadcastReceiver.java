/*
 * Receives geofence broadcasts and, when the intent carries a non-empty "esn" extra, posts a
 * LockGeoMessage to the default EventBus. The message holds that esn and the transition type.
 */
package com.example.revsetgeo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.baserev.msg.LockGeoMessage;
import com.example.baserev.msg.LockGeoMessageCode;
import com.google.android.gms.location.GeofencingEvent;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

//BroadcastReceiver 是公共类
public class GeoFenceBroadcastReceiver extends BroadcastReceiver {


    private static final String TAG = "GeoFenceB";


    @Override
    public void onReceive(Context context, Intent intent) {

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        Timber.e("谷歌定位服务唤醒");
        // An errored event is logged and dropped before its transition is read, so nothing is
        // posted.
        if(geofencingEvent.hasError()){
            Timber.d("onReceive: Error receiving geofence event...");
            return;
        }
        int transitionType = geofencingEvent.getGeofenceTransition();
        Timber.e("谷歌定位服务唤醒:" + transitionType);
        String esn = intent.getStringExtra("esn");

        // A null or empty esn means the event is dropped silently, with only the log lines above
        // left behind.
        if (!TextUtils.isEmpty(esn)) {

            LockGeoMessage lockGeoMessage = new LockGeoMessage();

            lockGeoMessage.setLockGeoMessageType(LockGeoMessageCode.MSG_LOCK_GEO_RECEIVER);

            lockGeoMessage.setTransitionType(transitionType);

            lockGeoMessage.setEsn(esn);

            EventBus.getDefault().post(lockGeoMessage);

        }

    }
}
