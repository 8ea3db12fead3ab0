package com.calsadex.sdk.device.aidl;

interface IPrinterListener {
    void PrinterNotify(int retCode);
}
