/*
 * Abstract identity card reader, device type 8. open takes card-type bytes and a timeout, and
 * readCard reports a single return code to OnIDCardListener. The card's fields come back from
 * getCardInfo as IDCardInfo, or through the overload that takes a caller's byte buffer.
 */
package com.calsadex.sdk.device.card;

import android.graphics.Bitmap;

import com.calsadex.sdk.device.Device;

/**
 * Identity card reader (type 8).
 */
public abstract class IDCardReader extends Device {

	public IDCardReader() {
		mType = 8;
	}

	/**
	 * The fields read from a card; data holds the raw record.
	 */
	public static class IDCardInfo {
		public byte[] data;
		public String name;
		public String sex;
		public String nation;
		public String brithDay;
		public String address;
		public String idCardNo;
		public String sina;
		public String startTime;
		public String endTime;
		public Bitmap bitmap;
	}

	public interface OnIDCardListener {
		void onNotify(int ret);
	}

	public abstract int open(byte[] cardType, int timeout);

	@Override
	public abstract int close();

	public abstract void readCard(int timeout, OnIDCardListener listener);

	public abstract int getCardInfo(byte[] data);

	public abstract IDCardInfo getCardInfo();

	public abstract int cancle();
}
