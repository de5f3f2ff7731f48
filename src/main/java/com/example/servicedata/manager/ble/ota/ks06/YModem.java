package com.example.servicedata.manager.ble.ota.ks06;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Sends a firmware file to the lock with YModem (128-byte SOH blocks, CRC-16), one packet at a time:
 * each packet goes out through YModemListener.onDataReady and the next one waits for the lock's
 * answer, passed in with onReceiveData (its first byte: ACK, NAK, CAN or 'C'). The order is block 0
 * (file name and size), the data blocks, EOT, and an empty block 0 that ends the batch; a NAK
 * repeats the last packet. The lock's start reply stands for the receiver's first 'C', so start()
 * sends block 0 at once.
 */
public class YModem {
    private static final byte SOH = 0x01;
    private static final byte EOT = 0x04;
    private static final byte ACK = 0x06;
    private static final byte NAK = 0x15;
    private static final byte CAN = 0x18;
    private static final byte PAD = 0x1A;
    private static final int BLOCK_SIZE = 128;

    private static final int STEP_HEADER = 1;
    private static final int STEP_DATA = 2;
    private static final int STEP_EOT = 3;
    private static final int STEP_END = 4;

    private final String filePath;
    private final String fileName;
    private final String md5;
    private final YModemListener listener;

    private byte[] fileData;
    private byte[] lastPacket;
    private int blockCount;
    private int blockNo;
    private int step;
    private boolean running;

    private YModem(Builder builder) {
        filePath = builder.filePath;
        fileName = builder.fileName;
        md5 = builder.md5;
        listener = builder.listener;
    }

    /**
     * Reads the file, checks it against the MD5 given to the builder (when one was given) and sends
     * block 0.
     */
    public void start() {
        try {
            fileData = readFile(filePath);
        } catch (IOException e) {
            fail("cannot read " + filePath + ": " + e.getMessage());
            return;
        }
        if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(md5Hex(fileData))) {
            fail("MD5 mismatch");
            return;
        }
        blockCount = (fileData.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
        running = true;
        step = STEP_HEADER;
        byte[] header = (fileName + "\0" + fileData.length + "\0").getBytes(StandardCharsets.US_ASCII);
        send(packet(0, header, (byte) 0x00));
    }

    /**
     * Stops the transfer; later answers from the lock are ignored.
     */
    public void stop() {
        running = false;
    }

    /**
     * Ends the transfer and drops the file data.
     */
    public void onFinish() {
        running = false;
        fileData = null;
        lastPacket = null;
    }

    /**
     * An answer from the lock; only its first byte is read.
     */
    public void onReceiveData(byte[] data) {
        if (!running || data == null || data.length == 0) {
            return;
        }
        byte answer = data[0];
        if (answer == CAN) {
            fail("cancelled by the lock");
        } else if (answer == NAK) {
            resend();
        } else if (answer == ACK) {
            onAck();
        } else {
            // 'C' and anything else: the receiver asks for what was already sent or is under way.
            Timber.d("YModem ignores answer 0x%02X", answer);
        }
    }

    private void onAck() {
        if (step == STEP_HEADER || step == STEP_DATA) {
            if (step == STEP_DATA) {
                listener.onProgress(blockNo, blockCount);
            }
            step = STEP_DATA;
            if (blockNo < blockCount) {
                blockNo++;
                int from = (blockNo - 1) * BLOCK_SIZE;
                byte[] block = Arrays.copyOfRange(fileData, from, Math.min(from + BLOCK_SIZE, fileData.length));
                send(packet(blockNo, block, PAD));
            } else {
                step = STEP_EOT;
                send(new byte[]{EOT});
            }
        } else if (step == STEP_EOT) {
            step = STEP_END;
            send(packet(0, new byte[0], (byte) 0x00));
        } else if (step == STEP_END) {
            running = false;
            listener.onSuccess();
        }
    }

    private void send(byte[] packet) {
        lastPacket = packet;
        listener.onDataReady(packet, true);
    }

    private void resend() {
        if (lastPacket != null) {
            listener.onDataReady(lastPacket, false);
        }
    }

    private void fail(String msg) {
        running = false;
        listener.onFailed(msg);
    }

    /**
     * SOH, block number, its complement, 128 data bytes padded with pad, CRC-16 (high byte first).
     */
    private static byte[] packet(int number, byte[] data, byte pad) {
        byte[] block = new byte[BLOCK_SIZE];
        Arrays.fill(block, pad);
        System.arraycopy(data, 0, block, 0, Math.min(data.length, BLOCK_SIZE));
        int crc = crc16(block);
        byte[] packet = new byte[3 + BLOCK_SIZE + 2];
        packet[0] = SOH;
        packet[1] = (byte) number;
        packet[2] = (byte) ~number;
        System.arraycopy(block, 0, packet, 3, BLOCK_SIZE);
        packet[3 + BLOCK_SIZE] = (byte) (crc >> 8);
        packet[4 + BLOCK_SIZE] = (byte) crc;
        return packet;
    }

    /**
     * CRC-16/XMODEM: polynomial 0x1021, initial value 0.
     */
    private static int crc16(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }

    private static byte[] readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static String md5Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private Context context;
        private String filePath;
        private String fileName;
        private String md5;
        private YModemListener listener;

        /**
         * The transfer reads a plain file path and needs no context; kept for the callers' chain.
         */
        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder checkMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder callback(YModemListener listener) {
            this.listener = listener;
            return this;
        }

        public YModem build() {
            return new YModem(this);
        }
    }
}
