/*
 * Wraps the barcode service binder looked up for type 18 in the device manager, forwarding scan,
 * open, status, close and cancel calls; a RemoteException is printed and turned into -1, or into
 * null for scan.
 */
package com.calsadex.sdk.device.impl;

import android.os.RemoteException;

import com.calsadex.sdk.device.aidl.IBarcode;
import com.calsadex.sdk.device.barcode.Barcode;

public class BarcodeImpl extends Barcode {

	private IBarcode barcode;
	
	/**
	 * Field initializers run before the constructor body, so this private value 18 is what the
	 * binder lookup below uses.
	 */
	private int mType = 18;
	
	public BarcodeImpl(DeviceManagerImpl holder) {
		barcode = IBarcode.Stub.asInterface(holder.getDeviceBinderByType(mType));
	}

	/**
	 * 扫描
	 * @param timeout
	 * @return
	 *
	 */
	@Override
	public byte[] scan(int timeout){
		try {
			byte data[] = new byte[256];
			int code = barcode.barcode_scan(data,timeout);
			// A non-negative code is the byte count written into the 256-byte buffer, so 12 yields
			// a 12-byte copy and 0 an empty array; negative codes give null.
			if(code >= 0){
				byte[] getData = new byte[code];
				System.arraycopy(data, 0, getData, 0, code);
				return getData;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public int open() {
		try {
			return barcode.barcode_open();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int getStatus() {
		try {
			return barcode.barcode_get_status();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int close() {
		try {
			return barcode.barcode_close();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int cancle(){
		 try {
			return barcode.barcode_cancle();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		 return -1;
	}
}
