/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.bean;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Search request: magic 0x11AA22BB, then code and the length-prefixed strings. */
public class PacketBuilder {

    public static byte[] buildPacket(String token) {
        return buildPacket(token, 0, "");
    }

    public static byte[] buildPacket(String token, int code) {
        return buildPacket(token, code, "");
    }

    public static byte[] buildPacket(String token, int code, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ByteUtil.intToBytes(0x11AA22BB), 0, 4);
        out.write(ByteUtil.intToBytes(code), 0, 4);
        writeString(out, token);
        writeString(out, text);
        return out.toByteArray();
    }

    private static void writeString(ByteArrayOutputStream out, String s) {
        byte[] b = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
        out.write(ByteUtil.intToBytes(b.length), 0, 4);
        out.write(b, 0, b.length);
    }
}
