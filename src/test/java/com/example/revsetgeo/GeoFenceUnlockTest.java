/*
 * Grants location permissions, resets StandInPlayServices, creates LockGeoService, and registers
 * its binder for bindService, so RevGeoManager.initLockGeoService connects to this instance. The
 * first test turns the feature on in GeoFenceUnlockActivity and checks the fence flag and home
 * coordinates on the backend, plus one geofence keyed by the ESN. The second sets up a fenced
 * device directly and expects an unlock only after leaving home and coming back. The third turns
 * it off and expects the geofence removed and the flag cleared. tearDown destroys the service
 * before resetting the shared state.
 */
package com.example.revsetgeo;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.example.revdeviceinfo.DeviceInfoTestRig;
import com.example.revsetgeo.activity.GeoFenceUnlockActivity;
import com.example.revsetgeo.manager.RevGeoManager;
import com.example.revsetgeo.service.LockGeoService;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.sql.entity.BleDeviceLocal;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.standin.StandInPlayServices;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import static com.example.revdeviceinfo.DeviceInfoTestRig.BLE_ESN;
import static com.example.revdeviceinfo.DeviceInfoTestRig.idle;
import static com.example.revdeviceinfo.DeviceInfoTestRig.tap;
import static com.example.revdeviceinfo.DeviceInfoTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Geofence unlock against the stand-ins: the backend, the BLE stand-in lock and the Play services
 * stand-in (which keeps the geofences and sends their transitions to the registered
 * PendingIntent). LockGeoService is bound through RevGeoManager as App binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoFenceUnlockTest {
    /**
     * Home coordinates used for both the reported location and the fence centre. Comparisons allow
     * 1e-6 degrees.
     */
    private static final double HOME_LAT = 52.3700;
    private static final double HOME_LNG = 4.8900;

    private final DeviceInfoTestRig rig = new DeviceInfoTestRig();
    private ServiceController<LockGeoService> geoService;

    @Before
    public void setUp() throws Exception {
        rig.setUp();
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the service is created, so its location permission
        // checks pass from the start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // StandInPlayServices keeps its geofences and location in static state, so it is cleared
        // before and after each test.
        StandInPlayServices.clear();
        geoService = Robolectric.buildService(LockGeoService.class).create();
        // Robolectric does not start a service on bindService. Mapping the ComponentName to this
        // instance's onBind binder lets the bind reach it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LockGeoService.class),
                geoService.get().onBind(new Intent()));
        RevGeoManager.getInstance().setContext(app);
        RevGeoManager.getInstance().initLockGeoService();
        // Idling lets the ServiceConnection callback run before any test uses the service.
        idle(100);
    }

    @After
    public void tearDown() throws Exception {
        geoService.destroy();
        StandInPlayServices.clear();
        rig.tearDown();
    }

    private GeoFenceUnlockActivity turnOnAtHome(BleDeviceLocal device) {
        // The location is set before the screen opens so that turning the feature on records home.
        StandInPlayServices.setLocation(HOME_LAT, HOME_LNG);
        GeoFenceUnlockActivity screen = rig.open(GeoFenceUnlockActivity.class, new Intent());
        tap(screen, R.id.ivGeoFenceUnlockEnable);
        waitFor(device::isOpenElectricFence);
        return screen;
    }

    @Test
    public void turningItOnStoresHomeOnTheBackendAndRegistersTheGeofence() {
        BleDeviceLocal device = rig.addBleLock();
        turnOnAtHome(device);

        DeviceListDataBean server = rig.serverDevice(BLE_ESN);
        // "1" marks the fence as on. The screen registers a 200 m radius, which is checked on the
        // geofence below.
        assertEquals("1", server.getElecFence());
        assertEquals(HOME_LAT, Double.parseDouble(server.getLatitude()), 1e-6);
        assertEquals(HOME_LNG, Double.parseDouble(server.getLongitude()), 1e-6);
        List<Geofence> fences = StandInPlayServices.getGeofences();
        assertEquals(1, fences.size());
        assertEquals(BLE_ESN, fences.get(0).getRequestId());
        assertEquals(200f, fences.get(0).getRadius(), 0.01f);
        assertEquals(HOME_LAT, device.getLatitude(), 1e-6);
    }

    @Test
    public void arrivingHomeAfterLeavingUnlocksTheLock() {
        BleDeviceLocal device = rig.addBleLock();
        // The device is configured directly, bypassing the screen. updateDeviceGeo registers a 100
        // m fence at home.
        device.setOpenElectricFence(true);
        device.setLatitude(HOME_LAT);
        device.setLongitude(HOME_LNG);
        device.setElecFenceDistance(100);
        device.setSetElectricFenceTime(30);
        StandInPlayServices.setLocation(HOME_LAT, HOME_LNG);
        RevGeoManager.getInstance().updateDeviceGeo(device, new LatLng(HOME_LAT, HOME_LNG), 100);
        idle(500);
        // being at home when the fence is set does not unlock
        assertTrue(rig.lock.isLocked());

        // Adding 0.01° of latitude moves about 1.1 km north, far outside the 100 m fence, so the
        // service sees an exit. Returning home then brings the entry that unlocks the lock.
        StandInPlayServices.setLocation(HOME_LAT + 0.01, HOME_LNG);
        idle(200);
        StandInPlayServices.setLocation(HOME_LAT, HOME_LNG);
        waitFor(() -> !rig.lock.isLocked());
    }

    @Test
    public void turningItOffRemovesTheGeofence() {
        BleDeviceLocal device = rig.addBleLock();
        GeoFenceUnlockActivity screen = turnOnAtHome(device);
        assertEquals(1, StandInPlayServices.getGeofences().size());

        // A second tap toggles the feature off. The wait holds until the device's fence flag
        // clears.
        tap(screen, R.id.ivGeoFenceUnlockEnable);
        waitFor(() -> !device.isOpenElectricFence());
        assertTrue(StandInPlayServices.getGeofences().isEmpty());
        assertEquals("0", rig.serverDevice(BLE_ESN).getElecFence());
    }
}
