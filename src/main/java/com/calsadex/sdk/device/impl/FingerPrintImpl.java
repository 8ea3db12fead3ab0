/*
 * Adapts the FingerPrint API to a remote IFingerPrint service, fetched from the device manager by
 * mType. Most methods forward their arguments and turn any exception into -1 or null. open keeps
 * the caller's listener and registers a new Binder stub with the service, and the stub relays each
 * callback to whichever listener is stored at that moment. getImage wraps the raw bytes, and a
 * bitmap built from them by the service, in a FingerImage.
 */
package com.calsadex.sdk.device.impl;

import android.os.RemoteException;
import android.util.Log;

import com.calsadex.sdk.device.aidl.IFingerPrint;
import com.calsadex.sdk.device.aidl.IFingerPrintListener;
import com.calsadex.sdk.device.finger.FingerPrint;

public class FingerPrintImpl extends FingerPrint {
	private String TAG = "CPosFingerPrintImpl";
	private IFingerPrint mFingerPrint = null;
	private DeviceManagerImpl mHolder;
	/**
	 * Set by open and read by the callback stub on a Binder thread; while null, callbacks are
	 * dropped.
	 */
	private FingerPrintListener mListener;
	
	public FingerPrintImpl(DeviceManagerImpl holder) {
		this.mHolder = holder;
		// mType comes from the FingerPrint superclass and selects which device binder to fetch.
		mFingerPrint = IFingerPrint.Stub.asInterface(mHolder.getDeviceBinderByType(mType));
		
	}

	@Override
	public int getSensorType(int[] SensorInfomation) {
		try {
			return mFingerPrint.getSensorType(SensorInfomation);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int enroll(int timeout, long TimeOut) {
		try {
			return mFingerPrint.enroll(timeout, TimeOut);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int close() {
		try {
			return mFingerPrint.close();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int open(int arg0, String arg1, String arg2,
			FingerPrintListener listener) {
		try {
			// Stored before the remote open call, so a callback delivered while that call is still
			// running is already relayed.
			mListener = listener;
			// Each open registers a new stub, but every stub reads the same mListener, so a later
			// open redirects callbacks from earlier stubs as well.
			return mFingerPrint.open(arg0, arg1, arg2,new FingerPrintListenerImpl());
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int getNextId() {
		try {
			return mFingerPrint.getNextID();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int deleteFinger(int fingerID) {
		try {
			return mFingerPrint.deleteFinger(fingerID);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int deleteAllFingers() {
		try {
			return mFingerPrint.deleteAllFinger();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int getAllFingers() {
		try {
			return mFingerPrint.getAllFingers();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public byte[] getSN() {
		try {
			return mFingerPrint.getSN();
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public FingerImage getImage(long timeOut, int baudrate) {
		try {
			byte[] img = mFingerPrint.getImage(timeOut, baudrate);
			for(int i = 0; i < img.length; i++){
				if(img[i] != 0){
					Log.e("img",img[i]+" "+i);
				}
			}
			if(img != null){
				FingerImage fp = new FingerImage();
				fp.mImgData = img;
				// A second remote call converts the raw bytes into a bitmap; if it fails, the
				// whole method returns null.
				fp.mBitmap = mFingerPrint.PTBitmapFromRaw(img);
				Log.e(TAG, "mFingerImage.mBitmap-->" + fp.mBitmap + "-->" + img.length);
				return fp;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}

	@Override
	public byte[] getFingerTemplate(int fingerID, int baudrate,
			int timeOut, int timeout2) {
		try {
			return mFingerPrint.getFingerTemplate(fingerID, baudrate, timeOut, timeout2);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public int storeFinger(byte[] fingerTemplate, int fingerID) {
		try {
			return mFingerPrint.storeFinger(fingerTemplate, fingerID);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public byte[] loadFinger(int fingerId) {
		try {
			return mFingerPrint.loadFinger(fingerId);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public int match(byte[] templateBetter, byte[] templateNew) {
		try {
			return mFingerPrint.match(templateBetter, templateNew);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int verify(int fingerID, int timeout) {
		try {
			return mFingerPrint.verify(fingerID, timeout);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int verifyAll(int timeout) {
		try {
			return mFingerPrint.verifyAll(timeout);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public byte[] getCapture(long milliSeconds) {
		try {
			return mFingerPrint.getCapture(milliSeconds);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String getCodeMessage(int arg0) {
		try {
			return mFingerPrint.getCodeMessage(arg0);
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Runs on a Binder thread and passes status, code and message unchanged to the listener stored
	 * by open.
	 */
	public class FingerPrintListenerImpl extends IFingerPrintListener.Stub{

		public void OnFingerPrintCallback(int status, int code, String message)throws RemoteException {
			// mListener is read when the callback arrives, not when the stub was created.
			if(mListener != null){
				mListener.onFingerPrintCallback(status, code, message);
			}
		}
		
	}

}
