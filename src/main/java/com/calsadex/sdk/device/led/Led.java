/*
 * Abstract LED device, type 9. Each call addresses an LED by id. Blinking takes off and on
 * durations, a forever flag and a count, and is cancelled per id.
 */
package com.calsadex.sdk.device.led;

import com.calsadex.sdk.device.Device;

/**
 * Indicator LEDs (type 9).
 */
public abstract class Led extends Device {

	public Led() {
		mType = 9;
	}

	public abstract int setLedSwitch(int id, int flag);

	public abstract int setSetLedBlink(int id, int off_duration, int on_duration, int forever, int count);

	public abstract int cancelLedBlink(int id);

	public abstract int getLedStatus();
}
