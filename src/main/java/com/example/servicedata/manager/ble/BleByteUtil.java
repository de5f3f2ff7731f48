package com.example.servicedata.manager.ble;

/**
 * Byte helpers for BLE frames. Multi-byte numbers here are big-endian; the lock's little-endian
 * fields are turned around with BleCommandFactory.littleMode first. Bit arrays hold one bit per
 * element, element i being bit i (element 0 the least significant bit).
 */
public class BleByteUtil {

    private BleByteUtil() {
    }

    /**
     * The byte as an unsigned value, 0 to 255.
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * Eight elements of 0 or 1, element i being bit i: 0x05 gives {1, 0, 1, 0, 0, 0, 0, 0}.
     */
    public static byte[] byteToBit(byte b) {
        byte[] bits = new byte[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = (byte) ((b >> i) & 0x01);
        }
        return bits;
    }

    /**
     * The reverse of byteToBit: element i sets bit i. Elements past the eighth are ignored.
     */
    public static byte bitToByte(byte[] bits) {
        int value = 0;
        for (int i = 0; i < bits.length && i < 8; i++) {
            if (bits[i] != 0) {
                value |= 1 << i;
            }
        }
        return (byte) value;
    }

    /**
     * Big-endian unsigned value of up to 8 bytes: {0x00, 0x01, 0x51, 0x80} gives 86400.
     */
    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /**
     * Two little-endian bytes: {0x34, 0x12} gives 0x1234.
     */
    public static short bytesToShortFromLittleEndian(byte[] bytes) {
        return (short) ((bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8));
    }

    /**
     * Two big-endian bytes: 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /**
     * first followed by second, in a new array.
     */
    public static byte[] mergeByte(byte[] first, byte[] second) {
        byte[] merged = new byte[first.length + second.length];
        System.arraycopy(first, 0, merged, 0, first.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }

    /**
     * Bit index (0 = least significant) of b, as 0 or 1.
     */
    public static int getBit(byte b, int index) {
        return (b >> index) & 0x01;
    }

    /**
     * The low 8 bits of value, e.g. for matching a key number against a list of bytes.
     */
    public static byte intToByte(int value) {
        return (byte) value;
    }
}
