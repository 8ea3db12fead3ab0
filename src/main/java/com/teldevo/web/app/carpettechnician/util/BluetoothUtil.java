package com.teldevo.web.app.carpettechnician.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Static helpers around the default BluetoothAdapter. Each one returns quietly or logs when the
 * device has no adapter, so callers never need a null check.
 */
public class BluetoothUtil {
    public static final String TAG = "BluetoothUtil";

    /**
     * Checks if Bluetooth is supported and enabled on the device.
     * @return true if Bluetooth is enabled, false otherwise.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * Enables Bluetooth if it's supported and currently disabled.
     * On Android 12 (S, API 31) and above this requires the BLUETOOTH_CONNECT permission;
     * the caller is responsible for requesting it.
     */
    public static void startBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Both branches make the same call; the S+ branch only adds a warning, because
                // without BLUETOOTH_CONNECT the call can throw SecurityException here.
                Log.w(TAG, "Direct enabling of Bluetooth via bluetoothAdapter.enable() is deprecated on API 33+ and requires BLUETOOTH_CONNECT on API 31+.");
                // The request is asynchronous, so the adapter may not report enabled right after
                // this returns.
                bluetoothAdapter.enable();
            } else {
                bluetoothAdapter.enable();
            }
        }
    }

    /**
     * Disables Bluetooth if it's supported and currently enabled.
     * On Android 12 (S, API 31) and above this requires the BLUETOOTH_CONNECT permission;
     * the caller is responsible for requesting it.
     */
    public static void stopBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Log.w(TAG, "Direct disabling of Bluetooth via bluetoothAdapter.disable() requires BLUETOOTH_CONNECT on API 31+.");
                // The request is asynchronous; isBluetoothEnabled() can still return true just
                // after this.
                bluetoothAdapter.disable();
            } else {
                bluetoothAdapter.disable();
            }
            // Logged only when a disable was actually requested, never when the adapter was
            // already off.
            Log.i(TAG, "Bluetooth disabling requested");
        }
    }

    /**
     * Unpairs (removes bond for) a Bluetooth device given its MAC address.
     * Uses reflection to call the hidden "removeBond" method.
     *
     * @param macToRemove The MAC address of the device to unpair.
     */
    public static void unpairMac(String macToRemove) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Bluetooth not supported on this device.");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Log.d(TAG, "Unpairing on Android S+. Requires BLUETOOTH_CONNECT permission.");
        }

        // This is read before the try block, so a SecurityException from it escapes to the caller
        // instead of being logged below.
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();

        try {
            // removeBond is a hidden API, so it is looked up by name. A missing method or a
            // blocked access ends up in the catch below as a logged error.
            Method removeBondMethod = BluetoothDevice.class.getMethod("removeBond", (Class[]) null);
            boolean found = false;
            for (BluetoothDevice device : bondedDevices) {
                String deviceAddress = device.getAddress();
                // The comparison ignores case, so "aa:bb:…" matches "AA:BB:…". A null macToRemove
                // simply matches nothing.
                if (deviceAddress.equalsIgnoreCase(macToRemove)) {
                    found = true;
                    // The unboxing on the next line would throw if the hidden method returned
                    // null; the broad catch logs that case too.
                    Boolean returnValue = (Boolean) removeBondMethod.invoke(device, (Object[]) null);
                    if (returnValue) {
                        Log.i(TAG, "Cleared pairing for " + deviceAddress);
                    } else {
                        Log.w(TAG, "Failed to clear pairing for " + deviceAddress);
                    }
                    // At most one bond is removed, because the bonded set holds one entry per
                    // address.
                    break;
                }
            }
            if(!found) {
                Log.i(TAG, "Device not found in bonded list: " + macToRemove);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error removing bond for " + macToRemove, e);
        }
    }

    /**
     * Retrieves a set of paired Bluetooth devices.
     *
     * @return A Set of BluetoothDevice objects representing the paired devices, or an empty set if
     * Bluetooth is not available/enabled or if the BLUETOOTH_CONNECT permission is missing.
     */
    public static Set<BluetoothDevice> getPairedDevices() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            Log.e(TAG, "Bluetooth not supported on this device.");
            // Every failure path returns an immutable empty set, so callers must not add to the
            // result.
            return Collections.emptySet();
        }

        if (!bluetoothAdapter.isEnabled()) {
            Log.w(TAG, "Bluetooth is not enabled. Cannot get paired devices.");
            // This check differs from unpairMac, which reads the bonded list even when Bluetooth
            // is off.
            return Collections.emptySet();
        }

        try {
            return bluetoothAdapter.getBondedDevices();
        } catch (SecurityException e) {
            Log.e(TAG, "SecurityException: BLUETOOTH_CONNECT permission missing for getBondedDevices().", e);
            return Collections.emptySet();
        }
    }
}
