package com.calsadex.sdk.device.printer;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.calsadex.sdk.device.Device;
import com.calsadex.sdk.device.aidl.IPrinterListener;

/**
 * Receipt printer (type 2). Content is queued with the add* calls and printed by start, which
 * reports the result through the listener.
 * getStatus: 0 no paper, 1 OK, 2 hardware error, 3 overheated, 4 low voltage, 5 paper jam, 6 busy,
 * 7 head lifted, 8 cut position error, 9 low temperature, 242 closed.
 */
public abstract class Printer extends Device {

	public Printer() {
		mType = 2;
	}

	public abstract int open();

	@Override
	public abstract int close();

	public abstract int print(byte[] data);

	/**
	 * The codes are listed in the class comment. Only 1 means the printer is ready.
	 */
	@Override
	public abstract int getStatus();

	/**
	 * Prints what the add* calls queued; the outcome arrives through listener.
	 */
	public abstract int start(IPrinterListener listener);

	/**
	 * Keys: "align", "density".
	 */
	public abstract int setConfig(Bundle bundle);

	public abstract int addStr(String text, int font, boolean doubleHeight);

	/**
	 * Like the overload above, plus an align argument.
	 */
	public abstract int addStr(String text, int font, boolean doubleHeight, int align);

	public abstract int addImg(byte[] imageBytes);

	public abstract int addImg(Bitmap bitmap);

	public abstract int addFeedPaper(int row, int pixel);

	public abstract int addCutPaper();

	public abstract int addBarCode(String barcode);

	public abstract int addQrCode(String qrcode);
}
