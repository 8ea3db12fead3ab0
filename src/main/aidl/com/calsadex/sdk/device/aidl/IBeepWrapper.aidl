package com.calsadex.sdk.device.aidl;

interface IBeepWrapper {
    int beep(int duration);
    int get_adapter_status();
}
