package com.dralero.smartpos.aidl.sys;

/**
 * Device manager of the terminal's service (com.dralero.smartposservice): hands out each device's
 * binder by type (0x2003: the printer, AidlPrinter).
 */
interface AidlDeviceManager {
    IBinder getDevice(int deviceType);
}
