/*
 * Forwards file operations to a remote IFileSystemWrapper service, fetched from the device manager
 * by mType. Each method returns the service's result, or -1 (null for writeLocal) when the Binder
 * call throws RemoteException.
 */
package com.calsadex.sdk.device.impl;

import android.os.RemoteException;
import android.util.Log;

import com.calsadex.sdk.device.FileSystem;
import com.calsadex.sdk.device.aidl.IFileSystemWrapper;

public class FileSystemImpl extends FileSystem{
	private IFileSystemWrapper fileSystem ;
	public FileSystemImpl(DeviceManagerImpl holder){
		
		// mType is not declared here; it comes from the FileSystem superclass and is already set
		// when this constructor body runs.
		Log.e("mType",""+mType);
		fileSystem = IFileSystemWrapper.Stub.asInterface(holder.getDeviceBinderByType(mType));
		
	}
	
	@Override
	public int write(int fd, byte[] bytes, int size) {
		int value = -1;
		try{
			value = fileSystem.file_write(fd, bytes, size);
		}catch(RemoteException e){
			e.printStackTrace();
		}
		return value;
	}

	@Override
	public int reader(int fd, byte[] bytes, int size) {
		int value = -1;
		try{
			value = fileSystem.file_reader(fd, bytes, size);
		}catch(RemoteException e){
			e.printStackTrace();
		}
		return value;
	}

	@Override
	public int open(byte[] bytes, int size) {
		int value = -1;
		try{
			value = fileSystem.file_open(bytes, size);
		}catch(RemoteException e){
			e.printStackTrace();
		}
		return value;
	}

	@Override
	public int close(int fd) {
		int value = -1;
		try{
			value = fileSystem.file_close(fd);
		}catch(RemoteException e){
			e.printStackTrace();
		}
		return value;
	}

	@Override
	public String writeLocal(String sParam) {
		String value = null;
		try{
			value = fileSystem.file_write_local(sParam);
		}catch(RemoteException e){
			e.printStackTrace();
		}
		return value;
	}

}
