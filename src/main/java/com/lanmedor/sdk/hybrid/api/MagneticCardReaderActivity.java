package com.lanmedor.sdk.hybrid.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Asks for a card swipe and closes after one card (handed to the card handler) or when none
 * comes. The callbacks of the last getIntent are used.
 */
public class MagneticCardReaderActivity extends Activity {
    /**
     * Static so the activity the system creates can reach the callbacks; a later getIntent
     * replaces them, even for a running instance.
     */
    private static DataCallback cardHandlerCallback;
    private static DataCallback connectDeviceCallback;

    public static Intent getIntent(Activity activity, DataCallback cardHandlerCallback, DataCallback connectDeviceCallback) {
        MagneticCardReaderActivity.cardHandlerCallback = cardHandlerCallback;
        MagneticCardReaderActivity.connectDeviceCallback = connectDeviceCallback;
        return new Intent(activity, MagneticCardReaderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView prompt = new TextView(this);
        prompt.setText("لطفا کارت را بکشید");
        prompt.setGravity(Gravity.CENTER);
        setContentView(prompt);
        // Both callbacks must have been set through getIntent before this starts, or this throws.
        connectDeviceCallback.onDataInserted();
        MagneticStripeCardUtil.getInstance().swipeCard(tracks -> {
            cardHandlerCallback.onDataInserted(tracks);
            // Finishes after one card, or at timeout, whose code is dropped.
            finish();
        }, code -> finish());
    }
}
