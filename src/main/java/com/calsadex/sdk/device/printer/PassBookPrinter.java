/*
 * Abstract passbook printer, type 13. Besides open, close, reset and rejectPaper, it has
 * getPosition and printInPosition, which take a timeout in milliseconds; printInPosition also
 * takes a length and data bytes.
 */
package com.calsadex.sdk.device.printer;

import com.calsadex.sdk.device.Device;

/**
 * Passbook printer (type 13).
 */
public abstract class PassBookPrinter extends Device {

	public PassBookPrinter() {
		mType = 13;
	}

	public abstract int open();

	@Override
	public abstract int close();

	@Override
	public abstract int getStatus();

	public abstract int reset();

	public abstract int rejectPaper();

	public abstract int getPosition(int timeout_ms);

	public abstract int printInPosition(int timeout_ms, int length, byte[] data);
}
