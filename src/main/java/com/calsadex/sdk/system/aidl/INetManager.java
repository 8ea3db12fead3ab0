/*
 * Declares a Binder IPC contract of twenty calls for rule lists and network settings, plus the
 * Stub and Proxy classes that carry those calls across processes. A caller turns an IBinder into
 * an INetManager through Stub.asInterface. In another process the caller gets a Proxy, which
 * writes the interface token and the arguments into a Parcel and blocks in transact with a numeric
 * code. On the service side Stub.onTransact checks the token, reads the arguments back in the same
 * order, calls the subclass's implementation, and writes a no-exception header followed by the
 * result. Proxy and Stub must agree on codes, argument order and null markers, so changing one
 * side alone breaks every call.
 */
package com.calsadex.sdk.system.aidl;

import android.content.ContentValues;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Every method declares RemoteException because, through a Proxy, each call is a blocking Binder
 * transaction that can fail in transport. When the caller is in the same process, asInterface
 * hands back the Stub itself and the calls are plain Java calls.
 */
public interface INetManager extends IInterface {
    /**
     * The rule crosses the process boundary behind a presence marker, so a null argument reaches
     * the implementation as null instead of failing to marshal.
     */
    boolean addRule(NetworkRule rule) throws RemoteException;

    /**
     * The Proxy writes the three strings in parameter order, and the Stub reads them in that same
     * order, which relies on Java evaluating arguments left to right.
     */
    boolean deleteRule(String packageName, String destinationIp, String destinationPort) throws RemoteException;

    boolean deleteRuleByPkgName(String packageName) throws RemoteException;

    /**
     * A remote caller gets a new ArrayList rebuilt from the reply, so changes to it never reach
     * the service. A null list from the implementation comes back as null, not as an empty list.
     */
    List<NetworkRule> getAllRules() throws RemoteException;

    List<NetworkRule> getRuleByPkgName(String packageName) throws RemoteException;

    boolean reset() throws RemoteException;

    boolean clear(String packageName) throws RemoteException;

    boolean setEnable(boolean enable) throws RemoteException;

    boolean isEnabled() throws RemoteException;

    /**
     * Unlike the boolean calls, the int results pass through unchanged, so whatever code the
     * implementation returns, including a negative one, reaches the caller exactly.
     */
    int setEthernetEnable(boolean enable) throws RemoteException;

    int setConnectionType(int type) throws RemoteException;

    int setStaticIpAddress(String ipAddr) throws RemoteException;

    int setSubNetMask(String maskAddr) throws RemoteException;

    int setGatewayAddress(String gatewayAddr) throws RemoteException;

    int setDNSAddress(String dns) throws RemoteException;

    boolean setApnConnect(String apnName) throws RemoteException;

    boolean setApn(ContentValues values) throws RemoteException;

    /**
     * Both arguments travel as ints: type first, then prior as 1 or 0.
     */
    int setDataNetworkPassageway(int type, boolean prior) throws RemoteException;

    /**
     * A null string from the implementation is carried through the reply and arrives as null.
     */
    String getStaticIp() throws RemoteException;
    /**
     * The Bundle uses the same presence-marker scheme as addRule and setApn, so null is allowed on
     * both ends.
     */
    int setWifiStaticConfig(Bundle config) throws RemoteException;

    /**
     * Service-side base class: a concrete service extends this, implements the twenty interface
     * methods, and returns the instance from its binder hook. Incoming transactions are dispatched
     * by onTransact.
     */
    public static abstract class Stub extends Binder implements INetManager {
        private static final String DESCRIPTOR = "com.calsadex.sdk.system.aidl.INetManager";

        /**
         * Codes run from 1 to 20 in declaration order, starting at the value of
         * IBinder.FIRST_CALL_TRANSACTION. Proxy and Stub share these constants, so renumbering one
         * breaks callers built against the other.
         */
        static final int TRANSACTION_addRule = 1;

        static final int TRANSACTION_deleteRule = 2;

        static final int TRANSACTION_deleteRuleByPkgName = 3;

        static final int TRANSACTION_getAllRules = 4;

        static final int TRANSACTION_getRuleByPkgName = 5;

        static final int TRANSACTION_reset = 6;

        static final int TRANSACTION_clear = 7;

        static final int TRANSACTION_setEnable = 8;

        static final int TRANSACTION_isEnabled = 9;

        static final int TRANSACTION_setEthernetEnable = 10;

        static final int TRANSACTION_setConnectionType = 11;

        static final int TRANSACTION_setStaticIpAddress = 12;

        static final int TRANSACTION_setSubNetMask = 13;

        static final int TRANSACTION_setGatewayAddress = 14;

        static final int TRANSACTION_setDNSAddress = 15;

        static final int TRANSACTION_setApnConnect = 16;

        static final int TRANSACTION_setApn = 17;

        static final int TRANSACTION_setDataNetworkPassageway = 18;

        static final int TRANSACTION_getStaticIp = 19;

        static final int TRANSACTION_setWifiStaticConfig = 20;

        public Stub() {
            // Registering this object under the descriptor makes queryLocalInterface return it in
            // the same process, which is how asInterface skips marshalling.
            attachInterface(this, "com.calsadex.sdk.system.aidl.INetManager");
        }

        /**
         * A null binder yields null rather than a Proxy, so callers must check the result before
         * using it.
         */
        public static INetManager asInterface(IBinder obj) {
            if (obj == null)
                return null;
            // The lookup succeeds only when obj is a Stub living in this process. The instanceof
            // check guards against an object registered under the same descriptor with another
            // type.
            IInterface iInterface = obj.queryLocalInterface("com.calsadex.sdk.system.aidl.INetManager");
            if (iInterface != null && iInterface instanceof INetManager)
                return (INetManager)iInterface;
            // Otherwise obj is a remote reference, and every call goes through the Proxy's
            // marshalling. A new Proxy is created on each call, not cached.
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            // The Stub is itself the Binder, so it returns itself; the Proxy instead returns the
            // remote reference it wraps.
            return this;
        }

        /**
         * Runs on a Binder thread of the service process. Each case checks the token, reads the
         * arguments in exactly the order the matching Proxy method wrote them, calls the
         * implementation, then writes the no-exception header before the result. Returning true
         * tells Binder the code was handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int i;
            boolean bool1;
            List list1;
            switch (code) {
                default:
                    // Codes this interface does not know, including the framework's own, fall back
                    // to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                // Answers a descriptor query from the framework with the interface name and no
                // exception header.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.calsadex.sdk.system.aidl.INetManager");
                    return true;
                case TRANSACTION_addRule:
                    // Throws SecurityException if the caller's token does not match this
                    // descriptor, so a parcel meant for another interface is never parsed here.
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    NetworkRule rule = null;
                    // A marker of 0 means the caller passed null. Any other value means a
                    // NetworkRule follows, in the field order NetworkRule.writeToParcel uses.
                    if (data.readInt() != 0) {
                        rule = NetworkRule.CREATOR.createFromParcel(data);
                    }
                    bool1 = addRule(rule);
                    // The header must come before the result, because the Proxy's readException
                    // consumes it before reading the value.
                    reply.writeNoException();
                    // Booleans go on the wire as 1 or 0. The Proxy treats any nonzero value as
                    // true.
                    reply.writeInt(bool1 ? 1 : 0);
                    return true;
                case TRANSACTION_deleteRule:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    bool1 = deleteRule(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(bool1 ? 1 : 0);
                    return true;
                case TRANSACTION_deleteRuleByPkgName:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    bool1 = deleteRuleByPkgName(data.readString());
                    reply.writeNoException();
                    reply.writeInt(bool1 ? 1 : 0);
                    return true;
                case TRANSACTION_getAllRules:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    list1 = getAllRules();
                    reply.writeNoException();
                    // Writes the list length, then each element behind its own presence marker, or
                    // -1 for a null list. The Proxy's createTypedArrayList reads this same layout.
                    reply.writeTypedList(list1);
                    return true;
                case TRANSACTION_getRuleByPkgName:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    list1 = getRuleByPkgName(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(list1);
                    return true;
                case TRANSACTION_reset:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    bool1 = reset();
                    reply.writeNoException();
                    reply.writeInt(bool1 ? 1 : 0);
                    return true;
                case TRANSACTION_clear:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    bool1 = clear(data.readString());
                    reply.writeNoException();
                    reply.writeInt(bool1 ? 1 : 0);
                    return true;
                case TRANSACTION_setEnable:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    // Only 0 becomes false; any other int the caller writes is read as true.
                    bool1 = setEnable(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(bool1 ? 1 : 0);
                    return true;
                case TRANSACTION_isEnabled:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    bool1 = isEnabled();
                    reply.writeNoException();
                    reply.writeInt(bool1 ? 1 : 0);
                    return true;
                case TRANSACTION_setEthernetEnable:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    // The int from the implementation goes back unchanged, with no mapping.
                    i = setEthernetEnable(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case TRANSACTION_setConnectionType:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    i = setConnectionType(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case TRANSACTION_setStaticIpAddress:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    i = setStaticIpAddress(data.readString());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case TRANSACTION_setSubNetMask:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    i = setSubNetMask(data.readString());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case TRANSACTION_setGatewayAddress:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    i = setGatewayAddress(data.readString());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case TRANSACTION_setDNSAddress:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    i = setDNSAddress(data.readString());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case TRANSACTION_setApnConnect:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    bool1 = setApnConnect(data.readString());
                    reply.writeNoException();
                    reply.writeInt(bool1 ? 1 : 0);
                    return true;
                case TRANSACTION_setApn:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    ContentValues values = null;
                    // Same null-marker protocol as addRule, decoded here with ContentValues' own
                    // CREATOR.
                    if (data.readInt() != 0) {
                        values = ContentValues.CREATOR.createFromParcel(data);
                    }
                    bool1 = setApn(values);
                    reply.writeNoException();
                    reply.writeInt(bool1 ? 1 : 0);
                    return true;
                case TRANSACTION_setDataNetworkPassageway:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    // type is read before the flag, matching the Proxy's write order. Swapping the
                    // reads would pass the flag as the type.
                    i = setDataNetworkPassageway(data.readInt(), (data.readInt() != 0));
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case TRANSACTION_getStaticIp:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    String str = getStaticIp();
                    reply.writeNoException();
                    // writeString can carry null, so a null result is preserved for the Proxy's
                    // readString.
                    reply.writeString(str);
                    return true;
                case TRANSACTION_setWifiStaticConfig:
                    data.enforceInterface("com.calsadex.sdk.system.aidl.INetManager");
                    Bundle config = null;
                    // Same null-marker protocol, decoded with Bundle's CREATOR.
                    if (data.readInt() != 0) {
                        config = Bundle.CREATOR.createFromParcel(data);
                    }
                    i = setWifiStaticConfig(config);
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
            }
        }

        private static class Proxy implements INetManager {
            /**
             * The only state: the remote binder that all calls go through. It is set once, in the
             * constructor.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                // Returns the wrapped remote reference, not this, so the binder can be passed on
                // or compared by identity.
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.calsadex.sdk.system.aidl.INetManager";
            }

            /**
             * Flag 0 on transact makes each call two-way and blocking. The caller's thread waits
             * until the service has written the reply.
             */
            public boolean addRule(NetworkRule rule) throws RemoteException {
                boolean bool1 = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The Stub's enforceInterface checks this token, so it has to be the first
                    // thing written.
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    // The 1/0 marker lets the Stub tell a null rule from a present one without
                    // reading any fields.
                    if (rule != null) {
                        _data.writeInt(1);
                        rule.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_addRule, _data, _reply, 0);
                    // Rethrows an exception the service recorded in the reply, or consumes the
                    // no-exception header so that readInt below lands on the result.
                    _reply.readException();
                    // Any nonzero reply is treated as true, matching the Stub's 1/0 encoding.
                    if (_reply.readInt() == 0)
                        bool1 = false;
                    return bool1;
                } finally {
                    // Recycling returns both parcels to Parcel's pool. The result has already been
                    // read into a local, so it survives the recycle; neither parcel may be used
                    // after this.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean deleteRule(String packageName, String destinationIp, String destinationPort) throws RemoteException {
                boolean bool = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    // Write order must match the Stub's three readString calls: package, then IP,
                    // then port.
                    _data.writeString(packageName);
                    _data.writeString(destinationIp);
                    _data.writeString(destinationPort);
                    this.mRemote.transact(TRANSACTION_deleteRule, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0)
                        bool = true;
                    return bool;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean deleteRuleByPkgName(String packageName) throws RemoteException {
                boolean bool = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    _data.writeString(packageName);
                    this.mRemote.transact(TRANSACTION_deleteRuleByPkgName, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0)
                        bool = true;
                    return bool;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends only the token. The reply holds the typed list written by writeTypedList on
             * the service side.
             */
            public List<NetworkRule> getAllRules() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    this.mRemote.transact(TRANSACTION_getAllRules, _data, _reply, 0);
                    _reply.readException();
                    // Builds a fresh ArrayList through NetworkRule.CREATOR. A length of -1 yields
                    // null, so callers should handle a null result.
                    return _reply.createTypedArrayList(NetworkRule.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public List<NetworkRule> getRuleByPkgName(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    _data.writeString(packageName);
                    this.mRemote.transact(TRANSACTION_getRuleByPkgName, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(NetworkRule.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean reset() throws RemoteException {
                boolean bool = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    this.mRemote.transact(TRANSACTION_reset, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0)
                        bool = true;
                    return bool;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean clear(String packageName) throws RemoteException {
                boolean bool = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    _data.writeString(packageName);
                    this.mRemote.transact(TRANSACTION_clear, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0)
                        bool = true;
                    return bool;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean setEnable(boolean enable) throws RemoteException {
                boolean bool = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    // Booleans are sent as 1 or 0 because Parcel is written with plain ints here.
                    _data.writeInt(enable ? 1 : 0);
                    this.mRemote.transact(TRANSACTION_setEnable, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0)
                        bool = true;
                    return bool;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean isEnabled() throws RemoteException {
                boolean bool = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    this.mRemote.transact(TRANSACTION_isEnabled, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0)
                        bool = true;
                    return bool;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setEthernetEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    _data.writeInt(enable ? 1 : 0);
                    this.mRemote.transact(TRANSACTION_setEthernetEnable, _data, _reply, 0);
                    _reply.readException();
                    // No conversion: the int code from the service is returned as is.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setConnectionType(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    _data.writeInt(type);
                    this.mRemote.transact(TRANSACTION_setConnectionType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setStaticIpAddress(String ipAddr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    _data.writeString(ipAddr);
                    this.mRemote.transact(TRANSACTION_setStaticIpAddress, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setSubNetMask(String maskAddr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    _data.writeString(maskAddr);
                    this.mRemote.transact(TRANSACTION_setSubNetMask, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setGatewayAddress(String gatewayAddr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    _data.writeString(gatewayAddr);
                    this.mRemote.transact(TRANSACTION_setGatewayAddress, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setDNSAddress(String dns) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    _data.writeString(dns);
                    this.mRemote.transact(TRANSACTION_setDNSAddress, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean setApnConnect(String apnName) throws RemoteException {
                boolean bool = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    _data.writeString(apnName);
                    this.mRemote.transact(TRANSACTION_setApnConnect, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0)
                        bool = true;
                    return bool;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean setApn(ContentValues values) throws RemoteException {
                // Starts true and flips to false only on a 0 reply. The effect is the same as the
                // other boolean methods' nonzero test.
                boolean bool = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    if (values != null) {
                        _data.writeInt(1);
                        values.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_setApn, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() == 0)
                        bool = false;
                    return bool;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setDataNetworkPassageway(int type, boolean prior) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    // type first, then prior as 1 or 0; onTransact reads them in this order.
                    _data.writeInt(type);
                    _data.writeInt(prior ? 1 : 0);
                    this.mRemote.transact(TRANSACTION_setDataNetworkPassageway, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getStaticIp() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    this.mRemote.transact(TRANSACTION_getStaticIp, _data, _reply, 0);
                    _reply.readException();
                    // May return null when the service returned null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setWifiStaticConfig(Bundle config) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calsadex.sdk.system.aidl.INetManager");
                    // Null Bundles are sent as a lone 0 marker. Otherwise the Bundle's own
                    // serialization follows the 1.
                    if (config != null) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_setWifiStaticConfig, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
