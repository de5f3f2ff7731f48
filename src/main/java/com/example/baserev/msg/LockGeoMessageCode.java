/*
 * Defines seven consecutive int codes, 1000 to 1006, which fit the int type field of
 * LockGeoMessage.
 */
package com.example.baserev.msg;

public class LockGeoMessageCode {

    public static final int MSG_LOCK_GEO_RECEIVER = 1000;
    public static final int MSG_LOCK_GEO_SCAN_IBEACON = 1001;
    public static final int MSG_LOCK_GEO_2_SCAN_IBEACON = 1002;
    public static final int MSG_LOCK_GEO_CLEAR_MESSAGE = 1003;
    public static final int MSG_LOCK_GEO_CLEAR_ALL_MESSAGE = 1004;
    public static final int MSG_LOCK_GEO_SEND_CMD = 1005;
    public static final int MSG_LOCK_GEO_ADD_DEVICE = 1006;

}
