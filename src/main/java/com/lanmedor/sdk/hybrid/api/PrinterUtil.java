/*
 * Prints Android views or bitmaps on the device printer. Content is rendered to a bitmap, queued
 * on the shared Printer with a density setting, and started with a listener whose notifications
 * are moved to the main thread. The entry points print and the public printBitmap store an error
 * callback in a field before any job starts, and the private helpers read that field. The public
 * printBitmap either keeps one bitmap or cuts it into 500-pixel strips, wraps the list in
 * ReportsPrint and prints it one page at a time through printLarge. When a job fails, the printer
 * status picks a user-facing message, and the error callback shows it in a dialog whose confirm
 * button prints again.
 */
package com.lanmedor.sdk.hybrid.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.lanmedor.sdk.hybrid.util.Tools;
import com.calsadex.sdk.device.aidl.IPrinterListener;
import com.calsadex.sdk.device.printer.Printer;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One instance holds one Printer and the progress fields below, so jobs run on the same instance
 * share those fields and should not overlap.
 */
class PrinterUtil {
    private final static String TAG = "PrinterUtil";
    private final Printer mPrint;
    /**
     * Binder listener callbacks are posted here so that status handling, dialogs and end callbacks
     * run on the main thread.
     */
    private final Handler printerHandler = new Handler(Looper.getMainLooper());
    /**
     * Time in milliseconds when startPrint or printBitmapOld last started the printer; listeners
     * subtract it to get the elapsed print time.
     */
    private long timeLap = 0;
    /**
     * Timeout in milliseconds after which startPrint, printBitmapOld and printBitmap2 treat a job
     * as done; -1 or any value of zero or below turns the timeout off. print sets it on every
     * call.
     */
    private long criticalPointPeriod = -1;
    /**
     * Replaced by print and by each printLarge page, so a failure always retries the job that was
     * started most recently.
     */
    private DataCallback printErrorCallback;
    /**
     * Last status read inside a listener, used to choose the error message.
     */
    private int printerStatus;
    /**
     * Progress counter for the sliced and legacy paths: printBitmapOld and printBitmap2 set it to
     * 1, and listeners raise it so each stage handles only one notification.
     */
    private int printLiveState = 0;
    /**
     * One-based number of slices already sent to the printer in the startPrint chain; it is set
     * back to 0 when the chain ends.
     */
    private int index = 0;

    /**
     * The printer comes from SDKManager and may be null; only closePrinter and getPrinterStatus
     * check for that.
     */
    PrinterUtil() {
        this.mPrint = SDKManager.getPrinter();
    }

    void closePrinter() {

        // The printer is closed only when its status is not 242.
        if (mPrint != null && mPrint.getStatus() != 242) {
            mPrint.close();
        }
    }

    void printBitmap(Context context, Bitmap bmp, boolean force_redict, int printQuality, WaterMarkLanguage watermarkLanguage, boolean need_img, DataCallback printEndCallback) {
        // A zero-width bitmap is left unscaled. Any other width is stretched to 384 while the
        // height is kept, so the aspect ratio changes; for example, 576x1000 becomes 384x1000.
        if (bmp.getWidth() > 0) {
            if (bmp.getWidth() != 384) {
                bmp = Bitmap.createScaledBitmap(bmp, 384, bmp.getHeight(), false);
            }
        }

        ArrayList<Bitmap> data = new ArrayList<>();
        Log.e("os_version: ", "" + SDKManager.getFrameWorkVersion(context));
        // The condition reduces to version >= 16468 && !force_redict. So a framework of 16468 or
        // newer prints the bitmap whole unless force_redict is set, and an older framework always
        // slices it.
        if (SDKManager.getFrameWorkVersion(context) >= 16468 && (SDKManager.getFrameWorkVersion(context) < 16468 || !force_redict)) {
            data.add(bmp);
        } else {
            data = makeBitmapNew(bmp);
        }
        // Printing starts at page 0 of the ReportsPrint built from the bitmap list.
        printLarge(context, new ReportsPrint(context, watermarkLanguage, need_img, data), 0, printQuality, printEndCallback);
    }

    /**
     * Prints pages one by one. Each page's success callback calls this method again with page + 1,
     * and the loop ends when getPrintableData returns null. At that point printEndCallback, if
     * present, runs once.
     */
    private void printLarge(Context context, LargePrintableData data, int page, int printQuality, DataCallback printEndCallback) {
        PrintableData printableData = data.getPrintableData(context, page);
        if (printableData != null) {
            // On an error the dialog's confirm button prints this same page again and then
            // continues the run. Nothing is shown when the context is not an Activity.
            printErrorCallback = arg -> {
                final String message = (String) arg[0];
                if (context instanceof Activity) {
                    Tools.displaySafeDialog((Activity) context, new AnnounceDialog(context, message,
                            v -> printLarge(context, data, page, printQuality, printEndCallback), 0, null), null);
                }
            };
            // The next page is requested only after this page's listener reports success, so pages
            // never queue on the printer together.
            printInternalBitmap(context, printableData, printQuality, arg -> printLarge(context, data, page + 1, printQuality, printEndCallback));
        } else if (printEndCallback != null) {
            printEndCallback.onDataInserted();
        }
    }

    /**
     * criticalPointMS is optional, and only its first element is used. The retry callback built
     * here reprints the whole content with the same arguments, so a failure is recovered by
     * confirming the dialog.
     */
    void print(final Context context, PrintableData printableData,
               DataCallback printEndCallback, int printQuality, WaterMarkLanguage watermarkLanguage, boolean need_img, long... criticalPointMS) {
        // With no timeout given, the field is set back to -1 so a value from an earlier call
        // cannot carry over.
        if (criticalPointMS.length > 0) {
            criticalPointPeriod = criticalPointMS[0];
        } else {
            criticalPointPeriod = -1;
        }

        printErrorCallback = arg -> {
            final String message = (String) arg[0];
            Log.d(TAG, "displaySafeDialog");

            // Only an Activity can host the dialog; with any other context the error message is
            // only logged through the status output and nothing asks for a retry.
            if (context instanceof Activity) {
                Tools.displaySafeDialog((Activity) context, new AnnounceDialog(context, message,
                        v -> printInternal(context, printableData, printQuality, watermarkLanguage, need_img, printEndCallback), 0, null), null);
            }
        };

        // printErrorCallback has been assigned by this point, so the private printBitmap receives
        // the retry callback for this job.
        printInternal(context, printableData, printQuality, watermarkLanguage, need_img, printEndCallback);
    }

    /**
     * The content view is wrapped in a ContainerPrintableData with the watermark language and
     * need_img. The result is drawn to a bitmap with getBitmapFromView and sent to the private
     * printBitmap with the stored error callback.
     */
    private void printInternal(final Context context, PrintableData printableData,
                               int printQuality, WaterMarkLanguage language, boolean need_img, DataCallback printEndCallback) {
        // The printer is opened on every attempt, so a retry from the dialog reopens it before
        // adding the image.
        mPrint.open();
        PrintableData data = new ContainerPrintableData(language, need_img, new View[]{printableData.toView(context)});
        Bitmap bmp = Tools.getBitmapFromView(data.toView(context));
        printBitmap(bmp, printErrorCallback, printQuality, printEndCallback);
    }

    /**
     * Unlike printInternal, the page view is not wrapped in a container and is drawn with
     * getBitmapFromView2, because ReportsPrint already supplies the finished page.
     */
    private void printInternalBitmap(final Context context, PrintableData printableData, int printQuality, DataCallback printEndCallback) {

        mPrint.open();
        Bitmap bmp = Tools.getBitmapFromView2(printableData.toView(context));
        printBitmap(bmp, printErrorCallback, printQuality, printEndCallback);
    }

    /**
     * Cuts the bitmap into strips 500 pixels high, with a shorter last strip. For example, a
     * height of 1200 gives total_page 3 and last_page_height 200, with strips at y 0, 500 and
     * 1000. A height of 0 gives an empty list.
     */
    private ArrayList<Bitmap> makeBitmapNew(Bitmap bmp) {
        ArrayList<Bitmap> listBmp = new ArrayList<>();
        int y = 0;
        // height of each printed slice
        int height_area = 500;

        int total_page = bmp.getHeight() % height_area == 0 ? (bmp.getHeight() / height_area) : (bmp.getHeight() / height_area) + 1;
        int last_page_height = bmp.getHeight() % height_area == 0 ? height_area : (bmp.getHeight() % height_area);

        for (int i = 0; i < total_page; i++) {
            // y moves down one full strip for every slice after the first.
            y = i == 0 ? 0 : y + height_area;
            Bitmap temp;
            if (total_page != (i + 1)) {
                temp = Bitmap.createBitmap(bmp, 0, y, bmp.getWidth(), height_area);
            } else {
                temp = Bitmap.createBitmap(bmp, 0, y, bmp.getWidth(), last_page_height);
            }
            // Only non-null slices are added.
            if (temp != null) {
                listBmp.add(temp);
            }
        }
        return listBmp;
    }

    /**
     * Queues a single image, sets the density from printQuality without a range check, and starts
     * the printer. The end callback runs only when retCode is 0 and the status read afterwards
     * equals STATUS_OK; any other retCode sends a status-specific message to the error callback.
     */
    private void printBitmap(Bitmap bmp, DataCallback printErrorCallback,
                             int printQuality, DataCallback printEndCallback) {
        mPrint.addImg(bmp);

        Bundle bundle = new Bundle();
        bundle.putInt("density", printQuality); //Like print Density
        mPrint.setConfig(bundle);
        // The listener is called on a binder thread, so all of its work is posted to
        // printerHandler.
        mPrint.start(new IPrinterListener.Stub() {
            @Override
            public void PrinterNotify(int retCode) {
                printerHandler.post(() -> {
                    // The status is read after the notification, not taken from retCode, and it
                    // selects the message below.
                    printerStatus = mPrint.getStatus();
                    Log.d(TAG, "Printer Status: " + printerStatus);
                    Log.d(TAG, "Printer Notify retCode: " + retCode);
                    if (retCode == 0) {
                        Log.d(TAG, "Printer Notified. Successful End");
                        // retCode 0 with a status other than STATUS_OK calls neither the end
                        // callback nor the error callback.
                        if (printEndCallback != null && printerStatus == SDKManager.STATUS_OK) {
                            // The delay is printQuality * 10 ms when printQuality is above 10,
                            // otherwise 500 ms; for example, a quality of 30 waits 300 ms and a
                            // quality of 8 waits 500 ms. The Handler is created on the main
                            // thread, so it uses the main looper.
                            new Handler().postDelayed(printEndCallback::onDataInserted, (printQuality > 10) ? printQuality * 10 : 500);
                            Log.d(TAG, "Print End Callback");
                        }
                    } else {
                        Log.d(TAG, "Printer Notified. ERROR");
                        // Each known status maps to its own message asking the user to fix the
                        // cause and press confirm to print again.
                        switch (printerStatus) {
                            case SDKManager.STATUS_NO_PAPER:
                                printErrorCallback.onDataInserted("کاغذ پرینتر تمام شده است. لطفا رول جدید قرار داده و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_LOWTEMP:
                                printErrorCallback.onDataInserted("دمای پرینتر پایین تر از حد مجاز آمده است. \n" +
                                        " لطفا دستگاه را به محیط گرم تری منتقل نموده و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_LIFTHEAD:
                                printErrorCallback.onDataInserted("بخاطر ولتاژ پایین پرینتر امکان لیفت هد ندارد. \n" +
                                        " لطفا دستگاه را به شارژ اتصال و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_OVERHEAT:
                                printErrorCallback.onDataInserted("بخاطر حرارت بالای ایجاد شده امکان ادامه پرینت وجود ندارد\n" +
                                        " لطفا کمی تامل نمایید و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_LOWVOL:
                                printErrorCallback.onDataInserted("ولتاژ مورد نیاز برای ادامه پرینت تامین نمی\u200cگردد.\n" +
                                        " لطفا دستگاه را به شارژ اتصال و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_PAPERJAM:
                                printErrorCallback.onDataInserted("کاغذ پرینتر ماچاله شده است.\n" +
                                        " لطفا رول کاغذ و درب پرینتر را چک نمایید و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_BUSY:
                                printErrorCallback.onDataInserted("امکان پرینت همزمان دو رسید وجود ندارد.\n" +
                                        " لطفا تا اتمام پرینت رسید قبلی تامل نمایید سپس جهت پرینت رسید جدید دکمه تایید را لمس نمایید.");
                                break;
                            default:
                                // Statuses not listed show a generic message that includes both
                                // the status and the retCode, formatted with Locale.ENGLISH so the
                                // digits stay ASCII.
                                printErrorCallback.onDataInserted(String.format(Locale.ENGLISH, "خطا در هنگام پرینت (خطا %d، %d) \n" +
                                        "لطفا جهت پرینت مجدد دکمه تایید را لمس نمایید.", printerStatus, retCode));
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends one slice and, when that slice's listener fires, sends the next. printBitmap2 must set
     * index to 1 and printLiveState to 1 before the first call. Extra paper is fed after a
     * single-slice job or after the last slice, where index equals the list size.
     */
    private void startPrint(ArrayList<Bitmap> listBmp, Bitmap bmp,
                            DataCallback printErrorCallback, DataCallback printEndCallback) {
        mPrint.addImg(bmp);
        mPrint.addFeedPaper(0, 0);
        // The timer starts again for every slice, so the timeout applies to each slice on its own.
        timeLap = new Date().getTime();
        if (listBmp.size() == 1) {
            mPrint.addFeedPaper(3, 0);
        } else if (listBmp.size() == index) {
            mPrint.addFeedPaper(3, 0);
        }

        mPrint.start(new IPrinterListener.Stub() {
            @Override
            public void PrinterNotify(int retCode) {
                printerHandler.post(() -> {
                    printerStatus = mPrint.getStatus();
                    long timeTemp = new Date().getTime() - timeLap;
                    Log.d(TAG, "PRINTING TIME:" + timeTemp);
                    Log.d(TAG, "Printer Status: " + printerStatus);
                    Log.d(TAG, "Printer Notify retCode: " + retCode);

                    // Trace with 2 slices: printLiveState 1 and index 1. The first success raises
                    // printLiveState to 2 and index to 2, then sends slice 2. The second
                    // notification finds printLiveState equal to the size and falls through to the
                    // end branch. A slower slice also counts as a success once the timeout has
                    // passed.
                    if (printLiveState != listBmp.size() && (retCode >= 0 || criticalPointPeriod > 0 && timeTemp >= criticalPointPeriod)) {
                        printLiveState += 1;
                        if (index < listBmp.size()) {
                            index += 1;
                            startPrint(listBmp, listBmp.get(index - 1),
                                    printErrorCallback, printEndCallback);
                        }
                    } else if (printLiveState != listBmp.size()) {
                        printLiveState += 1;
                        switch (printerStatus) {
                            case SDKManager.STATUS_NO_PAPER:
                                printErrorCallback.onDataInserted("کاغذ پرینتر تمام شده است. لطفا رول جدید قرار داده و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_LOWTEMP:
                                printErrorCallback.onDataInserted("دمای پرینتر پایین تر از حد مجاز آمده است. \n" +
                                        " لطفا دستگاه را به محیط گرم تری منتقل نموده و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_LIFTHEAD:
                                printErrorCallback.onDataInserted("بخاطر ولتاژ پایین پرینتر امکان لیفت هد ندارد. \n" +
                                        " لطفا دستگاه را به شارژ اتصال و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_OVERHEAT:
                                printErrorCallback.onDataInserted("بخاطر حرارت بالای ایجاد شده امکان ادامه پرینت وجود ندارد\n" +
                                        " لطفا کمی تامل نمایید و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_LOWVOL:
                                printErrorCallback.onDataInserted("ولتاژ مورد نیاز برای ادامه پرینت تامین نمی\u200cگردد.\n" +
                                        " لطفا دستگاه را به شارژ اتصال و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_PAPERJAM:
                                printErrorCallback.onDataInserted("کاغذ پرینتر ماچاله شده است.\n" +
                                        " لطفا رول کاغذ و درب پرینتر را چک نمایید و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_BUSY:
                                printErrorCallback.onDataInserted("امکان پرینت همزمان دو رسید وجود ندارد.\n" +
                                        " لطفا تا اتمام پرینت رسید اول تامل نمایید سپس جهت پرینت رسید دوم دکمه تایید را لمس نمایید.");
                                break;
                            default:
                                printErrorCallback.onDataInserted(String.format(Locale.ENGLISH, "خطا در هنگام پرینت (خطا %d، %d) \n" +
                                        "لطفا جهت پرینت مجدد دکمه تایید را لمس نمایید.", printerStatus, retCode));
                                break;
                        }
                    } else {
                        // The end callback runs only if every slice was sent, which is when index
                        // equals the size. index goes back to 0 in both branches so the next job
                        // starts counting fresh.
                        if (printEndCallback != null && index == listBmp.size()) {
                            index = 0;
                            printEndCallback.onDataInserted();
                        } else {
                            index = 0;
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens the printer and returns its status. It returns -1 when there is no printer or open
     * returns a negative value.
     */
    int getPrinterStatus() {
        if (mPrint != null && mPrint.open() >= 0) {
            return mPrint.getStatus();
        } else
            return -1;
    }

    /**
     * Picks a slice count of height / 500, rounded down, with at least 1. For example, 1200 gives
     * 2 and 400 gives 1.
     */
    private ArrayList<Bitmap> makeBitmapOld(Bitmap bmp) {
        ArrayList<Bitmap> listBmp;
        int defaultBmpCount = 1;
        if (bmp.getHeight() > 500) {
            defaultBmpCount = (bmp.getHeight() / 500);
        }
        listBmp = split(bmp, defaultBmpCount);
        return listBmp;
    }

    /**
     * Every chunk has height / chunkNumbers rows. For example, 1201 rows in 2 chunks gives 600
     * rows each, and the last row is not included. A chunkNumbers of 0 would divide by zero, but
     * makeBitmapOld always passes at least 1.
     */
    private ArrayList<Bitmap> split(Bitmap image, int chunkNumbers) {

        ArrayList<Bitmap> splittedImages = new ArrayList<Bitmap>();
        int chunkHeight = image.getHeight() / chunkNumbers;
        int chunkWidth = image.getWidth();
        int yCoord = 0;

        for (int i = 0; i < chunkNumbers; i++) {
            yCoord = i == 0 ? 0 : (yCoord) + chunkHeight;
            Bitmap item = Bitmap.createBitmap(image, 0, yCoord, chunkWidth, chunkHeight);
            splittedImages.add(item);
        }

        return splittedImages;
    }

    /**
     * Prints one image with a paper feed. Whichever comes first, the listener or the optional
     * timeout below, moves printLiveState from 1 to 2 and reports the result, and any later signal
     * is ignored.
     */
    private void printBitmapOld(Bitmap bmp, DataCallback printErrorCallback, DataCallback printEndCallback) {
        printLiveState = 1;

        mPrint.addImg(bmp);
        mPrint.addFeedPaper(3, 0);
        timeLap = new Date().getTime();

        mPrint.start(new IPrinterListener.Stub() {
            @Override
            public void PrinterNotify(int retCode) {

                printerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        printerStatus = mPrint.getStatus();
                        long timeTemp = new Date().getTime() - timeLap;
                        Log.d(TAG, "PRINTING TIME:" + timeTemp);
                        Log.d(TAG, "Printer Status: " + printerStatus);
                        Log.d(TAG, "Printer Notify retCode: " + retCode);
                        // Success means retCode >= 0, or the timeout has passed even with a
                        // negative retCode; otherwise the status is reported as an error.
                        if (printLiveState != 2 &&
                                (retCode >= 0 || criticalPointPeriod > 0 && timeTemp >= criticalPointPeriod)) {
                            printLiveState = 2;
                            if (printEndCallback != null) {
                                printEndCallback.onDataInserted();
                            }

                        } else if (printLiveState != 2) {
                            printLiveState = 2;
                            switch (printerStatus) {
                                case SDKManager.STATUS_NO_PAPER:
                                    printErrorCallback.onDataInserted("کاغذ پرینتر تمام شده است. لطفا رول جدید قرار داده و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                    break;
                                case SDKManager.STATUS_LOWTEMP:
                                    printErrorCallback.onDataInserted("دمای پرینتر پایین تر از حد مجاز آمده است. \n" +
                                            " لطفا دستگاه را به محیط گرم تری منتقل نموده و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                    break;
                                case SDKManager.STATUS_LIFTHEAD:
                                    printErrorCallback.onDataInserted("بخاطر ولتاژ پایین پرینتر امکان لیفت هد ندارد. \n" +
                                            " لطفا دستگاه را به شارژ اتصال و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                    break;
                                case SDKManager.STATUS_OVERHEAT:
                                    printErrorCallback.onDataInserted("بخاطر حرارت بالای ایجاد شده امکان ادامه پرینت وجود ندارد\n" +
                                            " لطفا کمی تامل نمایید و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                    break;
                                case SDKManager.STATUS_LOWVOL:
                                    printErrorCallback.onDataInserted("ولتاژ مورد نیاز برای ادامه پرینت تامین نمی\u200cگردد.\n" +
                                            " لطفا دستگاه را به شارژ اتصال و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                    break;
                                case SDKManager.STATUS_PAPERJAM:
                                    printErrorCallback.onDataInserted("کاغذ پرینتر ماچاله شده است.\n" +
                                            " لطفا رول کاغذ و درب پرینتر را چک نمایید و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                    break;
                                case SDKManager.STATUS_BUSY:
                                    printErrorCallback.onDataInserted("امکان پرینت همزمان دو رسید وجود ندارد.\n" +
                                            " لطفا تا اتمام پرینت رسید اول تامل نمایید سپس جهت پرینت رسید دوم دکمه تایید را لمس نمایید.");
                                    break;
                                default:
                                    printErrorCallback.onDataInserted(String.format(Locale.ENGLISH, "خطا در هنگام پرینت (خطا %d، %d) \n" +
                                            "لطفا جهت پرینت مجدد دکمه تایید را لمس نمایید.", printerStatus, retCode));
                                    break;
                            }
                        }
                    }
                });

            }
        });
        // When a timeout is set, the job is declared finished after that many milliseconds if the
        // listener has not yet set printLiveState to 2.
        if (criticalPointPeriod > 0) {
            new Handler().postDelayed(() -> {
                if (printLiveState != 2) {
                    printLiveState = 2;
                    if (printEndCallback != null) {
                        printEndCallback.onDataInserted();
                    }
                }
            }, criticalPointPeriod);
        }
    }

    /**
     * Sets the density, splits the bitmap with makeBitmapOld, and starts the startPrint chain on
     * the first slice. It also arms a timeout that calls the end callback if printLiveState has
     * not reached 2 by then.
     */
    private void printBitmap2(Bitmap bmp, DataCallback printErrorCallback, int printQuality,
                              DataCallback printEndCallback) {
        printLiveState = 1;
        //add config
        Bundle bundle = new Bundle();
        // A density is sent only for printQuality above 20; otherwise an empty bundle is applied.
        if (printQuality > 20)
            bundle.putInt("density", printQuality); //Like print Density
        mPrint.setConfig(bundle);

        ArrayList<Bitmap> listBmp = makeBitmapOld(bmp);
        // This marks the first slice as sent before startPrint runs; it assumes index is 0 when
        // the call begins.
        index += 1;
        startPrint(listBmp, listBmp.get(0), printErrorCallback, printEndCallback);
        if (criticalPointPeriod > 0) {
            new Handler().postDelayed(() -> {
                // The check is against 2, not the slice count, so with three or more slices the
                // timeout can fire after printLiveState has already passed 2.
                if (printLiveState != 2) {
                    printLiveState = 2;
                    if (printEndCallback != null) {
                        printEndCallback.onDataInserted();
                    }
                }
            }, criticalPointPeriod);
        }
    }

    /**
     * Like the private printBitmap but with no density setting. The end callback follows any
     * retCode of 0 after a fixed 500 ms, and the printer status is not checked first.
     */
    private void printBitmapForList(Bitmap bmp, DataCallback printErrorCallback, DataCallback printEndCallback) {
        mPrint.addImg(bmp);
        mPrint.start(new IPrinterListener.Stub() {
            @Override
            public void PrinterNotify(int retCode) {
                printerHandler.post(() -> {
                    printerStatus = mPrint.getStatus();
                    Log.d(TAG, "Printer Status: " + printerStatus);
                    Log.d(TAG, "Printer Notify retCode: " + retCode);
                    if (retCode == 0) {
                        Log.d(TAG, "Printer Notified. Successful End");
                        if (printEndCallback != null) {
                            new Handler().postDelayed(printEndCallback::onDataInserted, 500);
                            Log.d(TAG, "Print End Callback");
                        }
                    } else {
                        Log.d(TAG, "Printer Notified. ERROR");
                        switch (printerStatus) {
                            case SDKManager.STATUS_NO_PAPER:
                                printErrorCallback.onDataInserted("کاغذ پرینتر تمام شده است. لطفا رول جدید قرار داده و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_LOWTEMP:
                                printErrorCallback.onDataInserted("دمای پرینتر پایین تر از حد مجاز آمده است. \n" +
                                        " لطفا دستگاه را به محیط گرم تری منتقل نموده و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_LIFTHEAD:
                                printErrorCallback.onDataInserted("بخاطر ولتاژ پایین پرینتر امکان لیفت هد ندارد. \n" +
                                        " لطفا دستگاه را به شارژ اتصال و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_OVERHEAT:
                                printErrorCallback.onDataInserted("بخاطر حرارت بالای ایجاد شده امکان ادامه پرینت وجود ندارد\n" +
                                        " لطفا کمی تامل نمایید و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_LOWVOL:
                                printErrorCallback.onDataInserted("ولتاژ مورد نیاز برای ادامه پرینت تامین نمی\u200cگردد.\n" +
                                        " لطفا دستگاه را به شارژ اتصال و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_PAPERJAM:
                                printErrorCallback.onDataInserted("کاغذ پرینتر ماچاله شده است.\n" +
                                        " لطفا رول کاغذ و درب پرینتر را چک نمایید و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                                break;
                            case SDKManager.STATUS_BUSY:
                                printErrorCallback.onDataInserted("امکان پرینت همزمان دو رسید وجود ندارد.\n" +
                                        " لطفا تا اتمام پرینت رسید قبلی تامل نمایید سپس جهت پرینت رسید جدید دکمه تایید را لمس نمایید.");
                                break;
                            default:
                                printErrorCallback.onDataInserted(String.format(Locale.ENGLISH, "خطا در هنگام پرینت (خطا %d، %d) \n" +
                                        "لطفا جهت پرینت مجدد دکمه تایید را لمس نمایید.", printerStatus, retCode));
                                break;
                        }
                    }
                });
            }
        });

    }

}
