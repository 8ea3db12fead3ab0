/*
 * Stand-in for the Sayan Card host app's client library (not to be had): the calls the hybrid
 * SDKManager makes. The host's answer comes from PaymentHost: not paid, unless a test sets it.
 */
package com.lanmedor.sdk.sayan.rahyab.api;

import android.content.Context;

import com.lanmedor.sdk.hosts.PaymentHost;

public class SDKManager {
    public static void purchase(Context context, String packetVersion, String amount, PaymentCallback callback) {
        PaymentHost.answer(callback);
    }

    public static void balanceInquiry(Context context, String amount, BalanceInquiryCallback callback) {
        PaymentHost.answer(callback);
    }

    public static void merchantInfoInquiry(Context context, MerchantInfoInquiryCallback callback) {
        PaymentHost.answer(callback);
    }
}
