/*
 * Stand-in for the PEC Mehrana host app's client library (not to be had): the MerchantInfoInquiryCallback that the
 * hybrid SDKManager implements. PaymentHost answers through it.
 */
package com.lanmedor.sdk.mehrana.rahyab.api;

public interface MerchantInfoInquiryCallback {
    void onMerchantInfoInquiryInitializationFailed(int resultCode, String serviceType);
    void onMerchantInfoInquirySucceed(String postingId, String lastCall, String merchantId, String arpsMerchantId, String terminalId, String arpsTerminalId, String terminalLowerLimitAmount, String terminalUpperLimitAmount, String arpsTerminalLowerLimitAmount, String arpsTerminalUpperLimitAmount, String printDetail);
    void onMerchantInfoInquiryFailed(int resultCode, String postingId);
}
