/*
 * Defines a Binder IPC contract for named channels: create one with a version and a callback
 * listener, send a request and get a string reply, release it, and push heartbeat info for an int
 * result. Stub is the receiving side: onTransact unpacks each call from the incoming Parcel and
 * calls the matching abstract method. Proxy is the calling side and writes the same fields, in the
 * same order, under the same transaction code, so the two must change together. Both sides tag
 * calls with the descriptor string and pass errors through writeNoException/readException.
 */
package com.calsadex.tms.server.channel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IChannelMonitor extends IInterface {
	public abstract static class Stub extends Binder implements IChannelMonitor {
		private static final String DESCRIPTOR = "com.calsadex.tms.server.channel.IChannelMonitor";
		/**
		 * Codes are assigned in order from FIRST_CALL_TRANSACTION, and both ends must use the same
		 * constant for each method.
		 */
		static final int TRANSACTION_create = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_request = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_releaseChannel = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_setHeartInfo = IBinder.FIRST_CALL_TRANSACTION + 3;

		public Stub() {
			attachInterface(this, "com.calsadex.tms.server.channel.IChannelMonitor");
		}

		/**
		 * queryLocalInterface returns the object registered by attachInterface when the binder is
		 * in this process, so calls skip marshalling; otherwise the binder gets wrapped in a
		 * Proxy.
		 */
		public static IChannelMonitor asInterface(IBinder binder) {
			if (binder == null)
				return null;

			IInterface iface = binder.queryLocalInterface("com.calsadex.tms.server.channel.IChannelMonitor");
			if ((iface != null) && ((iface instanceof IChannelMonitor)))
				return (IChannelMonitor) iface;

			return new Proxy(binder);
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString("com.calsadex.tms.server.channel.IChannelMonitor");
				return true;
			case TRANSACTION_create:
				// enforceInterface checks the token the Proxy wrote with writeInterfaceToken and
				// throws on a mismatch, so a foreign caller never reaches create.
				data.enforceInterface("com.calsadex.tms.server.channel.IChannelMonitor");
				String channelName = data.readString();
				String currentVersion = data.readString();
				ChannelNotifyListener listener = ChannelNotifyListener.Stub.asInterface(data.readStrongBinder());
				create(channelName, currentVersion, listener);
				reply.writeNoException();
				return true;
			case TRANSACTION_request:
				data.enforceInterface("com.calsadex.tms.server.channel.IChannelMonitor");
				String requestChannelName = data.readString();
				String requestInfo = data.readString();
				String requestResult = request(requestChannelName, requestInfo);
				// writeNoException must come before the result because the Proxy calls
				// readException first and only then reads the string.
				reply.writeNoException();
				reply.writeString(requestResult);
				return true;
			case TRANSACTION_releaseChannel:
				data.enforceInterface("com.calsadex.tms.server.channel.IChannelMonitor");
				String releaseChannelName = data.readString();
				releaseChannel(releaseChannelName);
				reply.writeNoException();
				return true;
			case TRANSACTION_setHeartInfo:
				data.enforceInterface("com.calsadex.tms.server.channel.IChannelMonitor");
				String heartChannelName = data.readString();
				String info = data.readString();
				int heartResult = setHeartInfo(heartChannelName, info);
				reply.writeNoException();
				reply.writeInt(heartResult);
				return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IChannelMonitor {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return "com.calsadex.tms.server.channel.IChannelMonitor";
			}

			public void create(String channelName, String currentVersion, ChannelNotifyListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.calsadex.tms.server.channel.IChannelMonitor");
					_data.writeString(channelName);
					_data.writeString(currentVersion);
					// A missing listener travels as a null binder instead of failing here.
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					// With flags 0 this is a blocking two-way call; it returns once the remote
					// onTransact has filled _reply.
					mRemote.transact(TRANSACTION_create, _data, _reply, 0);
					_reply.readException();
				} finally {
					// Both pooled parcels go back in finally, even when transact or readException
					// throws.
					_reply.recycle();
					_data.recycle();
				}
			}

			public String request(String channelName, String requestInfo) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.calsadex.tms.server.channel.IChannelMonitor");
					_data.writeString(channelName);
					_data.writeString(requestInfo);
					mRemote.transact(TRANSACTION_request, _data, _reply, 0);
					_reply.readException();
					String string = _reply.readString();
					return string;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void releaseChannel(String channelName) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.calsadex.tms.server.channel.IChannelMonitor");
					_data.writeString(channelName);
					mRemote.transact(TRANSACTION_releaseChannel, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int setHeartInfo(String channelName, String info) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.calsadex.tms.server.channel.IChannelMonitor");
					_data.writeString(channelName);
					_data.writeString(info);
					mRemote.transact(TRANSACTION_setHeartInfo, _data, _reply, 0);
					_reply.readException();
					// This read must follow readException, matching the writeInt placed after
					// writeNoException in onTransact.
					int result = _reply.readInt();
					return result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	public abstract void create(String channelName, String currentVersion, ChannelNotifyListener listener) throws RemoteException;
	public abstract String request(String channelName, String requestInfo) throws RemoteException;
	public abstract void releaseChannel(String channelName) throws RemoteException;
	public abstract int setHeartInfo(String channelName, String info) throws RemoteException;
}
