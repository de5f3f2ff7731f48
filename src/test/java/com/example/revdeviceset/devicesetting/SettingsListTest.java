package com.example.revdeviceset.devicesetting;

import android.content.Intent;

import com.cs.functionset.FunctionSetManager;
import com.cs.functionset.entity.FunctionSet;
import com.example.revdeviceset.DeviceSetTestRig;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The settings list shows the rows the device's function codes allow, with the device's state,
 * and an admin's last row unbinds while a shared user's removes.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsListTest {
    private final DeviceSetTestRig rig = new DeviceSetTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /** A product whose function set holds only these codes, for admin and family alike. */
    private static FunctionSet product(String model, String... codes) {
        StringBuilder json = new StringBuilder("{\"pid\":\"TS0\",\"model\":\"" + model + "\",\"productModel\":\"" + model
                + "\",\"role\":\"ROLE\",\"feature\":{");
        String group = null;
        for (String code : codes) {
            if (!code.substring(0, 4).equals(group)) {
                json.append(group == null ? "" : "],").append('"').append(code, 0, 4).append("\":[");
                group = code.substring(0, 4);
            } else {
                json.append(',');
            }
            json.append("{\"code\":\"").append(code).append("\",\"priority\":0}");
        }
        json.append("]}}");
        return new Gson().fromJson(json.toString(), FunctionSet.class);
    }

    @Test
    public void rowsFollowTheFunctionCodes() {
        List<FunctionSet> sets = new ArrayList<>(HttpRequest.getInstance().getFunctionSetList().blockingFirst().getData());
        String[] codes = {"A109A100", "A10AA001", "A10DA001", "A113A100"};
        sets.add(fromRole(product("TS-01", codes), "admin"));
        sets.add(fromRole(product("TS-01", codes), "family"));
        FunctionSetManager.getInstance().setFunctionSetList(sets);

        rig.makeCurrent(rig.device("TS0000001", "00:11:22:33:44:01", "TS-01", 1));
        NewDeviceSettingActivity settings = rig.open(NewDeviceSettingActivity.class, new Intent());
        assertEquals(Arrays.asList("Device name=TS0000001", "Auto-lock=Off", "Away mode=Off", "Master code=",
                "Device information=", "Unbind="), DeviceSetTestRig.rows(settings));

        // The same product shared with the user as family: the last row removes it.
        com.example.sql.entity.BleDeviceLocal shared = rig.device("TS0000002", "00:11:22:33:44:02", "TS-01", 1);
        shared.setIsAdmin(0);
        shared.setShareUserType(1);
        shared.setAutoLock(true);
        shared.setDefences(1);
        rig.makeCurrent(shared);
        settings = rig.open(NewDeviceSettingActivity.class, new Intent());
        assertEquals(Arrays.asList("Device name=TS0000002", "Auto-lock=On", "Away mode=On", "Master code=",
                "Device information=", "Remove="), DeviceSetTestRig.rows(settings));

        // A Wi-Fi lock of the stand-in's catalogue has the lock mode, accessory, sound, time and
        // notification rows too (it is no lock that joins a hub: no A102A104).
        rig.makeCurrent(rig.device("WF0000003", "00:11:22:33:44:03", DeviceSetTestRig.WIFI_MODEL, 1));
        settings = rig.open(NewDeviceSettingActivity.class, new Intent());
        List<String> rows = DeviceSetTestRig.rows(settings);
        for (String row : new String[]{"Device name=WF0000003", "Lock mode=Standard", "Accessories=", "Auto-lock=Off",
                "Duress PIN=", "Sound=", "Master code=", "Time=", "Notifications=", "Device information=", "Unbind="}) {
            assertEquals(row + " in " + rows, true, rows.contains(row));
        }

        // A row opens its screen by name.
        DeviceSetTestRig.tapRow(settings, "Device name");
        assertEquals("ChangeLockNameActivity", DeviceSetTestRig.routedTo(settings));
        DeviceSetTestRig.tapRow(settings, "Time");
        assertEquals("TimeSettingActivity", DeviceSetTestRig.routedTo(settings));
    }

    private static FunctionSet fromRole(FunctionSet set, String role) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(set).replace("\"ROLE\"", "\"" + role + "\""), FunctionSet.class);
    }
}
