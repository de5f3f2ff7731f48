/*
 * Holds the lock's or hub's answer to a pairing request. The same data may come under two key
 * names, and only the keys the device sent are filled.
 */
package com.example.servicedata.manager.mqtt.data.bean.publishresultbean.fitting;

import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;

/**
 * Reply to "addParts": the accessory that was paired (its serial and MAC, under either name).
 */
public class AddPartsResponseBean extends WifiLockBaseResponseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    @Override
    public String toString() {
        return super.toString() + "{params=" + params + "}";
    }

    public static class ParamsBean {
        /**
         * The serial arrives as sn or as partSn; the unused one stays null, so a reader should
         * check both.
         */
        private String sn;
        private String partSn;
        /**
         * Likewise the MAC is in mac or in partsMac.
         */
        private String mac;
        private String partsMac;

        public String getSn() {
            return sn;
        }

        public String getPartSn() {
            return partSn;
        }

        public String getMac() {
            return mac;
        }

        public String getPartsMac() {
            return partsMac;
        }

        @Override
        public String toString() {
            return "ParamsBean{sn=" + sn + ", partSn=" + partSn + ", mac=" + mac
                    + ", partsMac=" + partsMac + "}";
        }
    }
}
