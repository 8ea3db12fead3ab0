/*
 * Stand-in for the Iran Kish (IKC) host app's client library (not to be had): the calls the hybrid
 * SDKManager makes. The host's answer comes from PaymentHost: not paid, unless a test sets it.
 */
package com.lanmedor.sdk.irankish.rahyab.api;

import android.content.Context;

import com.lanmedor.sdk.hosts.PaymentHost;

public class SDKManager {
    public static void purchase(Context context, String packetVersion, String amount, String lang, String deviceId, String clientId, PaymentCallback callback) {
        PaymentHost.answer(callback);
    }

    public static void balanceInquiry(Context context, String amount, String packetVersion, String lang, BalanceInquiryCallback callback) {
        PaymentHost.answer(callback);
    }

    public static void payBill(Context context, String billId, String paymentId, String amount, String packetVersion, String lang, BillCallback callback) {
        PaymentHost.answer(callback);
    }

    public static void merchantInfoInquiry(Context context, MerchantInfoInquiryCallback callback) {
        PaymentHost.answer(callback);
    }

    public static void charge(Context context, PaymentCallback callback) {
        PaymentHost.answer(callback);
    }
}
