package com.calsadex.sdk.device.aidl;

interface IOnPinpadKeyListener {
    void onSendKey(int keycode);
}
