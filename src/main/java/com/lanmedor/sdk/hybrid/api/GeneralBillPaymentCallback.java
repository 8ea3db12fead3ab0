package com.lanmedor.sdk.hybrid.api;

/**
 * The result of a bill payment, whatever the host app: SDKManager hands each host's answer on
 * to these methods by position.
 */
public interface GeneralBillPaymentCallback {
    /**
     * Positions are the contract: SDKManager passes each host's values in this order, so changing
     * the order shifts them.
     */
    void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String message);
    void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId, String billId);
    /**
     * Failure carries every success field, plus resultCode and message; paymentId and billId stay
     * last.
     */
    void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String message, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId, String billId);
    void onPaymentCancelled(String postingId, String lastCall, String refNo, String stan);
}
