package com.calsadex.sdk.device.aidl;

interface IOnSmartCardReaderListener {
    int onNotify(int slotIndex, int event, int retCode);
}
