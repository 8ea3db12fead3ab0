package com.calsadex.android.util;

public class StringUtil {

	private static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();
	private static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();

	/**
	 * Hex digits of b[start] to b[end - 1], two per byte and without separators. Example: bytes
	 * 00 4a give "004a", or "004A" in upper case.
	 */
	public static String toHexString(byte[] b, int start, int end, boolean upperCase) {
		char[] digits = upperCase ? HEX_UPPER : HEX_LOWER;
		StringBuilder sb = new StringBuilder((end - start) * 2);
		for (int i = start; i < end; i++) {
			// The & 0x0f drops the sign extension of >>, so the byte 0xa5 gives 'a' and then '5'.
			// When start equals end the result is "".
			sb.append(digits[(b[i] >> 4) & 0x0f]);
			sb.append(digits[b[i] & 0x0f]);
		}
		return sb.toString();
	}
}
