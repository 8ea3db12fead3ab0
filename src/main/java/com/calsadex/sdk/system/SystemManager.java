/*
 * Wraps a remote system service reached through an AIDL proxy, and exposes device operations such
 * as install, reboot, time setting and device info to apps that hold matching permissions.
 * getInstance checks the access permission and starts an asynchronous bind. The connection
 * callback then stores the proxy in a static field and notifies an optional listener on the main
 * thread. Most public operations check their own permission first and then the proxy, so calls
 * made before EVENT_SERVICE_CONNECTED arrives return -1 or null, or do nothing. destroy unbinds
 * and clears the static state, so the next getInstance builds a new instance.
 */
package com.calsadex.sdk.system;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.calsadex.android.util.SzztDebug;
import com.calsadex.sdk.system.aidl.ISystemManager;
import com.calsadex.sdk.system.net.NetManager;

import org.json.JSONObject;

public class SystemManager {
    /**
     * Static, so the proxy outlives any one instance. It is set and cleared by the connection
     * callbacks and read by every remote call; null means no service is connected.
     */
    private static ISystemManager mISystemManager = null;
    /**
     * Singleton returned by getInstance. destroy resets it to null.
     */
    private static SystemManager mSystemManager = null;

    private Context mContext = null;

    /**
     * Returned by the int operations when checkPermissions fails. It is kept apart from -1, which
     * covers no service, null input and remote failures.
     */
    public static final int ERROR_NO_PERMSSION = -1001;

    private NetManager mNetManager = null;
    private HwSecurityManager mHwSecurityManager = null;
    private SystemManagerListener mManagerListener = null;
    private TelephonyManager mTelephonyManager = null;
    private MyServiceConnection mConnection = null;
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whichever thread
     * triggers them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The int returned by serviceEventNotify is ignored by this class.
     */
    public static interface SystemManagerListener
    {
        int EVENT_SERVICE_CONNECTED = 0;
        int EVENT_SERVICE_DISCONNECTED = 1;
        int EVENT_SERVICE_VERSION_NOT_COMPATABLE = 2;
        /**
         * @param event one of the EVENT_SERVICE_* values
         * @return
         */
        int serviceEventNotify(int event);
    }

    /**
     * One instance is kept in mConnection and reused, so destroy unbinds with the same object that
     * was bound.
     */
    private class MyServiceConnection implements ServiceConnection {
        /*
         * (non-Javadoc)
         *
         * @see
         * android.content.ServiceConnection#onServiceConnected(android.content
         * .ComponentName, android.os.IBinder)
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mISystemManager = ISystemManager.Stub.asInterface(service);
            SzztDebug.e(TAG, "System service connect");
            if (mManagerListener != null) {
                // Posting defers the callback to the main loop, and mManagerListener is read again
                // when the runnable runs.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mManagerListener.serviceEventNotify(SystemManagerListener.EVENT_SERVICE_CONNECTED);

                    }
                });
            }
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * android.content.ServiceConnection#onServiceDisconnected(android.content
         * .ComponentName)
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            SzztDebug.e(TAG, "System service disconnect,Please reconnect it ...");
            // Clearing the proxy makes later calls return -1 or null instead of using the lost
            // binder, until onServiceConnected stores a new one.
            mISystemManager = null;
            if (mManagerListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mManagerListener.serviceEventNotify(SystemManagerListener.EVENT_SERVICE_DISCONNECTED);

                    }
                });
            }
        }
    }

    /**
     * Binds by explicit package and class name. b becomes true once bindService returns without
     * throwing. That does not show whether onServiceConnected will follow.
     */
    private boolean bindServiceLocked() {
        boolean b = false;
        try {
            if(mConnection == null)
            {
                mConnection = new MyServiceConnection();
            }
            ComponentName com = new ComponentName("com.calsadex.sdk.device.server",
                    "com.calsadex.sdk.device.server.SystemManagerService");
            Intent intent = new Intent();
            intent.setComponent(com);
            mContext.bindService(intent, mConnection,
                    Context.BIND_AUTO_CREATE);
            b = true;
        } catch (Exception e) {
            Log.e(TAG, "bindServiceLocked " + e.getMessage());
            e.printStackTrace();
        }
        return b;
    }

    private boolean bindSevice() {
        Log.e(TAG, "bindSevice");
        boolean b = bindServiceLocked();

        return b;
    }

    /**
     * Without ACCESS_CPOSSYSTEM, PermissionException stops construction before any bind. Resetting
     * the static proxy drops one left by an earlier instance. Because binding is asynchronous,
     * mISystemManager is normally still null when the constructor returns.
     */
    private SystemManager(Context mContext, SystemManagerListener listener) throws PermissionException {
        mManagerListener = listener;
        this.mContext = mContext;
        mISystemManager = null;
        if(!checkPermissions("android.permission.ACCESS_CPOSSYSTEM"))
        {
            throw new PermissionException();
        }

        try {
            boolean res = bindSevice();
            Log.e(TAG,"bindSevice--->"+res);
            Log.e(TAG,"mISystemManager-->"+mISystemManager);
            mTelephonyManager = (TelephonyManager) this.mContext.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
        }

    }

    static final String TAG = "SZZTSystemManager";
    /**
     * Returns the existing instance when there is one, ignoring the new context. It returns null
     * when construction fails, and a later call tries again.
     */
    public static SystemManager getInstance(Context context) {
        if (mSystemManager == null) {
            try {
                mSystemManager = new SystemManager(context, null);
            }catch (Exception ex)
            {
                ex.printStackTrace();
                return null;
            }
        }
        return mSystemManager;
    }

    /**
     * The listener only takes effect when this call creates the instance. An existing instance is
     * returned with its original listener.
     */
    public static SystemManager getInstance(Context context, SystemManagerListener listener) {
        if (mSystemManager == null) {
            try {
                mSystemManager = new SystemManager(context, listener);
            }catch (Exception ex)
            {
                ex.printStackTrace();
                return null;
            }
        }
        return mSystemManager;
    }

    /**
     * The array is stored by reference, so later changes to it affect later checks. It must be set
     * before getInstance to cover the constructor's ACCESS_CPOSSYSTEM check.
     */
    protected static String[] mPerm = null;
    public static void setPermEnable(String[] perms)
    {
        mPerm = perms;
    }

    private static class PermissionException extends Exception{}

    // Permissions passed to setPermEnable count as granted without asking the PackageManager.
    private boolean checkPermissions(String permission) {
        PackageManager pm = mContext.getPackageManager();
        // do/while(false) lets the null case break out to the shared log-and-return-false path.
        // Example: a null permission gives false, while a name listed in mPerm gives true at once.
        do {
            if (permission == null) {
                break;
            }

            if (mPerm != null) {
                for (String perm : mPerm) {
                    if (permission.equals(perm)) {
                        return true;
                    }
                }
            }

            // The permission is checked for this app's own package name.
            if (PackageManager.PERMISSION_GRANTED == pm.checkPermission(permission, mContext.getPackageName())) {
                return true;
            }
        } while (false);

        SzztDebug.d(TAG, mContext.getPackageName() + " has no permssion-->" + permission);
        return false;
    }

    public void destroy() {

        try {
            if(mConnection != null)
            {
                mContext.unbindService(mConnection);
            }
        } catch (Exception e) {
            Log.e(TAG, "unbindServiceLocked " + e.getMessage());
            e.printStackTrace();
        }
        // Clearing mSystemManager makes the next getInstance construct and bind again. This
        // object's proxy is gone, so its remote calls now return -1 or null.
        mConnection = null;
        mISystemManager = null;
        mSystemManager = null;
    }

    /**
     * Holds device fields parsed from the JSON string returned by the service. It is an inner
     * class, so it needs an enclosing SystemManager.
     */
    public class DeviceInfo {
        public DeviceInfo(String deviceInfo) {
            try {
                JSONObject obj = new JSONObject(deviceInfo);
                // Keys are read in order, and the first missing key or wrong type jumps to the
                // catch. Example: with no "model" key, type and sn are set, but model and every
                // later field stay null.
                type = obj.getInt("type");
                sn = obj.getString("sn");
                model = obj.getString("model");
                hardwareSN = obj.getString("hardwareSN");
                termianl_os_version = obj.getString("termianl_os_version");
                terminal_app_version = obj.getString("terminal_app_version");
                firmware_type = obj.getString("firmware_type");
                customSN = obj.getString("customSN");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }

        /**
         * Returns the value parsed from the "termianl_os_version" key. getFirmware_app_version
         * likewise returns "terminal_app_version".
         */
        public String getFirmware_os_version() {
            return termianl_os_version;
        }

        private String termianl_os_version;

        public String getFirmware_app_version() {
            return terminal_app_version;
        }

        private String terminal_app_version;

        public String getModel() {
            return model;
        }

        private String model;

        public int getType() {
            return type;
        }

        private int type;

        public String getSn() {
            return sn;
        }

        private String sn;

        /**
         * Treats customSN as a ';'-separated list and returns entry i. Example: "A;B" gives "B"
         * for i=1 and "" for i=2. String.split drops trailing empty entries, so "A;;" has length 1
         * and i=1 also gives "". i must not be negative.
         */
        public String getCustomSN(int i) {
            if(customSN == null || customSN.equals("")) return "";
            String[] sns = customSN.split(";");
            if(sns.length <= i) return "";
            return sns[i];
        }

        private String customSN;
        private String firmware_type;
        private String hardwareSN;

        public String getHardwareSN() {
            return hardwareSN;
        }
    }

    /**
     * The permission is checked on every call, even once cached. If the service is not yet
     * connected, dereferencing the null proxy throws and the catch returns null without caching,
     * so a later call can still succeed.
     */
    public HwSecurityManager getHwSecurityManager() {
        try {
            if(!checkPermissions("android.permission.ACCESS_HWSECURITYMANAGER"))  return null;
            if (mHwSecurityManager == null) {
                mHwSecurityManager = new HwSecurityManager(mISystemManager.getHwScurityManager(),this.mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mHwSecurityManager;
    }

    /**
     * Cached after the first success and built from the remote net binder plus the
     * TelephonyManager fetched in the constructor. Before connection, the null proxy throws and
     * the method returns null.
     */
    public NetManager getNetManager() {
        try {
            if(!checkPermissions("android.permission.ACCESS_NETWORKMANAGER"))  return null;
            if (mNetManager == null) {
                SzztDebug.d(TAG, "mISystemManager.getNetManager()-->" + mISystemManager.getNetManager());
                mNetManager = new NetManager(mISystemManager.getNetManager(),mTelephonyManager);
            }
            SzztDebug.d(TAG,"mNetManager-->"+mNetManager);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mNetManager;
    }

    /**
     * @param path:OTA package path
     * @return 0, -1 when no service is bound, or ERROR_NO_PERMSSION without permission
     */
    public int updateOta(String path) {
        // Only RemoteException is caught; a missing service returns -1. Returns 0 when the remote
        // call throws RemoteException as well.
        try {
            // The permission check runs first, so a caller without it gets ERROR_NO_PERMSSION even
            // when no service is bound.
            if(!checkPermissions("android.permission.CLOUDPOS_UPDATE_OTA")) return ERROR_NO_PERMSSION;
            if (mISystemManager == null)
                return -1;
            mISystemManager.updateOta(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;

    }

    public int reboot() {
        // This method, shutdown and sleep share one pattern. They return ERROR_NO_PERMSSION
        // without the permission, -1 with no proxy or on any exception, and 0 once the remote call
        // returns.
        if(!checkPermissions("android.permission.CLOUDPOS_REBOOT")) return ERROR_NO_PERMSSION;
        if (mISystemManager == null)
            return -1;

        try {
            mISystemManager.reboot();
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }
    public int shutdown() {
        if(!checkPermissions("android.permission.CLOUDPOS_SHUTDOWN")) return ERROR_NO_PERMSSION;
        if (mISystemManager == null)
            return -1;

        try {
            mISystemManager.shutdown();
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }
    public int sleep(long timeInMills) {
        if(!checkPermissions("android.permission.CLOUDPOS_SLEEP")) return ERROR_NO_PERMSSION;
        if (mISystemManager == null)
            return -1;

        try {
            // timeInMills is forwarded unchanged.
            mISystemManager.sleep(timeInMills);
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /**
     * Has no result, so missing permission, no service and remote errors all end silently.
     */
    public void sendKeyEvent(int keyCode) {
        if(!checkPermissions("android.permission.CLOUDPOS_SEND_KEY")) return;
        try {
            if(mISystemManager != null)
                mISystemManager.sendKeyEvent(keyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * @param packageName:apk package name
     * @return apk unstall result
     */
    public int uninstall(String packageName) {
        // When connected, returns the service's own code. -1 covers a null name, no service and
        // exceptions, so a service code of -1 looks the same as those cases.
        if(!checkPermissions("android.permission.CLOUDPOS_UNINSTALL_SILENCE")) return ERROR_NO_PERMSSION;
        if (packageName == null)
            return -1;
        try {
            if (mISystemManager != null)
                return mISystemManager.uninstall(packageName);
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /**
     * @param path:apk file path
     * @return apk install result
     */
    public int install(String path) {
        if(!checkPermissions("android.permission.CLOUDPOS_INSTALL_SILENCE")) return ERROR_NO_PERMSSION;
        Log.d(TAG,"start install:"+path);
        Log.d(TAG,"mISystemManager:"+mISystemManager);
        // The null check comes after logging, so a null path is still logged before -1 is
        // returned.
        if (path == null)
            return -1;
        try {
            if (mISystemManager != null)
                return mISystemManager.install(path);
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /**
     * @param path:apk file path
     * @return apk upgrade result
     */
    public int replace(String path) {
        // Uses the same install permission as install but calls the service's update, with the
        // same -1 rules.
        if(!checkPermissions("android.permission.CLOUDPOS_INSTALL_SILENCE")) return ERROR_NO_PERMSSION;
        if (path == null)
            return -1;

        try {
            if (mISystemManager != null)
                return mISystemManager.update(path);
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    public int setTime(long time) {
        if(!checkPermissions("android.permission.CLOUDPOS_SYSTEM_SETTIME")) return ERROR_NO_PERMSSION;
        if (mISystemManager == null)
            return -1;

        try {
            // Unlike reboot, passes the service's own result through instead of 0. setAutoTime and
            // setAutoTimeZone follow the same pattern under the same SETTIME permission.
            return mISystemManager.setTime(time);
        } catch (Exception e) {
            return -1;
        }
    }

    public int setAutoTime(boolean b) {
        if(!checkPermissions("android.permission.CLOUDPOS_SYSTEM_SETTIME")) return ERROR_NO_PERMSSION;
        if (mISystemManager == null)
            return -1;

        try {
            return mISystemManager.setAutoTime(b);
        } catch (Exception e) {
            return -1;
        }
    }

    public int setAutoTimeZone(boolean b) {
        if(!checkPermissions("android.permission.CLOUDPOS_SYSTEM_SETTIME")) return ERROR_NO_PERMSSION;
        if (mISystemManager == null)
            return -1;

        try {
            return mISystemManager.setAutoTimeZone(b);
        } catch (Exception e) {
            return -1;
        }
    }

    private void setDeviceInfo(int type, String sn) {
        try {
            mISystemManager.setDeviceInfo(type, sn);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null for missing permission, no service, or a throwing remote call. A string that
     * fails to parse still yields a DeviceInfo, with fields left unset from the failing key
     * onward.
     */
    public DeviceInfo getDeviceInfo() {
        if(!checkPermissions("android.permission.CLOUDPOS_GET_DEVICE_INFO")) return null;
        if (mISystemManager == null)
            return null;
        DeviceInfo deviceInfo = null;
        try {
            String deviceInfoStr = mISystemManager.getDeviceInfo();
            deviceInfo = new DeviceInfo(deviceInfoStr);
        } catch (Exception e) {
        }
        return deviceInfo;
    }

    /**
     * No permission is checked here. It returns null when no service is bound or the call throws,
     * and otherwise passes the service's bytes through.
     */
    public byte[] getUnionPayEncryptedSN(String cipher) {
        if (mISystemManager == null)
            return null;

        try {
            return mISystemManager.getUnionPayEncryptedSN(cipher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * false means either unsupported, not connected, or the remote call threw.
     */
    public boolean isSupportUinonPaySN() {
        if (mISystemManager != null) {
            try {
                return mISystemManager.isSupportUinonPaySN();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
