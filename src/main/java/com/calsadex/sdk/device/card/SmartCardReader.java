package com.calsadex.sdk.device.card;

import com.calsadex.sdk.device.Device;

/**
 * Contact smart card reader (type 3). Slots are opened one by one; a card in an opened slot is
 * powered on and then takes APDUs.
 */
public abstract class SmartCardReader extends Device {

	/**
	 * Set by a cancel, cleared again by open.
	 */
	protected boolean mbForceCancle = false;

	public SmartCardReader() {
		mType = 3;
	}

	public interface SCReaderListener {
		/**
		 * @param event 1 card inserted, 2 card removed
		 */
		void notify(int slotIndex, int event);
	}

	public interface SmartCardReaderForCardListener {
		void onNotify(int slotIndex, int event, int retCode);
	}

	/**
	 * Gives the bound for the slotIndex taken by the other calls.
	 */
	public abstract int queryMaxSlotNumber();

	public abstract int open(int slotIndex, SCReaderListener listener);

	@Override
	public abstract int close();

	/**
	 * Closes one slot, unlike the no-argument close, which every subclass must implement.
	 */
	public abstract int close(int slotIndex);

	public abstract int[] getOpenedSlotIndexes();

	@Override
	public abstract int getStatus();

	public abstract int waitForCard(int slotIndex, int timeout);

	public abstract int listenerForCard(int slotIndex, int timeout, SmartCardReaderForCardListener listener);

	public abstract int queryPresence(int slotIndex);

	public abstract int isCardReady(int slotIndex);

	public abstract int getCardType(int slotIndex);

	public abstract int setSlotInfo(int slotIndex, SmartCardSlotInfo slotInfo);

	public abstract SmartCardSlotInfo getSlotInfo(int slotIndex);

	/**
	 * A slot must be opened before its card is powered on, and powered on before transmit.
	 */
	public abstract int powerOn(int slotIndex, byte[] param);

	public abstract int powerOff(int slotIndex);

	public abstract ATR getATR();

	public abstract int transmit(int slotIndex, byte[] command, byte[] response);

	public abstract int verify(int slotIndex, byte[] pin, int offset);

	public abstract int read(int slotIndex, int offset, int length, byte[] buffer);

	public abstract int write(int slotIndex, int offset, int length, byte[] buffer);

	public abstract void cancle(int slotIndex);

	public abstract int lock(int slotIndex);

	public abstract int unlock(int slotIndex);

	/**
	 * Error code for log messages, e.g. -1 gives "0xffffffff".
	 */
	protected String getErrorCodeInHex(int code) {
		return "0x" + Integer.toHexString(code);
	}
}
