package com.calsadex.sdk.device.aidl;

interface IIDCardReader {
    int open(in byte[] cardType, int timeout);
    int close();
    int getCardInfo(out byte[] data);
    int cancle();
    int waitForCard(int timeout);
}
