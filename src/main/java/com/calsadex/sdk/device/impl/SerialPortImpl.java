/*
 * Adapts a serial port service reached over Binder to the SerialPort API through a single
 * ISerialPort proxy. There are two ways to open a port, by device name and baud rate or by port
 * number, and the other operations take an int fd argument. Every method returns the service's
 * code, or -1 if the call throws RemoteException.
 */
package com.calsadex.sdk.device.impl;

import android.os.RemoteException;

import com.calsadex.sdk.device.aidl.ISerialPort;
import com.calsadex.sdk.device.port.SerialPort;

public class SerialPortImpl extends SerialPort {

	private ISerialPort serialPort;

	public SerialPortImpl(DeviceManagerImpl holder) {
		// mType is inherited from SerialPort and selects the device binder supplied by the holder.
		serialPort = ISerialPort.Stub
				.asInterface(holder.getDeviceBinderByType(mType));
	}

	@Override
	public int setOptions(int fd, int baudrate, int databit, int check,
			int stopbit) {
		int ret = -1;
		try {
			// Baud rate, data bits, parity and stop bits go to the service unchanged.
			ret = serialPort.set_options(fd, baudrate, databit, check, stopbit);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int open(String name, int baudrate) {
		int ret = -1;
		try {
			ret = serialPort.open(name, baudrate);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int open(int port) {
		int ret = -1;
		try {
			ret = serialPort.serial_open(port);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int receive(int fd, byte[] msg, int timeout, int recvLen) {
		int ret = -1;
		try {
			// The service fills msg; timeout and recvLen are passed through unchanged.
			ret = serialPort.serial_recv(fd, msg, timeout, recvLen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int send(int fd, byte[] msg, int timeout) {
		int ret = -1;
		try {
			ret = serialPort.serial_send(fd, msg, timeout);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int close(int fd) {
		int ret = -1;
		try {
			ret = serialPort.serial_close(fd);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int cancel(int fd) {
		int ret = -1;
		try {
			// Separate from close: this forwards to the service's own cancel call for the same fd.
			ret = serialPort.cancel(fd);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

}
