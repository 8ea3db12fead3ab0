package com.calsadex.sdk.device.aidl;

interface IX86Listener {
    void onGetStatus(int retCode, int hwStatus, int cashStatus, int capacity);
}
