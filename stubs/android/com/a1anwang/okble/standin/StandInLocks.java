// Stand-in for the Bluetooth door locks near the phone, which these machines lack: the setting of
// which stand-in locks (StandInLock) are in range. OKBLEScanManager reports them and
// OKBLEDeviceImp connects to them by MAC.
package com.a1anwang.okble.standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Which locks are near. A test or a run adds them in code ({@link #add}), or a run names them in
 * the system property {@value #PROPERTY}, read at the first use: locks separated by ';', each
 * {@code MAC,name,ESN,model,pwd1 as 24 hex digits[,admin password[,reset true|false]]}, e.g.
 * {@code -Dokble.standin.locks=C4:7F:0E:12:34:56,Rev-Lock,S0032A0012345,S0032,112233445566778899AABBCC}.
 */
public final class StandInLocks {
    public static final String PROPERTY = "okble.standin.locks";

    private static final List<StandInLock> LOCKS = new ArrayList<>();
    private static boolean propertyRead;

    private StandInLocks() {
    }

    /**
     * Puts lock in range, in place of one with the same MAC.
     */
    public static synchronized StandInLock add(StandInLock lock) {
        readProperty();
        StandInLock old = find(lock.getMac());
        if (old != null) {
            LOCKS.remove(old);
            old.goAway();
        }
        LOCKS.add(lock);
        return lock;
    }

    /**
     * Takes every lock out of range; connected ones drop their link.
     */
    public static synchronized void clear() {
        readProperty();
        for (StandInLock lock : LOCKS) {
            lock.goAway();
        }
        LOCKS.clear();
    }

    public static synchronized List<StandInLock> nearby() {
        readProperty();
        return new ArrayList<>(LOCKS);
    }

    /** The lock in range with this MAC (any case), or null. */
    public static synchronized StandInLock find(String mac) {
        readProperty();
        for (StandInLock lock : LOCKS) {
            if (lock.getMac().equalsIgnoreCase(mac)) {
                return lock;
            }
        }
        return null;
    }

    /** The lock in range with this ESN, or null. */
    public static synchronized StandInLock findEsn(String esn) {
        readProperty();
        for (StandInLock lock : LOCKS) {
            if (lock.getEsn().equals(esn)) {
                return lock;
            }
        }
        return null;
    }

    private static void readProperty() {
        if (propertyRead) {
            return;
        }
        propertyRead = true;
        String value = System.getProperty(PROPERTY, "");
        for (String entry : value.split(";")) {
            String[] f = entry.trim().split(",");
            if (f.length < 5) {
                continue;
            }
            StandInLock lock = new StandInLock(f[0].trim(), f[1].trim(), f[2].trim(), f[3].trim(), hex(f[4].trim()));
            if (f.length > 5) {
                lock.setAdminPwd(f[5].trim());
            }
            if (f.length > 6) {
                lock.setReset(Boolean.parseBoolean(f[6].trim()));
            }
            LOCKS.add(lock);
        }
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
