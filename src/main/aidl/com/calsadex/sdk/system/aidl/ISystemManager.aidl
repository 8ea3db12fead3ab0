package com.calsadex.sdk.system.aidl;

import com.calsadex.sdk.system.aidl.INetManager;

/**
 * System service of the device server. INetManager is the committed Java binder interface; the
 * aidl preprocessed file (-p) declares it with "interface com.calsadex.sdk.system.aidl.INetManager;".
 */
interface ISystemManager {
    INetManager getNetManager();
    IBinder getHwScurityManager();
    void updateOta(String path);
    void reboot();
    void shutdown();
    void sleep(long timeInMills);
    void sendKeyEvent(int keyCode);
    int uninstall(String packageName);
    int install(String path);
    int update(String path);
    int setTime(long time);
    int setAutoTime(boolean enable);
    int setAutoTimeZone(boolean enable);
    void setDeviceInfo(int type, String sn);
    String getDeviceInfo();
    byte[] getUnionPayEncryptedSN(String cipher);
    boolean isSupportUinonPaySN();
}
