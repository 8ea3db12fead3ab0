package com.dralero.smartpos.aidl.qrscan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Camera settings of a scan: which camera to open and after how many milliseconds without a
 * result the scan screen closes. Crosses the binder in AidlQuickScanZbar.scanQRCode and travels
 * as the QuickScannerZbar.CameraBeanFlag extra.
 */
public class CameraBeanZbar implements Parcelable {
    public int cameraId;

    /**
     * Milliseconds without a result before the scan screen closes; InactivityTimerZbar posts its
     * finish after this delay.
     */
    public long timeout;

    public CameraBeanZbar(int cameraId, long timeout) {
        this.cameraId = cameraId;
        this.timeout = timeout;
    }

    /**
     * No file descriptors are written, so no contents flags are set.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cameraId);
        dest.writeLong(this.timeout);
    }

    public static final Parcelable.Creator<CameraBeanZbar> CREATOR = new Parcelable.Creator<CameraBeanZbar>() {
        public CameraBeanZbar createFromParcel(Parcel parcel) {
            return new CameraBeanZbar(parcel);
        }

        public CameraBeanZbar[] newArray(int size) {
            return new CameraBeanZbar[size];
        }
    };

    /**
     * Reads in writeToParcel's order, int then long; if either side is reordered, both values come
     * out wrong after the binder.
     */
    public CameraBeanZbar(Parcel parcel) {
        this.cameraId = parcel.readInt();
        this.timeout = parcel.readLong();
    }
}
