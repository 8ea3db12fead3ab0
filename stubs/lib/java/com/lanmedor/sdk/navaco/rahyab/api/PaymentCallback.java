/*
 * Stand-in for the Navaco host app's client library (not to be had): the PaymentCallback that the
 * hybrid SDKManager implements. PaymentHost answers through it.
 */
package com.lanmedor.sdk.navaco.rahyab.api;

public interface PaymentCallback {
    void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime);
    void onPaymentSucceed(String batchNumber, String last, String tranType, String tranState, String tranNumber, String creationDate, String merchantId, String terminalId, String tranDate, String tranTime, String tranAmount, String printDetails);
    void onPaymentFailed(int resultCode, String batchNumber, String last, String tranType, String tranState, String tranNumber, String creationDate, String merchantId, String terminalId, String tranDate, String tranTime, String tranAmount, String printDetails, String paymentId);
    void onPaymentCancelled(String postingId, String lastCall, String transactionType);
}
