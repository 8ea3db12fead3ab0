/*
 * Adapts a secondary display service reached over Binder to the SecondaryDisplay API, with one
 * IDisplayWrapper proxy created from the holder's binder for mType. Each method forwards its call
 * and returns the service's code, or -1 when a RemoteException is thrown. Strings are converted to
 * bytes with the platform default charset before sending.
 */
package com.calsadex.sdk.device.impl;

import android.os.RemoteException;
import android.util.Log;

import com.calsadex.sdk.device.aidl.IDisplayWrapper;
import com.calsadex.sdk.device.secondarydisplay.SecondaryDisplay;

public class SecondaryDisplayImpl extends SecondaryDisplay {

	private IDisplayWrapper display;

	public SecondaryDisplayImpl(DeviceManagerImpl holder) {
		// Logs the binder the holder returns for mType, then wraps that same binder below.
		Log.e("SecondaryDisplayImpl", "holder.getDeviceBinderByType(mType)-->" + holder.getDeviceBinderByType(mType));
		display = IDisplayWrapper.Stub.asInterface(holder.getDeviceBinderByType(mType));
	}

	@Override
	public int open(String version, int mode) {
		int ret = -1;
		try {
			// The version string is sent as default-charset bytes with no terminator, unlike
			// display(String, ...).
			ret = display.open(version.getBytes(), mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int close() {
		int ret = -1;
		try {
			ret = display.close();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int setBackgroundColor(int color) {
		int ret = -1;
		try {
			ret = display.setBackgroundColor(color);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int display(String str, int x, int y,boolean begin,int attr) {
		
		int ret = -1;
		try {
			// encoded text followed by a terminating zero byte
			byte[] strByte = new byte[str.getBytes().length+1];
			// The last byte keeps its zero from allocation; e.g. "AB" becomes the three bytes 'A',
			// 'B', 0.
			System.arraycopy(str.getBytes(), 0, strByte, 0, str.getBytes().length);
			ret = display.showText(strByte, x, y,begin,attr);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int display(byte[] image, int x, int y) {
		int ret = -1;
		try {
			ret = display.showImage(image, x, y);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int display(byte[] image) {
		// Draws the image at the origin, (0, 0).
		return display(image,0,0);
	}

	@Override
	public int beep() {
		int ret = -1;
		try {
			ret = display.beep();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int resetDisplay() {
		int ret = -1;
		try {
			ret = display.reset();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}


}
