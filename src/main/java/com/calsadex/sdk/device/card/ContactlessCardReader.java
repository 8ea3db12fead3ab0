/*
 * Abstract contactless card reader whose constructor sets device type 0. Its calls cover opening
 * the reader, waiting or listening for a card within a timeout, and reading the found card's
 * CardInfo, type, ATR, ATS and UID. Commands go through sendCommand and APDUs through transmit,
 * with or without a timeout. The card is powered on and off, and Mifare blocks are authenticated,
 * read, written and changed by value.
 */
package com.calsadex.sdk.device.card;

import com.calsadex.sdk.device.Device;

/**
 * Contactless (RF) card reader (type 0).
 */
public abstract class ContactlessCardReader extends Device {

	public ContactlessCardReader() {
		mType = 0;
	}

	/**
	 * The card found by the last waitForCard.
	 */
	public static class CardInfo {
		public byte SAK;
		public byte ATQA0;
		public byte ATQA1;
		public byte[] uid;
	}

	/**
	 * Handed to listenForCard; each notification carries an event and an error code.
	 */
	public interface onContactlessListener {
		void onNotify(int event, int errorCode);
	}

	public abstract int open();

	@Override
	public abstract int close();

	public abstract int waitForCard(int timeoutMillis);

	public abstract void listenForCard(int timeoutMillis, onContactlessListener listener);

	public abstract int cancel();

	public abstract CardInfo getCardInfo();

	public abstract int getCardType();

	public abstract ATR getATR();

	public abstract byte[] getAts();

	public abstract byte[] getUid();

	public abstract int sendCommand(int command, byte[] data);

	public abstract int transmit(byte[] cmdAPDU, byte[] rspAPDU);

	public abstract int transmit(int timeout, byte[] cmdAPDU, byte[] rspAPDU);

	public abstract int powerOn(byte[] extendBuff);

	public abstract int powerOff();

	public abstract int verifyPinMifare(int blockIndex, int keyType, byte[] keyValue);

	public abstract int readMifare(int blockIndex, int offset, byte[] readBuffer);

	public abstract int writeMifare(int blockIndex, int offset, byte[] writeBuffer);

	public abstract int mifareOpValue(int op, int blockNumber, int value, byte[] writeBuffer);

	@Override
	public abstract int getStatus();
}
