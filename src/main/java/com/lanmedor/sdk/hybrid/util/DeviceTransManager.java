package com.lanmedor.sdk.hybrid.util;

import android.content.Context;
import android.util.Log;

import com.calsadex.sdk.device.Device;
import com.calsadex.sdk.device.barcode.CameraScan;
import com.calsadex.sdk.device.card.ContactlessCardReader;
import com.calsadex.sdk.device.card.MagneticStripeCardReader;
import com.calsadex.sdk.device.impl.DeviceManagerImpl;
import com.calsadex.sdk.device.printer.Printer;

/**
 * The terminal's devices this SDK uses, from the calsadex device server: one DeviceManagerImpl per
 * process, started on the first getInstance. isConnect is true once the server says it is ready.
 */
public class DeviceTransManager {
    private static final String TAG = "DeviceTransManager";
    /** Device types: contactless reader, magnetic stripe reader, printer, camera scanner. */
    private static final int[] DEVICES = {0, 1, 2, 24};
    private static DeviceTransManager instance;
    private final DeviceManagerImpl deviceManager;
    private volatile boolean connected;

    private DeviceTransManager(Context context) {
        // Uses the application context, so the singleton never holds an activity.
        deviceManager = new DeviceManagerImpl(context.getApplicationContext());
        // Set before start; getCameraScan asks for type 24, which this list includes.
        deviceManager.setPermEnable(DEVICES);
        deviceManager.start(event -> {
            Log.d(TAG, "device server event " + event);
            // Any event other than 0 marks the server as not connected; volatile so isConnect sees
            // the latest event on any thread.
            connected = event == 0;
            return 0;
        });
    }

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    public static synchronized DeviceTransManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceTransManager(context);
        }
        return instance;
    }

    public boolean isConnect() {
        return connected;
    }

    public Printer getPrinter() {
        return deviceManager.getPrinter();
    }

    public CameraScan getCameraScan() {
        Device[] devices = deviceManager.getDeviceByType(24);
        // Only the first scanner of type 24 is used; null when the server lists none.
        return devices == null ? null : (CameraScan) devices[0];
    }

    public ContactlessCardReader getContactlessCardReader() {
        return deviceManager.getContactlessCardReader();
    }

    public MagneticStripeCardReader getMagneticStripeCardReader() {
        return deviceManager.getMagneticCardReader();
    }
}
