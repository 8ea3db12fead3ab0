/*
 * Reads an identity card through a remote reader service and turns its raw record into an
 * IDCardInfo. The constructor gets the service proxy once from the device manager by the inherited
 * type, and later calls go through that proxy. Any exception those calls throw becomes -1 or null.
 * getCardInfo() fetches the raw bytes and swaps each byte pair, starting at offset 14, into a
 * 256-byte work array. It then cuts fixed spans out of that array and decodes each one as UTF-16
 * text through ucs2Hex2String. readCard waits for a card on one background thread and reports the
 * result to the listener on the main thread.
 */
package com.calsadex.sdk.device.impl;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.calsadex.android.util.StringUtil;
import com.calsadex.sdk.device.aidl.IIDCardReader;
import com.calsadex.sdk.device.card.IDCardReader;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IDCardReaderImpl extends IDCardReader {
	private String TAG = "CPosIDCardReaderImpl";
	private DeviceManagerImpl mHolder;
	private IIDCardReader mIDCard = null;
	/**
	 * Only one worker thread, so overlapping readCard calls queue and run one after another rather
	 * than in parallel.
	 */
	ExecutorService mFixedThreadPool = Executors.newFixedThreadPool(1);
	/**
	 * Bound to the main looper, so listener callbacks from readCard run on the UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Written by the worker in readCard and read later by the posted runnable; it stays -1 until a
	 * wait completes.
	 */
	private int mRet = -1;

	public IDCardReaderImpl(DeviceManagerImpl holder) {
		super();
		this.mHolder = holder;
		// mType comes from the superclass; if the manager has no binder for it, the proxy is null
		// and every call below ends in its catch block.
		mIDCard = IIDCardReader.Stub.asInterface(mHolder.getDeviceBinderByType(mType));
	}

	@Override
	public int open(byte[] cardType, int timeout) {
		// -1 is returned both when the service reports it and when the remote call throws, so
		// callers cannot tell the two apart.
		int iRet = -1;
		try {
			iRet = mIDCard.open(cardType, timeout);
		} catch (Exception e) {
		}
		return iRet;
	}

	@Override
	public int close() {
		int iRet = -1;
		try {
			iRet = mIDCard.close();
		} catch (Exception e) {
		}
		return iRet;
	}

	@Override
	public int getCardInfo(byte[] data) {
		int iRet = -1;
		try {
			iRet = mIDCard.getCardInfo(data);
		} catch (Exception e) {
		}
		return iRet;
	}

	/**
	 * Parses the string two hex digits at a time into bytes and decodes them as UTF-16, which
	 * without a byte-order mark is read big-endian; for example "0041" gives bytes 0x00 0x41 and
	 * the text "A". An odd trailing digit is dropped, and a non-hex pair throws
	 * NumberFormatException.
	 */
	public String ucs2Hex2String(String ucs2Hex) throws UnsupportedEncodingException {
		int k = 0;
		int len = ucs2Hex.length() / 2;
		byte[] b = new byte[len];
		for (int i = 0; i < len; i++) {
			k = i * 2;
			b[i] = (byte) Integer.parseInt(ucs2Hex.substring(k, k + 2), 16);
		}
		return new String(b, "utf-16");
	}

	@Override
	public IDCardInfo getCardInfo() {
		try {
			// The service fills this buffer and returns a count; only the first iRet bytes are
			// kept.
			byte[] buf = new byte[2048];
			int iRet = mIDCard.getCardInfo(buf);

			// A zero or negative count means no record, and the method falls through to return
			// null.
			if (iRet > 0) {
				byte[] data = new byte[iRet];
				System.arraycopy(buf, 0, data, 0, iRet);
				IDCardInfo info = new IDCardInfo();

				info.data = data;

				// The loop reads data[14] through data[269], so a record shorter than 270 bytes
				// throws ArrayIndexOutOfBoundsException and the method returns null.
				byte[] uArray = new byte[256];
				for (int i = 0; i < 128; i++) {
					// Each pair is swapped so the little-endian source becomes big-endian for
					// ucs2Hex2String; data[14]=0x41 and data[15]=0x00 become 0x00 0x41, the
					// character "A".
					uArray[i * 2] = data[i * 2 + 15];
					uArray[i * 2 + 1] = data[i * 2 + 14];
				}

				// Each text field is a fixed span of uArray, rendered as hex and then decoded back
				// to a string.
				info.name = StringUtil.toHexString(uArray, 0, 30, false);
				info.name = ucs2Hex2String(info.name);
				// Only the single byte uArray[31] is tested: 0x31 selects the first label and any
				// other value selects the second.
				info.sex = uArray[31] == 0x31 ? "男" : "女";
				info.brithDay = StringUtil.toHexString(uArray, 36, 52, false);
				info.brithDay = ucs2Hex2String(info.brithDay);
				info.address = StringUtil.toHexString(uArray, 52, 122, false);
				info.address = ucs2Hex2String(info.address);
				info.idCardNo = StringUtil.toHexString(uArray, 122, 158, false);
				info.idCardNo = ucs2Hex2String(info.idCardNo);
				info.sina = StringUtil.toHexString(uArray, 158, 188, false);
				info.sina = ucs2Hex2String(info.sina);
				info.startTime = StringUtil.toHexString(uArray, 188, 204, false);
				info.startTime = ucs2Hex2String(info.startTime);
				info.endTime = StringUtil.toHexString(uArray, 204, 220, false);
				info.endTime = ucs2Hex2String(info.endTime);
				// The nation span is decoded to text and parsed as a decimal number; non-numeric
				// text throws, which makes the whole method return null.
				int nation = Integer.valueOf(ucs2Hex2String(StringUtil.toHexString(uArray, 32, 36, false)));
				// Codes 1 to 56 and 97 each map to a fixed label, and any other number gets the
				// default label.
				switch (nation) {
				case 1:
					info.nation = "汉";
					break;
				case 2:
					info.nation = "蒙古";
					break;
				case 3:
					info.nation = "回";
					break;
				case 4:
					info.nation = "藏";
					break;
				case 5:
					info.nation = "维吾尔";
					break;
				case 6:
					info.nation = "苗";
					break;
				case 7:
					info.nation = "彝";
					break;
				case 8:
					info.nation = "壮";
					break;
				case 9:
					info.nation = "布依";
					break;
				case 10:
					info.nation = "朝鲜";
					break;
				case 11:
					info.nation = "满";
					break;
				case 12:
					info.nation = "侗";
					break;
				case 13:
					info.nation = "瑶";
					break;
				case 14:
					info.nation = "白";
					break;
				case 15:
					info.nation = "土家";
					break;
				case 16:
					info.nation = "哈尼";
					break;
				case 17:
					info.nation = "哈萨克";
					break;
				case 18:
					info.nation = "傣";
					break;
				case 19:
					info.nation = "黎";
					break;
				case 20:
					info.nation = "傈僳";
					break;
				case 21:
					info.nation = "佤";
					break;
				case 22:
					info.nation = "畲";
					break;
				case 23:
					info.nation = "高山";
					break;
				case 24:
					info.nation = "拉祜";
					break;
				case 25:
					info.nation = "水";
					break;
				case 26:
					info.nation = "东乡";
					break;
				case 27:
					info.nation = "纳西";
					break;
				case 28:
					info.nation = "景颇";
					break;
				case 29:
					info.nation = "柯尔克孜";
					break;
				case 30:
					info.nation = "土";
					break;
				case 31:
					info.nation = "达斡尔";
					break;
				case 32:
					info.nation = "仫佬";
					break;
				case 33:
					info.nation = "羌";
					break;
				case 34:
					info.nation = "布朗";
					break;
				case 35:
					info.nation = "撒拉";
					break;
				case 36:
					info.nation = "毛南";
					break;
				case 37:
					info.nation = "仡佬";
					break;
				case 38:
					info.nation = "锡伯";
					break;
				case 39:
					info.nation = "阿昌";
					break;
				case 40:
					info.nation = "普米";
					break;
				case 41:
					info.nation = "塔吉克";
					break;
				case 42:
					info.nation = "怒";
					break;
				case 43:
					info.nation = "乌孜别克";
					break;
				case 44:
					info.nation = "俄罗斯";
					break;
				case 45:
					info.nation = "鄂温克";
					break;
				case 46:
					info.nation = "德昂";
					break;
				case 47:
					info.nation = "保安";
					break;
				case 48:
					info.nation = "裕固";
					break;
				case 49:
					info.nation = "京";
					break;
				case 50:
					info.nation = "塔塔尔";
					break;
				case 51:
					info.nation = "独龙";
					break;
				case 52:
					info.nation = "鄂伦春";
					break;
				case 53:
					info.nation = "赫哲";
					break;
				case 54:
					info.nation = "门巴";
					break;
				case 55:
					info.nation = "珞巴";
					break;
				case 56:
					info.nation = "基诺";
					break;
				case 97:
					info.nation = "其他";
					break;
				default:
					info.nation = "未知";
					break;
				}
				// The photo is read from a fixed file path, not from the record; decodeFile
				// returns null when that file is missing or unreadable, which leaves bitmap null.
				info.bitmap = BitmapFactory.decodeFile("/sdcard/wltlib/zp.bmp");
				return info;

			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public int cancle() {
		int iRet = -1;
		try {
			iRet = mIDCard.cancle();
		} catch (Exception e) {
		}
		return iRet;
	}

	@Override
	public void readCard(final int timeOut, final OnIDCardListener listener) {
		// The wait blocks the worker thread, not the caller; if waitForCard throws, nothing is
		// posted and the listener is never called.
		mFixedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					mRet = mIDCard.waitForCard(timeOut);
					// The result reaches the main thread through mRet, and the null check lets
					// callers pass no listener.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							if (listener != null) {
								listener.onNotify(mRet);
							}
						}
					});
				} catch (Exception e) {
				}
			}
		});
	}

}
