package com.calsadex.sdk.system;

import android.content.Context;
import android.os.IBinder;

/**
 * Hardware security manager of the system service, reached through
 * SystemManager.getHwSecurityManager().
 */
public class HwSecurityManager {

	private IBinder mService;
	private Context mContext;

	/**
	 * Stores the binder and context as given; neither is checked for null.
	 */
	public HwSecurityManager(IBinder service, Context context) {
		mService = service;
		mContext = context;
	}
}
