/*
 * Abstract PIN pad whose constructor sets type 5. Keys are loaded by id with updateMasterKey,
 * updateUserKey and updatePTK, and checked with isKeyExist and getKCV. encryptData and
 * calculateMac take a resultdata buffer, and their longer overloads add an IV and an algorithm.
 * PIN entry is asynchronous: calculatePinBlock reports a return code and bytes to
 * OnInputResultListener, and calculateOfflinePin takes the same listener. confirmInput and
 * cancleInput act on the entry in progress. open(OnSendKeyListerner) also receives key codes
 * through onSendKey.
 */
package com.calsadex.sdk.device.pinpad;

import android.os.Bundle;

import com.calsadex.sdk.device.Device;

/**
 * PIN pad (type 5; a second PIN pad is type 23): key download, PIN entry, MAC and data
 * encryption.
 */
public abstract class PinPad extends Device {

	public PinPad() {
		mType = 5;
	}

	public interface OnInputResultListener {
		void onInputResult(int retCode, byte[] data);
	}

	public interface OnSendKeyListerner {
		void onSendKey(int keycode);
	}

	public abstract int open();

	public abstract int open(OnSendKeyListerner listener);

	@Override
	public abstract int close();

	@Override
	public abstract int getStatus();

	public abstract byte[] getSerialNo();

	public abstract int updateMasterKey(int keyId, byte[] key_data, byte[] checkvalue);

	/**
	 * Adds a keyIndex and a mode to the three-argument form; the second updateUserKey likewise
	 * adds checkvalue and mode.
	 */
	public abstract int updateMasterKey(int keyIndex, int keyId, byte[] key_data, byte[] checkvalue, int mode);

	public abstract int updateUserKey(int keyId, int type, int key_data_lenth, byte[] key_data);

	public abstract int updateUserKey(int keyId, int type, int key_data_lenth, byte[] key_data, byte[] checkvalue,
			int mode);

	public abstract int updatePTK(int keyID, byte[] keydata, byte[] checkdata, int mode);

	public abstract int isKeyExist(int keyID, int keyType, int checkMode);

	public abstract byte[] getKCV(int keyId, int keyType, int keyMode);

	public abstract int encryptData(int type, byte[] key_data, byte[] resultdata);

	public abstract int encryptData(int type, boolean flag, byte[] iv, byte[] key_data, byte[] resultdata,
			int algorithm);

	public abstract int calculateMac(int keyId, byte[] data, int datalen, byte[] resultdata);

	public abstract int calculateMac(int keyId, byte[] iv, byte[] data, int datalen, byte[] resultdata,
			int algorithm);

	public abstract int showText(int line, byte[] text, boolean clear);

	public abstract void calculatePinBlock(int timeout, byte[] pinLimit, int pinMode, int keyId,
			OnInputResultListener listener);

	/**
	 * Adds pinAlg and keyStorage to the five-argument form.
	 */
	public abstract void calculatePinBlock(int timeout, byte[] pinLimit, int pinMode, int keyId, int pinAlg,
			int keyStorage, OnInputResultListener listener);

	public abstract int calculateOfflinePin(int timeout, int keyId, boolean isFullScreen,
			OnInputResultListener listener);

	public abstract int setPinLimit(byte[] pinLimit);

	public abstract int confirmInput();

	public abstract int cancleInput();

	public abstract int setPinViewStyle(Bundle bundle);
}
