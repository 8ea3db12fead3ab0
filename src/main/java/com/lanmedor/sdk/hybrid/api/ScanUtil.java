package com.lanmedor.sdk.hybrid.api;

import java.nio.charset.StandardCharsets;

/**
 * Barcode scanning with the terminal's camera scanner.
 */
class ScanUtil {
    private static final int SCAN_WAIT_MILLIS = 60000;

    /**
     * onBarcodeRead(text) for each scan, text null when nothing was read (that call is left out
     * when omitNullResult); keepScanning starts the next scan after each. onFailure(event) when
     * the scanner reports a failure, which ends the scanning.
     */
    void scan(boolean omitNullResult, boolean keepScanning, DataCallback onBarcodeRead, DataCallback onFailure) {
        SDKManager.getCameraScan().scan(SCAN_WAIT_MILLIS, (event, data) -> {
            // A non-zero event is a failure, and no further scan is started.
            if (event != 0) {
                onFailure.onDataInserted(event);
                return;
            }
            if (data != null || !omitNullResult) {
                // The cast passes null as one argument, not as a null varargs array.
                onBarcodeRead.onDataInserted((Object) (data == null ? null : new String(data, StandardCharsets.UTF_8)));
            }
            if (keepScanning) {
                // The next scan starts from inside this callback and waits up to a minute again.
                scan(omitNullResult, true, onBarcodeRead, onFailure);
            }
        });
    }
}
