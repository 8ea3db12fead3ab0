/*
 * Stand-in for the PEC Mehrana host app's client library (not to be had): the BillCallback that the
 * hybrid SDKManager implements. PaymentHost answers through it.
 */
package com.lanmedor.sdk.mehrana.rahyab.api;

public interface BillCallback {
    void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String message);
    void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId, String billId);
    void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String message, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId, String billId);
    void onPaymentCancelled(String postingId, String lastCall, String refNo, String stan);
}
