/*
 * Adapts a PIN pad service reached over Binder to the PinPad API: the constructor looks up the
 * binder for the given device type, and each method forwards to IPinPad and maps any exception to
 * -1 or null. Open state is kept locally in mStatus and mbForceClosed, which open, close and
 * getStatus guard with the object's monitor. PIN entry results arrive on a Binder thread and are
 * re-posted through handler, so listeners run on the main thread. Most overloads with fewer
 * parameters call the same remote method with fixed algorithm, mode or key-slot arguments.
 */
package com.calsadex.sdk.device.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.calsadex.sdk.device.aidl.IOnPinpadKeyListener;
import com.calsadex.sdk.device.aidl.IOnPinpadResultListener;
import com.calsadex.sdk.device.aidl.IPinPad;
import com.calsadex.sdk.device.pinpad.PinPad;

public class PinPadImpl extends PinPad {
	/**
	 * Proxy for the remote PIN pad; every call below goes through it.
	 */
	private IPinPad	mIPinPad;
	private DeviceManagerImpl mHolder;
	private String TAG = "CPosPinPadImpl";
	/**
	 * Bound to the main looper, so Runnables posted here run on the main thread whatever thread
	 * posts them.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	
	public PinPadImpl(DeviceManagerImpl holder, int devtype) {
		mHolder = holder;
		mIPinPad = IPinPad.Stub.asInterface(holder.getDeviceBinderByType(devtype));
	}
	
	@Override
	public int open() {
	      synchronized (this) {
	            // Status 240 or 241 returns success without asking the service again, so repeated
	            // open calls are cheap and never reopen the device.
	            if (240 == this.mStatus) {
	               return 0;
	            }

	            if (241 == this.mStatus) {
	               return 0;
	            }

	            try {
	               int ret = this.mIPinPad.open();
	               // Local state changes only when the service reports 0; on any other code or an
	               // exception the status stays as it was.
	               if (0 == ret) {
	                  this.mbForceClosed = false;
	                  this.mStatus = 240;
	               }

	               return ret;
	            } catch (Exception e) {
	               return -1;
	            }
	         }
	}

	@Override
	public int close() {

		      synchronized (this) {
			         try {
			            // The flag and status 242 are set before the remote call, so the object
			            // reads as closed even if the service's close fails or throws.
			            this.mbForceClosed = true;
			            this.mStatus = 242;
			            return this.mIPinPad.close();
			         } catch (Exception e) {
			            return -1;
			         }
			      }
	}

	@Override
	public int getStatus() {
		synchronized (this) {
			return mStatus;
		}
	}

	@Override
	public byte[] getSerialNo() {
		  try {
		         // The service fills this 512-byte buffer and returns the count written; if that
		         // count is over 512, arraycopy throws and the catch returns null.
		         byte[] buffer = new byte[512];
		         int nRet = this.mIPinPad.pinpadGetSerialNo(buffer);
		         if(nRet <= 0) {
		            return null;
		         } else {
		            // Trims to the reported length, e.g. a return of 8 gives an 8-byte array
		            // holding buffer[0..7].
		            byte[] bRet = new byte[nRet];
		            System.arraycopy(buffer, 0, bRet, 0, nRet);
		            return bRet;
		         }
		      } catch (Exception e) {
		            return null;
		      }
	}

	@Override
	public int updateUserKey(int keyId, int type, int key_data_lenth,
			byte[] key_data) {
		
		try {
			// Note the remote parameter order is type before keyId; this overload sends no check
			// value and uses mode 0x01.
			return mIPinPad.pinpadDownloadWKey(type, keyId, key_data_lenth, key_data, null, 0x01);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int updateUserKey(int keyId, int type, int key_data_lenth,
			byte[] key_data, byte[] checkvalue, int mode) {
		
		try {
			return mIPinPad.pinpadDownloadWKey(type, keyId, key_data_lenth, key_data, checkvalue, mode);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int updateMasterKey(int keyIndex, int keyId, byte[] key_data, byte[] checkvalue, int mode) {
		
		try {
			return mIPinPad.pinpadDownloadMKey(keyIndex, keyId, key_data, checkvalue, mode);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int updateMasterKey(int keyId, byte[] key_data, byte[] checkvalue) {
		
		try {
			// Same as the five-argument overload with keyIndex -1 and mode 0x01.
			return mIPinPad.pinpadDownloadMKey(-1, keyId, key_data, checkvalue, 0x01);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int encryptData(int type, byte[] key_data, byte[] resultdata) {
		try {
			// Equivalent to the six-argument encryptData with flag true (sent as 0), iv null and
			// algorithm 1.
			return mIPinPad.pinpadEncryptOrDecrypt(type, 0, 1 , null, key_data, resultdata);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int calculateMac(int keyId, byte[] data, int datalen, byte[] resultdata) {
		try {
			// Equivalent to the six-argument calculateMac with iv null and algorithm 0x01.
			return mIPinPad.pinpadMacCalculate(keyId, null, data, datalen, resultdata, 0x01);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public int showText(int line, byte[] text, boolean clear) {
		try {
			// The service takes the clear flag as an int: true becomes 1, false 0.
			return mIPinPad.pinpadShowText(line, text, clear?1:0);
		} catch (Exception e) {
			return -1;
		}
	}
	
	@Override
	public void calculatePinBlock(final int timeout, final byte[] pinLimit, final int pinMode, final int keyId, final OnInputResultListener listener){
		try {
			// Same as the seven-argument calculatePinBlock with pinAlg 0x02 and keyStorage 0x01.
			mIPinPad.pinpadGetPin(timeout, pinLimit, pinMode, keyId, 0x02, 0x01, new IOnPinpadResultListener.Stub() {
				
				@Override
				public void onInputResult(final int retCode, final byte[] data) throws RemoteException {
					
					// onInputResult runs on a Binder thread; posting moves the listener call to
					// the main thread.
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							
							 listener.onInputResult(retCode, data);
						}
					});
					
				}
			});
		} catch (Exception e) {
			// A failed request still reaches the listener, as (-1, null) on the main thread, so
			// callers waiting on the callback are always answered.
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					
					 listener.onInputResult(-1, null);
				}
			});
		}
        
	}

	@Override
	public int encryptData(int type, boolean flag, byte[] iv, byte[] key_data,
			byte[] resultdata, int algorithm) {
		try {
			// The boolean is inverted on the way out: true is sent as 0, false as 1.
			return mIPinPad.pinpadEncryptOrDecrypt(type, flag==true ? 0 : 1 , algorithm , iv, key_data, resultdata);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int calculateMac(int keyId, byte[] iv, byte[] data, int datalen,
			byte[] resultdata, int algorithm) {
		try {
			return mIPinPad.pinpadMacCalculate(keyId, iv, data, datalen, resultdata, algorithm);
		} catch (Exception e) {
			return -1;
		}
	}
	
	@Override
	public int confirmInput(){
		try {
			return mIPinPad.pinpadConfirmInput();
		} catch (Exception e) {
			return -1;
		}
	}
	
	@Override
	public int calculateOfflinePin(int timeout, int keyId, boolean isFullScreen, final OnInputResultListener listener){
		try {
			// Unlike calculatePinBlock, the service's immediate return code is passed back, and
			// only RemoteException is caught; on that path the listener is never called.
			return mIPinPad.pinpadGetOfflinePin(timeout, keyId, isFullScreen?1:0, new IOnPinpadResultListener.Stub() {
				
				@Override
				public void onInputResult(final int retCode, final byte[] data) throws RemoteException {
					
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							
							listener.onInputResult(retCode, data);
						}
					});
				}
			});
		} catch (RemoteException e) {
			
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int open(final OnSendKeyListerner listener) {
		
		try {
			// Key events go to the listener straight from the Binder thread without passing
			// through handler, and this open leaves mStatus and mbForceClosed untouched.
			int ret = mIPinPad.pinpadOpen(new IOnPinpadKeyListener.Stub() {
			
				@Override
				public void onSendKey(int keycode) throws RemoteException {
					
					listener.onSendKey(keycode);
				}
			});
			return ret;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	
	@Override
	public int isKeyExist(int	keyID,int	keyType,int	checkMode){
			
		    // Stays -1 when the remote call throws RemoteException; otherwise the service's code
		    // is returned.
		    int	ret=-1; 
			try {
				 ret=mIPinPad.isKeyExistBymode(keyID, keyType, checkMode);
			} catch (RemoteException e) {				
				e.printStackTrace();
			}
			return ret;
		}
	@Override
	public int setPinLimit(byte[] pinLimit){
		
		    // -1 is kept only if setPinLimit throws RemoteException.
		    int	ret=-1;
			try {
				ret=mIPinPad.setPinLimit(pinLimit);
			} catch (RemoteException e) {	
				e.printStackTrace();
			}
			return ret;
			
		}
	@Override
	public int cancleInput(){
				
			    // -1 is kept only if the cancel call throws RemoteException.
			    int	ret=-1; 
				try {		
					 ret=mIPinPad.pinpadCancleInput();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return ret;
		}
	@Override
	public int updatePTK(int	keyID,byte[] keydata,byte[] checkdata,int	mode) {
			
				// -1 is kept only if the download throws RemoteException.
				int	ret=-1; 
				try {
					ret=mIPinPad.pinpadDownloadPTK(keyID, keydata, checkdata, mode);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				return ret;
	}

	/* (non-Javadoc)
	 * @see com.calsadex.sdk.device.pinpad.PinPad#calculatePinBlock(int, byte[], int, int, int, int, com.calsadex.sdk.device.pinpad.PinPad.OnInputResultListener)
	 */
	@Override
	public void calculatePinBlock(final int timeout, final byte[] pinLimit, final int pinMode, final int keyId, final int pinAlg, final int keyStorage, final OnInputResultListener listener) {
		try {
			mIPinPad.pinpadGetPin(timeout, pinLimit, pinMode, keyId, pinAlg, keyStorage, new IOnPinpadResultListener.Stub() {
				
				@Override
				public void onInputResult(final int retCode, final byte[] data) throws RemoteException {
					
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							
							 listener.onInputResult(retCode, data);
						}
					});
					
				}
			});
		} catch (Exception e) {
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					
					 listener.onInputResult(-1, null);
				}
			});
		}
	}

	/* (non-Javadoc)
	 * @see com.calsadex.sdk.device.pinpad.PinPad#getKCV(int, int, int)
	 */
	@Override
	public byte[] getKCV(int keyId, int keyType, int keyMode) {
		try {
			// The KCV is read into a 16-byte buffer; a positive return is its length and only
			// those bytes are returned, e.g. 4 gives a 4-byte array.
			byte[] kcv = new byte[16];
			int ret = mIPinPad.pinpadGetKCV(keyId, keyType, kcv, keyMode);
			if (ret > 0) {
				byte[] bKcv = new byte[ret];
				System.arraycopy(kcv, 0, bKcv, 0, ret);
				return bKcv;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when the service returns zero or less, or when any exception is thrown.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.calsadex.sdk.device.pinpad.PinPad#setPinViewStyle(android.os.Bundle)
	 */
	@Override
	public int setPinViewStyle(Bundle bundle) {
		// The only method that checks for a missing binder. Everywhere else a null mIPinPad throws
		// and is turned into -1, which calculatePinBlock hands to its listener.
		if(mIPinPad != null){
			try {
				int ret = mIPinPad.pinpadSetPinStyle(bundle);
				return ret;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// Returned both when there is no binder and when the remote call throws.
		return -1;

	}
	
	
}
