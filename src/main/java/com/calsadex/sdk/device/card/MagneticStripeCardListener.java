/*
 * Callback with a single status code, taken by MagneticStripeCardReader.listenForCard.
 */
package com.calsadex.sdk.device.card;

public interface MagneticStripeCardListener {
	void onNotify(int status);
}
