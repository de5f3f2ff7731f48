// Stand-in for the OKBLE library (com.a1anwang.okble), which no registry serves. Written from the
// project's callers: one advertisement seen by a scan, with the device, its complete local name and
// its manufacturer-specific data (company id -> bytes). Parcelable because the app stores it with
// ConvertUtils.parcelable2Bytes.
package com.a1anwang.okble.client.scan;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class BLEScanResult implements Parcelable {
    private final BluetoothDevice bluetoothDevice;
    private final String completeLocalName;
    private final SparseArray<byte[]> manufacturerSpecificData;

    public BLEScanResult(BluetoothDevice bluetoothDevice, String completeLocalName, SparseArray<byte[]> manufacturerSpecificData) {
        this.bluetoothDevice = bluetoothDevice;
        this.completeLocalName = completeLocalName;
        this.manufacturerSpecificData = manufacturerSpecificData == null ? new SparseArray<>() : manufacturerSpecificData;
    }

    protected BLEScanResult(Parcel in) {
        bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        completeLocalName = in.readString();
        manufacturerSpecificData = new SparseArray<>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            int key = in.readInt();
            manufacturerSpecificData.put(key, in.createByteArray());
        }
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getMacAddress() {
        return bluetoothDevice == null ? null : bluetoothDevice.getAddress();
    }

    public String getCompleteLocalName() {
        return completeLocalName;
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bluetoothDevice, flags);
        dest.writeString(completeLocalName);
        dest.writeInt(manufacturerSpecificData.size());
        for (int i = 0; i < manufacturerSpecificData.size(); i++) {
            dest.writeInt(manufacturerSpecificData.keyAt(i));
            dest.writeByteArray(manufacturerSpecificData.valueAt(i));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BLEScanResult> CREATOR = new Creator<BLEScanResult>() {
        @Override
        public BLEScanResult createFromParcel(Parcel in) {
            return new BLEScanResult(in);
        }

        @Override
        public BLEScanResult[] newArray(int size) {
            return new BLEScanResult[size];
        }
    };
}
