package com.example.servicedata.manager.ble;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.blankj.utilcode.util.ConvertUtils;
import com.example.servicedata.manager.ble.bean.BleResultBean;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Reads the frames a lock sends, in the layout BleCommandFactory builds (see there): byte 0 control
 * (bit 0 = payload encrypted), byte 1 TSN, byte 2 checksum of the plain payload, byte 3 CMD, then
 * the payload. An encrypted payload is AES-128/ECB with the key BleCommandFactory.getPwd(pwd1, pwd),
 * pwd being pwd2 or pwd3 (none before pairing).
 */
public class BleResultAnalysis {

    public interface OnReceivedProcess {
        void processResult(String mac, BleResultBean bleResultBean);
    }

    private static OnReceivedProcess sOnReceivedProcess;

    private BleResultAnalysis() {
    }

    public static void setOnReceivedProcess(OnReceivedProcess onReceivedProcess) {
        sOnReceivedProcess = onReceivedProcess;
    }

    /**
     * Parses one frame from mac and hands it to the registered OnReceivedProcess. A frame shorter
     * than the 4-byte header, or whose checksum does not match the (decrypted) payload, is dropped.
     */
    public static void processReceivedData(String mac, byte[] data, byte[] pwd1, byte[] pwd2or3, BLEScanResult scanResult) {
        if (data == null || data.length < 4) {
            Timber.e("processReceivedData frame too short: %s", ConvertUtils.bytes2HexString(data));
            return;
        }
        int control = data[0] & 0xFF;
        byte[] payload = Arrays.copyOfRange(data, 4, data.length);
        if ((control & 0x01) == 0x01) {
            payload = pwdDecrypt(payload, pwd1, pwd2or3);
        }
        if (checksum(payload) != data[2]) {
            Timber.e("processReceivedData checksum mismatch, CMD: %d", data[3] & 0xFF);
            return;
        }
        BleResultBean bean = new BleResultBean(control, data[1] & 0xFF, data[3] & 0xFF, payload);
        bean.setScanResult(scanResult);
        bean.setmMac(mac);
        if (sOnReceivedProcess != null) {
            sOnReceivedProcess.processResult(mac, bean);
        }
    }

    /**
     * Decrypts every whole 16-byte block of content with the key getPwd(pwd1, pwd); bytes after the
     * last whole block stay as they are. Returns a new array.
     */
    public static byte[] pwdDecrypt(byte[] content, byte[] pwd1, byte[] pwd) {
        return aes(Cipher.DECRYPT_MODE, content, pwd1, pwd);
    }

    /**
     * The frame checksum: the sum of the plain payload bytes, modulo 256.
     */
    public static byte checksum(byte[] content) {
        int sum = 0;
        for (byte b : content) {
            sum += b & 0xFF;
        }
        return (byte) sum;
    }

    static byte[] aes(int mode, byte[] content, byte[] pwd1, byte[] pwd) {
        byte[] result = Arrays.copyOf(content, content.length);
        int whole = content.length / 16 * 16;
        if (whole == 0) {
            return result;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(BleCommandFactory.getPwd(pwd1, pwd), "AES"));
            byte[] done = cipher.doFinal(content, 0, whole);
            System.arraycopy(done, 0, result, 0, whole);
            return result;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES/ECB/NoPadding unavailable", e);
        }
    }
}
