package com.calsadex.sdk.device.aidl;

import android.os.Bundle;
import com.calsadex.sdk.device.aidl.IPrinterListener;

/**
 * Receipt printer (type 2): lines are queued with the add* calls and printed by start.
 */
interface IPrinter {
    int open();
    int close();
    int printData(in byte[] data);
    int queryStatus();
    int start(IPrinterListener listener);
    int setConfig2(in Bundle config);
    int addStr(in byte[] text, int font, int doubleHeight);
    int addImg(in byte[] image);
    int addGoPaper(int row, int pixel);
    int addCutPaper();
    int addBarCode(String barcode);
    int addQrCode(String qrcode);
}
