/*
 * Abstract beeper that sets device type 22; beep takes a duration.
 */
package com.calsadex.sdk.device.beep;

import com.calsadex.sdk.device.Device;

/**
 * Beeper (type 22).
 */
public abstract class Beep extends Device {

	public Beep() {
		mType = 22;
	}

	public abstract boolean beep(int duration);

	public abstract int getAdapterStatus();
}
