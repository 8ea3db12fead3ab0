package com.lanmedor.sdk.pna.rahyab.api;

/**
 * The host app's answer to a balance inquiry, from the result broadcast SDKManager.CallbackReceiver hears.
 */
public interface BalanceInquiryCallback {
    /**
     * CallbackReceiver fills these by position from the result broadcast; changing the order
     * shifts every later value.
     */
    void onBalanceInquiryInitializationFailed(int errorCode, String errorDescription);
    void onBalanceInquirySucceed(String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String txnDate, String txnTime, String maskedPan);
    void onBalanceInquiryFailed(int errorCode, String errorDescription, String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String txnDate, String txnTime, String maskedPan);
    /**
     * Cancellation carries only reserveNumber and maskedPan.
     */
    void onBalanceInquiryCancelled(String reserveNumber, String maskedPan);
}
