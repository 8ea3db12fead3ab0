package com.lanmedor.sdk.hybrid.api;

/**
 * The result of a transaction inquiry, whatever the host app: SDKManager hands each host's answer on
 * to these methods by position.
 */
public interface GeneralTxnInquiryCallback {
    /**
     * Positional, as SDKManager passes them; paymentId is always last.
     */
    void onTxnInquiryInitializationFailed(int resultCode, String paymentId);
    void onTxnInquirySucceed(String rrn, String terminalId, String tranTime, String tranAmount, String traceNumber, String tranNumber, String tranDate, String section, String customAmount, String other, String other1, String other2, String printDetails, String paymentId);
    /**
     * Failure fields differ from success fields; do not share one parser.
     */
    void onTxnInquiryFailed(int resultCode, String rrn, String deposit, String tranAmount, String traceNumber, String last, String corrected, String paymentId);
}
