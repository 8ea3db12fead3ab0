package com.calsadex.sdk.device.barcode;

import android.os.Bundle;

import com.calsadex.sdk.device.Device;

/**
 * Barcode scanning with the camera (type 24). The result arrives through the CameraListener.
 */
public abstract class CameraScan extends Device {

	public CameraScan() {
		mType = 24;
	}

	public interface CameraListener {
		void onNotify(int event, byte[] data);
	}

	public abstract void setConfig(Bundle bundle);

	/**
	 * Returns void, so the code only reaches the caller through listener.onNotify.
	 */
	public abstract void scan(int timeout, CameraListener listener);

	public abstract void cancle();
}
