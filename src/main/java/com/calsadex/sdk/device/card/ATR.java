package com.calsadex.sdk.device.card;

/**
 * Answer to reset of a powered card.
 */
public class ATR {

	/**
	 * Releases the ATR when its card is closed.
	 */
	public void destroy() {
	}
}
