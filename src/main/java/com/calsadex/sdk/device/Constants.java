package com.calsadex.sdk.device;

/**
 * Holds the values shared by the device calls, such as the WAIT_INFINITE timeout.
 */
public class Constants {
	/**
	 * Timeout meaning "wait until an event arrives"; smaller timeouts are rejected.
	 */
	public static final int WAIT_INFINITE = -1;
}
