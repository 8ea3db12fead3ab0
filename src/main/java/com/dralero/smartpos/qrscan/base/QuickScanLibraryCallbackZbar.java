package com.dralero.smartpos.qrscan.base;

/**
 * Receives the result of an in-app camera scan (QuickScanLibraryZbar).
 */
public interface QuickScanLibraryCallbackZbar {

    /**
     * Gets the decoded text; by then the frame callback has already been removed.
     */
    void onCaptured(String result);
}
