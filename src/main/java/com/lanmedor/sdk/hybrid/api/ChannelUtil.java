package com.lanmedor.sdk.hybrid.api;

import android.content.Context;

import com.lanmedor.sdk.hybrid.util.DeviceTransManager;
import com.calsadex.sdk.device.card.MagneticStripeCardReader;

/**
 * A card channel kept open on the magnetic stripe reader: every card swiped is handed over until
 * the reader stops.
 */
class ChannelUtil {
    private final DeviceTransManager deviceTransManager;

    ChannelUtil(Context context) {
        deviceTransManager = DeviceTransManager.getInstance(context);
    }

    /**
     * connectDeviceCallback() once the reader is open, cardHandlerCallback(track1, track2, track3)
     * for each card, disconnectDeviceCallback(code) when the reader can't open or no card comes in
     * time, which closes it.
     */
    void open(DataCallback cardHandlerCallback, DataCallback connectDeviceCallback, DataCallback disconnectDeviceCallback) {
        MagneticStripeCardReader reader = deviceTransManager.getMagneticStripeCardReader();
        int ret = reader.open();
        // A negative open result goes out as the disconnect code, and the connect callback is not
        // called.
        if (ret < 0) {
            disconnectDeviceCallback.onDataInserted(ret);
            return;
        }
        connectDeviceCallback.onDataInserted();
        listen(reader, cardHandlerCallback, disconnectDeviceCallback);
    }

    private void listen(MagneticStripeCardReader reader, DataCallback cardHandlerCallback, DataCallback disconnectDeviceCallback) {
        // Each wait lasts up to CARD_WAIT_MILLIS; after a card the next wait is armed from inside
        // this callback, so the reader stays open across swipes.
        reader.listenForCard(MagneticStripeCardUtil.CARD_WAIT_MILLIS, status -> {
            if (status == 0) {
                // Tracks are read before the next wait is armed.
                cardHandlerCallback.onDataInserted(MagneticStripeCardUtil.tracks(reader));
                listen(reader, cardHandlerCallback, disconnectDeviceCallback);
            } else {
                // Any non-zero status ends the channel; the reader is already closed when the
                // callback runs.
                reader.close();
                disconnectDeviceCallback.onDataInserted(status);
            }
        });
    }
}
