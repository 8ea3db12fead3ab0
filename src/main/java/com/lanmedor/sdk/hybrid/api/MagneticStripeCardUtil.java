package com.lanmedor.sdk.hybrid.api;

import com.calsadex.sdk.device.card.MagneticStripeCardReader;

import java.nio.charset.StandardCharsets;

/**
 * One swipe on the terminal's magnetic stripe reader.
 */
class MagneticStripeCardUtil {
    /**
     * One minute per wait, shared with ChannelUtil.
     */
    static final int CARD_WAIT_MILLIS = 60000;
    private static MagneticStripeCardUtil instance;

    static synchronized MagneticStripeCardUtil getInstance() {
        if (instance == null) {
            instance = new MagneticStripeCardUtil();
        }
        return instance;
    }

    /**
     * Opens the reader and waits for a card: onSwiped(track1, track2, track3), each "" when
     * unread, or onTimeOut(code) when the reader can't open or no card comes. The reader is closed
     * before either is called.
     */
    void swipeCard(DataCallback onSwiped, DataCallback onTimeOut) {
        MagneticStripeCardReader reader = SDKManager.getMagneticStripeCardReader();
        int ret = reader.open();
        if (ret < 0) {
            onTimeOut.onDataInserted(ret);
            return;
        }
        reader.listenForCard(CARD_WAIT_MILLIS, status -> {
            // Tracks are read while the reader is still open; close follows, then the callback.
            Object[] tracks = status == 0 ? tracks(reader) : null;
            reader.close();
            if (tracks != null) {
                onSwiped.onDataInserted(tracks);
            } else {
                onTimeOut.onDataInserted(status);
            }
        });
    }

    static Object[] tracks(MagneticStripeCardReader reader) {
        Object[] tracks = new Object[3];
        for (int i = 0; i < tracks.length; i++) {
            // Indexes 0..2 are tracks 1..3; a null track becomes "", so callers always get three
            // strings.
            byte[] data = reader.getTrackData(i);
            // ASCII decoding: bytes above 127 become replacement characters.
            tracks[i] = data == null ? "" : new String(data, StandardCharsets.US_ASCII);
        }
        return tracks;
    }
}
