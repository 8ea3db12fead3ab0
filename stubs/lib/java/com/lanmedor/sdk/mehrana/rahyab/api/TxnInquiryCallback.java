/*
 * Stand-in for the PEC Mehrana host app's client library (not to be had): the TxnInquiryCallback that the
 * hybrid SDKManager implements. PaymentHost answers through it.
 */
package com.lanmedor.sdk.mehrana.rahyab.api;

public interface TxnInquiryCallback {
    void onInquiryInitializationFailed(int resultCode, String paymentId);
    void onInquirySucceed(String rrn, String terminalId, String tranTime, String tranAmount, String traceNumber, String tranNumber, String tranDate, String section, String customAmount, String other, String other1, String other2, String printDetails, String paymentId);
    void onInquiryFailed(int resultCode, String rrn, String deposit, String tranAmount, String traceNumber, String last, String corrected, String paymentId);
}
