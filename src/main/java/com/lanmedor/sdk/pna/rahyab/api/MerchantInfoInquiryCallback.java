package com.lanmedor.sdk.pna.rahyab.api;

/**
 * The host app's answer to a merchant info inquiry, from the result broadcast SDKManager.CallbackReceiver hears.
 */
public interface MerchantInfoInquiryCallback {
    /**
     * Every value, the amount limits included, arrives as a String; parse the limits before
     * comparing amounts against them.
     */
    void onMerchantInfoInquiryInitializationFailed(int errorCode, String errorDescription);
    void onMerchantInfoInquirySucceed(String merchantNameFa, String lastCall, String terminalNo, String merchantId, String arpsMerchantId, String arpsTerminalId, String posSerial, String terminalLowerLimitAmount, String terminalUpperLimitAmount, String arpsTerminalLowerLimitAmount, String appVersion);
    void onMerchantInfoInquiryFailed(int errorCode, String errorDescription);
}
