package com.calsadex.sdk.device.aidl;

import com.calsadex.sdk.device.aidl.IDeviceManagerServiceListener;

/**
 * Entry point of the device server: each device's binder is handed out by its type.
 */
interface IDeviceManagerService {
    String getServerVersion();
    void registerClient(IDeviceManagerServiceListener client, String packageName);
    void unregisterClient();
    IBinder getDeviceBinderByType(int deviceType);
    IBinder getEmvKernelInterface();
}
