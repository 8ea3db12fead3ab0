/*
 * Drives a magnetic stripe reader that is either built in or external, chosen by the type passed
 * to the constructor. Only one of the two service proxies is set, and each method branches on
 * mType to call that one. open registers a listener that raises hasCard when the service reports a
 * card. waitForCard and listenForCard wait for a swipe, and the per-track getters then read the
 * result. Remote failures become -1, null or a logged no-op.
 */
package com.calsadex.sdk.device.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.calsadex.sdk.device.aidl.IExternalCardReader;
import com.calsadex.sdk.device.aidl.IExternalCardReaderListener;
import com.calsadex.sdk.device.aidl.IMagStripeCardReaderListener;
import com.calsadex.sdk.device.aidl.IMagneticStripeCardReader;
import com.calsadex.sdk.device.aidl.IOnMagneticStripeListener;
import com.calsadex.sdk.device.card.MagneticStripeCardListener;
import com.calsadex.sdk.device.card.MagneticStripeCardReader;

public class MagStripeCardReaderImpl extends MagneticStripeCardReader {
	private String TAG = "CPosMagStripeCardReaderImpl-SDK:";
	private IMagneticStripeCardReader mIMStripeCardReader;
	private IExternalCardReader mIExternalCardReader;
	private DeviceManagerImpl mHolder;
	/**
	 * Used by both reader kinds: for the external reader, the callback created in open forwards to
	 * it.
	 */
	private MagStripeCardReaderListener mListener = null;
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Volatile because the listener sets it on a binder thread and other threads may read it.
	 */
	private volatile boolean hasCard;

	public MagStripeCardReaderImpl(DeviceManagerImpl holder, int type) {
		super();
		this.mHolder = holder;
		this.mType = type;
		// type 1 is the built-in reader, anything else goes through the external reader
		if (type == 1) {
			mIMStripeCardReader = IMagneticStripeCardReader.Stub.asInterface(mHolder.getDeviceBinderByType(this.mType));
		} else {
			mIExternalCardReader = IExternalCardReader.Stub.asInterface(mHolder.getDeviceBinderByType(this.mType));
		}
		mListener = new MagStripeCardReaderListener();
	}

	@Override
	public int open() {
		try {
			// The inherited force-close and force-cancel flags are cleared on each open; close
			// sets the force-close flag again.
			mbForceClosed = false;
			mbForceCancle = false;
			if (mType == 1) {
				return mIMStripeCardReader.open(mListener);
			} else {
				// The external service takes a different listener type, so this wrapper stub
				// forwards each notification to mListener.
				return mIExternalCardReader.open(new IExternalCardReaderListener.Stub() {
					@Override
					public int externalCardNotify() throws RemoteException {
						mListener.magStripeCardNotify();
						return 0;
					}
				});
			}
		} catch (Exception e) {
			Log.e(TAG, "open failed " + e.getMessage());
		}
		return -1;
	}

	@Override
	public int close() {
		try {
			mbForceClosed = true;
			// The inherited status is set to a fixed value before the remote close, so getStatus
			// shows it even if the close then fails.
			mStatus = 242;
			Log.e(TAG,"mIMStripeCardReader:" + mIMStripeCardReader );
			if (mType == 1)
				return mIMStripeCardReader.close();
			else
				return mIExternalCardReader.close();
		} catch (Exception e) {
			Log.e(TAG, "close failed " + e.getMessage());
		}
		return -1;
	}

	@Override
	public byte[] getTrackData(int track) {
		try {
			// The service copies track bytes into this buffer and returns a count; a count of 0 or
			// less yields null, and a count of 37 yields a new 37-byte array.
			byte[] data = new byte[256];
			int iRet = 0;
			if (mType == 1) {
				iRet = mIMStripeCardReader.get_track_data(track, data);
			} else {
				iRet = mIExternalCardReader.get_track_data(track, data);
			}
			if (iRet <= 0)
				return null;
			byte[] result = new byte[iRet];
			System.arraycopy(data, 0, result, 0, iRet);
			return result;
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public int waitForCard(int timeoutMillis) {
		try {
			if (mType == 1)
				return mIMStripeCardReader.waitForCard(timeoutMillis);
			else
				return mIExternalCardReader.waitForCard(timeoutMillis);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int getTrackDataLength(int track) {
		// The index is checked before any remote call, so an out-of-range track returns -1 without
		// reaching the service.
		if (!isIndexInCorrectRange(track)) {
			return -1;
		}
		try {
			if (mType == 1)
				return mIMStripeCardReader.get_track_data_length(track);
			else
				return mIExternalCardReader.get_track_data_length(track);
		} catch (Exception e) {
			Log.e(TAG, "close failed " + e.getMessage());
		}
		return -1;
	}

	public int getTrackError(int track) {
		if (!isIndexInCorrectRange(track)) {
			return -1;
		}
		try {
			if (mType == 1)
				return mIMStripeCardReader.get_track_error(track);
			else
				return mIExternalCardReader.get_track_error(track);
		} catch (Exception e) {
			Log.e(TAG, "close failed " + e.getMessage());
		}
		return -1;
	}

	@Override
	public int getStatus() {
		synchronized (this) {
			return mStatus;
		}
	}

	@Override
	public void setCheckLrc(int data) {
		try {
			if (mType == 1)
				mIMStripeCardReader.set_check_lrc(data);
			else
				mIExternalCardReader.set_check_lrc(data);
		} catch (Exception e) {
			Log.e(TAG, "setCheckLrc failed " + e.getMessage());
		}
	}

	@Override
	public void cancle() {
		try {
			if (mType == 1)
				mIMStripeCardReader.cancel();
			else
				mIExternalCardReader.cancel();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void listenForCard(int timeout, final MagneticStripeCardListener listener) {
		// The guard skips the call only when neither proxy exists; the branch still follows mType,
		// so the proxy it picks must be the one that was set.
		if (mIMStripeCardReader != null || mIExternalCardReader != null) {
			try {
				if (mType == 1) {
					mIMStripeCardReader.listenForCard(timeout, new IOnMagneticStripeListener.Stub() {
						@Override
						public void onNotify(final int status) {
							// The service calls onNotify on a binder thread, so the status is
							// posted to the main looper before it reaches the listener.
							handler.post(new Runnable() {
								public void run() {
									listener.onNotify(status);
								}
							});
						}
					});
				} else {
					mIExternalCardReader.listenForCard(timeout, new IOnMagneticStripeListener.Stub() {
						@Override
						public void onNotify(final int status) {
							handler.post(new Runnable() {
								public void run() {
									listener.onNotify(status);
								}
							});
						}
					});
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	private boolean isIndexInCorrectRange(int index) {
		// Accepts track indexes 0, 1 and 2 only; 3 or -1 is rejected.
		return index >= 0 && index <= 2;
	}

	private class MagStripeCardReaderListener extends IMagStripeCardReaderListener.Stub {
		@Override
		public int magStripeCardNotify() throws RemoteException {
			Log.e(TAG, "magStripeCardNotify");
			// Only raises the flag; the returned 0 goes back to the calling service.
			hasCard = true;
			return 0;
		}
	}
}
