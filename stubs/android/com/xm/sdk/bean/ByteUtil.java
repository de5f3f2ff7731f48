/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.bean;

/** Little-endian conversions. */
public class ByteUtil {

    public static int bytesToInt(byte[] b) {
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }

    public static short bytesToShort(byte[] b) {
        return (short) ((b[0] & 0xff) | (b[1] & 0xff) << 8);
    }

    public static byte[] intToBytes(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }
}
