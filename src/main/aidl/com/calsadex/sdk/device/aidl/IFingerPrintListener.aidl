package com.calsadex.sdk.device.aidl;

interface IFingerPrintListener {
    void OnFingerPrintCallback(int status, int code, String message);
}
