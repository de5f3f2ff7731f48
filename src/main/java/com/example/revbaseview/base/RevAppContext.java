/*
 * Process-wide holder, reached through a lazily created shared instance, for the Application, a
 * Bitmap, an int appIcon and an in-memory cache of lock record lists keyed by device id.
 */
package com.example.revbaseview.base;

import android.app.Application;
import android.graphics.Bitmap;

import com.example.sql.entity.LockRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RevAppContext {

    private static RevAppContext revAppContext;
    private Application myApplication;
    private Bitmap videoOperDrawable;
    private int appIcon;

    public static RevAppContext getInstance() {
        if (revAppContext == null) {
            revAppContext = new RevAppContext();
        }
        return revAppContext;
    }

    /**
     * Calling this directly creates a separate instance with its own empty cache, not the shared
     * one.
     */
    public RevAppContext() {
        lockRecords = new HashMap<>();
    }

    public Application getMyApplication() {
        return myApplication;
    }

    public void setMyApplication(Application myApplication) {
        this.myApplication = myApplication;
    }

    public Bitmap getVideoOperDrawable() {
        return videoOperDrawable;
    }

    public void setVideoOperDrawable(Bitmap videoOperDrawable) {
        this.videoOperDrawable = videoOperDrawable;
    }

    /**
     * One list per device id; adding records for an existing id replaces its list.
     */
    private Map<String, List<LockRecord>> lockRecords;

    public void addLockRecords(String deviceId, List<LockRecord> locks) {
        lockRecords.put(deviceId, locks);
    }

    //如果为空，返回null
    public List<LockRecord> getLockRecords(String deviceId) {
        return lockRecords.get(deviceId);
    }

    /**
     * A null or empty id clears every device's records, which onLoginOut relies on; otherwise only
     * that id is removed, and an unknown id changes nothing.
     */
    public void removeRecords(String deviceId) {
        if (deviceId == null || "".equals(deviceId)) {
            lockRecords.clear();
        } else {
            lockRecords.remove(deviceId);
        }
    }

    public int getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }
}
