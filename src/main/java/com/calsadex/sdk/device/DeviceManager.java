package com.calsadex.sdk.device;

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

/**
 * Client of the device server. start() binds the server; the listener then hears whether it is
 * ready, and the devices are fetched by type.
 */
public abstract class DeviceManager {

	/**
	 * Version of this SDK, checked part by part against the server's version: no part of the
	 * server version may be greater than the matching part here.
	 */
	private static final String SDK_VERSION = "1.0.0";

	/**
	 * True while the server is connected.
	 */
	protected boolean isConnect = false;

	/**
	 * Receives the events listed below once start has been called.
	 */
	public interface DeviceManagerListener {
		/**
		 * @param event 0 service ready, 1 service unavailable, 2 SDK version not compatible
		 */
		int serviceEventNotify(int event);
	}

	/**
	 * As an example, a server at "1.0.1" is not compatible, since its third part, 1, is greater
	 * than 0.
	 */
	public String getSDKVersion() {
		return SDK_VERSION;
	}

	public abstract int start(DeviceManagerListener listener);

	public abstract void stop();

	public abstract int[] getSupportedDevicesType();

	public abstract void setPermEnable(int[] perm);

	/**
	 * deviceType is an index into Device.DEVICE_NAME, from 0 to 24.
	 */
	public abstract Device[] getDeviceByType(int deviceType);

	public abstract EmvInterface getEmvInterface();

	public abstract FileSystem getFileSystem();

	public abstract Printer getPrinter();

	public abstract PinPad getPinPad();

	public abstract SerialPort getSerialPort();

	public abstract Led getLed();

	public abstract Net getNet();

	public abstract SmartCardReader getSmartCardReader();

	public abstract ContactlessCardReader getContactlessCardReader();

	public abstract MagneticStripeCardReader getMagneticCardReader();

	public abstract SystemManager getSystemManager();

	public abstract HwSecurityManager getHwSecurityManager();

	public abstract NetManager getNetworkManager();

	/**
	 * This spelling is part of the API, so subclasses must override it exactly as written.
	 */
	public abstract boolean isDeviceManagerConnetcted();

	public abstract Barcode getBarcode();
}
