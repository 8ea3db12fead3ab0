/*
 * Acts as the single static entry point for a payment terminal app: init checks the device model,
 * picks up the device and system managers, starts one background worker, starts the
 * terminal-management library and reports which installed, signature-checked host app is present.
 * The worker thread waits for the device link. Only then does it create the printer, contactless
 * reader, channel and scanner helpers, so hardware calls made before that return sentinel codes or
 * do nothing. The transaction methods take the HostApp value from init and route each request to
 * the matching per-host SDK. They wrap the caller's general callback in an adapter that forwards
 * each result. Call init first, since most methods read the static state that it and the worker
 * thread fill in.
 */
package com.lanmedor.sdk.hybrid.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import com.lanmedor.sdk.fanava.rahyab.api.VerifyPaymentCallback;
import com.lanmedor.sdk.hybrid.util.DeviceTransManager;
import com.lanmedor.sdk.hybrid.util.Tools;
import com.lanmedor.sdk.irankish.rahyab.api.BalanceInquiryCallback;
import com.lanmedor.sdk.irankish.rahyab.api.BillCallback;
import com.lanmedor.sdk.irankish.rahyab.api.MerchantInfoInquiryCallback;
import com.lanmedor.sdk.irankish.rahyab.api.PaymentCallback;
import com.lanmedor.sdk.mehrana.rahyab.api.TxnInquiryCallback;
import com.lanmedor.sdk.mehrana.rahyab.api.TxnInquiryType;
import com.calsadex.ops.tms.TmsManager;
import com.calsadex.sdk.device.barcode.CameraScan;
import com.calsadex.sdk.device.card.ContactlessCardReader;
import com.calsadex.sdk.device.card.MagneticStripeCardReader;
import com.calsadex.sdk.device.printer.Printer;
import com.calsadex.sdk.system.SystemManager;

/**
 * Extends Thread only so that the one instance created by init can run the device-wait loop in
 * run(). Callers use the static methods and cannot hold the instance, since both the constructor
 * and the singleton field are private.
 */
public class SDKManager extends Thread {
    /**
     * getPrinterStatus() returns whatever printerUtil reports, without mapping it, so callers
     * compare its result against these constants. The only status value this class produces itself
     * is -1, the same as STATUS_UNKNOWN.
     */
    public static final int STATUS_NO_PAPER = 0;
    public static final int STATUS_OK = 1;
    public static final int STATUS_HARDERR = 2;
    public static final int STATUS_OVERHEAT = 3;
    public static final int STATUS_LOWVOL = 4;
    public static final int STATUS_PAPERJAM = 5;
    public static final int STATUS_BUSY = 6;
    public static final int STATUS_LIFTHEAD = 7;
    public static final int STATUS_CUTPOSITIONERR = 8;
    public static final int STATUS_LOWTEMP = 9;
    public static final int STATUS_UNKNOWN = -1;
    /**
     * Computed once when the class loads. The model string's hashCode is made non-negative with
     * Math.abs, divided by PI and truncated to int. For a hashCode of -10 that is 10 / 3.14159 =
     * 3.18, stored as 3. The largest magnitude, 2147483647 / PI, is about 683565275, so the result
     * always fits in an int. Math.abs(Integer.MIN_VALUE) stays negative, so that single hashCode
     * gives a negative result, which can never equal the positive constant below.
     */
    private static final int MODEL_HASH = (int) (Math.abs(Build.MODEL.hashCode()) / Math.PI);
    /**
     * The only value MODEL_HASH is compared with, in the first step of init. Any other result
     * makes init return HostApp.UNKNOWN before any manager, thread or library is touched.
     */
    private static final int EXPECTED_MODEL_HASH = 658713910;
    /**
     * Log tag, the class's simple name, used by the debug lines in the verifyPurchase adapter.
     */
    private static final String TAG = SDKManager.class.getSimpleName();
    /**
     * The four hardware helpers are assigned only in run(), after the device link is up. They stay
     * null until then, or for good if init's model check fails. Every public wrapper that uses one
     * checks it for null first and falls back to a sentinel result or to doing nothing.
     */
    private static PrinterUtil printerUtil;
    private static ContactlessCardReaderUtil contactlessCardReaderUtil;
    private static ChannelUtil channelUtil;
    private static ScanUtil scanUtil;
    /**
     * Holds the one worker instance. It is volatile so that the double-checked locking in init
     * sees a fully constructed object from any thread.
     */
    private static volatile SDKManager singleton;
    /**
     * Set on each init call that passes the model check. run() polls it for the device link and
     * the package-private getters read from it, so it must be assigned before either of them runs.
     */
    private static DeviceTransManager mDeviceTransManager;
    /**
     * Negative codes exposed for callers. None of them collides with the -1, -999 or -3000
     * sentinels this class returns itself.
     */
    public static final int TIMEOUT = -106;
    public static  final int DEVICE_NOT_OPEN = -112;
    public static  final int DEVICE_USED = -113;
    public static  final int DEVICE_FORCE_CLOSED = -109;
    /**
     * Public and shared. init assigns it on every passing call, and getFrameWorkVersion creates it
     * lazily if it is still null, so that method also works when init was never called or stopped
     * at the model check.
     */
    public static SystemManager mSystemManager;
    /**
     * Context from the first init call that passed the model check. Only run() reads it, to build
     * the channel helper. Later init calls with other contexts do not replace it, because the
     * singleton is created once.
     */
    protected Context context;

    /**
     * Private, so the only instance comes from init. The implicit super() gives the thread no
     * Runnable, so all of its work lives in the overridden run().
     */
    private SDKManager(Context context) {
        this.context = context;
    }

    /**
     * Returns true only when Tools.getSignature yields exactly the stored text. String.equals is
     * sensitive to case and whitespace, so the trailing newline in the constant must also be
     * present in the computed value. init calls this only after checkIfAppInstalled has returned
     * true, because && short-circuits.
     */
    private static boolean hasRightSignature(String packageName, PackageManager pm) {
        return Tools.getSignature(packageName, pm).equals("DGzFlMf0HkrELUu/+malx6oVODcl0hOEOXdxN6+FSRY=\n");
    }

    /**
     * Treats a package as installed when getPackageInfo finds it. Only NameNotFoundException is
     * caught here, so any other exception from the package manager goes up to init unhandled.
     */
    private static boolean checkIfAppInstalled(String packageName, PackageManager pm)
    {
        boolean installed;
        try
        {
            // Flags 0 ask for the basic package record only. The returned PackageInfo is
            // discarded, because only whether the lookup succeeds matters.
            pm.getPackageInfo(packageName, 0);
            installed = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // Not installed.
            installed = false;
        }
        return installed;
    }

    /**
     * Returns the device's firmware OS version as a long, read through the shared system manager.
     */
    static long getFrameWorkVersion(Context context)
    {
        // Lazy creation lets this method run even when init has not been called or returned early
        // at the model check.
        if (mSystemManager == null) {
            mSystemManager = SystemManager.getInstance(context);
        }
        // The raw version string goes through Tools.convertToNumber, and the result is parsed with
        // Long.parseLong. If that text is empty, holds anything other than an optional sign and
        // digits, or exceeds the long range, parseLong throws NumberFormatException, which is not
        // caught here.
        return Long.parseLong(Tools.convertToNumber(mSystemManager.getDeviceInfo().getFirmware_os_version()));
    }

    /**
     * Hands out the printer straight from mDeviceTransManager. Before an init call that passes the
     * model check, that field is null and this call throws NullPointerException.
     */
    static Printer getPrinter() {
        return mDeviceTransManager.getPrinter();
    }

    /**
     * Same precondition as getPrinter: an init call must first have passed the model check, or
     * mDeviceTransManager is still null.
     */
    static CameraScan getCameraScan() {
        return mDeviceTransManager.getCameraScan();
    }

    /**
     * Same precondition as getPrinter. This is the raw device reader, not the
     * contactlessCardReaderUtil helper used by the public wrappers.
     */
    static ContactlessCardReader getContactlessCardReader() {
        return mDeviceTransManager.getContactlessCardReader();
    }

    /**
     * Same precondition as getPrinter. The magnetic stripe reader has no helper field in this
     * class and is always fetched on demand.
     */
    static MagneticStripeCardReader getMagneticStripeCardReader() {
        return mDeviceTransManager.getMagneticStripeCardReader();
    }

    /**
     * Reports the printer helper's status once the worker thread has created it. Before that, or
     * when init rejected the model, it returns -1, which equals STATUS_UNKNOWN.
     */
    public static int getPrinterStatus() {
        if (printerUtil!=null){
            return printerUtil.getPrinterStatus();
        }

        return -1;
    }

    /**
     * Does nothing until the worker has created the printer helper, so an early call simply
     * returns without touching the device.
     */
    public static void closePrinter() {
        if (printerUtil!=null){
            printerUtil.closePrinter();
        }
    }

    /**
     * Returns which signature-checked host app is present, or HostApp.UNKNOWN. Each passing call
     * reassigns the device and system managers and re-runs TmsManager.init, but the worker thread
     * is started only on the first passing call. The two UNKNOWN results differ: after the model
     * check nothing is set up, while after the final else the managers, worker and
     * terminal-management library have all been initialised.
     */
    public static HostApp init(Context context) {
        // This gate runs before any device manager is touched. On a mismatch no worker thread
        // starts and every helper field stays null. The null-guarded calls below then return -1,
        // -999 or -3000, return null, or do nothing.
        if (MODEL_HASH != EXPECTED_MODEL_HASH) {
            return HostApp.UNKNOWN;
        }

        // Assigned before the worker starts because run() immediately polls
        // mDeviceTransManager.isConnect(). Thread.start() also makes this write visible to the new
        // thread, so moving the start above these lines would let run() see a null field.
        mDeviceTransManager = DeviceTransManager.getInstance(context);
        mSystemManager = SystemManager.getInstance(context);

        // Double-checked locking. The unsynchronised test skips the lock on later calls, and the
        // second test inside the lock stops two racing first calls from each creating and starting
        // a worker.
        if (singleton == null) {
            synchronized (SDKManager.class) {
                if (singleton == null) {
                    singleton = new SDKManager(context);
                    // A Thread can be started only once, and start() on an already started thread
                    // throws IllegalThreadStateException. So start() belongs inside the guarded
                    // block, next to the creation.
                    singleton.start();
                }
            }
        }

        // Any Exception from the terminal-management setup is printed and ignored. Host-app
        // detection below still runs, and init still returns a HostApp value.
        try {
            TmsManager.init(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One PackageManager serves every probe below, both the installation check and the
        // signature check.
        PackageManager pm = context.getPackageManager();

        // Probes the packages in this fixed order and returns at the first one that is both
        // installed and passes the signature check. Example: if the first and the last package in
        // the chain are both installed and correctly signed, the result is HostApp.PNA and the
        // later packages are never examined. An installed package with a wrong signature is
        // skipped and the next one is tried. If none qualifies, the final else returns
        // HostApp.UNKNOWN.
        if (checkIfAppInstalled("com.lanmedor.novinpay", pm) && hasRightSignature("com.lanmedor.novinpay", pm))
        {
            return HostApp.PNA;
        }
        else if (checkIfAppInstalled("com.lanmedor.airik", pm) && hasRightSignature("com.lanmedor.airik", pm))
        {
            return HostApp.AIRIK;
        }
        else if (checkIfAppInstalled("com.lanmedor.payonepos", pm) && hasRightSignature("com.lanmedor.payonepos", pm))
        {
            return HostApp.FANAVA;
        }
        else if (checkIfAppInstalled("com.lanmedor.sepIkcc", pm) && hasRightSignature("com.lanmedor.sepIkcc", pm))
        {
            return HostApp.SEP_IKCC;
        }
        else if (checkIfAppInstalled("com.lanmedor.rahyab.sepehr", pm) && hasRightSignature("com.lanmedor.rahyab.sepehr", pm))
        {
            return HostApp.SEPEHR;
        }
        else if (checkIfAppInstalled("com.rahyab.sayancard", pm) && hasRightSignature("com.rahyab.sayancard", pm))
        {
            return HostApp.SAYAN_CARD;
        }
        else if (checkIfAppInstalled("com.lanmedor.parsian", pm) && hasRightSignature("com.lanmedor.parsian", pm))
        {
            return HostApp.PEC;
        }
        else if (checkIfAppInstalled("com.lanmedor.rahpos.irankish", pm) && hasRightSignature("com.lanmedor.rahpos.irankish", pm))
        {
            return HostApp.IKC;
        }
        else if (checkIfAppInstalled("com.lanmedor.rahpos.navaco", pm) && hasRightSignature("com.lanmedor.rahpos.navaco", pm))
        {
            return HostApp.NAVACO;
        }
        else if (checkIfAppInstalled("com.lanmedor.mehrana", pm) && hasRightSignature("com.lanmedor.mehrana", pm))
        {
            return HostApp.PEC_MEHRANA;
        }
        else if (checkIfAppInstalled("com.lanmedor.sep", pm) && hasRightSignature("com.lanmedor.sep", pm))
        {
            return HostApp.SEP;
        }
        else
            return HostApp.UNKNOWN;

    }

    /**
     * Starts contactless reading through the helper, which receives all three callbacks. Before
     * the worker has built the helper, only errorCallback is called, synchronously on the caller's
     * thread with -3000. So errorCallback must not be null even when the other two callbacks are.
     */
    public static void initContactlessCardReader(DataCallback startCallback, DataCallback foundCallback, DataCallback errorCallback) {
        if (contactlessCardReaderUtil != null) {
            contactlessCardReaderUtil.initContactlessCardReader(startCallback, foundCallback, errorCallback);
        } else {
            errorCallback.onDataInserted(-3000); // yet not initialized
        }
    }

    /**
     * Returns the helper's result, or -999 when the worker has not built the helper yet or init
     * rejected the model. The -999 is this class's own marker for a missing helper.
     */
    public static int writeMifare(int blockIndex, int paddingDirection, byte[] dataBuff) {
        int result = -999;
        if (contactlessCardReaderUtil != null) {
            result = contactlessCardReaderUtil.writeMifare(blockIndex, paddingDirection, dataBuff);
        }
        return result;
    }

    /**
     * Hands the data and options to the printer helper, moving callback to third place because
     * that is the order the helper's print takes. Without the helper nothing is printed and
     * callback is never called. Use getPrinterStatus() first if a response is required.
     */
    public static void print(final Context context, final PrintableData data, final int printType,
                             final WaterMarkLanguage waterMarkLanguage, final boolean signatureBottomWaterMark,
                             final DataCallback callback) {
        if (printerUtil != null) {
            printerUtil.print(context, data, callback, printType, waterMarkLanguage, signatureBottomWaterMark);
        }
    }

    /**
     * Same pattern as print. The arguments are forwarded in the order the helper's printBitmap
     * takes them, with marginLess passed through untouched and callback kept last.
     */
    public static void printBitmap(Context context, Bitmap bitmap, boolean marginLess, int printType,
                                   WaterMarkLanguage waterMarkLanguage, boolean signatureBottomWaterMark,
                                   DataCallback callback) {
        if (printerUtil != null) {
            printerUtil.printBitmap(context, bitmap, marginLess, printType, waterMarkLanguage, signatureBottomWaterMark, callback);
        }
    }

    /**
     * Mirrors writeMifare: same argument order and the same -999 result when the worker has not
     * created the helper yet.
     */
    public static int readMifare(int blockIndex, int paddingDirection, byte[] dataBuff) {
        int result = -999;
        if (contactlessCardReaderUtil != null) {
            result = contactlessCardReaderUtil.readMifare(blockIndex, paddingDirection, dataBuff);
        }
        return result;
    }

    /**
     * Takes paddingDirection before blockIndex, the reverse of readMifare and writeMifare, and
     * forwards them in that same order. Both are int, so swapping them at a call site compiles
     * without complaint. It returns -999 when there is no helper.
     */
    public static int verifyPinMifare(int paddingDirection, int blockIndex, byte[] pinBlock) {
        int result = -999;
        if (contactlessCardReaderUtil != null) {
            result = contactlessCardReaderUtil.verifyPinMifare(paddingDirection, blockIndex, pinBlock);
        }
        return result;
    }

    /**
     * Reads the reader status first and closes only when that status is not 242. Each close
     * therefore makes two helper calls. With no helper, nothing happens.
     */
    public static void closeContactlessCardReader() {
        if (contactlessCardReaderUtil != null) {
            if (contactlessCardReaderUtil.getContactlessCardReaderStatus() != 242)
                contactlessCardReaderUtil.closeContactlessCardReader();
        }
    }

    /**
     * Returns the status straight from the helper, or -1 when the worker has not created it yet or
     * init rejected the model.
     */
    public static int getContactlessCardReaderStatus() {

        if (contactlessCardReaderUtil != null) {
            return contactlessCardReaderUtil.getContactlessCardReaderStatus();
        }
        return -1;
    }

    /**
     * null is returned when the reader helper has not been created yet.
     */
    public static String getContactlessCardUID() {
        if (contactlessCardReaderUtil != null) {
            return contactlessCardReaderUtil.getCardUID();
        }
        return null;
    }

    /**
     * channelUtil is set only in run() after the device connects. Until then this call does nothing.
     */
    public static void openChannel(DataCallback cardHandlerCallback, DataCallback connectDeviceCallback, DataCallback disconnectDeviceCallback) {
        // The channel helper was built with the context stored by the first passing init, not with
        // anything from this call. The three callbacks are passed through in the same order.
        if (channelUtil != null) {
            channelUtil.open(cardHandlerCallback, connectDeviceCallback, disconnectDeviceCallback);
        }
    }

    /**
     * Does not depend on init or the worker thread. It builds the reader activity's intent from
     * the activity and both callbacks and launches it, so activity must not be null.
     */
    public static void openMagneticStripeCardReader(Activity activity, DataCallback cardHandlerCallback, DataCallback connectDeviceCallback) {
        Intent intent = MagneticCardReaderActivity.getIntent(activity, cardHandlerCallback, connectDeviceCallback);
        activity.startActivity(intent);
    }

    /**
     * Goes straight to the MagneticStripeCardUtil singleton and bypasses the null-checked helper
     * fields, so init's model check does not gate it.
     */
    public static void swipCard(DataCallback onSwiped, DataCallback onTimeOut) {
        MagneticStripeCardUtil.getInstance().swipeCard(onSwiped, onTimeOut);
    }

    /**
     * scanUtil is set only in run(). Until the worker thread has created it, this call does nothing.
     */
    public static void openBarcodeScanner(boolean omitNullResult, boolean keepScanning, DataCallback onBarcodeRead, DataCallback onFailure) {
        // omitNullResult and keepScanning are passed through unchanged. With no helper, neither
        // onBarcodeRead nor onFailure fires.
        if (scanUtil != null) {
            scanUtil.scan(omitNullResult, keepScanning, onBarcodeRead, onFailure);
        }
    }

    /**
     * Routes a purchase to the SDK matching whiteLabelName and adapts that SDK's callback onto
     * paymentCallback. Branches use different parameter subsets, and any value the chosen branch
     * does not need is ignored. For instance, lang, deviceId and clientId reach only the IKC and
     * SEP_IKCC calls, isTest only FANAVA, AIRIK and PNA, and paymentId only SEPEHR. == compares
     * references, so a null or unmatched whiteLabelName runs no branch and paymentCallback is
     * never called.
     */
    public static void purchase(final Context context, HostApp whiteLabelName, final String amount, String packetVersion, final int paymentId,
                                boolean isTest, String lang, String deviceId, String clientId, final GeneralPaymentCallback paymentCallback) {
        // The IKC call also gets lang, deviceId and clientId, and its adapter forwards all four
        // outcomes unchanged.
        if (whiteLabelName == HostApp.IKC) {
            // Each per-host SDKManager is called by its fully qualified name because every one of
            // them shares this class's simple name.
            com.lanmedor.sdk.irankish.rahyab.api.SDKManager.purchase(context, packetVersion,
                    amount, lang, deviceId, clientId, new PaymentCallback() {
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                            paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                        }

                        // The adapter's own amount parameter shadows the outer one inside this
                        // method. So the amount forwarded is the value reported back by the SDK,
                        // not the requested amount.
                        @Override
                        public void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN,
                                                     String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo,
                                    stan, requestTime, paymentId);
                        }

                        @Override
                        public void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount,
                                                    String message, String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime,
                                                    String paymentId) {
                            paymentCallback.onPaymentFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, message, userMessage,
                                    invoiceStan, invoiceDate, refNo, stan, requestTime, paymentId);
                        }

                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                            paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                        }

                    });
        } else if (whiteLabelName == HostApp.SEP_IKCC) {
            // Callback values are forwarded by position, not by meaning. Here the success slots
            // carry postingId, total, printDetail and so on, so consumers of paymentCallback must
            // read the slots according to the HostApp they passed in.
            com.lanmedor.sdk.sepIkcc.rahyab.api.SDKManager.purchase(context, packetVersion,
                    amount, lang, deviceId, clientId, new com.lanmedor.sdk.sepIkcc.rahyab.api.PaymentCallback() {
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                            paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                        }

                        @Override
                        public void onPaymentSucceed(String postingId, String total, String printDetail, String terminalId, String pan, String adviceId,
                                                     String occurrenceId, String saleDate, String shaparakInfo, String extraInfo, String referenceNumber, String paymentId) {
                            paymentCallback.onPaymentSucceed(postingId, total, printDetail, terminalId, pan, adviceId, occurrenceId, saleDate, shaparakInfo,
                                    extraInfo, referenceNumber, paymentId);
                        }

                        @Override
                        public void onPaymentFailed(int resultCode, String postingId, String total, String printDetail, String terminalId, String pan,
                                                    String adviceId, String occurrenceId, String saleDate, String userMessage,
                                                    String shaparakInfo, String extraInfo, String referenceNumber, String paymentId) {
                            paymentCallback.onPaymentFailed(resultCode, postingId, total, printDetail, terminalId, pan, adviceId, occurrenceId, saleDate, userMessage, shaparakInfo, extraInfo,
                                    referenceNumber, paymentId);
                        }

                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                            paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                        }
                    });
        } else if (whiteLabelName == HostApp.FANAVA) {
            // FANAVA takes isTest in place of the language and device identifiers. Its adapter
            // forwards twelve success values and fourteen failure values unchanged.
            com.lanmedor.sdk.fanava.rahyab.api.SDKManager.purchase(context, packetVersion,
                    amount, isTest, new com.lanmedor.sdk.fanava.rahyab.api.PaymentCallback() {
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                            paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                        }

                        @Override
                        public void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan,
                                                     String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan, requestTime,
                                    paymentId);
                        }

                        @Override
                        public void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message,
                                                    String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, message, userMessage, invoiceStan, invoiceDate, refNo, stan,
                                    requestTime, paymentId);
                        }

                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                            paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                        }
                    });
        } else if (whiteLabelName == HostApp.AIRIK) {
            // AIRIK takes the same arguments as FANAVA, and its adapter has the same shape.
            com.lanmedor.sdk.airik.rahyab.api.SDKManager.purchase(context, packetVersion,
                    amount, isTest, new com.lanmedor.sdk.airik.rahyab.api.PaymentCallback() {
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                            paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                        }

                        @Override
                        public void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan
                                , String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan, requestTime,
                                    paymentId);
                        }

                        @Override
                        public void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message,
                                                    String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, message, userMessage, invoiceStan, invoiceDate, refNo, stan,
                                    requestTime, paymentId);
                        }

                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                            paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                        }
                    });
        } else if (whiteLabelName == HostApp.PNA) {
            // PNA matches FANAVA and AIRIK in both arguments and adapter shape, but calls its own
            // SDK.
            com.lanmedor.sdk.pna.rahyab.api.SDKManager.purchase(context, packetVersion,
                    amount, isTest, new com.lanmedor.sdk.pna.rahyab.api.PaymentCallback() {
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                            paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                        }

                        @Override
                        public void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan
                                , String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan, requestTime,
                                    paymentId);
                        }

                        @Override
                        public void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message,
                                                    String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, message, userMessage, invoiceStan, invoiceDate, refNo, stan,
                                    requestTime, paymentId);
                        }

                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                            paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                        }
                    });
        } else if (whiteLabelName == HostApp.SAYAN_CARD) {
            // SAYAN_CARD, like PEC, PEC_MEHRANA, NAVACO and SEP below, receives only context,
            // packetVersion and amount.
            com.lanmedor.sdk.sayan.rahyab.api.SDKManager.purchase(context, packetVersion,
                    amount, new com.lanmedor.sdk.sayan.rahyab.api.PaymentCallback() {
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                            paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                        }

                        @Override
                        public void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan
                                , String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan, requestTime,
                                    paymentId);
                        }

                        @Override
                        public void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message,
                                                    String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, message, userMessage, invoiceStan, invoiceDate, refNo, stan,
                                    requestTime, paymentId);
                        }

                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                            paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                        }
                    });
        } else if (whiteLabelName == HostApp.SEPEHR) {
            // SEPEHR is the one branch that gets paymentId, passed on as the int it arrived as.
            com.lanmedor.sdk.sepehr.rahyab.api.SDKManager.purchase(context, packetVersion,
                    amount, paymentId, new com.lanmedor.sdk.sepehr.rahyab.api.PaymentCallback() {
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                            paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                        }

                        // This success signature has no amount parameter, so the amount used below
                        // is the outer method argument, captured by the anonymous class. That
                        // capture is why the parameter is declared final. The adapter's own
                        // occurrenceId is not forwarded.
                        @Override
                        public void onPaymentSucceed(String postingId, String last, String total, String printDetail, String terminalId, String pan, String adviceId,
                                                     String occurrenceId, String saleDate, String shaparakInfo, String extraInfo, String referenceNumber) {
                            // The requested amount is reported in place of the occurrence id.
                            paymentCallback.onPaymentSucceed(postingId, last, total, printDetail, terminalId, pan, adviceId, amount, saleDate, shaparakInfo,
                                    extraInfo, referenceNumber);
                        }

                        // The failure path passes all fourteen of its values straight through in
                        // order, unlike the success path above.
                        @Override
                        public void onPaymentFailed(int resultCode, String postingId, String last, String total, String printDetail, String terminalId, String pan, String message,
                                                    String userMessage, String saleDate, String shaparakInfo, String extraInfo, String referenceNumber, String paymentId) {
                            paymentCallback.onPaymentFailed(resultCode, postingId, last, total, printDetail, terminalId, pan, message, userMessage, saleDate, shaparakInfo, extraInfo,
                                    referenceNumber, paymentId);
                        }

                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                            paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                        }
                    });
        } else if (whiteLabelName == HostApp.PEC) {
            // PEC uses the same twelve-value success and fourteen-value failure shape as the IKC
            // adapter, but calls a separate SDK.
            com.lanmedor.sdk.parsian.rahyab.api.SDKManager.purchase(context, packetVersion,
                    amount, new com.lanmedor.sdk.parsian.rahyab.api.PaymentCallback() {
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                            paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                        }

                        @Override
                        public void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan
                                , String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan, requestTime,
                                    paymentId);
                        }

                        @Override
                        public void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message,
                                                    String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, message, userMessage, invoiceStan, invoiceDate, refNo, stan,
                                    requestTime, paymentId);
                        }

                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                            paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                        }
                    });
        } else if (whiteLabelName == HostApp.PEC_MEHRANA) {
            // PEC_MEHRANA's purchase adapter has the same shape as the PEC one. Its balance
            // inquiry and charge adapters further down carry different field sets.
            com.lanmedor.sdk.mehrana.rahyab.api.SDKManager.purchase(context, packetVersion,
                    amount, new com.lanmedor.sdk.mehrana.rahyab.api.PaymentCallback() {
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                            paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                        }

                        @Override
                        public void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan
                                , String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan, requestTime,
                                    paymentId);
                        }

                        @Override
                        public void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message,
                                                    String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, message, userMessage, invoiceStan, invoiceDate, refNo, stan,
                                    requestTime, paymentId);
                        }

                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                            paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                        }
                    });
        } else if (whiteLabelName == HostApp.NAVACO) {
            // Here the success slots hold batch and transaction fields such as tranType and
            // tranAmount. They are again forwarded by position into the general callback's slots.
            com.lanmedor.sdk.navaco.rahyab.api.SDKManager.purchase(context, packetVersion,
                    amount, new com.lanmedor.sdk.navaco.rahyab.api.PaymentCallback() {
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                            paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                        }

                        @Override
                        public void onPaymentSucceed(String batchNumber, String last, String tranType, String tranState, String tranNumber, String creationDate, String merchantId,
                                                     String terminalId, String tranDate, String tranTime, String tranAmount, String printDetails) {
                            paymentCallback.onPaymentSucceed(batchNumber, last, tranType, tranState, tranNumber, creationDate, merchantId, terminalId, tranDate, tranTime, tranAmount,
                                    printDetails);
                        }

                        @Override
                        public void onPaymentFailed(int resultCode, String batchNumber, String last, String tranType, String tranState, String tranNumber, String creationDate, String
                                merchantId, String terminalId, String tranDate, String tranTime, String tranAmount, String printDetails, String paymentId) {
                            paymentCallback.onPaymentFailed(resultCode, batchNumber, last, tranType, tranState, tranNumber, creationDate, merchantId, terminalId, tranDate, tranTime,
                                    tranAmount, printDetails, paymentId);
                        }

                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                            paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                        }
                    });
        }else if (whiteLabelName == HostApp.SEP) {
            // Last branch. There is no else, so any unmatched whiteLabelName falls through
            // silently and no callback fires.
            com.lanmedor.sdk.sep.rahyab.api.SDKManager.purchase(context, packetVersion,
                    amount, new com.lanmedor.sdk.sep.rahyab.api.PaymentCallback() {
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                            paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                        }

                        @Override
                        public void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan
                                , String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan, requestTime,
                                    paymentId);
                        }

                        @Override
                        public void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message,
                                                    String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            paymentCallback.onPaymentFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, message, userMessage, invoiceStan, invoiceDate, refNo, stan,
                                    requestTime, paymentId);
                        }

                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                            paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                        }
                    });
        }
    }

    /**
     * Only PEC_MEHRANA supports transaction inquiry here, and any other value returns without
     * calling txnInquiryCallback. inquiryType, ip, port and paymentId go straight to that SDK. The
     * adapter maps its three callbacks onto the Txn-prefixed methods of the general interface.
     */
    public static void txnInquiry(Context context, HostApp whiteLabelName, TxnInquiryType inquiryType, String ip, String port, String paymentId, final GeneralTxnInquiryCallback txnInquiryCallback) {
        if (whiteLabelName == HostApp.PEC_MEHRANA) {
            com.lanmedor.sdk.mehrana.rahyab.api.SDKManager.txnInquiry(context, inquiryType,
                    ip, port, paymentId, new TxnInquiryCallback() {
                        @Override
                        public void onInquiryInitializationFailed(int resultCode, String paymentId) {
                            txnInquiryCallback.onTxnInquiryInitializationFailed(resultCode, paymentId);
                        }

                        @Override
                        public void onInquirySucceed(String rrn, String terminalId, String tranTime, String tranAmount, String traceNumber, String tranNumber, String tranDate,
                                                     String section, String customAmount, String other, String other1, String other2, String printDetails, String paymentId) {
                            txnInquiryCallback.onTxnInquirySucceed(rrn, terminalId, tranTime, tranAmount, traceNumber, tranNumber, tranDate, section, customAmount, other,
                                    other1, other2, printDetails, paymentId);
                        }

                        @Override
                        public void onInquiryFailed(int resultCode, String rrn, String deposit, String tranAmount, String traceNumber, String last, String corrected, String paymentId) {
                            txnInquiryCallback.onTxnInquiryFailed(resultCode, rrn, deposit, tranAmount, traceNumber, last, corrected, paymentId);
                        }
                    });
        }

    }

    /**
     * Supports IKC, SEP_IKCC, FANAVA, SAYAN_CARD, SEPEHR and PEC_MEHRANA, and other values do
     * nothing. packetVersion and lang are used only by the IKC, SEP_IKCC and PEC_MEHRANA calls.
     * The other three send just context and amount.
     */
    public static void balanceInquiry(Context context, HostApp whiteLabelName, String amount, String packetVersion, String lang, final GeneralBalanceInquiryCallback balanceInquiryCallback) {
        if (whiteLabelName == HostApp.IKC) {
            // The IKC call takes amount before packetVersion and lang, the same order as this
            // method's own parameters.
            com.lanmedor.sdk.irankish.rahyab.api.SDKManager.balanceInquiry(context, amount,
                    packetVersion, lang, new BalanceInquiryCallback() {
                        @Override
                        public void onBalanceInquiryInitializationFailed(int resultCode, String serviceType) {
                            balanceInquiryCallback.onBalanceInquiryInitializationFailed(resultCode, serviceType);
                        }

                        @Override
                        public void onBalanceInquirySucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN,
                                                            String invoiceStan, String invoiceDate, String refNo, String stan) {
                            balanceInquiryCallback.onBalanceInquirySucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan);
                        }

                        @Override
                        public void onBalanceInquiryFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message,
                                                           String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan) {
                            balanceInquiryCallback.onBalanceInquiryFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, message, userMessage, invoiceStan,
                                    invoiceDate, refNo, stan);
                        }

                        @Override
                        public void onBalanceInquiryCancelled(String postingId, String lastCall) {
                            balanceInquiryCallback.onBalanceInquiryCancelled(postingId, lastCall);
                        }
                    });
        } else if (whiteLabelName == HostApp.SEP_IKCC) {
            com.lanmedor.sdk.sepIkcc.rahyab.api.SDKManager.balanceInquiry(context, amount,
                    packetVersion, lang, new com.lanmedor.sdk.sepIkcc.rahyab.api.BalanceInquiryCallback() {
                        @Override
                        public void onBalanceInquiryInitializationFailed(int resultCode, String serviceType) {
                            balanceInquiryCallback.onBalanceInquiryInitializationFailed(resultCode, serviceType);
                        }

                        @Override
                        public void onBalanceInquirySucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN,
                                                            String invoiceStan, String invoiceDate, String refNo, String stan) {
                            balanceInquiryCallback.onBalanceInquirySucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan);
                        }

                        @Override
                        public void onBalanceInquiryFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message,
                                                           String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan) {
                            balanceInquiryCallback.onBalanceInquiryFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, message, userMessage, invoiceStan,
                                    invoiceDate, refNo, stan);
                        }

                        @Override
                        public void onBalanceInquiryCancelled(String postingId, String lastCall) {
                            balanceInquiryCallback.onBalanceInquiryCancelled(postingId, lastCall);
                        }
                    });
        } else if (whiteLabelName == HostApp.FANAVA) {
            // FANAVA and SAYAN_CARD take only context and amount, and forward their four callbacks
            // unchanged.
            com.lanmedor.sdk.fanava.rahyab.api.SDKManager.balanceInquiry(context, amount,
                    new com.lanmedor.sdk.fanava.rahyab.api.BalanceInquiryCallback() {
                        @Override
                        public void onBalanceInquiryInitializationFailed(int resultCode, String serviceType) {
                            balanceInquiryCallback.onBalanceInquiryInitializationFailed(resultCode, serviceType);
                        }

                        @Override
                        public void onBalanceInquirySucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN,
                                                            String invoiceStan, String invoiceDate, String refNo, String stan) {
                            balanceInquiryCallback.onBalanceInquirySucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan);
                        }

                        @Override
                        public void onBalanceInquiryFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message,
                                                           String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan) {
                            balanceInquiryCallback.onBalanceInquiryFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, message, userMessage, invoiceStan,
                                    invoiceDate, refNo, stan);
                        }

                        @Override
                        public void onBalanceInquiryCancelled(String postingId, String lastCall) {
                            balanceInquiryCallback.onBalanceInquiryCancelled(postingId, lastCall);
                        }
                    });
        } else if (whiteLabelName == HostApp.SAYAN_CARD) {
            com.lanmedor.sdk.sayan.rahyab.api.SDKManager.balanceInquiry(context, amount,
                    new com.lanmedor.sdk.sayan.rahyab.api.BalanceInquiryCallback() {
                        @Override
                        public void onBalanceInquiryInitializationFailed(int resultCode, String serviceType) {
                            balanceInquiryCallback.onBalanceInquiryInitializationFailed(resultCode, serviceType);
                        }

                        @Override
                        public void onBalanceInquirySucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN,
                                                            String invoiceStan, String invoiceDate, String refNo, String stan) {
                            balanceInquiryCallback.onBalanceInquirySucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan);
                        }

                        @Override
                        public void onBalanceInquiryFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String message,
                                                           String userMessage, String invoiceStan, String invoiceDate, String refNo, String stan) {
                            balanceInquiryCallback.onBalanceInquiryFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, message, userMessage, invoiceStan,
                                    invoiceDate, refNo, stan);
                        }

                        @Override
                        public void onBalanceInquiryCancelled(String postingId, String lastCall) {
                            balanceInquiryCallback.onBalanceInquiryCancelled(postingId, lastCall);
                        }
                    });
        } else if (whiteLabelName == HostApp.SEPEHR) {
            // This SDK's callbacks carry more values than the general interface has slots for, so
            // the adapter drops some of them, as noted on each method below.
            com.lanmedor.sdk.sepehr.rahyab.api.SDKManager.balanceInquiry(context, amount,
                    new com.lanmedor.sdk.sepehr.rahyab.api.BalanceInquiryCallback() {
                        // merchantId, terminalId and requestTime are discarded. Only resultCode
                        // and serviceType go on.
                        @Override
                        public void onBalanceInquiryInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                            balanceInquiryCallback.onBalanceInquiryInitializationFailed(resultCode, serviceType);
                        }

                        @Override
                        public void onBalanceInquirySucceed(String postingId, String last, String current, String total, String printDetail, String terminalId, String pan,
                                                            String occurrenceId, String saleDate, String shaparakInfo, String extraInfo) {
                            // Eleven values arrive and ten are forwarded; extraInfo is the one
                            // left out.
                            balanceInquiryCallback.onBalanceInquirySucceed(postingId, last, current, total, printDetail, terminalId, pan, occurrenceId, saleDate, shaparakInfo);
                        }

                        @Override
                        public void onBalanceInquiryFailed(int resultCode, String postingId, String last, String current, String total, String printDetail, String terminalId,
                                                           String pan, String message, String userMessage, String saleDate, String shaparakInfo, String extraInfo) {
                            // extraInfo is likewise left out on failure, and the other twelve
                            // values are forwarded in order.
                            balanceInquiryCallback.onBalanceInquiryFailed(resultCode, postingId, last, current, total, printDetail, terminalId, pan, message, userMessage, saleDate,
                                    shaparakInfo);
                        }

                        @Override
                        public void onBalanceInquiryCancelled(String postingId, String lastCall, String transactionType) {
                            // transactionType is dropped to fit the two-argument general cancel
                            // callback.
                            balanceInquiryCallback.onBalanceInquiryCancelled(postingId, lastCall);
                        }

                    });
        } else if (whiteLabelName == HostApp.PEC_MEHRANA) {
            // The success and failure slots here hold rrn, trace and transaction fields, forwarded
            // by position into the general balance-inquiry callback.
            com.lanmedor.sdk.mehrana.rahyab.api.SDKManager.balanceInquiry(context, amount,
                    packetVersion, lang, new com.lanmedor.sdk.mehrana.rahyab.api.BalanceInquiryCallback() {
                        @Override
                        public void onBalanceInquiryInitializationFailed(int resultCode, String serviceType) {
                            balanceInquiryCallback.onBalanceInquiryInitializationFailed(resultCode, serviceType);
                        }

                        @Override
                        public void onBalanceInquirySucceed(String rrn, String terminalId, String tranTime, String merchantId, String traceNumber, String tranNumber, String creationDate,
                                                            String section, String tranDate, String tranAmount) {
                            balanceInquiryCallback.onBalanceInquirySucceed(rrn, terminalId, tranTime, merchantId, traceNumber, tranNumber, creationDate, section, tranDate, tranAmount);
                        }

                        @Override
                        public void onBalanceInquiryFailed(int resultCode, String rrn, String terminalId, String tranTime, String merchantId, String traceNumber, String tranNumber,
                                                           String creationDate, String section, String tranDate, String tranAmount, String printDetails) {
                            balanceInquiryCallback.onBalanceInquiryFailed(resultCode, rrn, terminalId, tranTime, merchantId, traceNumber, tranNumber, creationDate, section, tranDate,
                                    tranAmount, printDetails);
                        }

                        @Override
                        public void onBalanceInquiryCancelled(String postingId, String lastCall) {
                            balanceInquiryCallback.onBalanceInquiryCancelled(postingId, lastCall);
                        }
                    });
        }
    }

    /**
     * Bill payment exists for IKC, SEP_IKCC and PEC_MEHRANA only. All three SDKs take context,
     * billId, paymentId, amount, packetVersion and lang in the same order. Each adapter forwards
     * every callback value unchanged, and any other whiteLabelName leaves billPaymentCallback
     * uncalled.
     */
    public static void billPayment(Context context, final HostApp whiteLabelName, final String billId, final String paymentId, final String amount, final String packetVersion, final String lang, final GeneralBillPaymentCallback billPaymentCallback) {
        if (whiteLabelName == HostApp.IKC) {
            com.lanmedor.sdk.irankish.rahyab.api.SDKManager.payBill(context, billId, paymentId,
                    amount, packetVersion, lang, new BillCallback() {
                        // Initialization failures in bill payment also carry rsCode and message,
                        // unlike the purchase initialization callback.
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String message) {
                            billPaymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, rsCode, message);
                        }

                        @Override
                        public void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan,
                                                     String invoiceDate, String refNo, String stan, String requestTime, String paymentId, String billId) {
                            billPaymentCallback.onPaymentSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan,
                                    requestTime, paymentId, billId);
                        }

                        @Override
                        public void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String
                                message, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId, String billId) {
                            billPaymentCallback.onPaymentFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, MSISDN, message, invoiceStan, invoiceDate, refNo, stan,
                                    requestTime, paymentId, billId);
                        }

                        // Cancellation here reports refNo and stan alongside postingId and
                        // lastCall.
                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String refNo, String stan) {
                            billPaymentCallback.onPaymentCancelled(postingId, lastCall, refNo, stan);
                        }
                    });
        } else if (whiteLabelName == HostApp.SEP_IKCC) {
            com.lanmedor.sdk.sepIkcc.rahyab.api.SDKManager.payBill(context, billId, paymentId,
                    amount, packetVersion, lang, new com.lanmedor.sdk.sepIkcc.rahyab.api.BillCallback() {
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String message) {
                            billPaymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, rsCode, message);
                        }

                        @Override
                        public void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan,
                                                     String invoiceDate, String refNo, String stan, String requestTime, String paymentId, String billId) {
                            billPaymentCallback.onPaymentSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan,
                                    requestTime, paymentId, billId);
                        }

                        @Override
                        public void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String
                                message, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId, String billId) {
                            billPaymentCallback.onPaymentFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, MSISDN, message, invoiceStan, invoiceDate, refNo, stan,
                                    requestTime, paymentId, billId);
                        }

                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String refNo, String stan) {
                            billPaymentCallback.onPaymentCancelled(postingId, lastCall, refNo, stan);
                        }
                    });
        } else if (whiteLabelName == HostApp.PEC_MEHRANA) {
            com.lanmedor.sdk.mehrana.rahyab.api.SDKManager.payBill(context, billId, paymentId,
                    amount, packetVersion, lang, new com.lanmedor.sdk.mehrana.rahyab.api.BillCallback() {
                        @Override
                        public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String message) {
                            billPaymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, rsCode, message);
                        }

                        @Override
                        public void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String invoiceStan,
                                                     String invoiceDate, String refNo, String stan, String requestTime, String paymentId, String billId) {
                            billPaymentCallback.onPaymentSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan,
                                    requestTime, paymentId, billId);
                        }

                        @Override
                        public void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String
                                message, String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId, String billId) {
                            billPaymentCallback.onPaymentFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, MSISDN, message, invoiceStan, invoiceDate, refNo, stan,
                                    requestTime, paymentId, billId);
                        }

                        @Override
                        public void onPaymentCancelled(String postingId, String lastCall, String refNo, String stan) {
                            billPaymentCallback.onPaymentCancelled(postingId, lastCall, refNo, stan);
                        }
                    });
        }
    }

    /**
     * Six host apps are supported: IKC, SEP_IKCC, PEC_MEHRANA, FANAVA, SAYAN_CARD and SEPEHR.
     * AIRIK, PNA, PEC, NAVACO and SEP fall through with no callback. Every branch has the same
     * adapter shape, forwarding eleven success values and two failure values unchanged.
     */
    public static void merchantInfoInquiry(Context context, HostApp whiteLabelName, final GeneralMerchantInfoInquiryCallback merchantInfoInquiryCallback) {
        if (whiteLabelName == HostApp.IKC) {
            com.lanmedor.sdk.irankish.rahyab.api.SDKManager.merchantInfoInquiry(context, new MerchantInfoInquiryCallback() {
                @Override
                public void onMerchantInfoInquiryInitializationFailed(int resultCode, String serviceType) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(resultCode, serviceType);
                }

                @Override
                public void onMerchantInfoInquirySucceed(String postingId, String lastCall, String merchantId, String arpsMerchantId, String terminalId, String arpsTerminalId,
                                                         String terminalLowerLimitAmount, String terminalUpperLimitAmount,
                                                         String arpsTerminalLowerLimitAmount, String arpsTerminalUpperLimitAmount, String printDetail) {
                    merchantInfoInquiryCallback.onMerchantInfoInquirySucceed(postingId, lastCall, merchantId, arpsMerchantId, terminalId, arpsTerminalId, terminalLowerLimitAmount,
                            terminalUpperLimitAmount, arpsTerminalLowerLimitAmount, arpsTerminalUpperLimitAmount, printDetail);
                }

                @Override
                public void onMerchantInfoInquiryFailed(int resultCode, String postingId) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryFailed(resultCode, postingId);
                }
            });
        } else if (whiteLabelName == HostApp.SEP_IKCC) {
            com.lanmedor.sdk.sepIkcc.rahyab.api.SDKManager.merchantInfoInquiry(context, new com.lanmedor.sdk.sepIkcc.rahyab.api.MerchantInfoInquiryCallback() {
                @Override
                public void onMerchantInfoInquiryInitializationFailed(int resultCode, String serviceType) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(resultCode, serviceType);
                }

                @Override
                public void onMerchantInfoInquirySucceed(String postingId, String lastCall, String merchantId, String arpsMerchantId, String terminalId, String arpsTerminalId,
                                                         String terminalLowerLimitAmount, String terminalUpperLimitAmount,
                                                         String arpsTerminalLowerLimitAmount, String arpsTerminalUpperLimitAmount, String printDetail) {
                    merchantInfoInquiryCallback.onMerchantInfoInquirySucceed(postingId, lastCall, merchantId, arpsMerchantId, terminalId, arpsTerminalId, terminalLowerLimitAmount,
                            terminalUpperLimitAmount, arpsTerminalLowerLimitAmount, arpsTerminalUpperLimitAmount, printDetail);
                }

                @Override
                public void onMerchantInfoInquiryFailed(int resultCode, String postingId) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryFailed(resultCode, postingId);
                }
            });
        } else if (whiteLabelName == HostApp.PEC_MEHRANA) {
            com.lanmedor.sdk.mehrana.rahyab.api.SDKManager.merchantInfoInquiry(context, new com.lanmedor.sdk.mehrana.rahyab.api.MerchantInfoInquiryCallback() {
                @Override
                public void onMerchantInfoInquiryInitializationFailed(int resultCode, String serviceType) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(resultCode, serviceType);
                }

                @Override
                public void onMerchantInfoInquirySucceed(String postingId, String lastCall, String merchantId, String arpsMerchantId, String terminalId, String arpsTerminalId,
                                                         String terminalLowerLimitAmount, String terminalUpperLimitAmount,
                                                         String arpsTerminalLowerLimitAmount, String arpsTerminalUpperLimitAmount, String printDetail) {
                    merchantInfoInquiryCallback.onMerchantInfoInquirySucceed(postingId, lastCall, merchantId, arpsMerchantId, terminalId, arpsTerminalId, terminalLowerLimitAmount,
                            terminalUpperLimitAmount, arpsTerminalLowerLimitAmount, arpsTerminalUpperLimitAmount, printDetail);
                }

                @Override
                public void onMerchantInfoInquiryFailed(int resultCode, String postingId) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryFailed(resultCode, postingId);
                }
            });
        } else if (whiteLabelName == HostApp.FANAVA) {
            com.lanmedor.sdk.fanava.rahyab.api.SDKManager.merchantInfoInquiry(context, new com.lanmedor.sdk.fanava.rahyab.api.MerchantInfoInquiryCallback() {
                @Override
                public void onMerchantInfoInquiryInitializationFailed(int resultCode, String serviceType) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(resultCode, serviceType);
                }

                @Override
                public void onMerchantInfoInquirySucceed(String postingId, String lastCall, String merchantId, String arpsMerchantId, String terminalId, String arpsTerminalId,
                                                         String terminalLowerLimitAmount, String terminalUpperLimitAmount,
                                                         String arpsTerminalLowerLimitAmount, String arpsTerminalUpperLimitAmount, String printDetail) {
                    merchantInfoInquiryCallback.onMerchantInfoInquirySucceed(postingId, lastCall, merchantId, arpsMerchantId, terminalId, arpsTerminalId, terminalLowerLimitAmount,
                            terminalUpperLimitAmount, arpsTerminalLowerLimitAmount, arpsTerminalUpperLimitAmount, printDetail);
                }

                @Override
                public void onMerchantInfoInquiryFailed(int resultCode, String postingId) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryFailed(resultCode, postingId);
                }
            });
        } else if (whiteLabelName == HostApp.SAYAN_CARD) {
            com.lanmedor.sdk.sayan.rahyab.api.SDKManager.merchantInfoInquiry(context, new com.lanmedor.sdk.sayan.rahyab.api.MerchantInfoInquiryCallback() {
                @Override
                public void onMerchantInfoInquiryInitializationFailed(int resultCode, String serviceType) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(resultCode, serviceType);
                }

                @Override
                public void onMerchantInfoInquirySucceed(String postingId, String lastCall, String merchantId, String arpsMerchantId, String terminalId, String arpsTerminalId,
                                                         String terminalLowerLimitAmount, String terminalUpperLimitAmount,
                                                         String arpsTerminalLowerLimitAmount, String arpsTerminalUpperLimitAmount, String printDetail) {
                    merchantInfoInquiryCallback.onMerchantInfoInquirySucceed(postingId, lastCall, merchantId, arpsMerchantId, terminalId, arpsTerminalId, terminalLowerLimitAmount,
                            terminalUpperLimitAmount, arpsTerminalLowerLimitAmount, arpsTerminalUpperLimitAmount, printDetail);
                }

                @Override
                public void onMerchantInfoInquiryFailed(int resultCode, String postingId) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryFailed(resultCode, postingId);
                }
            });
        } else if (whiteLabelName == HostApp.SEPEHR) {
            com.lanmedor.sdk.sepehr.rahyab.api.SDKManager.merchantInfoInquiry(context, new com.lanmedor.sdk.sepehr.rahyab.api.MerchantInfoInquiryCallback() {
                @Override
                public void onMerchantInfoInquiryInitializationFailed(int resultCode, String serviceType) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(resultCode, serviceType);
                }

                @Override
                public void onMerchantInfoInquirySucceed(String postingId, String lastCall, String merchantId, String arpsMerchantId, String terminalId, String arpsTerminalId,
                                                         String terminalLowerLimitAmount, String terminalUpperLimitAmount,
                                                         String arpsTerminalLowerLimitAmount, String arpsTerminalUpperLimitAmount, String printDetail) {
                    merchantInfoInquiryCallback.onMerchantInfoInquirySucceed(postingId, lastCall, merchantId, arpsMerchantId, terminalId, arpsTerminalId, terminalLowerLimitAmount,
                            terminalUpperLimitAmount, arpsTerminalLowerLimitAmount, arpsTerminalUpperLimitAmount, printDetail);
                }

                @Override
                public void onMerchantInfoInquiryFailed(int resultCode, String postingId) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryFailed(resultCode, postingId);
                }
            });
        }
    }

    /**
     * Unlike the other entry points, the callback parameter is the IKC SDK's PaymentCallback type
     * imported above, not a General interface. Even the IKC branch wraps it in a new forwarding
     * instance. Only IKC, SEP_IKCC and PEC_MEHRANA are handled. No amount is passed, so each
     * charge call receives only the context and the adapter.
     */
    public static void buyCharge(Context context, HostApp whiteLabelName, final PaymentCallback paymentCallback) {
        if (whiteLabelName == HostApp.IKC) {
            com.lanmedor.sdk.irankish.rahyab.api.SDKManager.charge(context, new PaymentCallback() {
                @Override
                public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                    paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                }

                @Override
                public void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN,
                                             String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                    paymentCallback.onPaymentSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan, requestTime, paymentId);
                }

                @Override
                public void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String message,
                                            String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                    paymentCallback.onPaymentFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, MSISDN, message, invoiceStan, invoiceDate, refNo, stan, requestTime, paymentId);
                }

                @Override
                public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                    paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                }

            });
        } else if (whiteLabelName == HostApp.SEP_IKCC) {
            // SEP_IKCC's charge adapter has the same twelve-value success and fourteen-value
            // failure shape as the IKC one.
            com.lanmedor.sdk.sepIkcc.rahyab.api.SDKManager.charge(context, new com.lanmedor.sdk.sepIkcc.rahyab.api.PaymentCallback() {
                @Override
                public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                    paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                }

                @Override
                public void onPaymentSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN,
                                             String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                    paymentCallback.onPaymentSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan, requestTime, paymentId);
                }

                @Override
                public void onPaymentFailed(int resultCode, String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN, String message,
                                            String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                    paymentCallback.onPaymentFailed(resultCode, serviceType, merchantId, terminalId, rsCode, amount, MSISDN, message, invoiceStan, invoiceDate, refNo, stan, requestTime, paymentId);
                }

                @Override
                public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                    paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                }

            });
        } else if (whiteLabelName == HostApp.PEC_MEHRANA) {
            // PEC_MEHRANA's charge success delivers batch and transaction fields. They land by
            // position in the slots of the IKC-typed callback.
            com.lanmedor.sdk.mehrana.rahyab.api.SDKManager.charge(context, new com.lanmedor.sdk.mehrana.rahyab.api.PaymentCallback() {
                @Override
                public void onPaymentInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                    paymentCallback.onPaymentInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                }

                @Override
                public void onPaymentSucceed(String batchNumber, String last, String tranType, String tranState, String tranNumber, String creationDate,
                                             String merchantId, String terminalId, String tranDate, String tranTime, String tranAmount, String printDetails) {
                    paymentCallback.onPaymentSucceed(batchNumber, last, tranType, tranState, tranNumber, creationDate, merchantId, terminalId, tranDate, tranTime, tranAmount, printDetails);
                }

                @Override
                public void onPaymentFailed(int resultCode, String batchNumber, String last, String tranType, String tranState, String tranNumber, String creationDate,
                                            String merchantId, String terminalId, String tranDate, String tranTime, String tranAmount, String printDetails, String paymentId) {
                    paymentCallback.onPaymentFailed(resultCode, batchNumber, last, tranType, tranState, tranNumber, creationDate, merchantId, terminalId, tranDate, tranTime, tranAmount, printDetails, paymentId);
                }

                @Override
                public void onPaymentCancelled(String postingId, String lastCall, String transactionType) {
                    paymentCallback.onPaymentCancelled(postingId, lastCall, transactionType);
                }

            });
        }
    }

    /**
     * Verification exists only for FANAVA. verificationUrl, paymentId and isTest go to that SDK,
     * and each of the four adapter methods writes a debug line before forwarding. Any other
     * whiteLabelName returns without calling verifyPaymentCallback.
     */
    public static void verifyPurchase(Context context, final HostApp whiteLabelName, String verificationUrl, String paymentId, boolean isTest, final GeneralVerifyPaymentCallback verifyPaymentCallback) {
        if (whiteLabelName == HostApp.FANAVA) {
            com.lanmedor.sdk.fanava.rahyab.api.SDKManager.verifyPayment(context, verificationUrl,
                    paymentId, isTest, new VerifyPaymentCallback() {
                        @Override
                        public void onApproveInitializationFailed(int resultCode, String serviceType, String merchantId, String terminalId, String requestTime) {
                            Log.d(TAG, "onPaymentSucceed ");
                            verifyPaymentCallback.onApproveInitializationFailed(resultCode, serviceType, merchantId, terminalId, requestTime);
                        }

                        @Override
                        public void onApproveSucceed(String serviceType, String merchantId, String terminalId, String rsCode, String amount, String MSISDN,
                                                     String invoiceStan, String invoiceDate, String refNo, String stan, String requestTime, String paymentId) {
                            Log.d(TAG, "onPaymentSucceed ");
                            verifyPaymentCallback.onApproveSucceed(serviceType, merchantId, terminalId, rsCode, amount, MSISDN, invoiceStan, invoiceDate, refNo, stan, requestTime, paymentId);
                        }

                        @Override
                        public void onApproveFailed(int resultCode, String message, String userMessage, String requestTime, String paymentId) {
                            Log.d(TAG, "onPurchaseReverse ");
                            verifyPaymentCallback.onApproveFailed(resultCode, message, userMessage, requestTime, paymentId);
                        }

                        @Override
                        public void onApproveCancelled(String paymentId) {
                            Log.d(TAG, "onPaymentCancelled ");
                            verifyPaymentCallback.onApproveCancelled(paymentId);
                        }
                    });
        }
    }

    @Override
    public void run() {
        // The thread was created without a Runnable, so Thread.run has nothing to run and this
        // call returns at once.
        super.run();
        // Polls every 200 ms with no upper limit. If the device never connects, the helpers stay
        // null and the wrappers keep returning their sentinels. Reading mDeviceTransManager here
        // relies on init having assigned it before start().
        while (!mDeviceTransManager.isConnect()) {
            try {
                sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Each helper is created only if it is still null. This method is the only place in the
        // class that assigns these fields, and init starts only one worker, so each helper is
        // built at most once.
        if (printerUtil == null) {
            printerUtil = new PrinterUtil();
        }

        // The contactless helper comes from its class's own getInstance rather than from a
        // constructor.
        if (contactlessCardReaderUtil == null) {
            contactlessCardReaderUtil = ContactlessCardReaderUtil.getInstance();
        }

        // ChannelUtil is the only helper that takes a Context. It gets the one stored by the first
        // init call that passed the model check.
        if (channelUtil == null) {
            channelUtil = new ChannelUtil(context);
        }

        // The scanner helper is created last, so openBarcodeScanner is the last wrapper to start
        // working after the device connects.
        if(scanUtil == null){
            scanUtil = new ScanUtil();
        }
    }
}
