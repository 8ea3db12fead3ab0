/*
 * Passes tag and message straight to android.util.Log at debug, info, warning or error level.
 */
package com.calsadex.android.util;

import android.util.Log;

/**
 * Log output of the SDK.
 */
public class SzztDebug {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
