/*
 * Models a batch of tracking events as a list of DataBean entries, each with identifiers, a time
 * and a nested ParamsBean of event details. A caller builds a ParamsBean and attaches it to a
 * DataBean through setParams, then collects the DataBeans into a list that goes to setData.
 * Nothing is validated or copied: every setter stores the reference or value it receives.
 */
package com.example.servicedata.manager.http.request;

import com.example.servicedata.manager.ble.bean.WiFiBean;

import java.util.List;

/**
 * Body of /v3/hit-point: a batch of tracking events.
 */
public class HitPointBeanReq {
    /**
     * Stays null until setData is called, and the list passed in is held by reference, so later
     * changes to it show up here.
     */
    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One tracking event. time is the phone's time in milliseconds, as a string.
     */
    public static class DataBean {
        private String esn;
        private String eventCode;
        private String eventId;
        private String step;
        /**
         * Kept as a string, so the caller converts the millisecond value itself, for example with
         * String.valueOf(System.currentTimeMillis()).
         */
        private String time;
        private String timeZone;
        /**
         * Null until setParams is called; the ParamsBean is held by reference, so one shared
         * instance would change for every event holding it.
         */
        private ParamsBean params;

        public void setEsn(String esn) {
            this.esn = esn;
        }

        public void setEventCode(String eventCode) {
            this.eventCode = eventCode;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        /**
         * Details of an event. Strings left unset are left out of the JSON.
         */
        public static class ParamsBean {
            private String modeCode;
            private String action;
            private String result;
            private String errorCode;
            private String errorResult;
            private String getWifiList;
            /**
             * Holds WiFiBean items by reference and sits beside the separate getWifiList string.
             */
            private List<WiFiBean> wifiList;
            private String ssid;
            private String phoneSsid;
            /**
             * The three page-time fields are longs that read 0 when unset. No setter works out
             * stayPageMillis from the other two, so the caller supplies it: enter 1000 and out
             * 4000 give 3000.
             */
            private long enterPageMillis;
            private long outPageMillis;
            private long stayPageMillis;
            private String networkType;

            public void setModeCode(String modeCode) {
                this.modeCode = modeCode;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public void setErrorCode(String errorCode) {
                this.errorCode = errorCode;
            }

            public void setErrorResult(String errorResult) {
                this.errorResult = errorResult;
            }

            public void setGetWifiList(String getWifiList) {
                this.getWifiList = getWifiList;
            }

            public void setWifiList(List<WiFiBean> wifiList) {
                this.wifiList = wifiList;
            }

            public void setSsid(String ssid) {
                this.ssid = ssid;
            }

            public void setPhoneSsid(String phoneSsid) {
                this.phoneSsid = phoneSsid;
            }

            public void setEnterPageMillis(long enterPageMillis) {
                this.enterPageMillis = enterPageMillis;
            }

            public void setOutPageMillis(long outPageMillis) {
                this.outPageMillis = outPageMillis;
            }

            public void setStayPageMillis(long stayPageMillis) {
                this.stayPageMillis = stayPageMillis;
            }

            public void setNetworkType(String networkType) {
                this.networkType = networkType;
            }
        }
    }
}
