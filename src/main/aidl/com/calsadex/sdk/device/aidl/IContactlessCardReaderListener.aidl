package com.calsadex.sdk.device.aidl;

interface IContactlessCardReaderListener {
    /** data: SAK, ATQA0, ATQA1, then the UID bytes. */
    int contactlessCardNotify(int errorCode, in byte[] data);
}
