package com.calsadex.sdk.device.aidl;

interface IDisplayWrapper {
    int open(in byte[] version, int mode);
    int close();
    int setBackgroundColor(int color);
    int showText(in byte[] text, int x, int y, boolean begin, int attr);
    int showImage(in byte[] image, int x, int y);
    int beep();
    int reset();
}
