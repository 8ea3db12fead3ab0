/*
 * Forwards Ethernet, APN and data-path settings to an INetManager service handle. Each method
 * checks that the handle is non-null, then makes one call inside a try block. A missing handle or
 * any thrown exception becomes -1, false or null, depending on the return type, so callers get no
 * exceptions, only values. Only setConnectionType validates its argument first, and only
 * setDefaultApn also reads the SIM operator from the TelephonyManager.
 */
package com.calsadex.sdk.system.net;

import android.content.ContentValues;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.calsadex.android.util.SzztDebug;
import com.calsadex.sdk.system.aidl.INetManager;

public class NetManager {

	private Context mContext;
	private TelephonyManager mTelephonyManager;

	public static final int ETHERNET_TYPE_DHCP = 0;
	public static final int ETHERNET_TYPE_STATIC = 1;

	/***************************/
	private INetManager mINetManager;

	/**
	 * Neither argument is checked: a null netmgr makes every method return its failure value, and
	 * a null tm makes setDefaultApn return false through its catch.
	 */
	public NetManager(INetManager netmgr, TelephonyManager tm) {
		mINetManager = netmgr;
		mTelephonyManager = tm;
	}

	public int setEthernetEnable(boolean enabled) {
		if (mINetManager == null) {
			return -1;
		}

		try {
			return mINetManager.setEthernetEnable(enabled);
		} catch (Exception e) {
			return -1;
		}
	}

	public int setConnectionType(int type) {
		if (mINetManager == null) {
			return -1;
		}

		// Only the two ETHERNET_TYPE constants are passed on; any other value returns -1 without
		// calling the service.
		if(type != ETHERNET_TYPE_DHCP && type != ETHERNET_TYPE_STATIC){
			return -1;
		}

		try {
			return mINetManager.setConnectionType(type);
		} catch (Exception e) {
			return -1;
		}
	}

	public int setStaticIpAddress(String ipaddr) {
		if (mINetManager == null) {
			return -1;
		}

		try {
			return mINetManager.setStaticIpAddress(ipaddr);
		} catch (Exception e) {
			return -1;
		}
	}

	public int setSubNetMask(String netmask) {
		if (mINetManager == null) {
			return -1;
		}

		try {
			return mINetManager.setSubNetMask(netmask);
		} catch (Exception e) {
			return -1;
		}
	}

	public int setGatewayAddress(String gateway) {
		if (mINetManager == null) {
			return -1;
		}

		try {
			return mINetManager.setGatewayAddress(gateway);
		} catch (Exception e) {
			return -1;
		}
	}

	public int setDNSAddress(String dns) {
		if (mINetManager == null) {
			return -1;
		}

		try {
			return mINetManager.setDNSAddress(dns);
		} catch (Exception e) {
			return -1;
		}
	}

	public boolean setApnConnect(ContentValues values) {
		if (mINetManager == null) {
			return false;
		}

		try {
			return mINetManager.setApn(values);
		} catch (Exception e) {
			return false;
		}
	}

	public boolean setDefaultApn(String apn) {
		if (mINetManager == null) {
			return false;
		}
		try {
			// getSimOperator gives MCC followed by MNC, so "12345" yields 1&&&&<apn>&&&&123&&&&45;
			// a null or shorter-than-five string throws inside the try and the method returns
			// false.
			String Operator = mTelephonyManager.getSimOperator();
			Log.e("NET", "mId-->" + Operator);
			// format: 1&&&&<apn>&&&&<mcc>&&&&<mnc>
			String apnConnect = "1&&&&" + apn + "&&&&"
					+ Operator.substring(0, 3) + "&&&&"
					+ Operator.substring(3, 5);

			Log.e("NET", apnConnect);
			// This goes through the service's string-based setApnConnect, not the
			// ContentValues-based setApn that this class's setApnConnect uses.
			return mINetManager.setApnConnect(apnConnect);
		} catch (Exception e) {
			return false;
		}
	}

	public String getStaticIp() {
		if (mINetManager == null) {
			return null;
		}

		try {
			return mINetManager.getStaticIp();
		} catch (Exception e) {
			return null;
		}
	}

	
	public int setDataNetworkPassageway(int index, boolean active) {
		if (mINetManager == null) {
			return -1;
		}

		try {
			return mINetManager.setDataNetworkPassageway(index, active);
		} catch (Exception e) {
			// Unlike the other wrappers, this one logs the exception message before returning -1.
			SzztDebug.e("NET", "setDataNetworkPassageway failed:" + e.getMessage());
			return -1;
		}
	}
}
