/*
 * Abstract customer-facing display, type 20, opened with a version string and a mode. display
 * draws a string at x, y with a begin flag and attributes, or image bytes either at x, y or with
 * no position given.
 */
package com.calsadex.sdk.device.secondarydisplay;

import com.calsadex.sdk.device.Device;

/**
 * Customer-facing display (type 20).
 */
public abstract class SecondaryDisplay extends Device {

	public SecondaryDisplay() {
		mType = 20;
	}

	public abstract int open(String version, int mode);

	@Override
	public abstract int close();

	public abstract int setBackgroundColor(int color);

	public abstract int display(String str, int x, int y, boolean begin, int attr);

	public abstract int display(byte[] image, int x, int y);

	public abstract int display(byte[] image);

	public abstract int beep();

	public abstract int resetDisplay();
}
