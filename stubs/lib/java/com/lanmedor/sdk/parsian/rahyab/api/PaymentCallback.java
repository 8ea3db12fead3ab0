/*
 * Stand-in for the Parsian (PEC) host app's client library (not to be had): the PaymentCallback that the
 * hybrid SDKManager implements. PaymentHost answers through it.
 */
package com.lanmedor.sdk.parsian.rahyab.api;

public interface PaymentCallback {
    void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime);
    void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId);
    void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message, String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId);
    void onPaymentCancelled(String postingId, String lastCall, String transactionType);
}
