package com.calsadex.sdk.device;

/**
 * Base of every device handed out by the DeviceManager. mType is the device type, which also
 * picks the device's binder on the server, so each base class sets it in its constructor.
 */
public abstract class Device {

	/**
	 * Readable names for log messages, indexed by device type (0 to 24).
	 */
	public static String[] DEVICE_NAME = {
			"ContactlessCardReader", // 0
			"MagneticStripeCardReader", // 1
			"Printer", // 2
			"SmartCardReader", // 3
			"Device4", // 4
			"PinPad", // 5
			"Device6", // 6
			"Device7", // 7
			"IDCardReader", // 8
			"Led", // 9
			"SerialPort", // 10
			"Net", // 11
			"FileSystem", // 12
			"PassBookPrinter", // 13
			"ExternalCardReader", // 14
			"Device15", // 15
			"CashBox", // 16
			"FingerPrint", // 17
			"Barcode", // 18
			"CashBoxBase", // 19
			"SecondaryDisplay", // 20
			"Device21", // 21
			"Beep", // 22
			"PinPad2", // 23
			"CameraScan" // 24
	};

	/**
	 * Stays -1 until a subclass constructor sets it. -1 is not a valid index into DEVICE_NAME.
	 */
	protected int mType = -1;

	/**
	 * Starts at -1; the default getStatus returns it unchanged.
	 */
	protected int mStatus = -1;

	/**
	 * Set by a local close, cleared again by open.
	 */
	protected boolean mbForceClosed = false;

	/**
	 * Devices with a session on the server override this. The default only marks the device
	 * closed.
	 */
	public int close() {
		// Returns 0 at all times, without contacting the server.
		mbForceClosed = true;
		return 0;
	}

	public int getStatus() {
		return mStatus;
	}
}
