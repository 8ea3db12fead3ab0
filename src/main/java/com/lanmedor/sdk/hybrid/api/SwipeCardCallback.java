package com.lanmedor.sdk.hybrid.api;

/**
 * The PNA host app's answer to a card swipe (its txnType 7, not yet requested by the PNA SDK).
 */
public interface SwipeCardCallback {
}
