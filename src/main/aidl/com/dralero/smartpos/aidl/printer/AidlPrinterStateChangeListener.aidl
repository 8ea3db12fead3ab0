package com.dralero.smartpos.aidl.printer;

/**
 * Outcome of a print: finished, failed with the printer's error code, or out of paper.
 */
interface AidlPrinterStateChangeListener {
    void onPrintFinish();
    void onPrintError(int errorCode);
    void onPrintOutOfPaper();
}
