/*
 * Forwards the cash box's status and open requests to the service binder found with the inherited
 * mType; a RemoteException is printed and reported as -1.
 */
package com.calsadex.sdk.device.impl;

import android.os.RemoteException;

import com.calsadex.sdk.device.aidl.ICashBoxBaseWrapper;
import com.calsadex.sdk.device.cash.CashBoxBase;

public class CashBoxBaseImpl extends CashBoxBase {
	private ICashBoxBaseWrapper cashbox;

	public CashBoxBaseImpl( DeviceManagerImpl holder ) {
		cashbox = ICashBoxBaseWrapper.Stub.asInterface(holder.getDeviceBinderByType(mType));
	}

	/**
	 * 获取状态
	 * @return
	 *
	 */
	@Override
	public int getStatus(){
		try {
			return cashbox.getStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int open(){
		try {
			return cashbox.open();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
}
