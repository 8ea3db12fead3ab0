/*
 * Controls a contactless card reader through the service binder found with the inherited mType.
 * open registers one listener stub whose callback, on a binder thread, records the event code and
 * decodes SAK, ATQA and UID into mCardInfo under this object's lock, then wakes waiting threads;
 * getCardInfo reads that result under the same lock. Most other methods forward a single remote
 * call and return -1 on failure, while listenForCard reports events asynchronously on the main
 * thread.
 */
package com.calsadex.sdk.device.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.calsadex.sdk.device.aidl.IContactlessCardReader;
import com.calsadex.sdk.device.aidl.IContactlessCardReaderListener;
import com.calsadex.sdk.device.aidl.IONContactlessCardReaderLisener;
import com.calsadex.sdk.device.card.ATR;
import com.calsadex.sdk.device.card.ContactlessCardReader;

public class ContactlessCardReaderImpl extends ContactlessCardReader {
	private String TAG = "CPosContactlessCardReaderImpl";
	private DeviceManagerImpl mHolder = null;
	private IContactlessCardReader mIContactlessReader = null;
	
	/**
	 * Set by the binder callback and cleared by waitForCard; getCardInfo reads it under this
	 * instance's monitor.
	 */
	private CardInfo mCardInfo;
	
	public ContactlessCardReaderImpl( DeviceManagerImpl holder ) {
		mHolder = holder;
		mIContactlessReader = IContactlessCardReader.Stub.asInterface(holder.getDeviceBinderByType(mType));
	}

	/**
	 * Last error code passed to contactlessCardNotify; -1 until the first notification.
	 */
	private int mCardEvent = -1;
	private  ContactlessCardReaderListener mListener = null;
	public static int CONTACTLESS_CARD_EVENT_FOUND_CARD = 0;
	public static int CONTACTLESS_CARD_EVENT_TIME_OUT = 1;
	public static int CONTACTLESS_CARD_EVENT_COMM_ERROR = 2;
	public static int CONTACTLESS_CARD_EVENT_USER_CANCEL = 3;
	private 	ATR attachATR;

	private Handler handler = new Handler(Looper.getMainLooper());

	public int open()
	{
		// Created once and reused on later opens, so every open registers the same stub with the
		// service.
		if (mListener == null) {
        	mListener = new ContactlessCardReaderListener();
        }
		int ret = -1;
		try {
			// mbForceClosed and mStatus are inherited; a non-negative open result sets mStatus to
			// 240, while getCardInfo hides card data only when it is 242.
			mbForceClosed = false;
			ret = mIContactlessReader.open(mListener);
			if (ret >= 0) {
				mStatus = 240;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG,"" + e.getMessage());
		}
		
		return ret;
	}
	
	public int waitForCard(int iTimeoutMillisecond)
	{
		
		// Cleared first so getCardInfo returns null until the listener reports a new card.
		mCardInfo = null;
		int ret = -1;
		try {
			ret = mIContactlessReader.waitForCard(0, 1, iTimeoutMillisecond);
			
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return ret;
		
	}
	
	private class ContactlessCardReaderListener extends IContactlessCardReaderListener.Stub
	{

		public int contactlessCardNotify(int iErrorCode, byte[] recvBuff)
				throws RemoteException {
			
			// Locks the outer instance, the monitor getCardInfo also uses, and notifyAll wakes any
			// thread waiting on it.
			synchronized(ContactlessCardReaderImpl.this) {
				try {
					mCardEvent = iErrorCode;
					
					Log.e(TAG,"mCardEvent:" + mCardEvent);

					// SAK, ATQA0, ATQA1, then the UID bytes
					if (recvBuff.length > 3) {
						
						// Reached only for more than three bytes; a shorter buffer leaves
						// mCardInfo as it was. A 7-byte buffer gives a 4-byte UID; a null buffer
						// throws inside the try, so notifyAll is skipped and only the message is
						// logged.
						mCardInfo = new CardInfo();
						mCardInfo.SAK = recvBuff[0];
						mCardInfo.ATQA0 = recvBuff[1];
						mCardInfo.ATQA1 = recvBuff[2];
						mCardInfo.uid = new byte[recvBuff.length - 3];
						System.arraycopy(recvBuff, 3, mCardInfo.uid, 0, mCardInfo.uid.length);
					}
					ContactlessCardReaderImpl.this.notifyAll();
				} catch (Exception e) {
					Log.e(TAG, " " + e.getMessage());
				}
			}
			return 0;
		}
		
	}

	@Override
	public ATR getATR() {
		return attachATR;
	}

	@Override
	public byte[] getAts(){
		try {
			// The service fills up to 256 bytes and returns the length, so 10 yields a 10-byte
			// array, while zero, a negative code or a RemoteException yields null.
			byte[] pSZZT = new byte[256];
			int ats_len = mIContactlessReader.getAts(pSZZT);
			if(ats_len > 0){
				byte[] pSZZT1 = new byte[ats_len];//去掉byte 数组多余后面0 数据
				System.arraycopy(pSZZT, 0, pSZZT1, 0, ats_len);
				return pSZZT1;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public byte[] getUid(){
		try {
			byte[] pSZZT = new byte[256];
			// Same length-trimmed copy as getAts.
			int uid_len = mIContactlessReader.getUid(pSZZT);

			if(uid_len > 0){
				byte[] pSZZT1 = new byte[uid_len];//去掉byte 数组多余后面0 数据
				System.arraycopy(pSZZT, 0, pSZZT1, 0, uid_len);
				return pSZZT1;
			}



		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public	int	sendCommand(int command, byte[] data)
	{
		int ret = -1;
		try {
			ret = mIContactlessReader.sendControlCommand(command, data);
		} catch (Exception e) {
		}
		
		return ret;
	}

	public int close()
	{
		// Starts at 0, so a failed remote close returns 0 rather than the -1 the other methods
		// use.
		int ret = 0;
		try {
			ret = mIContactlessReader.close();
		} catch (Exception e) {
		}
		
		return ret;
	}

	public int transmit(byte[] cmdAPDU, byte[] rspAPDU)
	{
		int ret = -1;
		try {
			ret = mIContactlessReader.transmit(cmdAPDU, rspAPDU);
		} catch (Exception e) {
		}
		
		return ret;
	}

	public int transmit(int timeout, byte[] cmdAPDU, byte[] rspAPDU)
	{
		int ret = -1;
		try {
			ret = mIContactlessReader.transmit2(timeout, cmdAPDU, rspAPDU);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public CardInfo getCardInfo()
	{
		synchronized(this)
		{
			// While the inherited mStatus equals 242, null is returned whatever mCardInfo holds.
			if(mStatus == 242)
				return null;
			return mCardInfo;
		}

	}

	public int getCardType()
	{
		// On success the type filled by the service is returned; otherwise the service's return
		// code reaches the caller.
		int[] iType = new int[1];
		// subType is filled by the service but not returned.
		int[] subType = new int[1];
		int ret = -1;
		try {
			ret = mIContactlessReader.getCardtype(iType, subType);
			if (ret >= 0) {
				ret = iType[0];
			}
		} catch (Exception e) {
		}
		
		return ret;
	}

	public int verifyPinMifare(int iBlockIndex, int iKeyType, byte[] KeyValue)
	{
		int ret = -1;
		try {
			ret = mIContactlessReader.verifyPinMifare(iBlockIndex, iKeyType, KeyValue);
		} catch (Exception e) {
		}
		
		return ret;
	}

	public int readMifare(int iBlockIndex, int iOffset, byte[] readBuffer)
	{
		int ret = -1;
		try {
			ret = mIContactlessReader.readMifare(iBlockIndex, iOffset, readBuffer);
		} catch (Exception e) {
		}
		
		return ret;
	}

	public int writeMifare(int iBlockIndex, int iOffset, byte[] writeBuffer)
	{
		int ret = -1;
		try {
			ret = mIContactlessReader.writeMifare(iBlockIndex, iOffset, writeBuffer);
		} catch (Exception e) {
		}
		
		return ret;
	}

	public int getStatus()
	{
		int ret = -1;
		try {
			ret = mIContactlessReader.status();
		} catch (Exception e) {
		}
		
		return ret;
	}

	public int powerOn(byte[] ExtendBuff)
	{
		int ret = -1;
		try {
			ret = mIContactlessReader.attachTarget(ExtendBuff);
		} catch (Exception e) {
		}
		
		return ret;
	}

	public int powerOff()
	{
		int ret = -1;
		try {
			// searchTargetEnd must return non-negative before detachTarget is called; otherwise
			// its code is returned and detachTarget is skipped.
			ret = mIContactlessReader.searchTargetEnd();
			if(ret >= 0){
				ret = mIContactlessReader.detachTarget();
			}
		} catch (Exception e) {
		}
		
		return ret;
	}

	public int mifareOpValue(int iOp, int iBlockNumber, int Value, byte[] writeBuffer)
	{
		int ret = -1;
		try {
			ret = mIContactlessReader.mifareOpValue(iOp, iBlockNumber, Value, writeBuffer);
		} catch (Exception e) {
		}
		
		return ret;
	}

	@Override
	public int cancel() {
		int ret = -1;
		try {
			ret = mIContactlessReader.cancel();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}


	@Override
	public void listenForCard(int timeoutMills, final onContactlessListener listener) {
		try {
			mIContactlessReader.listenForCard(0, 1, timeoutMills, new IONContactlessCardReaderLisener.Stub() {
				@Override
				public int onNitify(final int nEvent, final int errorCode) throws RemoteException {
					// The event is posted to the main looper and 0 goes back to the service right
					// away, before the listener has run.
					handler.post(new Runnable() {
						@Override
						public void run() {
							listener.onNotify(nEvent,errorCode);
						}
					});

					return 0;
				}
			});
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
