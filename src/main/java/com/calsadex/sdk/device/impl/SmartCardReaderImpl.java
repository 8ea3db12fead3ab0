/*
 * Wraps a remote smart-card reader service reached through a binder, keeping one client object per
 * opened slot in a map keyed by slot index. open initialises the service with an event listener,
 * closes any existing client for that slot, and opens the slot to get a handle; later calls look
 * up the client by index and pass its handle to the service. Service events and power changes
 * update the client's status, and insert or remove changes are posted to the caller's listener on
 * the main looper. close releases clients and terminates the service once no slot remains open.
 */
package com.calsadex.sdk.device.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.calsadex.android.util.SzztDebug;
import com.calsadex.sdk.device.Constants;
import com.calsadex.sdk.device.aidl.IOnSmartCardReaderListener;
import com.calsadex.sdk.device.aidl.ISmartCardReader;
import com.calsadex.sdk.device.aidl.ISmartCardReaderListener;
import com.calsadex.sdk.device.card.ATR;
import com.calsadex.sdk.device.card.SmartCardReader;
import com.calsadex.sdk.device.card.SmartCardSlotInfo;

import java.util.HashMap;

public class SmartCardReaderImpl extends SmartCardReader {
	private static final int CARD_INSERT = 0;
	private static final int CARD_REMOVED = 1;
	private static final int CARD_POWERONED = 2;
	private static final int CARD_POWEROFFED = 3;
	// 标志与接口对应
	private static final int STATUS_OPENED = 0;
	private static final int STATUS_CLOSED = 1;
	private static final int STATUS_POWERONED = 2;
	private static final int STATUS_POWEROFFED = 3;
	/**
	 * These two are the only statuses that make setStatus call the listener, as event 1 for insert
	 * and 2 for remove.
	 */
	private static final int STATUS_CARD_INSERT = 4;// 用于通知上层是否插卡
	private static final int STATUS_CARD_REMOVE = 5;// 用于通知上层是否拔卡
	private String TAG = "CPosSmartCardReaderImpl";
	private ISmartCardReader mISmartCard;
	private DeviceManagerImpl mHolder;

	/**
	 * Cached result of queryMaxSlotNumber; -1 means not fetched yet or the last fetch failed, so
	 * the service is asked again on the next call.
	 */
	private int MAXIUM_SLOT_INDEX = -1;
	/**
	 * Returned by getATR as is; separate from the per-slot powerOnATR that a client's close
	 * destroys.
	 */
	private ATR powerOnATR;
	/**
	 * Slot index to open client; open removes any existing entry before putting, so each index has
	 * at most one client.
	 */
	private HashMap<Integer, SCReaderSlotClient> mOpendedSlot;

	/**
	 * Bound to the main looper so listener callbacks run on the main thread, whichever binder
	 * thread delivered the event.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Field initializers, including the null one for mSmartCardListener, run before this body, so
	 * the stub created here is the one initLocked later registers with the service.
	 */
	public SmartCardReaderImpl(DeviceManagerImpl manager) {
		super();
		mHolder = manager;
		mISmartCard = ISmartCardReader.Stub.asInterface(mHolder
				.getDeviceBinderByType(mType));
		mSmartCardListener = new SmartCardReaderListener();
		mOpendedSlot = new HashMap<Integer, SCReaderSlotClient>();

	}

	@Override
	public ATR getATR() {

		return powerOnATR;
	}

	@Override
	public int transmit(int nSlotIndex, byte[] pSmartCardCMD,
                        byte[] respBuffer) {
		// As elsewhere in this class, -102 marks a bad argument and -1 a missing slot or failed
		// call.
		if (pSmartCardCMD == null || respBuffer == null)
			return -102;
		synchronized (this) {
			SCReaderSlotClient slot = getClientLocked(nSlotIndex);
			if (slot == null)
				return -1;
			// Status becomes STATUS_POWERONED through powerOn or isCardReady; a later insert or
			// remove event overwrites it, and transmit then refuses until the slot is powered on
			// again.
			if (slot.mStatus != STATUS_POWERONED) {
				Log.e(TAG, "Slot " + nSlotIndex + " is not powered on");
				return -1;
			}
			int ret = -1;
			try {
				Log.e(TAG, "client.nHandle:" + slot.nHandle);
				// respBuffer is filled by the service; if the call throws, ret stays -1.
				ret = mISmartCard.smartcardTransmit(slot.nHandle, pSmartCardCMD, respBuffer);
			} catch (Exception e) {
				Log.e(TAG,
						" " + e.getMessage());
			}
			return ret;
		}
	}

	/**
	 * Receives slot events from the service on a binder thread.
	 */
	private class SmartCardReaderListener extends
			ISmartCardReaderListener.Stub {

		@Override
		public int smartCardNotify(int nSlotIndex, int nEvent)
				throws RemoteException {
			Log.e(TAG, String.format("SmartCard Notify:%d,%d",
					nSlotIndex, nEvent));
			// Takes the same outer lock as the public methods, so the client cannot be removed
			// from the map while its status is updated.
			synchronized (SmartCardReaderImpl.this) {
				SCReaderSlotClient client = getClientLocked(nSlotIndex);
				if (client == null) {
					Log.e(TAG, "no client opened slot "
							+ nSlotIndex);
				} else {
					// Event 0 maps to insert and 1 to removal; other events change nothing but
					// still return 0. Example: event (1, 0) sets slot 1's client to
					// STATUS_CARD_INSERT, and setStatus posts listener.notify(1, 1).
					if(nEvent ==0)
					{
						Log.w(TAG, "card " + nSlotIndex + " is inserted");
						client.setStatus(STATUS_CARD_INSERT);
					}
					else if(nEvent ==1)
					{
						Log.w(TAG, "card " + nSlotIndex + " is removed");
						client.setStatus(STATUS_CARD_REMOVE);
					}
				}
			}
			return 0;
		}

	}

	@Override
	public int setSlotInfo(int nSlotIndex, SmartCardSlotInfo slotInfo) {
		if (slotInfo == null)
			return -102;
		synchronized (this) {
			SCReaderSlotClient client = getClientLocked(nSlotIndex);
			if (client == null)
				return -1;
			// A service exception is only logged and ret stays 0; the slot info is stored on the
			// client whatever the service returns, so getSlotInfo sees it.
			int ret = 0;
			try {
				ret = mISmartCard.smartcardSetSlotInfo(client.nHandle, slotInfo);
			} catch (Exception e) {
				Log.e(TAG, " " + e.getMessage());
			}
			client.slotInfo = null;
			client.slotInfo = slotInfo;

			return ret;
		}
	}

	@Override
	public int isCardReady(int nSlotIndex) {

		synchronized (this) {
			SCReaderSlotClient client = getClientLocked(nSlotIndex);
			if (client == null) {
				return -1;
			}
			// A presence above 0 marks the slot powered on, which lets transmit proceed; 0 or
			// less, or an exception, leaves the status unchanged.
			int presence = 0;
			try {
				presence = mISmartCard.smartcardQueryPresence(client.nHandle);
				if (presence > 0) {
					client.setStatus(STATUS_POWERONED);// 需要设置NotifyStatus
				}
			} catch (Exception e) {
				Log.e(TAG, " " + e.getMessage());
			}
			return presence;
		}
	}

	@Override
	public int queryMaxSlotNumber() {
		// Only a successful result is cached; a failure resets the field to -1 so the next call
		// retries.
		if (MAXIUM_SLOT_INDEX != -1) {
			return MAXIUM_SLOT_INDEX;
		} else {
			try {
				MAXIUM_SLOT_INDEX = mISmartCard.smartcardQueryMaxNumber();
			} catch (Exception e) {
				Log.e(TAG, " " + e.getMessage());
				MAXIUM_SLOT_INDEX = -1;
			}
		}
		return MAXIUM_SLOT_INDEX;
	}

	@Override
	public int waitForCard(int nSlotIndex, int timeout) {
		// A timeout below Constants.WAIT_INFINITE is rejected; -1 is returned when the service is
		// null or the call throws.
		if (timeout < Constants.WAIT_INFINITE)
			return -102;
		if (!checkIndex(nSlotIndex)) {
			return -102;
		}
		try {
			if (mISmartCard != null)
				return mISmartCard.waitForCard(nSlotIndex, timeout);
		} catch (Exception e) {
			Log.e(TAG, " " + e.getMessage());
		}
		return -1;
	}

	/**
	 * An index passes when it is below the slot count. Example: a count of 2 accepts 0 and 1 and
	 * rejects 2; if the count query failed, the count is -1 and even index 0 is rejected.
	 */
	private boolean checkIndex(int nSlotIndex) {
		Log.e(TAG, "nSlotIndex-->" + nSlotIndex + " queryMaxSlotNumber-->"
				+ queryMaxSlotNumber());
		if (nSlotIndex >= queryMaxSlotNumber()) {
			return false;
		}
		return true;
	}

	/**
	 * Runs on every open; a nonzero result is logged in hex but open still continues.
	 */
	private void initLocked() {
		try {
			int ret = mISmartCard.smartcardInit(mSmartCardListener);
			if (ret != 0)
				Log.e(TAG,
						"init error:" + String.format("0x%x", ret));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "init error:" + e.getMessage());
		}
	}

	private void terminateLocked() {
		// Terminates the service only when no slot is left, so closing one of several slots keeps
		// it initialised; callers remove the client from the map first.
		if (mOpendedSlot.isEmpty()) {
			try {
				int ret =mISmartCard.smartcardTerminate();
                if (ret != 0) {
                    Log.e(TAG, "terminate error:" + getErrorCodeInHex(ret));
                }
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "init error:" + e.getMessage());
			}
		}
	}

	SmartCardReaderListener mSmartCardListener = null;

	@Override
	public int open(int nSlotIndex, SCReaderListener listener) {
		synchronized (this) {
			mbForceClosed = false;
			mbForceCancle = false;
			if (!checkIndex(nSlotIndex)) {
				return -102;
			}
			initLocked();
			SCReaderSlotClient client = getClientLocked(nSlotIndex);
			if (client != null) {
				boolean bForceCancle = false;
				// Status 2 is the powered-on value.
				if (client.mStatus == 2) {
					bForceCancle = true;
				}
				// Reopening an open slot closes the old handle and drops the old client without
				// notifying its listener.
				closeDirectly(client.nHandle, bForceCancle);
				mOpendedSlot.remove(nSlotIndex);
			}
			client = new SCReaderSlotClient(nSlotIndex, listener);

			int ret = -1;
			try {
				ret = mISmartCard.smartcardOpen(nSlotIndex);
				// A non-negative result is the handle; a negative one is returned unchanged, and
				// an exception returns -1. On success the slot index, not the handle, is returned.
				if (ret >= 0) {
					client.nHandle = ret;
					client.mStatus = STATUS_OPENED;
					if(mOpendedSlot.containsKey(nSlotIndex)){
						mOpendedSlot.remove(nSlotIndex);
					}
					mOpendedSlot.put(nSlotIndex, client);
				} else {
					Log.e(TAG,
							"open slot " + nSlotIndex + " fail: "
									+ getErrorCodeInHex(ret));
					return ret;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG,
						"open slot " + nSlotIndex + " fail: " + e.getMessage());
				return ret;
			}
			mStatus = 240;
			return client.nSlotIndex;
		}
	}

	@Override
	public int close() {
		Log.e(TAG, "close");
		synchronized (this) {
			// Each client closes its handle first; the map is cleared before terminateLocked so
			// its emptiness check passes.
			for (SCReaderSlotClient slot : mOpendedSlot.values()) {
				slot.close();
			}
			mOpendedSlot.clear();
			terminateLocked();
			mStatus = 1;
		}
		return 0;
	}

	private SCReaderSlotClient getClientLocked(int nslotIndex) {
		return mOpendedSlot.get(nslotIndex);
	}

	@Override
	public int close(int nSlotIndex) {
		// The index is checked before taking the lock.
		if (!checkIndex(nSlotIndex)) {
			return -102;
		}
		synchronized (this) {
			SCReaderSlotClient slot = getClientLocked(nSlotIndex);
			if (slot == null) {
				return -1;
			}
			slot.close();
			mOpendedSlot.remove(nSlotIndex);
			terminateLocked();
		}
		return 0;
	}

	/**
	 * Per-slot state: service handle, status, caller listener and slot info.
	 */
	private class SCReaderSlotClient {
		int nSlotIndex;
		int nHandle = -1;
		/**
		 * Starts at CARD_REMOVED until open sets STATUS_OPENED.
		 */
		int mStatus = CARD_REMOVED;
		SCReaderListener listener;

		SmartCardSlotInfo slotInfo = null;

		ATR powerOnATR = null;

		public SCReaderSlotClient(int nSlotIndex, SCReaderListener listener) {
			this.nSlotIndex = nSlotIndex;
			this.listener = listener;
		}

		/**
		 * The status is written unconditionally and waiters on this client are woken, but a
		 * runnable is posted only on a change. The runnable reads mStatus when it runs, so it
		 * reports the status current at that moment; changes to other statuses post a runnable
		 * that calls nothing.
		 */
		public int setStatus(int status) {
			boolean bChanged = false;
			if (status != mStatus)
				bChanged = true;
			this.mStatus = status;
			synchronized (this) {
				notifyAll();
			}
			if (bChanged && listener != null) {
				try {

					handler.post(new Runnable() {

						@Override
						public void run() {
							SzztDebug.w(
									TAG,
									"mStatus-->" + mStatus);
							if(mStatus ==STATUS_CARD_INSERT) listener.notify(nSlotIndex, 1);
							if(mStatus ==STATUS_CARD_REMOVE) listener.notify(nSlotIndex, 2);
						}
					});
				} catch (Exception e) {

				}
			}
			return 0;
		}

		/**
		 * Closes the handle, resets every field to its unopened value, destroys the ATR and wakes
		 * waiters; it also sets the outer mbForceClosed flag.
		 */
		public void close() {
			boolean bForceCancle = false;
			if (mStatus == 2) {
				bForceCancle = true;
			}
			closeDirectly(nHandle, bForceCancle);
			nHandle = -1;
			nSlotIndex = -1;
			listener = null;
			mStatus = CARD_REMOVED;
			mbForceClosed = true;
			slotInfo = null;
			if (powerOnATR != null)
				powerOnATR.destroy();
			powerOnATR = null;
			synchronized (this) {
				notifyAll();
			}
		}

		/**
		 * Forwards a cancel for this client's handle; errors are printed and ignored.
		 */
		public void cancle() {
			synchronized (this) {
				try {
					mISmartCard.cancle(nHandle);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * Service errors are printed and swallowed, so callers always proceed with their cleanup.
	 */
	private void closeDirectly(int nHandle, boolean bForceCancle) {
		synchronized (this) {
			try {
				mISmartCard.smartcardClose(nHandle);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public SmartCardSlotInfo getSlotInfo(int nSlotIndex) {
		synchronized (this) {
			SCReaderSlotClient slot = getClientLocked(nSlotIndex);
			if (slot == null) {
				return null;
			}

			return slot.slotInfo;
		}
	}

	@Override
	public int[] getOpenedSlotIndexes() {
		synchronized (this) {
			if (mOpendedSlot.size() == 0)
				return new int[0];
			int[] devices = new int[mOpendedSlot.size()];
			int i = 0;
			for (SCReaderSlotClient slot : mOpendedSlot.values()) {
				devices[i++] = slot.nSlotIndex;
			}
			return devices;
		}
	}

	@Override
	public int getStatus() {
		synchronized (this) {
			return mStatus;
		}
	}

	/**
	 * Card types 1 and 2 go through connect, others through power-on with the slot info, which is
	 * created empty first if absent. A non-negative result sets STATUS_POWERONED; only
	 * RemoteException is caught.
	 */
	@Override
	public int powerOn(int nSlotIndex, byte[] param) {
		if (param == null)
			return -102;
		SCReaderSlotClient client = getClientLocked(nSlotIndex);
		if (client == null)
			return -1;
		int ret = -1;
		try {
			if (client.slotInfo == null) {
				client.slotInfo = new SmartCardSlotInfo();
			}
			Log.e(TAG, "client.slotInfo:" + client.slotInfo);
			int cardtype = mISmartCard.smartcardGetCardType(client.nHandle);
			if (cardtype == 1 || cardtype == 2) {
				ret = mISmartCard.smartcardConnect(client.nHandle, param);
			} else {
				ret = mISmartCard.smartcardPowerOn(client.nHandle, param, client.slotInfo);
			}

			if (ret >= 0) {
				client.setStatus(STATUS_POWERONED);// 需要设置NotifyStatus
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return ret;
	}

	/**
	 * Mirrors powerOn: types 1 and 2 disconnect, others power off; success sets STATUS_POWEROFFED.
	 */
	@Override
	public int powerOff(int nSlotIndex) {
		SCReaderSlotClient client = getClientLocked(nSlotIndex);
		if (client == null)
			return -1;
		int ret = -1;
		try {
			int cardtype = mISmartCard.smartcardGetCardType(client.nHandle);
			if (cardtype == 1 || cardtype == 2) {
				ret = mISmartCard.smartcardDisconnect(client.nHandle);
			} else {
				ret = mISmartCard.smartcardPowerOff(client.nHandle);
			}
			if (ret >= 0) {
				client.setStatus(STATUS_POWEROFFED);// 需要设置NotifyStatus
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Passes the slot index to the service rather than a handle, so no open client is needed;
	 * failure returns 0.
	 */
	@Override
	public int queryPresence(int nSlotIndex) {
		int presence = 0;
		try {
			presence = mISmartCard.smartcardQueryPresence(nSlotIndex);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, " " + e.getMessage());
		}
		return presence;
	}

	/**
	 * Does nothing when the slot is not open.
	 */
	@Override
	public void cancle(int nSlotIndex) {
		synchronized (this) {
			SCReaderSlotClient slot = getClientLocked(nSlotIndex);
			if (slot != null)
				slot.cancle();
		}
	}

	/**
	 * Returns the service result, or -1 when no client exists or the call throws; read and write
	 * below follow the same rule.
	 */
	@Override
	public int verify(int nSlotIndex, byte[] pin, int offset) {
		if (pin == null)
			return -102;
		try {
			SCReaderSlotClient client = getClientLocked(nSlotIndex);
			if (client != null)
				return mISmartCard.smartcardVerify(client.nHandle, pin, offset);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, " " + e.getMessage());
		}
		return -1;
	}

	@Override
	public int read(int nSlotIndex, int offset, int length, byte[] buffer) {
		if (buffer == null)
			return -102;
		try {
			SCReaderSlotClient client = getClientLocked(nSlotIndex);
			if (client != null)
				return mISmartCard.smartcardRead(client.nHandle, offset, length,
						buffer);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, " " + e.getMessage());
		}
		return -1;
	}

	@Override
	public int write(int nSlotIndex, int offset, int length, byte[] buffer) {
		if (buffer == null)
			return -102;
		try {
			SCReaderSlotClient client = getClientLocked(nSlotIndex);
			if (client != null)
				return mISmartCard.smarcardWrite(client.nHandle, offset,
						length, buffer);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, " " + e.getMessage());
		}
		return -1;
	}

	/**
	 * Service callbacks arrive on a binder thread and are re-posted to the main looper before
	 * reaching the caller. A remote failure is reported to the listener as event -1, code -1, and
	 * the method itself returns 0. An invalid slot is reported to the listener as code -102 and
	 * returns -102 without asking the service.
	 */
	@Override
	public int listenerForCard(final int nSlotIndex, int timeout, final SmartCardReaderForCardListener listener) {
		// A timeout below WAIT_INFINITE returns -102 without notifying the listener; the
		// invalid-slot notification below runs on the caller's thread, not the main looper.
		if (timeout < Constants.WAIT_INFINITE)
			return -102;
		if(!checkIndex(nSlotIndex)){
			listener.onNotify(nSlotIndex, -1, -102);
			return -102;
		}
		try {
			// When the service is null nothing is called, the listener is never notified, and 0 is
			// returned.
			if (mISmartCard != null){
				// A new stub is created per call; it acknowledges each event with 0 immediately
				// and delivers it later on the main looper.
				mISmartCard.listenerForCard(nSlotIndex, timeout, new IOnSmartCardReaderListener.Stub() {
					@Override
					public int onNotify(final int nCard, final int nEvent,final int retCode) throws RemoteException {
						handler.post(new Runnable() {
							@Override
							public void run() {
								listener.onNotify(nCard, nEvent,retCode);
							}
						});
						return 0;
					}
				});
			}
		}catch (Exception e) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onNotify(nSlotIndex,-1,-1);
				}
			});
		}
		return 0;
	}

	/**
	 * Unlike verify, lock and unlock return 0 when no client exists or the call throws.
	 */
	@Override
	public int lock(int nSlotIndex) {
		try {
			SCReaderSlotClient client = getClientLocked(nSlotIndex);
			if (client != null)
				return mISmartCard.swallow(client.nHandle);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, " " + e.getMessage());
		}
		return 0;
	}

	@Override
	public int unlock(int nSlotIndex) {
		try {
			SCReaderSlotClient client = getClientLocked(nSlotIndex);
			if (client != null)
				return mISmartCard.reject(client.nHandle);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, " " + e.getMessage());
		}
		return 0;
	}

	/**
	 * Returns 0 when the slot is not open or the call throws.
	 */
	@Override
	public int getCardType(int nSlotIndex) {
		try {
			SCReaderSlotClient client = getClientLocked(nSlotIndex);
			if (client != null)
				return mISmartCard.smartcardGetCardType(client.nHandle);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, " " + e.getMessage());
		}
		return 0;
	}
}
