package com.calsadex.sdk.device.card;

import com.calsadex.sdk.device.Device;

/**
 * Magnetic stripe reader: the built-in one (type 1) or an external one (type 14). Tracks are
 * numbered 0 to 2.
 */
public abstract class MagneticStripeCardReader extends Device {

	/**
	 * Set by cancle, cleared again by open.
	 */
	protected boolean mbForceCancle = false;

	public MagneticStripeCardReader() {
		// Always sets type 1. An external reader (type 14) must set mType again after this
		// constructor.
		mType = 1;
	}

	public abstract int open();

	@Override
	public abstract int close();

	public abstract int waitForCard(int timeoutMillis);

	public abstract void listenForCard(int timeout, MagneticStripeCardListener listener);

	/**
	 * track ranges from 0 to 2.
	 */
	public abstract byte[] getTrackData(int track);

	public abstract int getTrackDataLength(int track);

	public abstract int getTrackError(int track);

	@Override
	public abstract int getStatus();

	public abstract void setCheckLrc(int data);

	public abstract void cancle();
}
