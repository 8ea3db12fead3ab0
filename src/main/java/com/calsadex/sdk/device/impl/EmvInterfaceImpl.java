/*
 * Adapts the EMV API to a remote kernel reached over Binder: the constructor turns the device
 * manager's kernel binder into an IEmvKernel proxy, and most methods forward their arguments
 * unchanged and turn any exception into -1 (null for getVersion, 0 for isNeedAdvice). Events flow
 * the other way: initialize stores the caller's Handler and registers a fresh listener with the
 * kernel, and that listener's callbacks become Messages posted to the Handler, told apart by their
 * what field. Card events also record mCardEvent and call notify on this instance so a thread in
 * wait() on it can resume. Before initialize sets a Handler, callbacks are only logged and
 * dropped.
 */
package com.calsadex.sdk.device.impl;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.calsadex.android.util.SzztDebug;
import com.calsadex.sdk.device.aidl.IEmvKernel;
import com.calsadex.sdk.device.aidl.IEmvKernelListener;
import com.calsadex.sdk.device.emv.EmvInterface;

public class EmvInterfaceImpl extends EmvInterface {

	private static final String TAG = "EmvInterfaceImpl-SDK:";
	/**
	 * Device manager, used in the constructor to fetch the kernel binder.
	 */
	private DeviceManagerImpl mHolder;
	private IEmvKernel mIEmvKernel;
	private EmvKernelListener mIEmvKernelListener;
	protected boolean mbForceClosed = false;
	protected int mStatus = -1;
	/**
	 * Target of every posted event; null until initialize, and while null each callback is logged
	 * and dropped.
	 */
	private Handler mMyHandler;
	private boolean mbSmartCardReaderOpened = false;
	private boolean mbContactlessCardReaderOpened = false;
	/**
	 * Last card event reported by the kernel, -1 until one arrives; written only while holding
	 * this instance's lock.
	 */
	private int mCardEvent = -1;
	
	public EmvInterfaceImpl(DeviceManagerImpl holder){
		mHolder = holder;
		// Wraps the raw binder in the generated AIDL proxy; every kernel call below goes through
		// this one object.
		mIEmvKernel = IEmvKernel.Stub.asInterface(mHolder.getEmvKernelInterface());
		// Replaced by a new listener in initialize before any listener is registered with the
		// kernel.
		mIEmvKernelListener = new EmvKernelListener();
	}

	/**
	 * Binder stub whose methods run on a Binder thread of this process, so it hands each event to
	 * the Handler instead of doing the work itself.
	 */
	private class EmvKernelListener extends IEmvKernelListener.Stub {

		@Override
		public void emvCallback(int status, int code)
				throws RemoteException {
			Log.e(TAG, "emvCallback");
			// Makes another remote call on every callback; if it fails, getVersion returns null
			// and the log shows "null".
			Log.e(TAG, "EMV Vserion:"+getVersion());
			postEmvProcessEvent(status, code);
		}
		
		@Override
		public void emvCardEventCallback(int event) throws RemoteException {
			// notify() needs the monitor held; without this block it would throw
			// IllegalMonitorStateException, which the empty catch would swallow, and postCardEvent
			// would be skipped.
			synchronized (EmvInterfaceImpl.this) {
				try {
					mCardEvent = event;
					EmvInterfaceImpl.this.notify();
					postCardEvent(event);
				} catch (Exception e) {
				}
			}
		} 

	};

	/**
	 * Packs status into arg1 and code into arg2 of one Message.
	 */
	private void postEmvProcessEvent(int status, int code) {
		if (mMyHandler == null) {
			Log.e(TAG, "Missed one emv message-status="+status+" code="+code);
			return;
		}
		// what = Integer.MAX_VALUE marks an EMV process callback
		Message msg = Message.obtain(mMyHandler, Integer.MAX_VALUE, status,
				code);
		SzztDebug.d(TAG, "postEmvProcessEvent status="+status+" code="+code);
		// The message is queued, so the Handler runs it later on its own Looper thread, not on the
		// Binder thread.
		mMyHandler.sendMessage(msg);
	}
	
	/**
	 * Packs the event into arg1; arg2 is always 0.
	 */
	private void postCardEvent(int event) {
		if(mMyHandler == null) {
			Log.e(TAG, "Missed one emv card event =" + event);
			return;
		}
		// what = 0x6FFFFFFF marks a card event callback
		Message msg = Message.obtain(mMyHandler, 1879048191, event,0);
		mMyHandler.sendMessage(msg);
	}

	@Override
	public void initialize(Handler h) {
		try {
				mbForceClosed = false;
				mMyHandler = h;
				mIEmvKernelListener = new EmvKernelListener();
				Log.w(TAG, "mIEmvKernelListener-->" + mIEmvKernelListener);
				mIEmvKernel.initialize(mIEmvKernelListener);
		} catch (Exception e) {
		}
	}

	@Override
	public int getTagData(int tag, byte[] data) {
		try {
			return mIEmvKernel.getTagData(tag, data);
		} catch (Exception e) {
			return -1;
		}
	}
	
	@Override
	public int preprocess(int type) {
		try {
			return mIEmvKernel.preprocess(type);
		} catch (Exception e) {
			return -1;
		}
	}
	
	/**
	 * Returns null when the remote call fails.
	 */
	@Override
	public String getVersion() {
		try {
			return mIEmvKernel.getVersion();
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public int setTransAmount(long amount) {
		try {
			return mIEmvKernel.setTransAmount(amount);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setOtherAmount(long amount) {
		try {
			return mIEmvKernel.setOtherAmount(amount);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setTransType(byte transType) {
		try {
			return mIEmvKernel.setTransType(transType);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setAccountTypeSelected(int type) {
		try {
			return mIEmvKernel.setAccountTypeSelected(type);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int process() {
		try {
			return mIEmvKernel.process();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int isNeedAdvice() {
		try {
			return mIEmvKernel.isNeedAdvice();
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public int isNeedSignature() {
		try {
			return mIEmvKernel.isNeedSignature();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setForceOnline(int forceOnline) {
		try {
			return mIEmvKernel.setForceOnline(forceOnline);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int getCardCandidateList(byte[] cardCandidateList) {
		try {
			return mIEmvKernel.getCardCandidateList(cardCandidateList);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setCardCandidateListResult(int selectedIndex) {
		try {
			return mIEmvKernel.setCardCandidateListResult(selectedIndex);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setIdCheckResult(int status) {
		try {
			return mIEmvKernel.setIdCheckResult(status);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setOnlinePinEntered(int status, byte[] pin, int pinLength) {
		try {
			return mIEmvKernel.setOnlinePinEntered(status, pin, pinLength);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setPinByPassConfirmed(int confirmed) {
		try {
			return mIEmvKernel.setPinByPassConfirmed(confirmed);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setOnlineResult(int status, byte[] data, int length) {
		try {
			return mIEmvKernel.setOnlineResult(status, data, length);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int clearAidParam() {
		try {
			return mIEmvKernel.clearAidParam();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int updateAidParam(int action, byte[] aidParam) {
		try {
			return mIEmvKernel.updateAidParam(action, aidParam);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int clearCAPKParam() {
		try {
			return mIEmvKernel.clearCAPKParam();
		} catch (Exception e) {
			return -1;
		}
	}
	
	@Override
	public int updateCAPKParam(int action, byte[] capkParam) {
		try {
			return mIEmvKernel.updateCAPKParam(action, capkParam);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setTerminalParam(byte[] param) {
		try {
			return mIEmvKernel.setTerminalParam(param);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setCardType(int cardType) {
		try {
			return mIEmvKernel.setCardType(cardType);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int addCardBlack(byte[] cardBlack) {
		try {
			return mIEmvKernel.addCardBlack(cardBlack);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int addCertBlack(byte[] certBlack) {
		try {
			return mIEmvKernel.addCertBlack(certBlack);
		} catch (Exception e) {
			return -1;
		}
	}
	
	@Override
	public int clearCardBlack() {
		try {
			return mIEmvKernel.clearCardBlack();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int clearCertBlack() {
		try {
			return mIEmvKernel.clearCertBlack();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int processExit() {
		try {
			return mIEmvKernel.processExit();
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setIssrefResult(int result) {
		try {
			return mIEmvKernel.setIssrefResult(result);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setOfflinePinEntered(int status, byte[] pin, int pinLength) {
		try {
			return mIEmvKernel.setOfflinePinEntered(status, pin, pinLength);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int getTransLog(int index, byte[] log) {
		try {
			return mIEmvKernel.getTransLog(index, log, log==null?0:log.length);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int getICCTagData(int tag_num, byte[] tag) {
		try {
			return mIEmvKernel.getICCTagData(tag_num, tag);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int setICCTagData(int tag_num, byte[] data) {
		try {
			return mIEmvKernel.setICCTagData(tag_num, data);
		} catch (Exception e) {
			return -1;
		}
	}

}
