package com.calsadex.sdk.device.barcode;

import com.calsadex.sdk.device.Device;

/**
 * Barcode reader (type 18).
 */
public abstract class Barcode extends Device {

	public Barcode() {
		mType = 18;
	}

	public abstract int open();

	/**
	 * @return the scanned code, or null on failure
	 */
	public abstract byte[] scan(int timeout);

	@Override
	public abstract int getStatus();

	/**
	 * getStatus and close are redeclared abstract, so every barcode reader must implement them
	 * instead of inheriting Device's defaults.
	 */
	@Override
	public abstract int close();

	public abstract int cancle();
}
