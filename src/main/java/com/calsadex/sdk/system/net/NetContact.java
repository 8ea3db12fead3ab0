/*
 * Groups the integer constants used with the dialup device API: option codes, APN authentication
 * kinds, event kinds, connection types and error result codes. Each group is a static nested class
 * of public static final ints, so callers write values such as NetContact.NetOpt.NET_OPT_NOPT_APN.
 * The NetOpt values match the option list documented on Net.setOption, and NetConnectType holds
 * the kinds of link that Net.open documents for its type argument.
 */
package com.calsadex.sdk.system.net;

public class NetContact {

	/**********************************************************************
	 * opt
	 **********************************************************************/
	public static class NetOpt {

		/**
		 * Codes run without gaps from 0x0000 to 0x000F, then 0x0015 to 0x001A, then 0x001F to
		 * 0x0020; values in the gaps (0x0010 to 0x0014, 0x001B to 0x001E) have no name here.
		 */
		public static final int NET_OPT_NOPT_TST = 0x0000;
		public static final int NET_OPT_NOPT_APN = 0x0001;
		public static final int NET_OPT_NOPT_USERNAME = 0x0002;
		public static final int NET_OPT_NOPT_PASSWORD = 0x0003;
		public static final int NET_OPT_NOPT_REGISTER = 0x0004;
		public static final int NET_OPT_NOPT_UART_BAUD = 0x0005;
		public static final int NET_OPT_NOPT_RESET = 0x0006;
		public static final int NET_OPT_NOPT_INFO = 0x0007;
		public static final int NET_OPT_NOPT_PWRSWITCH = 0x0008;
		public static final int NET_OPT_NOPT_ISCONNECT = 0x0009;
		public static final int NET_OPT_NOPT_SETLINKAT = 0x000A;
		public static final int NET_OPT_NOPT_ESN = 0x000B;
		public static final int NET_OPT_NOPT_IMEI = 0x000C;
		public static final int NET_OPT_NOPT_IMSI = 0x000D;
		public static final int NET_OPT_NOPT_CCID = 0x000E;
		public static final int NET_OPT_NOPT_OPNAME = 0x000F;
		public static final int NET_OPT_NOPT_READY = 0x0015;
		public static final int NET_OPT_NOPT_SIGNL = 0x0016;
		public static final int NET_OPT_NOPT_UART_BRIDGE = 0x0017;
		public static final int NET_OPT_NOPT_IS_ACTIVE = 0x0018;
		public static final int NET_OPT_NOPT_SIM_STATE = 0x0019;
		public static final int NET_OPT_NOPT_AREA_INFO = 0x001A;
		public static final int NET_OPT_NOPT_CMD = 0x001F;
		public static final int NET_OPT_NOPT_AUTH_TYPE = 0x0020;
	}

	/**
	 * PAP_CHAP is 0x03, which equals PAP (0x01) | CHAP (0x02), so each of the two low bits lines
	 * up with one method.
	 */
	public static class APN_AUTH_TYPE {
		public static final int APN_AUTH_TYPE_NO = 0x00;
		public static final int APN_AUTH_TYPE_PAP = 0x01;
		public static final int APN_AUTH_TYPE_CHAP = 0x02;
		public static final int APN_AUTH_TYPE_PAP_CHAP = 0x03;
	}
	
	/**
	 * Numbered 0 through 12 with no gaps, with NET_ERR taking 0.
	 */
	public static class NetEvent {
		public static final int NET_ERR = 0;
		public static final int NET_AT = 1;
		public static final int NET_STATE = 2;
		public static final int NET_ACTIVE = 3;
		public static final int NET_DEACTIVE = 4;
		public static final int NET_CONNECT = 5;
		public static final int NET_DISCONNECT = 6;
		public static final int NET_SEND = 7;
		public static final int NET_RECV = 8;
		public static final int NET_EXIT = 9;
		public static final int NET_REGISTER = 10;
		public static final int NET_RESET = 11;
		public static final int NET_WAITCONNECT = 12;
	}

	/**********************************************************************
	 * Net type
	 **********************************************************************/
	public static class NetConnectType {

		/**
		 * NET_UNKNOW takes 0, and NET_MAX (8) is one past the highest real type (NET_SSL = 7), so
		 * it can serve as a count or an exclusive upper bound.
		 */
		public static final int NET_UNKNOW = 0;
		public static final int NET_SYNC_MODEM = 1;
		public static final int NET_ASYN_MODEM = 2;
		public static final int NET_PLMN_MASTER = 3;
		public static final int NET_PLMN_SLAVE = 4;
		public static final int NET_SOCKET = 5;
		public static final int NET_FSK = 6;
		public static final int NET_SSL = 7;
		public static final int NET_MAX = 8;
	}

	/**********************************************************************
	 * Net error
	 **********************************************************************/
	public static final int NET_OPEN = 2010; // open net error
	public static final int NET_OPEN_NO_SUPPORT = 2011; // open net no support
	public static final int NET_CLOSE = 2020; // close net error
	public static final int NET_CLOSE_NO_SUPPORT = 2021; // close net no support
	/**
	 * Codes follow the pattern 20X0 for an operation's general failure and 20X1 to 20X3 for a
	 * specific cause, where X is 1 open, 2 close, 3 connect, 4 disconnect, 5 send and 6 receive;
	 * for example, 2051 is a send that failed with a socket I/O error.
	 */
	public static final int NET_CONNECT_UNKNOWN = 2030;
	public static final int NET_CONNECT_SOCKET_UNKNOWN_HOST = 2031;
	public static final int NET_CONNECT_SOCKET_IO = 2032;
	public static final int NET_DISCONNECT_UNKNOWN = 2040;
	public static final int NET_DISCONNECT_SOCKET_IO = 2041;
	public static final int NET_SEND_UNKNOWN = 2050;
	public static final int NET_SEND_SOCKET_IO = 2051;
	public static final int NET_SEND_SOCKET_NULL = 2052;
	public static final int NET_RECV_UNKNOWN = 2060;
	public static final int NET_RECV_SOCKET_IO = 2061;
	public static final int NET_RECV_SOCKET_INTERRUPT = 2062;
	public static final int NET_RECV_SOCKET_NULL = 2063;

}
