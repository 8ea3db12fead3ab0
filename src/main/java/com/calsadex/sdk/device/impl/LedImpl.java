/*
 * Forwards LED switch, blink, cancel and status calls to a remote LED service that is looked up
 * once from the device manager by the inherited type. Each method returns the service's value, or
 * prints the stack trace and returns -1 when the remote call fails.
 */
package com.calsadex.sdk.device.impl;

import android.os.RemoteException;

import com.calsadex.sdk.device.aidl.ILedWrapper;
import com.calsadex.sdk.device.led.Led;

/**
 * 
 * Led 灯接口
 * 
 */
public class LedImpl extends Led {

	private ILedWrapper led;

	public LedImpl(DeviceManagerImpl holder) {
		super();
		// If no binder exists for mType, the proxy is null; calls then throw NullPointerException,
		// which the RemoteException handlers below do not catch.
		this.led = ILedWrapper.Stub.asInterface(holder
				.getDeviceBinderByType(mType));
	}

	@Override
	public int setLedSwitch(int id, int flag) {
		try {
			return led.set_led_switch(id, flag);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int setSetLedBlink(int id, int off_duration, int on_duration,
			int forever, int count) {
		try {
			return led.setSetLedBlink(id, off_duration, on_duration, forever,
					count);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int cancelLedBlink(int id) {

		try {
			return led.cancelLedBlink(id);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}

	}

	@Override
	public int getLedStatus() {
		try {
			return led.getLedStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}

	}

}
