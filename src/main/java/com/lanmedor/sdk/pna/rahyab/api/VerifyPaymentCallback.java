package com.lanmedor.sdk.pna.rahyab.api;

/**
 * The host app's answer to the verification of a purchase, from the result broadcast SDKManager.CallbackReceiver hears.
 */
public interface VerifyPaymentCallback {
    void onApproveInitializationFailed(int errorCode, String errorDescription, String reserveNumber, String maskedPan, String panHash);
    void onApproveSucceed(String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan, String panHash);
    /**
     * A failed approval reports only the reserve, trace and RRN numbers, not the card data or the
     * amount.
     */
    void onApproveFailed(int errorCode, String errorDescription, String reserveNumber, String traceNumber, String rrn);
    void onApproveCancelled(String reserveNumber);
}
