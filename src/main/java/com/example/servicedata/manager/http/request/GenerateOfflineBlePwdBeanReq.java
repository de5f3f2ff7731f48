/*
 * Describes the validity window and type of an offline BLE PIN to generate for lock esn. The same
 * object is sent as the request body and parcelled into an Intent, so the result screen can show
 * the window.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body of /v3 and /v4 device/generate-ble-offline-pwd. It also travels to AddOfflinePwdSucActivity
 * as the "offlineBlePwdBeanReq" extra, which reads the start and end times back.
 */
public class GenerateOfflineBlePwdBeanReq implements Parcelable {
    private String type;
    private String esn;
    /**
     * Start and end times are strings, not numbers, so the caller formats them; the result screen
     * gets them back unchanged through getStartTime and getEndTime.
     */
    private String startTime;
    private String endTime;

    public GenerateOfflineBlePwdBeanReq() {
    }

    /**
     * Reads type, esn, startTime and endTime in exactly the order writeToParcel writes them. A
     * mismatch would, for example, show the esn as the start time.
     */
    protected GenerateOfflineBlePwdBeanReq(Parcel in) {
        type = in.readString();
        esn = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    public static final Creator<GenerateOfflineBlePwdBeanReq> CREATOR = new Creator<GenerateOfflineBlePwdBeanReq>() {
        @Override
        public GenerateOfflineBlePwdBeanReq createFromParcel(Parcel in) {
            return new GenerateOfflineBlePwdBeanReq(in);
        }

        @Override
        public GenerateOfflineBlePwdBeanReq[] newArray(int size) {
            return new GenerateOfflineBlePwdBeanReq[size];
        }
    };

    public void setType(String type) {
        this.type = type;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(esn);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }
}
