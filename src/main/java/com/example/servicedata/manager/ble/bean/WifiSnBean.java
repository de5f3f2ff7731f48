package com.example.servicedata.manager.ble.bean;

/**
 * A Wi-Fi network from the lock's scan list (CMD 0x98 frames): its name, collected over one or more
 * chunks in bytes, its signal (dBm, e.g. -60), its index in the lock's list and whether it is the
 * selected row (1) or not (0).
 */
public class WifiSnBean {
    private byte[] bytes;
    private String wifiSn;
    private int rssi;
    private int wifiIndex;
    private int selected;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public String getWifiSn() {
        return wifiSn;
    }

    public void setWifiSn(String wifiSn) {
        this.wifiSn = wifiSn;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setWifiIndex(int wifiIndex) {
        this.wifiIndex = wifiIndex;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * One chunk of a network name: its chunk index and the total name length in bytes (both
     * unsigned).
     */
    public static class WifiSnBytesBean {
        private final byte index;
        private final byte snLenTotal;
        private byte[] bytes;

        public WifiSnBytesBean(byte index, byte snLenTotal) {
            this.index = index;
            this.snLenTotal = snLenTotal;
        }

        public int getIndex() {
            return index & 0xFF;
        }

        public int getSnLenTotal() {
            return snLenTotal & 0xFF;
        }

        public void setBytes(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
