/*
 * Declares the four outcomes a purchase reports to the host app. Every method carries
 * reserveNumber, maskedPan and panHash, so any outcome can be matched to its request and card, and
 * amounts, dates and times all arrive as strings.
 */
package com.lanmedor.sdk.pna.rahyab.api;

/**
 * The host app's answer to a purchase, from the result broadcast SDKManager.CallbackReceiver hears.
 */
public interface PaymentCallback {
    void onPaymentInitializationFailed(int errorCode, String errorDescription, String reserveNumber, String maskedPan, String panHash);
    void onPaymentSucceed(String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan, String panHash);
    /**
     * Carries every field onPaymentSucceed has, in the same order, after an error code and
     * description.
     */
    void onPaymentFailed(int errorCode, String errorDescription, String terminalNo, String merchantId, String posSerial, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan, String panHash);
    void onPaymentCancelled(String reserveNumber, String maskedPan, String panHash);
}
