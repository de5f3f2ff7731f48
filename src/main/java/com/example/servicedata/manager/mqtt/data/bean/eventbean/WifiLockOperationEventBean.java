/*
 * Holds one device event once the server's frame has been parsed into it. The inherited header
 * says which device sent it and with what code, eventtype says which kind of event it is, and the
 * nested EventparamsBean carries the detail fields that any kind may use. The field names match
 * the keys BaseMqttResponseBean writes for a pushed event, so renaming one here stops it being
 * filled.
 */
package com.example.servicedata.manager.mqtt.data.bean.eventbean;

import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;

/**
 * A device event ("wfevent", also the hub's admin-code result): "eventtype" says what happened
 * ("wifiState", "action", "record", "alarm", "gwBleEvent", "otaResult"), "eventparams" carries
 * the details. wfId is the device esn; esn names a lock behind a hub.
 */
public class WifiLockOperationEventBean extends WifiLockBaseResponseBean {
    /**
     * devtype, lockId and title have no getters, so outside this class they show up only in
     * toString.
     */
    private String devtype;
    private String eventtype;
    private String lockId;
    private String esn;
    /**
     * Reads 0 when the event carries no state.
     */
    private int state;
    private String title;
    /**
     * Null when the frame has no eventparams, so check it before reading a detail.
     */
    private EventparamsBean eventparams;

    public String getEsn() {
        return esn;
    }

    public String getEventtype() {
        return eventtype;
    }

    public int getState() {
        return state;
    }

    public EventparamsBean getEventparams() {
        return eventparams;
    }

    /**
     * The prefix comes from the base class and uses this class's simple name; a null eventparams
     * prints as eventparams=null.
     */
    @Override
    public String toString() {
        return super.toString() + "{devtype='" + devtype + "', eventtype='" + eventtype + "', lockId='" + lockId
                + "', esn='" + esn + "', state=" + state + ", title='" + title + "', eventparams=" + eventparams + "}";
    }

    /**
     * One flat set of fields shared by every event kind. A field the event does not send reads 0,
     * or null for partsState and SW, so a real 0 cannot be told apart from an absent one.
     */
    public static class EventparamsBean {
        private int operatingMode;
        private int volume;
        private int eventType;
        private int eventCode;
        private int eventSource;
        private int alarmCode;
        private int openStatus;
        private int amMode;
        private String partsState;
        private int devNum;
        private int hwerrcode;
        /**
         * This int result is separate from the header's code and from the String returnCode on
         * MqttData.
         */
        private int returnCode;
        private String SW;
        private int status;

        public int getOperatingMode() {
            return operatingMode;
        }

        public int getVolume() {
            return volume;
        }

        public int getEventType() {
            return eventType;
        }

        public int getEventCode() {
            return eventCode;
        }

        public int getEventSource() {
            return eventSource;
        }

        public int getAlarmCode() {
            return alarmCode;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public int getAmMode() {
            return amMode;
        }

        public String getPartsState() {
            return partsState;
        }

        public int getDevNum() {
            return devNum;
        }

        public int getHwerrcode() {
            return hwerrcode;
        }

        public int getReturnCode() {
            return returnCode;
        }

        public String getSW() {
            return SW;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public String toString() {
            return "EventparamsBean{operatingMode=" + operatingMode + ", volume=" + volume + ", eventType=" + eventType
                    + ", eventCode=" + eventCode + ", eventSource=" + eventSource + ", alarmCode=" + alarmCode
                    + ", openStatus=" + openStatus + ", amMode=" + amMode + ", partsState='" + partsState
                    + "', devNum=" + devNum + ", hwerrcode=" + hwerrcode + ", returnCode=" + returnCode
                    + ", SW='" + SW + "', status=" + status + "}";
        }
    }
}
