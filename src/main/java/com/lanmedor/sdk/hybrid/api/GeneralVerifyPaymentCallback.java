package com.lanmedor.sdk.hybrid.api;

/**
 * The result of the verification of a purchase, whatever the host app: SDKManager hands each host's answer on
 * to these methods by position.
 */
public interface GeneralVerifyPaymentCallback {
    /**
     * Parameters are filled by position; reordering shifts values silently.
     */
    void onApproveInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime);
    void onApproveSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId);
    void onApproveFailed(int resultCode, String message, String userMessage, String requestTime, String paymentId);
    /**
     * Cancellation carries only the paymentId.
     */
    void onApproveCancelled(String paymentId);
}
