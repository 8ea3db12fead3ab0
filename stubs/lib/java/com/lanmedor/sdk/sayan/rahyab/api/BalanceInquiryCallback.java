/*
 * Stand-in for the Sayan Card host app's client library (not to be had): the BalanceInquiryCallback that the
 * hybrid SDKManager implements. PaymentHost answers through it.
 */
package com.lanmedor.sdk.sayan.rahyab.api;

public interface BalanceInquiryCallback {
    void onBalanceInquiryInitializationFailed(int resultCode, String serviceType);
    void onBalanceInquirySucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan, String invoiceDate, String refNo, String stan);
    void onBalanceInquiryFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message, String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan);
    void onBalanceInquiryCancelled(String postingId, String lastCall);
}
