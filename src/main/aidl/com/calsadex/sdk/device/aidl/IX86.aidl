package com.calsadex.sdk.device.aidl;

import com.calsadex.sdk.device.aidl.IX86Listener;

/**
 * Cash recycler board (type 16).
 */
interface IX86 {
    int get_hw_status();
    int cash_stop();
    int cash_start();
    int audio_play(int soundId);
    int audio_stop();
    int close();
    int open(IX86Listener listener);
    long cash_status();
    long cash_add(int count);
    long cash_out(int count, int mode);
    long cash_get_sn(int billItem, out byte[] sn);
    long monitor_start(in byte[] partition);
    long monitor_end();
    long adv_play(int videoId);
    long adv_stop();
    long cash_clear();
    long led_control(int led, int state);
    long load_mkey(in byte[] mkey);
    long load_wkey(in byte[] wkey);
    long encrypt_cash_out(in byte[] data, int type, int mode);
    int getcassetteID(out byte[] data);
    int getcassetteInfo(out byte[] data);
}
