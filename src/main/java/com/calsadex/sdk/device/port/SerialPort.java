package com.calsadex.sdk.device.port;

import com.calsadex.sdk.device.Device;

/**
 * Serial ports (type 10). open returns the fd that the other calls take.
 */
public abstract class SerialPort extends Device {

	public SerialPort() {
		mType = 10;
	}

	/**
	 * Both open overloads return the fd that setOptions, receive, send, close(int) and cancel
	 * take.
	 */
	public abstract int open(String name, int baudrate);

	public abstract int open(int port);

	public abstract int setOptions(int fd, int baudrate, int databit, int check, int stopbit);

	public abstract int receive(int fd, byte[] msg, int timeout, int recvLen);

	public abstract int send(int fd, byte[] msg, int timeout);

	/**
	 * Closes one fd. The inherited close() only marks the whole device closed.
	 */
	public abstract int close(int fd);

	public abstract int cancel(int fd);
}
