package com.calsadex.sdk.device.aidl;

interface ISmartCardReaderListener {
    /** event: 0 inserted, 1 removed. */
    int smartCardNotify(int slotIndex, int event);
}
