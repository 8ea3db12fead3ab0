package com.calsadex.sdk.device.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settings of a smart card slot, sent with setSlotInfo and powerOn. A new instance carries the
 * server's defaults.
 */
public class SmartCardSlotInfo implements Parcelable {

	public SmartCardSlotInfo() {
	}

	/**
	 * Reads no fields, just as writeToParcel writes none. Both must change together and keep the
	 * same field order.
	 */
	protected SmartCardSlotInfo(Parcel in) {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	/**
	 * Parcelable needs this field to rebuild instances and arrays on the receiving side.
	 */
	public static final Creator<SmartCardSlotInfo> CREATOR = new Creator<SmartCardSlotInfo>() {
		@Override
		public SmartCardSlotInfo createFromParcel(Parcel in) {
			return new SmartCardSlotInfo(in);
		}

		@Override
		public SmartCardSlotInfo[] newArray(int size) {
			return new SmartCardSlotInfo[size];
		}
	};
}
