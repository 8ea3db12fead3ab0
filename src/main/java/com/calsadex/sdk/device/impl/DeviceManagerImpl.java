/*
 * Connects an app to a separate device service package and hands out device objects, such as card
 * readers, the printer and the PIN pad, that talk to that service over Binder. start() checks that
 * the service package is installed, starts a private handler thread and binds the service.
 * Connection callbacks post status codes to that thread, which registers this client, informs the
 * listener and rebinds after a loss. getDeviceByType() checks the type range, support list and
 * permissions, then returns cached device objects per type. One monitor on this object guards the
 * service reference and both device maps, and stop() releases everything in reverse order.
 */
package com.calsadex.sdk.device.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.widget.Toast;

import com.calsadex.android.util.SzztDebug;
import com.calsadex.sdk.device.Device;
import com.calsadex.sdk.device.DeviceManager;
import com.calsadex.sdk.device.FileSystem;
import com.calsadex.sdk.device.aidl.IDeviceManagerService;
import com.calsadex.sdk.device.aidl.IDeviceManagerServiceListener;
import com.calsadex.sdk.device.barcode.Barcode;
import com.calsadex.sdk.device.card.ContactlessCardReader;
import com.calsadex.sdk.device.card.MagneticStripeCardReader;
import com.calsadex.sdk.device.card.SmartCardReader;
import com.calsadex.sdk.device.emv.EmvInterface;
import com.calsadex.sdk.device.led.Led;
import com.calsadex.sdk.device.pinpad.PinPad;
import com.calsadex.sdk.device.port.SerialPort;
import com.calsadex.sdk.device.printer.Printer;
import com.calsadex.sdk.system.HwSecurityManager;
import com.calsadex.sdk.system.SystemManager;
import com.calsadex.sdk.system.net.Net;
import com.calsadex.sdk.system.net.NetManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class DeviceManagerImpl extends DeviceManager {
	private static final int MSG_SERVICE_STATUS = 0;
	private static final int MSG_DEVICE_STATUS = 1;
	private static final int MSG_QUIT = 2;
	private static final String TAG = "SZZTDeviceManagerImpl";

	/**
	 * Used for binding, package and permission lookups and toasts; device objects reach it through
	 * getContext().
	 */
	private Context mContext = null;
    /**
     * Static, so one SystemManager is shared by every instance and built from the context of
     * whichever instance asks first.
     */
    private static SystemManager mSystemManager = null;
	/**
	 * Volatile because the binding callbacks write it while other threads read it, some without
	 * taking the monitor; null means not connected.
	 */
	private volatile IDeviceManagerService mService = null;
	/**
	 * Binder passed to the service in registerMySelfLocked() so the service can identify this
	 * client; stop() drops it.
	 */
	private MyCPosClient mCPosClient = null;

	// Devices handed out to callers, keyed by device type.
	private HashMap<Integer, HashSet<Device>> mAccessedDevices = null;

	// Devices that have been plugged in, keyed by device type.
	private HashMap<Integer, HashSet<Device>> mPluggedInDevices = null;
	/**
	 * Built lazily by getEmvInterface() and reset to null on disconnect, so the next call after a
	 * reconnect gets a fresh instance.
	 */
	private EmvInterface mCPosEmvInterface = null;

	private int mServiceStatus = -1;
	
	/**
	 * Receives every status code that the handler thread produces.
	 */
	private DeviceManagerListener mListener = null;

	/**
	 * mHandlerThread and mServiceHandler are created together in start() and discarded together in
	 * stop(); notifyServiceStatus() needs the handler to exist.
	 */
	private HandlerThread mHandlerThread = null;
	private ServiceHandler mServiceHandler = null;

	/**
	 * Created on the first bind and set to null by each unbind, so a rebind always gets a new
	 * connection object.
	 */
	private ServiceConnection mConnection = null;
	
	/**
	 * Device types that setPermEnable() marks as allowed without any manifest permission.
	 */
	private List<Integer> mPerm;
	
	/**
	 * Set only by checkServerPkgExist() during start(); until then getDeviceByType() returns null
	 * for every type.
	 */
	private boolean isServiceAppExist;

	public Context getContext() {
		return mContext;
	}

	public DeviceManagerImpl(Context context) {
		this.mContext = context;
		mAccessedDevices = new HashMap<Integer, HashSet<Device>>();
		mPluggedInDevices = new HashMap<Integer, HashSet<Device>>();
		mCPosClient = new MyCPosClient();
	}

	private void releaseAllDevices() {
		synchronized (this) {
			clearDevicesLocked();
		}
	}

	/**
	 * Runs on the thread that delivers binding callbacks, usually the main thread, and hands all
	 * follow-up work to the handler thread so no remote registration runs inside the callback.
	 */
	private class MyServiceConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			synchronized (DeviceManagerImpl.this) {
				// Wraps the raw binder in the generated proxy; every later remote call goes
				// through this reference.
				mService = IDeviceManagerService.Stub.asInterface(service);
				isConnect=true;
				try {
					// A RemoteException here, or a version string that cannot be parsed, reports
					// status 2, and the handler then unbinds.
					String serverVersion = mService.getServerVersion();
					String sdkVersion = getSDKVersion();
					boolean result = isSDKCompatable(serverVersion, sdkVersion);
					SzztDebug
							.w(TAG, "service version:" + serverVersion + " sdk version:" + sdkVersion + " compatable?" +
									result);
					// 0: ready, 2: sdk incompatible
					notifyServiceStatus(result ? 0 : 2);
				} catch (RemoteException e) {
					SzztDebug.e(TAG, "onServiceConnected " + e.getMessage());
					e.printStackTrace();
					notifyServiceStatus(2);
				}
			}

		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			synchronized (DeviceManagerImpl.this) {
				// Clearing the reference first makes getDeviceByType() return null right away,
				// before the handler releases the cached devices.
				mService = null;
				// 1: service unavailable
				notifyServiceStatus(1);
				isConnect=false;
				// Drops the EMV wrapper bound to the lost service so a later getEmvInterface()
				// builds a new one.
				mCPosEmvInterface = null;
			}
		}

	}

	/**
	 * Callback object registered with the service; notifyFromServer() does nothing, so the service
	 * only uses it as this client's token.
	 */
	private class MyCPosClient extends IDeviceManagerServiceListener.Stub {

		@Override
		public void notifyFromServer() throws RemoteException {
		}
	}

	/**
	 * Caller must hold the monitor. Returns true once bindService() is called without throwing;
	 * the connection itself arrives later through onServiceConnected().
	 */
	private boolean bindServiceLocked() {
		try {
			if (mConnection == null) mConnection = new MyServiceConnection();
			// Explicit component of the separate device service package, the same package name
			// that checkServerPkgExist() looks up.
			ComponentName cn = new ComponentName("com.calsadex.sdk.device.server",
					"com.calsadex.sdk.device.server.DeviceManagerService");
			Intent intent = new Intent();
			intent.setComponent(cn);
			// BIND_AUTO_CREATE starts the service if it is not running; the boolean result of
			// bindService() is not checked.
			mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
			return true;
		} catch (Exception e) {
			SzztDebug.e(TAG, "bindServiceLocked " + e.getMessage());
			e.printStackTrace();
		}
		return false;
	}

	private boolean bindSevice() {
		synchronized (this) {
			return bindServiceLocked();
		}

	}

	/**
	 * Public-style wrapper that takes the monitor; it returns true whatever registerMySelfLocked()
	 * reports, and a failed registration is only logged.
	 */
	private boolean registerMySelf() {
		synchronized (this) {
			registerMySelfLocked();
			return true;
		}
	}

	/**
	 * Needs a connected mService; every exception, including one from a null service, is logged
	 * and turned into false.
	 */
	private boolean registerMySelfLocked() {
		try {
			String pkg = mContext.getPackageName();
			mService.registerClient(mCPosClient, pkg);
			return true;
		} catch (Exception e) {
			SzztDebug.e(TAG, "registerMySelf failed:" + e.getMessage() + mContext.getPackageName());
			e.printStackTrace();
			
		}
		return false;
	}

	private void unregisterMySelf() {
		synchronized (this) {
			unregisterMySelfLocked();
		}
	}

	/**
	 * Any failure, such as a null mService after a disconnect, is logged and ignored so that
	 * stop() can continue its cleanup.
	 */
	private void unregisterMySelfLocked() {
		try {
			mService.unregisterClient();
		} catch (Exception e) {
			SzztDebug.e(TAG, "unregisterMySelf failed:" + e.getMessage());
			e.printStackTrace();
		}
	}

	private void unbindService() {
		synchronized (this) {
			unbindServiceLocked();
		}
	}

	/**
	 * Only the first call creates the thread; later start() calls reuse the running handler.
	 */
	private void createHandlerThreadLocked() {
		if (mServiceHandler == null) {
			mHandlerThread = new HandlerThread("impl-handler");
			mHandlerThread.start();
			this.mServiceHandler = new ServiceHandler(mHandlerThread.getLooper());
		}
	}

	/**
	 * Runs every status reaction on the private handler thread, so listener callbacks and
	 * rebinding never run on the binding callback thread.
	 */
	private class ServiceHandler extends Handler {

		public ServiceHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_DEVICE_STATUS:
				break;
			// Example: a disconnect posts 1, devices are released and the service is bound again;
			// a version mismatch posts 2, the service is unbound and the listener gets 2 with no
			// retry.
			case MSG_SERVICE_STATUS:
				// 0: ready, 1: unavailable, 2: sdk incompatible
				int status = msg.arg1;
				if (status == 2)
					unbindService();
				if (status == 0) {
					// Registration happens here rather than in onServiceConnected, so the listener
					// only hears 0 after the client is registered.
					boolean ret = registerMySelf();
					if (!ret) {
						unbindService();
						status = 1;
					}
				}

				// The listener hears the final status after any change from 0 to 1 above, and
				// before devices are released and the rebind starts.
				if (mListener != null) mListener.serviceEventNotify(status);

				if (status == 1) {
					releaseAllDevices();
					SzztDebug.e(TAG, "Service is disconnected, try to reconnect it...");
					// Rebinding does not wait or count attempts; each new disconnect starts
					// another bind.
					bindSevice();
				}
				break;
			case MSG_QUIT:
				if (mHandlerThread != null) {
					// Stops the looper; after this the thread ends and messages still queued are
					// dropped.
					mHandlerThread.getLooper().quit();
				}
				break;
			}
		}

	}

	/**
	 * Caller must hold the monitor. Closes each accessed device, then each plugged-in device, and
	 * empties both maps; a close() that throws is logged and the loop goes on.
	 */
	private void clearDevicesLocked() {
		Collection<HashSet<Device>> lists = mAccessedDevices.values();

		for (HashSet<Device> list : lists) {
			HashSet<Device> devices = list;
			if (devices == null || devices.size() == 0) continue;
			Iterator<Device> it = devices.iterator();
			while (it.hasNext()) {
				Device d = it.next();
				try {
					d.close();
				} catch (Exception e) {
					SzztDebug.e(TAG, "clear Accessed Device :" + d + " " + e.getMessage());
					e.printStackTrace();
				}
				mPluggedInDevices.remove(d);
			}
		}
		mAccessedDevices.clear();

		lists = mPluggedInDevices.values();
		for (HashSet<Device> list : lists) {
			HashSet<Device> devices = list;
			if (devices == null || devices.size() == 0) continue;

			Iterator<Device> it = devices.iterator();
			while (it.hasNext()) {
				Device d = it.next();
				try {
					d.close();
				} catch (Exception e) {
					SzztDebug.e(TAG, "clear plugged in Device :" + d + " " + e.getMessage());
					e.printStackTrace();
				}
			}
		}
		mPluggedInDevices.clear();
	}

	/**
	 * Sends the quit at the front of the queue so it runs before status messages still waiting;
	 * both fields are cleared at once, so a later start() creates a new thread.
	 */
	private void quitHandlerThreadLocked() {
		try {
			if (mServiceHandler != null && mHandlerThread != null) {
				Message m = mServiceHandler.obtainMessage(MSG_QUIT);
				mServiceHandler.sendMessageAtFrontOfQueue(m);
			}
		} catch (Exception e) {
			SzztDebug.e(TAG, "quitHandlerThread " + e.getMessage());
			e.printStackTrace();
		}
		mHandlerThread = null;
		mServiceHandler = null;
	}

	/**
	 * Clears mConnection and mService even if unbinding throws, so the next bind always starts
	 * from a clean state.
	 */
	private void unbindServiceLocked() {
		try {
			mContext.unbindService(mConnection);
		} catch (Exception e) {
			SzztDebug.e(TAG, "unbindServiceLocked " + e.getMessage());
			e.printStackTrace();
		}
		mConnection = null;
		mService = null;
	}

	/**
	 * Returns false on any parse error, and also when the service string has more parts than the
	 * SDK string, because sdkParts[i] then throws.
	 */
	private boolean isSDKCompatable(String serviceVersion, String sdkVersion) {
		try {
			// String.split takes a regex, so the dot is escaped: "2.1" gives the parts 2 and 1.
			String serviceParts[] = serviceVersion.split("\\.");
			String sdkParts[] = sdkVersion.split("\\.");
			// When every compared part is equal the loop ends and the versions count as
			// compatible; "2.1" against "2.1.5" stops after two parts and returns true.
			for (int i = 0; i < serviceParts.length; i++) {
				int servicePart = Integer.parseInt(serviceParts[i]);
				int sdkPart = Integer.parseInt(sdkParts[i]);
				// Parts are compared in order and the first differing part decides. For
				// example, service 2.1 against sdk 2.3 would pass, and 3.0 against 2.9 would fail.
				if (servicePart > sdkPart) return false;
				if (servicePart < sdkPart) return true;
			}
		} catch (Exception e) {
			SzztDebug.e(TAG, "isSDKCompatable failed:" + e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Only posts the code; all handling happens in ServiceHandler on its own thread, in posting
	 * order.
	 */
	private void notifyServiceStatus(int status) {
		Message m = mServiceHandler.obtainMessage(MSG_SERVICE_STATUS, status, 0);
		mServiceHandler.sendMessage(m);
	}

	@Override
	public void stop() {
		synchronized (this) {
			unregisterMySelfLocked();
			unbindServiceLocked();
			quitHandlerThreadLocked();
			clearDevicesLocked();
			mCPosClient = null;
			mListener = null;
		}
	}

	public IBinder getEmvKernelInterface() {
		try {
			// Only a RemoteException is caught; the call assumes mService is connected.
			return mService.getEmvKernelInterface();
		} catch (RemoteException e) {
			SzztDebug.e(TAG, "getEmvKernelInterface error for device");
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Reads a system property through reflection on the hidden SystemProperties class; any
	 * failure, such as the class or method being missing, returns the default.
	 */
	private static String getSystemProperty(String key, String defaultValue) {
		try {
			Class<?> clz = Class.forName("android.os.SystemProperties");
			Method get = clz.getDeclaredMethod("get", String.class, String.class);
			String str = (String) get.invoke(null, key, defaultValue);
			return str;
		} catch (Exception e) {
			return defaultValue;
		}
	}

    @Override
    public int[] getSupportedDevicesType() {
        // A device-provided comma list of type numbers overrides the built-in list when the
        // property is set and not blank.
        String version = getSystemProperty("cpos.supported.devices", null);
        if (version == null || "".equals(version.trim())) {
            String model = Build.MODEL;
            SzztDebug.d(TAG, "model=" + model);
            version = "0,1,2,3,5,8,9,18,17,10,16,12,13,11,19,14,20,21,22,23,24";
        }
        // Entries are parsed with no trimming or error handling, so a space or non-numeric entry
        // throws NumberFormatException to the caller.
        String[] split = version.split(",");
        if (split.length == 0) return null;
        int[] types = new int[split.length];

        for (int i = 0; i < split.length; i++) {
            types[i] = Integer.parseInt(split[i]);
        }
        return types;
    }

	/**
	 * Maps a type number to a new device object; types 1 and 14 share one class and so do 5 and
	 * 23, with the type passed in to tell them apart. Unlisted types give null.
	 */
	private Device createDeviceByType(int deviceType) {
		switch (deviceType) {
		case 1:
			return new MagStripeCardReaderImpl(this, deviceType);
		case 5:
			return new PinPadImpl(this, deviceType);
		case 23:
			return new PinPadImpl(this, deviceType);
		case 3:
			return new SmartCardReaderImpl(this);
		case 0:
			return new ContactlessCardReaderImpl(this);
		case 2:
			return new PrinterImpl(this);
		case 10:
			return new SerialPortImpl(this);
		case 9:
			return new LedImpl(this);
		case 11:
			return new NetImpl(this);
		case 12:
			return new FileSystemImpl(this);
		case 18:
			return new BarcodeImpl(this);
		case 8:
			return new IDCardReaderImpl(this);
		case 13:
			return new PassBookPrinterImpl(this);
		case 14:
			return new MagStripeCardReaderImpl(this, deviceType);
		case 17:
			return new FingerPrintImpl(this);
		case 16:
			return new CashBoxImpl(this);
		case 19:
			return new CashBoxBaseImpl(this);
		case 20:
			return new SecondaryDisplayImpl(this);
		case 22:
			return new BeepImpl(this);
		case 24:
			return new CameraScanImpl(this);
		default:
			break;
		}
		return null;
	}

	/**
	 * Rereads the support list on every call, so each getDeviceByType() may query the system
	 * property again.
	 */
	public boolean isSupportDeviceType(int deviceType) {
		int types[] = getSupportedDevicesType();
		if (types == null) return false;
		for (int type : types) {
			if (type == deviceType) return true;
		}
		return false;
	}
	
	/**
	 * 设备权限控制:
     * 1.客户端在manifest中申请相应的权限
     *   参考Android开发者文档Manifest相关权限的申明规则
	 * 2.通过setPermEnable设置过的设备类型直接视为有权限
	 * 3.调用getDeviceByType的系列接口(如getMagneticCardReader等)时检查权限，没有权限则抛出异常
	 * @param deviceType 设备类型
	 * @return 权限检查结果
	 */
    private boolean checkPermissions(int deviceType) {
		String pkg = mContext.getPackageName();
        try {
            // A type allowed through setPermEnable() skips the manifest check completely.
            if (mPerm != null && mPerm.contains(deviceType)){
				return true;
    		}
            PackageManager pManager = mContext.getPackageManager();
            // Each type needs its own permission; PIN pad types 5 and 23 pass if any one of five
            // PIN permissions is granted, and unlisted types such as 21 always fail unless allowed
            // through mPerm.
            switch(deviceType) {
             case 18:
             case 24:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_BARCODE", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

             case 22:
                    if (pManager.checkPermission("android.permission.CLOUDPOS_BEEP", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                    }
                    break;

             case 0:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_CONTACTLESS_CARD", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

             case 2:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_PRINTER", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

             case 12:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_FILESYSTEM", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

             case 5:
             case 23:
                     if ((pManager.checkPermission("android.permission.CLOUDPOS_PIN_GET_PIN_BLOCK", pkg) == PackageManager.PERMISSION_GRANTED)
                     	|| pManager.checkPermission("android.permission.CLOUDPOS_PIN_MAC", pkg) == PackageManager.PERMISSION_GRANTED
                     	|| pManager.checkPermission("android.permission.CLOUDPOS_PIN_ENCRYPT_DATA", pkg) == PackageManager.PERMISSION_GRANTED
                     	|| pManager.checkPermission("android.permission.CLOUDPOS_PIN_UPDATE_USER_KEY", pkg) == PackageManager.PERMISSION_GRANTED
                     	|| pManager.checkPermission("android.permission.CLOUDPOS_PIN_UPDATE_MASTER_KEY", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

             case 10:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_SERIAL", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

             case 3:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_SMARTCARD", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

             case 1:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_MSR", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

             case 11:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_NET", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

             case 8:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_IDCARD", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

             case 9:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_LED", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

            case 13:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_PASSBOOKPRINTER", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

            case 17:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_FINGERPRINT", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

            case 16:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_CASH", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

            case 19:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_CASH_BASE", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

            case 14:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_EXTERNALCARD", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;

            case 20:
                     if (pManager.checkPermission("android.permission.CLOUDPOS_DISPLAY", pkg) == PackageManager.PERMISSION_GRANTED) {
                         return true;
                     }
                     break;
              default:break;
            }
         } catch(Exception e) {
                // Any exception from the package manager is logged and ends as false, so
                // getDeviceByType() then throws SecurityException.
                SzztDebug.e(TAG, "checkPermissions failed: " + pkg + ":" + Device.DEVICE_NAME[deviceType] + " " + e.getMessage());
         }
        return false;
	}
	
	/**
	 * 设置无需Manifest权限即可访问的设备类型
	 * @param perm 设备类型数组
	 */
	@Override
	public void setPermEnable(int perm[]) {
		// A null array leaves the current list in place; a non-null one replaces it completely
		// rather than adding to it.
		if (perm !=null) {
			mPerm = new ArrayList<>(); // 进行默认长度申请
			for (int i =0;i<perm.length;i++)
				mPerm.add(perm[i]);
		}
	}

	@Override
	public Device []getDeviceByType(int deviceType) {
		// start() must run first because only checkServerPkgExist() sets this flag.
		if (!isServiceAppExist) return null;
		// The range 0 to 24 is checked before any Device.DEVICE_NAME lookup, so those lookups
		// below stay within the array.
		if (deviceType <= -1 || deviceType >= 25) {
			SzztDebug.e(TAG, "No device type :" + deviceType);
			return null;
		}
		SzztDebug.i(TAG, "getDeviceByType deviceType-->"+ Device.DEVICE_NAME[deviceType]);
		if (!isSupportDeviceType(deviceType)) {
			SzztDebug.e(TAG, "Device type not supported:" + deviceType);
			return null;
		}
		// A missing permission throws instead of returning null, so callers of the typed getters
		// must be ready for SecurityException.
		if (!checkPermissions(deviceType)) {
		    String errorMessage = String.format("Calling pkg:%s has no permission to access device:%s", 
		                            mContext.getPackageName(), 
		                            Device.DEVICE_NAME[deviceType]);
		    
		    SzztDebug.e(TAG, errorMessage);
		    throw new SecurityException(errorMessage);
		}
		synchronized (this) {
			// Checked under the monitor because the connection callbacks and clearDevicesLocked()
			// change this state under the same lock.
			if (mService == null) {
				SzztDebug.e(TAG, "Service is not connected");
				return null;
			}

			HashSet<Device> accessedDevices;
			Integer key = new Integer(deviceType);
			accessedDevices = mAccessedDevices.get(key);
			if (accessedDevices == null) {
				accessedDevices = new HashSet<Device>();
				mAccessedDevices.put(key, accessedDevices);
			}

			Device []devices;
			// The first request for a type creates one device object; later requests reuse the
			// cached set and add any plugged-in devices of that type that are not in it yet.
			if (accessedDevices.isEmpty()) {
				SzztDebug.w(TAG, "Not any " + Device.DEVICE_NAME[deviceType] + "device is accessed before");
				Device d = createDeviceByType(deviceType);
				accessedDevices.add(d);
			} else {
				HashSet<Device> pluggedInDevices = mPluggedInDevices.get(key);
				if (pluggedInDevices != null) {
					Iterator<Device> it = pluggedInDevices.iterator();
					while (it.hasNext()) {
						Device d = it.next();
						if (!accessedDevices.contains(d)) {
							SzztDebug.w(TAG, "add a newly pluggedin device:" + Device.DEVICE_NAME[deviceType]);
							accessedDevices.add(d);
						}
					}
				}
			}
			
			// Copies the set into a fresh array, so callers cannot change the cache; HashSet order
			// is unspecified, so element order is not stable.
			if (accessedDevices.size() == 0) {
				SzztDebug.w(TAG, "not any " + Device.DEVICE_NAME[deviceType] + " exists");
				return null;
			}
			int i = 0;
			devices = new Device[accessedDevices.size()];
			Iterator<Device> it = accessedDevices.iterator();
			while (it.hasNext()) {
				Device d = it.next();
				devices[i] = d;
				++i;
			}
			return devices;
		}
	}



    /**
     * Sets isServiceAppExist as a side effect; a missing package gives false and start() then
     * fails with a toast.
     */
    private boolean checkServerPkgExist() {
        isServiceAppExist = true;
        try {
            mContext.getPackageManager().getPackageInfo("com.calsadex.sdk.device.server", PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            SzztDebug.e(TAG, "checkServerPkgExist-->"+e.getMessage());
            isServiceAppExist = false;
        }

        return isServiceAppExist;
    }

	@Override
	public int start(DeviceManagerListener listener) {
		synchronized (this) {
			// A start() while connected returns 0 without replacing the listener; before the first
			// connection a repeated call binds again.
			if (mService != null) return 0;
			if (!checkServerPkgExist()) {
				toastMsg("Service APP is not exist!");
				return -1;
			}
			mListener = listener;
			createHandlerThreadLocked();
			boolean ret = bindServiceLocked();
			if (!ret) {
				toastMsg("Bind Service Error!");
			}
			// 0 means the bind request was issued, not that the service is connected; readiness
			// arrives later as status 0 through the listener.
			return ret ? 0 : -1;
		}

	}

	/**
	 * Toast needs a thread with a Looper, so start() is expected on the main thread or another
	 * Looper thread.
	 */
	private void toastMsg(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}



	/**
	 * Used by device objects to get their remote binder; a RemoteException is logged and gives
	 * null.
	 */
	public IBinder getDeviceBinderByType(int deviceType) {
		try {
			SzztDebug.i(TAG, "deviceType:"+deviceType);
			return mService.getDeviceBinderByType(deviceType);
		} catch (RemoteException e) {
			SzztDebug.e(TAG, "getCposImpl error for device: " + Device.DEVICE_NAME[deviceType]+" "+e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public EmvInterface getEmvInterface() {
		mContext.getPackageName();
		synchronized (this) {
			SzztDebug.i(TAG, "getCPosEmvInterface");
			// Unlike the device getters, this checks neither the connection nor any permission.
			if (mCPosEmvInterface == null) mCPosEmvInterface = new EmvInterfaceImpl(this);
			return mCPosEmvInterface;
		}
	}

	/**
	 * Takes the first element of the array; returns null when getDeviceByType() returns null, and
	 * any SecurityException passes through.
	 */
	private Device getDevice(int deviceType) {
		Device []devices = getDeviceByType(deviceType);
		if (devices != null) {
			return devices[0];
		}
		return null;
	}
	@Override
	public FileSystem getFileSystem() {
		return (FileSystem) getDevice(12);
	}

	@Override
	public Printer getPrinter() {
		return (Printer) getDevice(2);

	}


	@Override
	public PinPad getPinPad() {
		return (PinPad) getDevice(5);
	}

	@Override
	public  SerialPort getSerialPort() {
		return (SerialPort) getDevice(10);
	}

	@Override
	public Led getLed() {
		return (Led) getDevice(9);
	}

	@Override
	public Net getNet() {
		return (Net) getDevice(11);
	}

	@Override
	public SmartCardReader getSmartCardReader() {
		return (SmartCardReader) getDevice(3);
	}

	@Override
	public ContactlessCardReader getContactlessCardReader() {
		return (ContactlessCardReader) getDevice(0);
	}

	@Override
	public MagneticStripeCardReader getMagneticCardReader() {
		return (MagneticStripeCardReader) getDevice(1);
	}

	@Override
	public SystemManager getSystemManager() {
		if (null == mSystemManager) {
			mSystemManager = SystemManager.getInstance(mContext);
		}
		return mSystemManager;
	}

	@Override
	public HwSecurityManager getHwSecurityManager() {
		getSystemManager();
		// Calls getSystemManager() first only to fill the shared static cache before using it.
		return mSystemManager.getHwSecurityManager();
	}

	@Override
	public NetManager getNetworkManager() {
		getSystemManager();

		return mSystemManager.getNetManager();
	}

    @Override
    public boolean isDeviceManagerConnetcted() {
        // Reflects the connect and disconnect callbacks, not whether registration with the service
        // succeeded.
        return isConnect;
    }

    @Override
    public Barcode getBarcode() {
        // Uses type 18; type 24 maps to a different device class but needs the same barcode
        // permission.
        return (Barcode) getDevice(18);
    }
}
