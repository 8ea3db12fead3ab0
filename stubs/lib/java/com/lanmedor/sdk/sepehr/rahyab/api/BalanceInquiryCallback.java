/*
 * Stand-in for the Sepehr host app's client library (not to be had): the BalanceInquiryCallback that the
 * hybrid SDKManager implements. PaymentHost answers through it.
 */
package com.lanmedor.sdk.sepehr.rahyab.api;

public interface BalanceInquiryCallback {
    void onBalanceInquiryInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime);
    void onBalanceInquirySucceed(String postingId, String last, String current, String total, String printDetail, String terminalId, String pan, String occurrenceId, String saleDate, String shaparakInfo, String extraInfo);
    void onBalanceInquiryFailed(int resultCode, String postingId, String last, String current, String total, String printDetail, String terminalId, String pan, String message, String userMessage, String saleDate, String shaparakInfo, String extraInfo);
    void onBalanceInquiryCancelled(String postingId, String lastCall, String transactionType);
}
