package com.calsadex.ops.tms;

import android.content.Context;

/**
 * Entry point of the terminal management (TMS) client. init keeps the application context for
 * the later TMS calls.
 */
public class TmsManager {

	private static Context sContext;

	public static void init(Context context) {
		// The application context is kept, so the static field does not hold an Activity.
		sContext = context.getApplicationContext();
	}
}
