/*
 * Holds one progress report of a fingerprint enrolment. Several reports may arrive for one
 * enrolment, and each is read on its own from its params.
 */
package com.example.servicedata.manager.mqtt.data.bean.publishresultbean.fitting;

import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;

/**
 * Progress of a fingerprint enrolment ("addFinger"): step count out of 8, final success or
 * failure, the slot and the hand.
 */
public class AddFingerResponseBean extends WifiLockBaseResponseBean {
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
         * Reads 0 before the first step is reported.
         */
        private int count;
        /**
         * All three flags are separate booleans and default to false when their key is absent, so
         * a report with none set carries neither a step success nor a final result.
         */
        private boolean success;
        private boolean finalsuccessresult;
        private boolean finalfailresult;
        private int keyNum;
        private int handmode;

        public int getCount() {
            return count;
        }

        public boolean isSuccess() {
            return success;
        }

        public boolean isFinalsuccessresult() {
            return finalsuccessresult;
        }

        public boolean isFinalfailresult() {
            return finalfailresult;
        }

        /**
         * Despite the is prefix, this returns the int slot number.
         */
        public int isKeyNum() {
            return keyNum;
        }

        /**
         * Reads 0 if the hand is not reported.
         */
        public int getHandmode() {
            return handmode;
        }

        @Override
        public String toString() {
            return "ParamsBean{count=" + count + ", success=" + success
                    + ", finalsuccessresult=" + finalsuccessresult
                    + ", finalfailresult=" + finalfailresult + ", keyNum=" + keyNum
                    + ", handmode=" + handmode + "}";
        }
    }
}
