package com.example.revbaseview.util;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Byte helpers and the key-factor decryption of the Wi-Fi pairing. Despite the name the cipher is
 * AES: a 32-byte block decrypted with a 32-byte key (the SHA-256 of the admin code), ECB without
 * padding.
 */
public class Rsa {

    /**
     * "0a1B" gives {0x0a, 0x1b}. The string must have an even length.
     */
    public static byte[] hex2byte(String hex) {
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /**
     * {0x0a, (byte) 0xff} gives "0aff"; null gives "".
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Big-endian, e.g. 0x01020304 gives {1, 2, 3, 4}.
     */
    public static byte[] int2BytesArray(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /**
     * AES/ECB/NoPadding decryption of data (a multiple of 16 bytes) with a 16, 24 or 32-byte key.
     * If the cipher refuses the input the result is all zeros, so a CRC check on it fails.
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            Timber.e(e, "decrypt failed");
            return new byte[data.length];
        }
    }
}
