/*
 * Builds the Google geofencing objects for one device: a circular Geofence, a request that wraps
 * it, and a broadcast PendingIntent that delivers its events to GeoFenceBroadcastReceiver. That
 * PendingIntent is tagged with the device esn. Extending ContextWrapper lets the helper pass
 * itself as the Context for the Intent and the PendingIntent. It also turns geofence API errors
 * into readable text.
 */
package com.example.revsetgeo.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.maps.model.LatLng;

public class GeoFenceHelper extends ContextWrapper {

    PendingIntent pendingIntent;
    String pendingIntentEsn;

    public GeoFenceHelper(Context base) {
        super(base);
    }

    public GeofencingRequest getGeoFencingRequest(Geofence geofence) {
        // INITIAL_TRIGGER_ENTER makes the fence fire an enter event at once if the device is
        // already inside when the fence is added.
        return new GeofencingRequest.Builder()
                .addGeofence(geofence)
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .build();
    }

    public Geofence getGeoFence(String id, LatLng latLng, float radius, int transitionTypes) {
        // Durations are in milliseconds: loitering is 1000 * 5 = 5000 ms (5 s) and responsiveness
        // is 1000 * 60 = 60000 ms (1 min). The fence never expires.
        return new Geofence.Builder()
                .setCircularRegion(latLng.latitude, latLng.longitude, radius)
                .setRequestId(id)
                .setTransitionTypes(transitionTypes)
                .setLoiteringDelay(1000 * 5)
                .setNotificationResponsiveness(1000 * 60)//通知灵敏度 这个是响应时间
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .build();
    }


    public PendingIntent getPendingIntent(String esn) {
        // Cached for the last esn; a different esn gets its own intent.
        if (pendingIntent != null && Objects.equals(pendingIntentEsn, esn)) {
            return pendingIntent;
        }
        Intent intent = new Intent(this, GeoFenceBroadcastReceiver.class);
        // The data URI makes intents for different esns unequal, so getBroadcast with the same
        // request code yields a separate PendingIntent per esn. FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing equal one, and FLAG_MUTABLE lets the geofence event be filled in.
        // A null esn becomes the text "null" in the URI.
        intent.setData(Uri.fromParts("esn", String.valueOf(esn), null));
        intent.putExtra("esn", esn);
        pendingIntentEsn = esn;
        pendingIntent = PendingIntent.getBroadcast(this, 2607, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return pendingIntent;
    }


    public String getErrorString(Exception e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getStatusCode()) {
                case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                    return "GEOFENCE_NOT_AVAILABLE";


                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                    return "GEOFENCE_TOO_MANY_GEOFENCES";

                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                    return "GEOFENCE_TOO_MANY_PENDING_INTENTS";

            }
        }

        // Other status codes, and exceptions that are not an ApiException, fall back to the
        // exception's localized message, which may be null.
        return e.getLocalizedMessage();
    }
}
