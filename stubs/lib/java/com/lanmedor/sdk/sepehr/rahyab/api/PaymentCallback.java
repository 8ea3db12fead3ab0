/*
 * Stand-in for the Sepehr host app's client library (not to be had): the PaymentCallback that the
 * hybrid SDKManager implements. PaymentHost answers through it.
 */
package com.lanmedor.sdk.sepehr.rahyab.api;

public interface PaymentCallback {
    void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime);
    void onPaymentSucceed(String postingId, String last, String total, String printDetail, String terminalId, String pan, String adviceId, String occurrenceId, String saleDate, String shaparakInfo, String extraInfo, String referenceNumber);
    void onPaymentFailed(int resultCode, String postingId, String last, String total, String printDetail, String terminalId, String pan, String message, String userMessage, String saleDate, String shaparakInfo, String extraInfo, String referenceNumber, String paymentId);
    void onPaymentCancelled(String postingId, String lastCall, String transactionType);
}
