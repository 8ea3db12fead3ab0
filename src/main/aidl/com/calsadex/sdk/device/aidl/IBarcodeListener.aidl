package com.calsadex.sdk.device.aidl;

interface IBarcodeListener {
    void OnNotity(int event, in byte[] data);
}
