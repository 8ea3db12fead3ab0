/*
 * Forwards beep and adapter-status requests to the beep service binder found with the inherited
 * mType; a RemoteException is printed and reported as false or -1.
 */
package com.calsadex.sdk.device.impl;

import android.os.RemoteException;

import com.calsadex.sdk.device.aidl.IBeepWrapper;
import com.calsadex.sdk.device.beep.Beep;

public class BeepImpl extends Beep {
	private IBeepWrapper beep;

	public BeepImpl( DeviceManagerImpl holder ) {
		beep = IBeepWrapper.Stub.asInterface(holder.getDeviceBinderByType(mType));
	}
	/**
	 * 输出蜂鸣
	 * @param duration 时长
	 * @return
	 *
	 */
	public boolean beep( int duration ) {
		try {
			// Any non-negative service code counts as success, so 0 and positive results both
			// return true.
			return beep.beep(duration) >= 0;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取适配器状态
	 * @return
	 *
	 */
	public int getAdapterStatus() {
		try {
			return beep.get_adapter_status();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
}
