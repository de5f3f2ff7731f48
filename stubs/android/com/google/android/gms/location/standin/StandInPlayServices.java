/*
 * Answers the client calls it supports at once, from static state in this process, with already
 * completed Tasks, whereas Play services does the work in its own app and can finish or fail
 * later.
 */
package com.google.android.gms.location.standin;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Plain stand-in for the Google Play services app (the host the location and geofencing clients
 * talk to). It keeps the geofences it is given with their PendingIntents, has one device
 * location (set by {@link #setLocation}), and when that location enters or leaves a geofence it
 * sends the registered PendingIntent with the extras GeofencingEvent.fromIntent reads, as Play
 * services does (also an initial enter when a fence is added around the location).
 */
public final class StandInPlayServices {
    private static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    private static final String EXTRA_GEOFENCE_LIST = "com.google.android.location.intent.extra.geofence_list";
    private static final String EXTRA_LOCATION = "com.google.android.location.intent.extra.triggering_location";

    private static final Map<String, Fence> fences = new LinkedHashMap<>();
    private static Location location;
    private static Context context;

    private static final class Fence {
        Geofence geofence;
        PendingIntent intent;
        boolean inside;
    }

    private StandInPlayServices() {
    }

    /** The device's location; moving it delivers the transitions it makes. */
    public static synchronized void setLocation(double latitude, double longitude) {
        location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        // Only enter and exit transitions are sent; Play services also sends dwell after the
        // loitering delay, which this stub never does.
        for (Fence fence : new ArrayList<>(fences.values())) {
            boolean inside = contains(fence.geofence);
            if (inside != fence.inside) {
                fence.inside = inside;
                deliver(fence, inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT);
            }
        }
    }

    public static synchronized Location getLocation() {
        return location;
    }

    /** The geofences now registered, by request id. */
    public static synchronized List<Geofence> getGeofences() {
        List<Geofence> list = new ArrayList<>();
        for (Fence fence : fences.values()) {
            list.add(fence.geofence);
        }
        return list;
    }

    public static synchronized void clear() {
        fences.clear();
        location = null;
    }

    private static boolean contains(Geofence geofence) {
        if (location == null) {
            return false;
        }
        float[] distance = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                geofence.getLatitude(), geofence.getLongitude(), distance);
        return distance[0] <= geofence.getRadius();
    }

    private static void deliver(Fence fence, int transition) {
        if ((fence.geofence.getTransitionTypes() & transition) == 0) {
            return;
        }
        ArrayList<byte[]> list = new ArrayList<>();
        list.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) fence.geofence));
        Intent fillIn = new Intent();
        fillIn.putExtra(EXTRA_TRANSITION, transition);
        fillIn.putExtra(EXTRA_GEOFENCE_LIST, list);
        fillIn.putExtra(EXTRA_LOCATION, location);
        try {
            fence.intent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            fences.remove(fence.geofence.getRequestId());
        }
    }

    /**
     * There is no permission check, fence cap or expiry here, whereas Play services refuses
     * requests without location permission, caps each app at 100 geofences and drops a fence once
     * its expiration passes.
     */
    private static synchronized void add(GeofencingRequest request, PendingIntent intent) {
        for (Geofence geofence : request.getGeofences()) {
            Fence fence = new Fence();
            fence.geofence = geofence;
            fence.intent = intent;
            fence.inside = contains(geofence);
            fences.put(geofence.getRequestId(), fence);
            // An INITIAL_TRIGGER_DWELL request gets no initial event here, unlike Play services.
            if (fence.inside && (request.getInitialTrigger() & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                deliver(fence, Geofence.GEOFENCE_TRANSITION_ENTER);
            }
        }
    }

    private static synchronized void remove(PendingIntent intent) {
        Iterator<Fence> it = fences.values().iterator();
        while (it.hasNext()) {
            if (it.next().intent.equals(intent)) {
                it.remove();
            }
        }
    }

    private static synchronized void remove(List<String> ids) {
        for (String id : ids) {
            fences.remove(id);
        }
    }

    public static GeofencingClient geofencingClient(Context ctx) {
        context = ctx.getApplicationContext();
        return new GeofencingClient() {
            @Override
            public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
                add(request, intent);
                return Tasks.forResult(null);
            }

            @Override
            public Task<Void> removeGeofences(PendingIntent intent) {
                remove(intent);
                return Tasks.forResult(null);
            }

            @Override
            public Task<Void> removeGeofences(List<String> ids) {
                remove(ids);
                return Tasks.forResult(null);
            }

            @Override
            public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
                // Null here, where the Play services clients return a real key.
                return null;
            }
        };
    }

    /** Gives the stand-in's location; the update calls are not part of it. */
    public static FusedLocationProviderClient fusedLocationClient() {
        return new FusedLocationProviderClient() {
            @Override
            public Task<Location> getLastLocation() {
                return Tasks.forResult(getLocation());
            }

            @Override
            public Task<Location> getLastLocation(LastLocationRequest request) {
                return Tasks.forResult(getLocation());
            }

            @Override
            public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
                // Priority and token are ignored and the stored location comes back at once, where
                // Play services seeks a fresh fix.
                return Tasks.forResult(getLocation());
            }

            @Override
            public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
                return Tasks.forResult(getLocation());
            }

            @Override
            public Task<LocationAvailability> getLocationAvailability() {
                // This call and the flush, update and mock calls below throw here, where Play
                // services returns a Task.
                throw new UnsupportedOperationException();
            }

            @Override
            public Task<Void> flushLocations() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Task<Void> removeLocationUpdates(PendingIntent intent) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Task<Void> removeLocationUpdates(LocationCallback callback) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Task<Void> removeLocationUpdates(LocationListener listener) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Task<Void> setMockLocation(Location mock) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Task<Void> setMockMode(boolean mode) {
                throw new UnsupportedOperationException();
            }

            @Override
            public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
                return null;
            }
        };
    }
}
