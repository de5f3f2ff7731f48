package com.example.revsetgeo.en;

import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.example.revsetgeo.receiver.GeoFenceBroadcastReceiver;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.maps.model.LatLng;

/**
 * 地理围栏的基础类，包括了Geofence地理围栏相关Request请求与Making生成工具类
 */
public class GeoFenceHelper extends ContextWrapper {
    //地理围栏的意图
    PendingIntent pendingIntent;

    public GeoFenceHelper(Context base) {
        super(base);
    }

    //用于生成地理围栏请求
    public GeofencingRequest getGeoFencingRequest(Geofence geofence) {
        return new GeofencingRequest.Builder()
                //设置在添加地理围栏时立即触发
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                //添加地理围栏
                .addGeofence(geofence)
                .build();
    }

    /**
     * 生成地理围栏
     *
     * @param requestId   地理围栏标识 ID
     * @param latLng      地图标记坐标
     * @param radius      半径
     * @param transitions 地理围栏感兴趣的过渡（入站、出战、停留）
     * @return 需要构建地理围栏的Builder
     */
    public Geofence getGeoFence(String requestId, LatLng latLng, float radius, int transitions) {
        // Radius is in meters. The 5000 ms loitering delay only matters when transitions include
        // dwell. Alerts may arrive up to 60000 ms late, and the fence stays until it is removed.
        return new Geofence.Builder()
                .setCircularRegion(latLng.latitude, latLng.longitude,
                        radius)//设置需要坐标,半径
                .setRequestId(requestId)//设置地理围栏识别的ID
                .setTransitionTypes(transitions)//地理围栏的感兴趣过渡(停留、入站出战)
                .setLoiteringDelay(5000)//设置停留事件指定必须触发的时间，以毫秒为单位
                .setNotificationResponsiveness(60000)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)//设置地理围栏的到期持续时间，以毫秒为单位。
                .build();
    }

    /**
     * 通过圆形地理围栏接收广播事件（意图）
     *
     * @return 意图
     */
    public PendingIntent getPendingIntent(String esn) {
        // One helper per lock: the first call fixes the esn extra of this helper's intent.
        if (null != pendingIntent) { //如果地理围栏通知已经创建了，直接返回去
            return pendingIntent;
        }
        //通过地理围栏向关联的地理围栏通知变化而触发的意图
        Intent intent = new Intent(this, GeoFenceBroadcastReceiver.class);
        intent.putExtra("esn", esn);
        // The data makes each lock's intent its own PendingIntent (extras do not tell them apart).
        intent.setData(Uri.fromParts("geofence", esn, null));
        //requestCode 请求的编码

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Request code 2607, this receiver and the esn data identify the intent.
            pendingIntent = PendingIntent.getBroadcast(this, 2607,
                    intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 2607,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    /**
     * 错误信息的处理
     *
     * @param e 异常
     * @return 返回异常信息
     */
    public String getErrorString(Exception e) {
        // Only these three status codes are mapped to names. Every other exception falls back to
        // its localized message, which may be null.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getStatusCode()) {
                case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                    return "GEOFENCE_NOT_AVAILABLE";
                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                    return "GEOFENCE_TOO_MANY_GEOFENCES";
                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                    return "GEOFENCE_TOO_MANY_PENDING_INTENTS";
            }//switch
        }//if
        return e.getLocalizedMessage();
    }

}
