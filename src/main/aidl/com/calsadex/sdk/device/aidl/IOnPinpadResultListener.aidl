package com.calsadex.sdk.device.aidl;

interface IOnPinpadResultListener {
    void onInputResult(int retCode, in byte[] data);
}
