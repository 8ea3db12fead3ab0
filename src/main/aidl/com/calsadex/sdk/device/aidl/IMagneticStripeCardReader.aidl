package com.calsadex.sdk.device.aidl;

import com.calsadex.sdk.device.aidl.IMagStripeCardReaderListener;
import com.calsadex.sdk.device.aidl.IOnMagneticStripeListener;

/**
 * Built-in magnetic stripe reader (type 1).
 */
interface IMagneticStripeCardReader {
    int open(IMagStripeCardReaderListener listener);
    int close();
    int get_track_data(int track, out byte[] data);
    int waitForCard(int timeout);
    int get_track_data_length(int track);
    int get_track_error(int track);
    void set_check_lrc(int check);
    void cancel();
    void listenForCard(int timeout, IOnMagneticStripeListener listener);
}
