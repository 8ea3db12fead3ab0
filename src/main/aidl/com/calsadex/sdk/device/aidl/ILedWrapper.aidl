package com.calsadex.sdk.device.aidl;

interface ILedWrapper {
    int set_led_switch(int id, int flag);
    int setSetLedBlink(int id, int offDuration, int onDuration, int forever, int count);
    int cancelLedBlink(int id);
    int getLedStatus();
}
