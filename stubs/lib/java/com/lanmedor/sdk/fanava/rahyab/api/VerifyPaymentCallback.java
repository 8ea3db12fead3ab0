/*
 * Stand-in for the Fanava host app's client library (not to be had): the VerifyPaymentCallback that the
 * hybrid SDKManager implements. PaymentHost answers through it.
 */
package com.lanmedor.sdk.fanava.rahyab.api;

public interface VerifyPaymentCallback {
    void onApproveInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime);
    void onApproveSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId);
    void onApproveFailed(int resultCode, String message, String userMessage, String requestTime, String paymentId);
    void onApproveCancelled(String paymentId);
}
