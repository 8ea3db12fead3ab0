package com.calsadex.sdk.device;

/**
 * File storage on the device server (type 12). Files are opened by path and then read and written
 * through the returned fd.
 */
public abstract class FileSystem extends Device {

	public FileSystem() {
		mType = 12;
	}

	public abstract int open(byte[] path, int size);

	public abstract int reader(int fd, byte[] buffer, int size);

	public abstract int write(int fd, byte[] buffer, int size);

	/**
	 * Closes one fd. The inherited close() only marks the whole device closed.
	 */
	public abstract int close(int fd);

	public abstract String writeLocal(String param);
}
