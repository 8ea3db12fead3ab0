/*
 * Passes socket-style network operations to a remote network service that is fetched from the
 * device manager with the fixed type 11. Each method starts from -1 and takes the service's result
 * if the call succeeds. Failures are logged or printed instead of thrown, so -1 also means the
 * remote call failed.
 */
package com.calsadex.sdk.device.impl;

import android.util.Log;

import com.calsadex.sdk.device.aidl.INetWrapper;
import com.calsadex.sdk.system.net.Net;

/**
 * 
 * net 接口
 * 
 */
public class NetImpl extends Net {
	private String TAG = "CPosNetImpl";
	private INetWrapper net;
	private DeviceManagerImpl mHolder;

	public NetImpl(DeviceManagerImpl holder) {
		this.mHolder = holder;
		this.net = INetWrapper.Stub.asInterface(holder
				.getDeviceBinderByType(11));
	}

	@Override
	public int open(int apn) {
		int ret = -1;
		try {
			ret = net.api_NetOpen(apn);
			Log.e(TAG, "netOpen result:" + ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int close() {
		Log.e(TAG, "netClose");
		int ret = -1;
		try {
			ret = net.api_NetClose();
			Log.e(TAG, "netClose result:" + ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int setOption(int bt, byte[] data, int size) {
		int ret = -1;
		try {
			ret = net.api_NetSetOpt(bt, data, size);
			Log.e(TAG, "netSetOpt");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int getOption(int bt, byte[] data, int size) {
		Log.e(TAG, "netGetOpt");
		int ret = -1;
		try {
			byte[] result = new byte[256];
			// The caller's size is not passed on: the service always gets a 256-byte scratch
			// buffer, and its returned count decides how many bytes are copied into data.
			ret = net.api_NetGetOpt(bt, result, 256);
			Log.e(TAG, "netGetOpt result:" + ret);
			// If ret is negative or larger than data, arraycopy throws and is caught, but ret is
			// already set and is still returned.
			System.arraycopy(result, 0, data, 0, ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int connect(String remoteHost, int port, int timeout) {
		int ret = -1;
		try {
			// The host is converted with the platform default charset; a null host throws inside
			// the try and the method returns -1.
			ret = net.api_NetConnect(remoteHost.getBytes(), port, timeout);
			Log.e(TAG, "netConnect result:" + ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int send(byte[] data, int offset, int size) {
		int ret = -1;
		try {
			ret = net.api_NetSend(data, offset, size);
			Log.e(TAG, "netSend result:" + ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int receive(byte[] buff, int offset, int size) {
		int ret = -1;
		try {
			ret = net.api_NetRecv(buff, offset, size);
			Log.e(TAG, "netRecv result:" + ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int disconnect(int socket) {
		int ret = -1;
		try {
			ret = net.api_NetDisConnect(socket);
			Log.e(TAG, "netRecv result:" + ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int getEvent(int timeoutMillis) {
		int ret = -1;
		try {
			ret = net.api_NetEvent(timeoutMillis);
			// Only results other than -1 are logged, so polling with no event writes nothing to
			// the log.
			if (ret != -1)
				Log.e(TAG, "netEvent result:" + ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int setDefaultApn() {
		int ret = -1;
		try {
			// The fixed APN name "wap" is sent as the default.
			ret = net.api_ApnDefault("wap");
			if (ret != -1)
				Log.e(TAG, "setDefaultApn result:" + ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
