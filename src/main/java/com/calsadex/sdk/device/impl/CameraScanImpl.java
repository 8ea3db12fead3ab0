/*
 * Runs camera barcode scans through the barcode service binder for type 24, handing each scan the
 * Bundle last stored by setConfig (null if it was never called) and reporting results
 * asynchronously to a CameraListener on the main thread.
 */
package com.calsadex.sdk.device.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.calsadex.sdk.device.aidl.IBarcode;
import com.calsadex.sdk.device.aidl.IBarcodeListener;
import com.calsadex.sdk.device.barcode.CameraScan;

public class CameraScanImpl extends CameraScan {

	private IBarcode barcode;

	private int mType = 24;

	private Bundle mBundle;

	private  Handler handler = new Handler(Looper.getMainLooper());

	public  CameraScanImpl(DeviceManagerImpl holder) {
		barcode = IBarcode.Stub.asInterface(holder.getDeviceBinderByType(mType));
	}

	/**
	 * 设置扫描配置参数
	 * @param bundle
	 *
	 */
	@Override
	public void setConfig(Bundle bundle){
		mBundle = bundle;
	}

	/**
	 * 扫描
	 *
	 */
	@Override
	public void scan( int timeout, final CameraListener listener ) {
		try {
			barcode.barcode_scan_by_type(mBundle, timeout, new IBarcodeListener.Stub() {
				@Override
				public void OnNotity(final int nEvent,  final byte[] data) throws RemoteException {

					// OnNotity runs on a binder thread, so the listener call is posted to the main
					// looper; this callback returns to the service before the listener has run.
					handler.post(new Runnable() {
						@Override
						public void run() {
							// An empty payload is passed on as null, so listeners see a single
							// value for no data.
							listener.onNotify(nEvent, data != null && data.length == 0 ? null : data);
						}
					});

				}
			});
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 取消扫描
	 *
	 */
	@Override
	public void cancle() {
		 try {
			barcode.barcode_cancle_by_type();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
