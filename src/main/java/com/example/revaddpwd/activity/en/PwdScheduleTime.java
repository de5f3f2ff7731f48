/*
 * Holds two pairs of ints, startTime/startMin and endTime/endMin, and carries them across Android
 * Parcels. writeToParcel writes the four fields in a fixed order and the Parcel constructor reads
 * them back in that same order, so the two must change together. CREATOR is what the platform
 * calls to rebuild an instance from a Parcel through that constructor. No setter or reader checks
 * any range.
 */
package com.example.revaddpwd.activity.en;

import android.os.Parcel;
import android.os.Parcelable;

public class PwdScheduleTime implements Parcelable {
    private int startTime;
    private int startMin;
    private int endTime;
    private int endMin;

    /**
     * Reads in exactly the order writeToParcel writes; if either side is reordered, the values
     * land in the wrong fields without any error.
     */
    protected PwdScheduleTime(Parcel in) {
        startTime = in.readInt();
        startMin = in.readInt();
        endTime = in.readInt();
        endMin = in.readInt();
    }

    /**
     * Leaves all four fields at 0 until the setters are called.
     */
    public PwdScheduleTime() {

    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getStartMin() {
        return startMin;
    }

    public void setStartMin(int startMin) {
        this.startMin = startMin;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getEndMin() {
        return endMin;
    }

    public void setEndMin(int endMin) {
        this.endMin = endMin;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(startTime);
        dest.writeInt(startMin);
        dest.writeInt(endTime);
        dest.writeInt(endMin);
    }

    public static final Creator<PwdScheduleTime> CREATOR = new Creator<PwdScheduleTime>() {
        @Override
        public PwdScheduleTime createFromParcel(Parcel in) {
            return new PwdScheduleTime(in);
        }

        @Override
        public PwdScheduleTime[] newArray(int size) {
            return new PwdScheduleTime[size];
        }
    };
}
