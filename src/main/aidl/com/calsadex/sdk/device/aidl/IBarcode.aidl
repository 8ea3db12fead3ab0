package com.calsadex.sdk.device.aidl;

import android.os.Bundle;
import com.calsadex.sdk.device.aidl.IBarcodeListener;

/**
 * Barcode reader (type 18) and camera scanner (type 24).
 */
interface IBarcode {
    int barcode_scan(out byte[] data, int timeout);
    int barcode_open();
    int barcode_get_status();
    int barcode_close();
    int barcode_cancle();
    void barcode_scan_by_type(in Bundle config, int timeout, IBarcodeListener listener);
    void barcode_cancle_by_type();
}
