/*
 * Starts card-terminal operations (purchase, purchase verification, balance inquiry and merchant
 * info inquiry) by launching an activity in a separate terminal app through an explicit Intent,
 * then routes the results that come back as broadcasts to the caller's callback. Each public entry
 * point stores its callback in a static field of CallbackReceiver and nulls the other four, so
 * only one operation's callback is live at a time, and a newer call replaces any pending one.
 * CallbackReceiver.onReceive copies the result extras, picks the first non-null callback and
 * dispatches on the broadcast action. If the activity cannot be started, the matching
 * initialization-failed callback runs at once with code 404.
 */
package com.lanmedor.sdk.pna.rahyab.api;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanmedor.sdk.hybrid.api.SwipeCardCallback;

import java.util.Objects;

/**
 * Holds only static members, so every call shares the callback state kept in CallbackReceiver.
 */
public class SDKManager {

    private static final String TAG = "____novinpay_SDKManager";
    /**
     * Sent to the terminal app as externalAppPackageName, and also used as the prefix of every
     * action that onReceive compares against. For example, a purchase result must arrive with the
     * action sdkPackageName + ".onPaymentSucceed", so changing this value changes which broadcasts
     * are recognised.
     */
    private static final String sdkPackageName = "com.lanmedor.sdk.rahpos.rahyab";

    /**
     * Codes sent in the "txnType" extra to tell the terminal activity which operation to run. They
     * must match the values the terminal app expects. The methods here send only 1, 2, 6 and 8.
     */
    private static final int TXN_TYPE_PURCHASE = 1;
    private static final int TXN_TYPE_BALANCE = 2;
    private static final int TXN_TYPE_BILL = 3;
    private static final int TXN_TYPE_CHARGE = 4;
    private static final int TXN_TYPE_MULTIPLEXING = 5;
    private static final int TXN_TYPE_MERCHANT_INFO = 6;
    private static final int TXN_TYPE_SWIPE_CARD = 7;
    private static final int TXN_TYPE_VERIFY_PURCHASE = 8;
    /**
     * The amount and invoice number are forwarded unchanged as strings. The outcome is not
     * returned here but arrives later through CallbackReceiver, which calls one of the four
     * payment callback methods.
     */
    public static void purchase(final Context context, String invoiceReserveNumber, String purchaseAmount,
                                          boolean has3rdPartyVerify, PaymentCallback paymentCallback) {

        Log.d(TAG, "purchase: ");

        // The callback is registered before startActivity so it is already in place when the
        // terminal activity broadcasts its result. Clearing the other fields makes onReceive route
        // to paymentCallback.
        CallbackReceiver.paymentCallback = paymentCallback;
        CallbackReceiver.swipeCardCallback = null;
        CallbackReceiver.merchantInfoInquiryCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        CallbackReceiver.verifyPaymentCallback = null;

        Intent intent = new Intent();
        // Explicit component: the Intent goes only to this package and activity, and no intent
        // resolution by action takes place.
        intent.setComponent(new ComponentName("com.lanmedor.novinpay",
                "com.lanmedor.novinpay.activities.CardPaymentActivity"));
        intent.putExtra("externalPurchaseAmount", purchaseAmount);
        intent.putExtra("externalInvoiceReserveNumber", invoiceReserveNumber);
        intent.putExtra("externalAppPackageName", sdkPackageName);
        intent.putExtra("has3rdPartyVerify", has3rdPartyVerify);
        intent.putExtra("txnType", TXN_TYPE_PURCHASE);
        // Any exception from startActivity, such as the target activity not being present, is
        // turned into a callback instead of propagating to the caller.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Runs synchronously on the caller's thread with code 404 and a fixed Persian-language
            // message. The invoice number is echoed back, and maskedPan and panHash are empty
            // because no card was read. The callback stays registered afterwards.
            paymentCallback.onPaymentInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.",
                    invoiceReserveNumber, "", "");
        }

    }

    /**
     * Sends the verification decision for an earlier purchase, identified by its invoice number
     * and trace number. No amount is sent. Results arrive through the onApprove* broadcast
     * actions, which only the verifyPaymentCallback branch of onReceive handles.
     */
    public static void verifyPayment(final Context context, String invoiceReserveNumber, String traceNumber,
                            boolean isSuccessVerify, VerifyPaymentCallback verifyPaymentCallback) {

        Log.d(TAG, "verifyPayment: ");

        CallbackReceiver.verifyPaymentCallback = verifyPaymentCallback;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.merchantInfoInquiryCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        CallbackReceiver.swipeCardCallback = null;

        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.novinpay",
                "com.lanmedor.novinpay.activities.CardPaymentActivity"));
        intent.putExtra("traceNumber", traceNumber);
        intent.putExtra("isSuccessVerify", isSuccessVerify);
        intent.putExtra("externalInvoiceReserveNumber", invoiceReserveNumber);
        intent.putExtra("externalAppPackageName", sdkPackageName);
        intent.putExtra("txnType", TXN_TYPE_VERIFY_PURCHASE);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike purchase, failure here goes to onApproveInitializationFailed, with the same
            // code 404, fixed message and empty card fields.
            verifyPaymentCallback.onApproveInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.",
                    invoiceReserveNumber, "", "");
        }
    }

    /**
     * Reuses the payment activity. Its results come back on the same action names as a purchase,
     * and are told apart only by which callback is registered when the broadcast arrives.
     */
    public static void balanceInquiry(final Context context, String invoiceReserveNumber,
                                      BalanceInquiryCallback balanceInquiryCallback) {

        Log.d(TAG, "balanceInquiry: ");

        CallbackReceiver.balanceInquiryCallback = balanceInquiryCallback;
        CallbackReceiver.verifyPaymentCallback = null;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.merchantInfoInquiryCallback = null;
        CallbackReceiver.swipeCardCallback = null;

        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.novinpay",
                "com.lanmedor.novinpay.activities.CardPaymentActivity"));
        // A marker string takes the place of an amount in the amount extra, alongside txnType 2.
        intent.putExtra("externalPurchaseAmount", "cpsdk_balance");
        intent.putExtra("externalInvoiceReserveNumber", invoiceReserveNumber);
        intent.putExtra("externalAppPackageName", sdkPackageName);
        intent.putExtra("txnType", TXN_TYPE_BALANCE);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The balance failure callback receives only the code and message, with no invoice
            // number or card fields.
            balanceInquiryCallback.onBalanceInquiryInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.");
        }

    }

    /**
     * Takes no invoice number. The amount extra carries a marker string, and txnType is 6.
     */
    public static void merchantInfoInquiry(final Context context, MerchantInfoInquiryCallback merchantInfoInquiryCallback) {

        Log.d(TAG, "merchantInfoInquiry: ");

        CallbackReceiver.merchantInfoInquiryCallback = merchantInfoInquiryCallback;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        CallbackReceiver.verifyPaymentCallback = null;
        CallbackReceiver.swipeCardCallback = null;

        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.novinpay",
                "com.lanmedor.novinpay.activities.CardPaymentActivity"));
        intent.putExtra("externalPurchaseAmount", "cpsdk_merchant_info");
        intent.putExtra("externalAppPackageName", sdkPackageName);
        intent.putExtra("txnType", TXN_TYPE_MERCHANT_INFO);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(404,
                    "دسترسی به اپ اصلی پایانه میسر نیست.");
        }
    }

    /**
     * All callbacks are static, so they are shared by every receiver instance and last only as
     * long as the process. Broadcasts arrive only if this receiver is registered to receive them.
     */
    public static class CallbackReceiver extends BroadcastReceiver {

        protected static PaymentCallback paymentCallback;
        protected static BalanceInquiryCallback balanceInquiryCallback;
        protected static MerchantInfoInquiryCallback merchantInfoInquiryCallback;
        protected static VerifyPaymentCallback verifyPaymentCallback;
        protected static SwipeCardCallback swipeCardCallback;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each extra is read only when present and otherwise keeps its default, so callbacks
            // receive empty strings or 0 instead of null for missing keys. hasExtra returning true
            // also guarantees that getExtras() is non-null.
            Log.d("pna_CallbackReceiver", "onReceive: ");
            String terminalNo = "";
            if (intent.hasExtra("terminalNo"))
                terminalNo = intent.getExtras().getString("terminalNo", "");
            String merchantId = "";
            if (intent.hasExtra("merchantId"))
                merchantId = intent.getExtras().getString("merchantId", "");
            String posSerial = "";
            if (intent.hasExtra("posSerial"))
                posSerial = intent.getExtras().getString("posSerial", "");
            String ref = "";
            if (intent.hasExtra("ref"))
                ref = intent.getExtras().getString("ref", "");
            String maskedPan = "";
            if (intent.hasExtra("maskedPan"))
                maskedPan = intent.getExtras().getString("maskedPan", "");
            String panHash = "";
            if (intent.hasExtra("panHash"))
                panHash = intent.getExtras().getString("panHash", "");
            String txnDate = "";
            if (intent.hasExtra("txnDate"))
                txnDate = intent.getExtras().getString("txnDate", "");
            String txnTime = "";
            if (intent.hasExtra("txnTime"))
                txnTime = intent.getExtras().getString("txnTime", "");
            String reserveNumber = "";
            if (intent.hasExtra("reserveNumber"))
                reserveNumber = intent.getExtras().getString("reserveNumber", "");
            String traceNumber = "";
            if (intent.hasExtra("traceNumber"))
                traceNumber = intent.getExtras().getString("traceNumber", "");
            String rrn = "";
            if (intent.hasExtra("rrn"))
                rrn = intent.getExtras().getString("rrn", "");
            String amount = "";
            if (intent.hasExtra("amount"))
                amount = intent.getExtras().getString("amount", "");
            // getInt returns 0 if the key is absent or holds a non-int value, so a missing code is
            // indistinguishable from a real 0.
            int errorCode = 0;
            if (intent.hasExtra("errorCode"))
                errorCode = intent.getExtras().getInt("errorCode", 0);
            String errorDescription = "";
            if (intent.hasExtra("errorDescription"))
                errorDescription = intent.getExtras().getString("errorDescription", "");
            int responseStatus = 0;
            if (intent.hasExtra("status"))
                responseStatus = intent.getExtras().getInt("status", 0);
            String responseStatusDescription = "";
            if (intent.hasExtra("status_desc"))
                responseStatusDescription = intent.getExtras().getString("status_desc", "");
            String merchantNameFa = "";
            if (intent.hasExtra("merchantNameFa"))
                merchantNameFa = intent.getExtras().getString("merchantNameFa", "");
            String referenceToken = "";
            if (intent.hasExtra("reference_token"))
                referenceToken = intent.getExtras().getString("reference_token", "");
            String appVersion = "";
            if (intent.hasExtra("appVersion"))
                appVersion = intent.getExtras().getString("appVersion", "");

            Log.d("pna_CallbackReceiver", "onReceive: "+intent.getAction());

            // Branches are tried in a fixed order, and only the first non-null callback is used.
            // Since each entry point leaves exactly one callback set, at most one branch applies.
            // Actions that match none of the expected names in that branch are ignored. A callback
            // is not cleared after a result, so a repeated broadcast invokes it again.
            if (paymentCallback != null) {
                Log.d("______CallbackReceiver", "paymentCallback: ");
                // Objects.equals tolerates a null action, which then simply matches no branch.
                if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentSucceed")) {
                    paymentCallback.onPaymentSucceed(terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, amount,
                            txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentInitializationFailed")) {
                    // The card fields are forwarded here, so a failure after the card was read can
                    // still report maskedPan and panHash.
                    paymentCallback.onPaymentInitializationFailed(errorCode, errorDescription, reserveNumber, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentFailed")) {
                    // The failed call gets the full transaction detail plus the error code and
                    // description, unlike onPaymentCancelled, which gets only the invoice and card
                    // fields.
                    paymentCallback.onPaymentFailed(errorCode, errorDescription, terminalNo, merchantId, posSerial, reserveNumber, traceNumber,
                            rrn, ref, amount, txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentCancelled")) {
                    paymentCallback.onPaymentCancelled(reserveNumber, maskedPan, panHash);
                }

            } else if (verifyPaymentCallback != null) {
                Log.d("______CallbackReceiver", "verifyPaymentCallback: ");
                if (Objects.equals(intent.getAction(), sdkPackageName + ".onApproveInitializationFailed")) {
                    verifyPaymentCallback.onApproveInitializationFailed(errorCode, errorDescription, reserveNumber, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onApproveSucceed")) {
                    verifyPaymentCallback.onApproveSucceed(terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, amount,
                            txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onApproveFailed")) {
                    // The approval failure reports only the error and the three transaction
                    // identifiers. The terminal, merchant, amount and date extras that were read
                    // are not passed on.
                    verifyPaymentCallback.onApproveFailed(errorCode, errorDescription, reserveNumber, traceNumber, rrn);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onApproveCancelled")) {
                    // Cancellation reports only the reserve number.
                    verifyPaymentCallback.onApproveCancelled(reserveNumber);
                }

            } else if (balanceInquiryCallback != null) {
                Log.d("______CallbackReceiver", "balanceInquiryCallback: ");
                // Matches the purchase action names. For example, ".onPaymentSucceed" with only
                // balanceInquiryCallback set calls onBalanceInquirySucceed. The amount extra and
                // panHash are not forwarded for balance results.
                if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentSucceed")) {
                    balanceInquiryCallback.onBalanceInquirySucceed(terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref,
                            txnDate, txnTime, maskedPan);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentInitializationFailed")) {
                    balanceInquiryCallback.onBalanceInquiryInitializationFailed(errorCode, errorDescription);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentFailed")) {
                    balanceInquiryCallback.onBalanceInquiryFailed(errorCode, errorDescription, terminalNo, merchantId, posSerial,
                            reserveNumber, traceNumber, rrn, ref, txnDate, txnTime, maskedPan);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentCancelled")) {
                    // Balance cancellation receives the reserve number and maskedPan, without
                    // panHash.
                    balanceInquiryCallback.onBalanceInquiryCancelled(reserveNumber, maskedPan);
                }
            } else if (merchantInfoInquiryCallback != null) {
                Log.d("______CallbackReceiver", "merchantInfoInquiryCallback: ");
                if (Objects.equals(intent.getAction(), sdkPackageName + ".onMerchantInfoInquirySucceed")) {
                    // Only the Persian merchant name, terminal number, merchant id, POS serial and
                    // app version come from the broadcast. The remaining arguments are passed as
                    // empty strings.
                    merchantInfoInquiryCallback.onMerchantInfoInquirySucceed(merchantNameFa, "",
                            terminalNo, merchantId, "", "", posSerial, "", "", "", appVersion);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onMerchantInfoInquiryInitializationFailed")) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(errorCode, errorDescription);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onMerchantInfoInquiryFailed")) {
                    // Merchant info failures carry only the code and message.
                    merchantInfoInquiryCallback.onMerchantInfoInquiryFailed(errorCode, errorDescription);
                }
            }
        }
    }

}
