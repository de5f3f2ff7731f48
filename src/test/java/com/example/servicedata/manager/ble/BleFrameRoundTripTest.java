/*
 * Builds frames with BleCommandFactory and passes each to BleResultAnalysis.processReceivedData
 * with chosen keys, catching the parsed bean through the static received-process callback. Each
 * test then checks the command, TSN and payload against the values the frame was built from. An
 * encrypted frame (byte 0 is 0x01) parses only with the keys it was built with; with a wrong key
 * the checksum fails and no bean arrives. A plain frame (byte 0 is 0x00) parses even with null
 * keys. Because the callback is static, it is cleared after every test.
 */
package com.example.servicedata.manager.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.example.servicedata.manager.ble.bean.BleResultBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Frames built by BleCommandFactory come back through BleResultAnalysis with the fields the
 * readers use (CMD, TSN = frame byte 1, payload), with the keys the app holds.
 */
@RunWith(RobolectricTestRunner.class)
public class BleFrameRoundTripTest {
    /**
     * Sent as UTF-8 bytes in the auth and lock-control payloads.
     */
    private static final String ESN = "S0032A0012345";
    /** pwd1 as DeviceBleStateManage.connectDevice passes it: 12 bytes zero-padded to 16. */
    private static final byte[] PWD1 = Arrays.copyOf(new byte[]{0x11, 0x22, 0x33, 0x44, 0x55, 0x66,
            0x77, (byte) 0x88, (byte) 0x99, (byte) 0xAA, (byte) 0xBB, (byte) 0xCC}, 16);
    /**
     * PWD2 and PWD3 are both 4-byte second keys: the auth frame uses PWD2, the other encrypted
     * frames use PWD3, and PWD3 also serves as the wrong key for the auth frame.
     */
    private static final byte[] PWD2 = {0x01, 0x02, 0x03, 0x04};
    private static final byte[] PWD3 = {(byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4};

    /**
     * Set by the callback; null means the frame was dropped.
     */
    private BleResultBean received;

    private BleResultBean parse(byte[] frame, byte[] pwd1, byte[] pwd) {
        // Cleared first, so a dropped frame returns null rather than the previous test's bean; the
        // asserts rely on the callback running before processReceivedData returns.
        received = null;
        BleResultAnalysis.setOnReceivedProcess((mac, bean) -> received = bean);
        BleResultAnalysis.processReceivedData("AA:BB:CC:DD:EE:FF", frame, pwd1, pwd, null);
        return received;
    }

    @After
    public void unregister() {
        BleResultAnalysis.setOnReceivedProcess(null);
    }

    @Test
    public void authFrameIsEncryptedWithPwd1AndPwd2() {
        byte[] esn = ESN.getBytes(StandardCharsets.UTF_8);
        byte[] frame = BleCommandFactory.authCommand(PWD1, PWD2, esn);
        // 20 bytes, and byte 0 set to 0x01 marks the frame as encrypted.
        assertEquals(20, frame.length);
        assertEquals(0x01, frame[0]);

        // As BleManager.authProcess reads it: decrypt bytes 4..19, compare the checksum byte.
        byte[] content = BleResultAnalysis.pwdDecrypt(Arrays.copyOfRange(frame, 4, 20), PWD1, PWD2);
        // Byte 2 holds the checksum of the decrypted 16-byte body.
        assertEquals(frame[2], BleResultAnalysis.checksum(content));

        BleResultBean bean = parse(frame, PWD1, PWD2);
        assertEquals(0x01, bean.getCMD());
        // The TSN is read unsigned: masking with 0xFF turns a byte such as 0x9C (-100) into 156.
        assertEquals(frame[1] & 0xFF, bean.getTSN());
        assertEquals("AA:BB:CC:DD:EE:FF", bean.getmMac());
        // The payload can run past the ESN, so only its first bytes are compared.
        assertArrayEquals(esn, Arrays.copyOf(bean.getPayload(), esn.length));

        // The wrong second key fails the checksum and the frame is dropped.
        assertNull(parse(frame, PWD1, PWD3));
    }

    @Test
    public void ackEchoesTsnStatusAndCommand() {
        // Built with TSN 0x9C, status 0 and command 8; the payload echoes the status and then the
        // command, and the frame's own CMD is 0x00.
        BleResultBean bean = parse(BleCommandFactory.ackCommand(0x9C, (byte) 0x00, 8), PWD1, PWD3);
        assertEquals(0x00, bean.getCMD());
        assertEquals(0x9C, bean.getTSN());
        assertEquals(0, bean.getPayload()[0]);
        assertEquals(8, bean.getPayload()[1]);
    }

    @Test
    public void lockControlCarriesActionUserAndEsn() {
        // The three byte arguments appear in order as payload bytes 0, 1 and 2, and the ESN text
        // starts at byte 3.
        byte[] frame = BleCommandFactory.lockControlCommand(ESN, (byte) 0x01, (byte) 4, (byte) 0x01, PWD1, PWD3);
        BleResultBean bean = parse(frame, PWD1, PWD3);
        assertEquals(0x09, bean.getCMD());
        assertEquals(frame[1] & 0xFF, bean.getTSN());
        byte[] payload = bean.getPayload();
        assertEquals(0x01, payload[0]);
        assertEquals(4, payload[1]);
        assertEquals(0x01, payload[2]);
        assertEquals(ESN, new String(payload, 3, ESN.length(), StandardCharsets.UTF_8));
    }

    @Test
    public void keyManagementCarriesKeyAndTsnMatchesTheScreensCheck() {
        byte[] key = "20240607".getBytes(StandardCharsets.UTF_8);
        byte[] frame = BleCommandFactory.keyManagementCommand((byte) 0x01, (byte) 0x04, (byte) 0xFF,
                (byte) key.length, key, PWD1, PWD3);
        // Kept before parsing, to compare with the TSN the bean reports.
        byte senTsn = frame[1];
        BleResultBean bean = parse(frame, PWD1, PWD3);
        assertEquals(0x03, bean.getCMD());
        assertEquals(senTsn & 0xFF, bean.getTSN());
        byte[] payload = bean.getPayload();
        assertEquals(0x01, payload[0]);
        assertEquals(0x04, payload[1]);
        // 0xFF is -1 as a signed byte, so it is masked before the comparison.
        assertEquals(0xFF, payload[2] & 0xFF);
        assertEquals(key.length, payload[3]);
        assertArrayEquals(key, Arrays.copyOfRange(payload, 4, 4 + key.length));

        // Each command gets its own TSN.
        byte[] next = BleCommandFactory.keyManagementCommand((byte) 0x03, (byte) 0x01, (byte) 2,
                (byte) 0, new byte[0], PWD1, PWD3);
        // Two commands built one after the other get different TSNs, which is how a reply is
        // matched to its request.
        assertNotEquals(frame[1], next[1]);
    }

    @Test
    public void ssidChunkIsPlainWithLengthAndIndex() {
        byte[] chunk = "HomeNetwork-5G".getBytes(StandardCharsets.UTF_8);
        // Payload bytes 0 and 1 carry the first two arguments (30 and 1), and the SSID chunk
        // follows from byte 2; the frame stays 20 bytes.
        byte[] frame = BleCommandFactory.sendSSIDCommand((byte) 30, (byte) 1, chunk);
        assertEquals(20, frame.length);
        assertEquals(0x00, frame[0]);
        // Plain frames parse with any keys, including none.
        BleResultBean bean = parse(frame, null, null);
        // SSID chunks are command 0x90, sent with control 0, which means no encryption.
        assertEquals(0x90, bean.getCMD());
        assertEquals(0, bean.getControl());
        assertEquals(30, bean.getPayload()[0]);
        assertEquals(1, bean.getPayload()[1]);
        assertArrayEquals(chunk, Arrays.copyOfRange(bean.getPayload(), 2, 2 + chunk.length));
    }

    @Test
    public void timeIsSentLittleEndian() {
        // 86400 is 0x00015180 and arrives in the payload as 80 51 01 00; littleMode reverses those
        // four bytes, so bytesToLong reads back 86400.
        BleResultBean bean = parse(BleCommandFactory.syLockTime(86400L, PWD1, PWD3), PWD1, PWD3);
        byte[] time = Arrays.copyOf(bean.getPayload(), 4);
        assertEquals(86400L, BleByteUtil.bytesToLong(BleCommandFactory.littleMode(time)));
    }
}
