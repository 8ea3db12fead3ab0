package com.calsadex.sdk.system.net;

import com.calsadex.sdk.device.Device;

/**********************************************************************
 * Net
 * 
 * @category KERNEL
 **********************************************************************/
public abstract class Net extends Device {

	/**
	 * @category constructor
	 */
	public Net() {
		// The type tag 11 is set here so every Net subclass reports the same device type without
		// setting it itself.
		mType = 11;
	}

	/**********************************************************************
	 * Open dialup device
	 * 
	 * @category function
	 * @param type
	 *            : the type of dialup <br>
	 *            NetContact_NET_ASYN_MODEM : serial port <br>
	 *            NetContact_NET_PLMN_MASTER : main network
	 * @return result code
	 */
	public abstract int open(int type);

	/**********************************************************************
	 * Close dialup device
	 * 
	 * @category function
	 * @return result code
	 */
	@Override
	public abstract int close();

	/**********************************************************************
	 * Connect to server
	 * 
	 * @param server
	 *            : IP address
	 * @param port
	 *            : remote port.
	 * @param acttype
	 *            : connect mode
	 * @return result code
	 */
	public abstract int connect(String server, int port, int acttype);

	/**********************************************************************
	 * Disconnect from server
	 * 
	 * @param acttype
	 *            : disconnect mode
	 * @return result code
	 */
	public abstract int disconnect(int acttype);

	/**********************************************************************
	 * send data
	 * 
	 * @param senddata
	 *            : the data that is to be sent
	 * @return result code
	 */
	public abstract int send(byte[] senddata, int len, int timeout);

	/**********************************************************************
	 * receive data
	 * 
	 * @param recvdata
	 * @return result code
	 */
	public abstract int receive(byte[] recvdata, int len, int timeout);

	/**********************************************************************
	 * set default APN
	 * 
	 * @return result code
	 */
	public abstract int setDefaultApn();
	
	/**********************************************************************
	 * set dialup option
	 * 
	 * @param opt
	 *            <br>
	 *            net_opt_NOPT_TST = 0x0000, <br>
	 *            net_opt_NOPT_APN = 0x0001, <br>
	 *            net_opt_NOPT_USERNAME = 0x0002, <br>
	 *            net_opt_NOPT_PASSWORD = 0x0003, <br>
	 *            net_opt_NOPT_REGISTER = 0x0004, <br>
	 *            net_opt_NOPT_UART_BAUD = 0x0005, <br>
	 *            net_opt_NOPT_RESET = 0x0006, <br>
	 *            net_opt_NOPT_INFO = 0x0007, <br>
	 *            net_opt_NOPT_PWRSWITCH = 0x0008, <br>
	 *            net_opt_NOPT_ISCONNECT = 0x0009, <br>
	 *            net_opt_NOPT_SETLINKAT = 0x000A, <br>
	 *            net_opt_NOPT_ESN = 0x000B, <br>
	 *            net_opt_NOPT_IMEI = 0x000C, <br>
	 *            net_opt_NOPT_IMSI = 0x000D, <br>
	 *            net_opt_NOPT_CCID = 0x000E, <br>
	 *            net_opt_NOPT_OPNAME = 0x000F, <br>
	 *            net_opt_NOPT_READY = 0x0015, <br>
	 *            net_opt_NOPT_SIGNL = 0x0016, <br>
	 *            net_opt_NOPT_UART_BRIDGE = 0x0017, <br>
	 *            net_opt_NOPT_IS_ACTIVE = 0x0018, <br>
	 *            net_opt_NOPT_SIM_STATE = 0x0019, <br>
	 *            net_opt_NOPT_AREA_INFO = 0x001A, <br>
	 *            net_opt_NOPT_CMD = 0x001F, <br>
	 *            net_opt_NOPT_AUTH_TYPE = 0x0020
	 * @param optValue
	 * @param nParam
	 * @return result code
	 */
	public abstract int setOption(int opt, byte[] optValue, int nParam);

	/**********************************************************************
	 * get dialup option
	 * 
	 * @param opt
	 * @param optValue
	 * @param nParam
	 * @return result code
	 */
	public abstract int getOption(int opt, byte[] optValue, int nParam);

	/**
	 * Returns an event code for the given state; the codes used elsewhere for network events are
	 * the NetContact.NetEvent values, from NET_ERR (0) to NET_WAITCONNECT (12).
	 */
	public abstract int getEvent(int state);
}
