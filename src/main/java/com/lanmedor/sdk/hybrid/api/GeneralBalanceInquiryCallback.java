package com.lanmedor.sdk.hybrid.api;

/**
 * The result of a balance inquiry, whatever the host app: SDKManager hands each host's answer on
 * to these methods by position.
 */
public interface GeneralBalanceInquiryCallback {
    /**
     * SDKManager fills these by position, so reordering or inserting parameters silently shifts
     * every later value.
     */
    void onBalanceInquiryInitializationFailed(int resultCode, String serviceType);
    void onBalanceInquirySucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan, String invoiceDate, String refNo, String stan);
    /**
     * Failure repeats the success fields, adding resultCode, message and userMessage, with no
     * MSISDN.
     */
    void onBalanceInquiryFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message, String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan);
    void onBalanceInquiryCancelled(String postingId, String lastCall);
}
