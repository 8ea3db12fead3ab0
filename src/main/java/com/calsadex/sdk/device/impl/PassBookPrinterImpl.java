/*
 * Wraps a remote passbook printer service behind the PassBookPrinter methods; the service is
 * looked up once from the device manager by the inherited type. Each method makes one remote call
 * and returns its result, or -1 if the call throws for any reason, including a null proxy.
 */
package com.calsadex.sdk.device.impl;

import com.calsadex.sdk.device.aidl.IPassBookPrinter;
import com.calsadex.sdk.device.printer.PassBookPrinter;

public class PassBookPrinterImpl extends PassBookPrinter {
	private String TAG = "CPosPassBookPrinterImpl";
	private DeviceManagerImpl mHolder; // 设备管理类
	private IPassBookPrinter mPassBookPrinter = null; // 存折打印机接口

	public PassBookPrinterImpl(DeviceManagerImpl holder) {
		super();
		this.mHolder = holder;
		mPassBookPrinter = IPassBookPrinter.Stub.asInterface(mHolder
				.getDeviceBinderByType(mType));
	}

	@Override
	public int close() {
		// -1 is both a possible service result and the fallback when the call throws, so callers
		// cannot tell the two apart.
		int iRet = -1;
		try {
			iRet = mPassBookPrinter.printer_close();
		} catch (Exception e) {
		}
		return iRet;
	}

	@Override
	public int getStatus() {
		try {
			return mPassBookPrinter.printer_status();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int open() {
		try {
			return mPassBookPrinter.printer_open();
		} catch (Exception e) {
		}
		return -1;
	}

	@Override
	public int reset() {
		try {
			return mPassBookPrinter.printer_reset();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int rejectPaper() {
		try {
			return mPassBookPrinter.printer_rejectPaper();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int getPosition(int timeout_ms) {
		try {
			return mPassBookPrinter.printer_get_position(timeout_ms);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int printInPosition(int timeout_ms, int length, byte[] data) {
		try {
			// length and data go to the service as given; nothing here checks length against
			// data.length.
			return mPassBookPrinter.printer_print_in_position(timeout_ms,
					length, data);
		} catch (Exception e) {
			return -1;
		}
	}
}
