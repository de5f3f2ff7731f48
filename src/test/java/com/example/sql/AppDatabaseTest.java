/*
 * Tests the app's database singleton under Robolectric by storing, finding, updating and deleting
 * a BleDeviceLocal, a User and a LockRecord through their DAOs and checking that each value comes
 * back unchanged. Each test gets the instance in open(). close() shuts the instance and clears its
 * static field by reflection, so the next getInstance builds a fresh one. The last test reopens
 * the database over a file whose version was set to 9.
 */
package com.example.sql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import com.example.sql.dao.BleDeviceDao;
import com.example.sql.dao.LockRecordDao;
import com.example.sql.dao.UserDao;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.LockRecord;
import com.example.sql.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void open() {
        // On the main thread, as the services and screens call it.
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() throws Exception {
        db.close();
        // The next test runs with a new application and data dir, so the closed singleton is
        // dropped.
        Field instance = AppDatabase.class.getDeclaredField("sInstance");
        // getDeclaredField throws NoSuchFieldException if the field is renamed, which would fail
        // every test in teardown; the null target in set works because the field is static.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void bleDeviceLocalIsStoredFoundUpdatedAndDeleted() {
        BleDeviceDao dao = db.bleDeviceDao();
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn("S0032TEST01");
        device.setUserId("uid-db-test");
        device.setMac("AA:BB:CC:DD:EE:01");
        device.setName("Front door");
        device.setPwd1("00112233445566778899aabbccddeeff");
        device.setScanResultJson(new byte[]{1, 2, 3});
        device.setMute(true);
        device.setLatitude(22.5);
        device.setCode(7);
        device.setLockElecFenceState(true);
        // insert returns the new row's id, so a positive value means the row was written.
        long id = dao.insert(device);
        assertTrue(id > 0);

        BleDeviceLocal found = dao.findBleDeviceFromEsnAndUserId("S0032TEST01", "uid-db-test");
        assertNotNull(found);
        assertEquals(id, found.getId());
        assertEquals("Front door", found.getName());
        // connectedType is never set by this test, so the expected 2 is whatever BleDeviceLocal or
        // the store fills in on its own.
        assertEquals(2, found.getConnectedType());
        assertTrue(found.isMute());
        // This getter is paired with setLockElecFenceState despite the different names, so it
        // checks that the true set above round-trips.
        assertTrue(found.getElecFenceState());
        assertEquals(7, found.getCode());
        assertArrayEquals(new byte[]{1, 2, 3}, found.getScanResultJson());

        // The screens hand the device on as the "LockDetail" Parcelable extra.
        Parcel parcel = Parcel.obtain();
        found.writeToParcel(parcel, 0);
        // The write leaves the parcel's position at its end. Rewinding to 0 lets createFromParcel
        // read the fields from the start instead of past them.
        parcel.setDataPosition(0);
        BleDeviceLocal copy = BleDeviceLocal.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Comparing toString output covers the fields it prints; pwd1 and the byte array are
        // asserted separately as well.
        assertEquals(found.toString(), copy.toString());
        assertEquals("00112233445566778899aabbccddeeff", copy.getPwd1());
        assertArrayEquals(new byte[]{1, 2, 3}, copy.getScanResultJson());

        found.setName("Back door");
        found.setLockPower(80);
        dao.update(found);
        // The row is read back by the id insert returned, not by ESN and user id.
        BleDeviceLocal updated = dao.findBleDeviceFromId(id);
        assertEquals("Back door", updated.getName());
        assertEquals(80, updated.getLockPower());

        dao.delete(updated);
        assertNull(dao.findBleDeviceFromId(id));
    }

    @Test
    public void userIsStoredFoundUpdatedAndDeleted() {
        UserDao dao = db.userDao();
        User user = new User();
        user.setMail("db-test@example.com");
        user.setAdminUid("uid-db-test");
        user.setNickname("Alice");
        user.setRegisterTime(1700000000L);
        dao.insert(user);

        User found = dao.findUserFromMail("db-test@example.com");
        assertNotNull(found);
        assertEquals("Alice", found.getNickname());
        assertEquals(1700000000L, found.getRegisterTime());
        assertFalse(found.isUseTouchId());

        found.setNickname("Bob");
        found.setUseTouchId(true);
        dao.update(found);
        User updated = dao.findUserFromMail("db-test@example.com");
        assertEquals("Bob", updated.getNickname());
        assertTrue(updated.isUseTouchId());

        dao.delete(updated);
        assertNull(dao.findUserFromMail("db-test@example.com"));
    }

    @Test
    public void lockRecordIsStoredFoundUpdatedAndDeleted() {
        LockRecordDao dao = db.lockRecordDao();
        // No other test uses this device id, so each query below should see only this test's
        // record.
        long deviceId = 900001L;
        LockRecord record = new LockRecord();
        record.setDeviceId(deviceId);
        record.setCreateTime(1700000000000L);
        record.setEventType(1);
        record.setEventSource(2);
        record.setEventCode(3);
        record.setUserId(5);
        record.setEsn("S0032TEST01");
        dao.insert(record);

        List<LockRecord> found = dao.findLockRecordsFromDeviceId(deviceId);
        assertEquals(1, found.size());
        assertEquals(3, found.get(0).getEventCode());
        assertEquals("S0032TEST01", found.get(0).getEsn());

        LockRecord last = dao.findLastCreateTimeLockRecordFromDeviceId(deviceId);
        last.setEventCode(4);
        dao.update(last);
        // The window runs from one second before to one second after createTime 1700000000000, so
        // the record is found. Its event code of 4 shows the update was stored.
        List<LockRecord> day = dao.findLockRecordsFromDeviceIdAndDay(deviceId, 1699999999000L, 1700000001000L);
        assertEquals(1, day.size());
        assertEquals(4, day.get(0).getEventCode());

        dao.delete(last);
        assertTrue(dao.findLockRecordsFromDeviceId(deviceId).isEmpty());
        // With no rows left for the device, the single-row query returns null.
        assertNull(dao.findLastCreateTimeLockRecordFromDeviceId(deviceId));
    }

    @Test
    public void aFileOfAnOlderSchemaIsMadeAnew() throws Exception {
        // The app starts over the database file an older version left (schema 9): its queries must work.
        close();
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("app_database.db", Context.MODE_PRIVATE, null);
        // This writes the file's user_version as 9, which the next getInstance reads when it opens
        // the file.
        old.setVersion(9);
        old.close();

        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // A null result, with no exception, shows the query runs on the reopened file and finds no
        // stored user.
        assertNull(db.userDao().findUserFromMail("db-test@example.com"));
    }
}
