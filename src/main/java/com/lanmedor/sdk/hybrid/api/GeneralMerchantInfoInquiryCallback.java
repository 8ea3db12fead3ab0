package com.lanmedor.sdk.hybrid.api;

/**
 * The result of a merchant info inquiry, whatever the host app: SDKManager hands each host's answer on
 * to these methods by position.
 */
public interface GeneralMerchantInfoInquiryCallback {
    /**
     * Parameters are filled by position; keep their order when hosts are added.
     */
    void onMerchantInfoInquiryInitializationFailed(int resultCode, String serviceType);
    void onMerchantInfoInquirySucceed(String postingId, String lastCall, String merchantId, String arpsMerchantId, String terminalId, String arpsTerminalId, String terminalLowerLimitAmount, String terminalUpperLimitAmount, String arpsTerminalLowerLimitAmount, String arpsTerminalUpperLimitAmount, String printDetail);
    /**
     * Failure gives only resultCode and postingId; no merchant fields.
     */
    void onMerchantInfoInquiryFailed(int resultCode, String postingId);
}
