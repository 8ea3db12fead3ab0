package com.dralero.smartpos.aidl.printer;

import android.graphics.Bitmap;
import com.dralero.smartpos.aidl.printer.AidlPrinterStateChangeListener;

/**
 * The terminal's printer (device type 0x2003): prints a bitmap and reports the outcome through
 * the listener.
 */
interface AidlPrinter {
    void printBmpFast(in Bitmap bitmap, int mode, AidlPrinterStateChangeListener listener);
}
