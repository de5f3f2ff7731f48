package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.standin.StandInPlayServices;

/**
 * Stand-in for Google Play services' LocationServices: the served one hands out clients that talk
 * to the Play services app, which these machines lack. This one hands out clients of the plain
 * stand-in host {@link StandInPlayServices}; the served request, geofence and event classes stay.
 */
public class LocationServices {

    public static GeofencingClient getGeofencingClient(Context context) {
        return StandInPlayServices.geofencingClient(context);
    }

    public static GeofencingClient getGeofencingClient(Activity activity) {
        return StandInPlayServices.geofencingClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return StandInPlayServices.fusedLocationClient();
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return StandInPlayServices.fusedLocationClient();
    }
}
