/*
 * Stand-in for the PEC Mehrana host app's client library (not to be had): the BalanceInquiryCallback that the
 * hybrid SDKManager implements. PaymentHost answers through it.
 */
package com.lanmedor.sdk.mehrana.rahyab.api;

public interface BalanceInquiryCallback {
    void onBalanceInquiryInitializationFailed(int resultCode, String serviceType);
    void onBalanceInquirySucceed(String rrn, String terminalId, String tranTime, String merchantId, String traceNumber, String tranNumber, String creationDate, String section, String tranDate, String tranAmount);
    void onBalanceInquiryFailed(int resultCode, String rrn, String terminalId, String tranTime, String merchantId, String traceNumber, String tranNumber, String creationDate, String section, String tranDate, String tranAmount, String printDetails);
    void onBalanceInquiryCancelled(String postingId, String lastCall);
}
