/*
 * Abstract cash box base, device type 19, declaring open and an abstract getStatus.
 */
package com.calsadex.sdk.device.cash;

import com.calsadex.sdk.device.Device;

/**
 * Cash box base (type 19).
 */
public abstract class CashBoxBase extends Device {

	public CashBoxBase() {
		mType = 19;
	}

	public abstract int open();

	@Override
	public abstract int getStatus();
}
