package com.lanmedor.sdk.hybrid.api;

/**
 * The result of a purchase, whatever the host app: SDKManager hands each host's answer on
 * to these methods by position.
 */
public interface GeneralPaymentCallback {
    /**
     * Filled by position from each host's answer; reordering shifts values without any compile
     * error.
     */
    void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime);
    void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId);
    void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message, String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId);
    /**
     * Cancellation carries only posting data and the transaction type.
     */
    void onPaymentCancelled(String postingId, String lastCall, String transactionType);
}
