/*
 * Defines a Binder IPC contract for a remote QR scan service with three calls: loading a decoding
 * library by path, starting a scan with camera settings and a result callback, and cancelling a
 * scan. Stub is the service-side base: a service subclasses it, and onTransact unpacks each
 * incoming Parcel by transaction code and dispatches to the abstract methods. Proxy is the client
 * side: each method writes the interface token and arguments in a fixed order, blocks on transact,
 * and rethrows any exception the service reported. Both sides must agree on DESCRIPTOR, the
 * transaction codes and the argument order. Callers obtain an instance through Stub.asInterface
 * rather than constructing Proxy directly.
 */
package com.dralero.smartpos.aidl.qrscan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AidlQuickScanZbar extends IInterface {

    /**
     * The int status comes from the service; the proxy reads it from the reply only after checking
     * for a remote exception.
     */
    int init(String libPath) throws RemoteException;

    /**
     * scanUiBean may be null; it travels with a presence flag so the stub rebuilds null on the
     * other side. Results are reported through callback, not returned.
     */
    void scanQRCode(CameraBeanZbar scanUiBean,AidlScanCallback callback) throws RemoteException;

    void cancelQRscan() throws RemoteException;


    static abstract class Stub extends Binder implements AidlQuickScanZbar {

        //因为在Proxy中也需要用到此值，所以在此声明为static
        private static final String DESCRIPTOR="com.dralero.smartpos.aidl.qrscan.AidlQuickScanZbar";
        //因为在Proxy中也需要用到此值，所以在此声明为static
        static final int TRANSACTION_init=IBinder.FIRST_CALL_TRANSACTION;
        /**
         * Stub.onTransact and Proxy both switch on these codes, so both ends of a connection must
         * be built with identical values or calls reach the wrong method.
         */
        static final int TRANSACTION_scanQRCode=IBinder.FIRST_CALL_TRANSACTION+1;
        static final int TRANSACTION_cancelQRscan=IBinder.FIRST_CALL_TRANSACTION+2;


        public Stub(){
            // Registers this object as the local implementation for DESCRIPTOR, which is what lets
            // asInterface hand it back directly within the same process.
            this.attachInterface(this,DESCRIPTOR);
        }

        /*
         * 将客户端的IBinder对象转换为AidlQuickScanZbar接口类型的对象并返回；
         * 该转换分为两种:
         * 1.如果客户端和Service位于同一进程中，
         * 那么此方法返回的是Service中Stub的实例；
         * 2.如果位于不同进程那么返回的是系统封装后的Stub.proxy对象;
         */
        public static AidlQuickScanZbar asInterface(IBinder obj) {
            if ((obj == null)){
                return null;
            }
            // queryLocalInterface finds the object registered by the Stub constructor only when
            // obj lives in this process; for a remote binder it yields null and a Proxy is built
            // instead.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin !=null)&&(iin instanceof AidlQuickScanZbar))){
                return ((AidlQuickScanZbar)iin);
            }
            return new AidlQuickScanZbar.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the Binder descriptor query; answering with DESCRIPTOR
                // lets a peer check which interface this binder implements.
                case INTERFACE_TRANSACTION:{
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_init:{
                    // enforceInterface checks the token written by writeInterfaceToken and throws
                    // on a mismatch, so a wrong caller is rejected before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int result =this.init(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_scanQRCode:{
                    data.enforceInterface(DESCRIPTOR);
                    CameraBeanZbar cbean;
                    // Reads the presence flag written by Proxy.scanQRCode: 0 means the bean was
                    // null, any other value means its fields follow in the Parcel.
                    if(0!=data.readInt()){
                        cbean= CameraBeanZbar.CREATOR.createFromParcel(data);
                    }else{
                        cbean=null;
                    }
                    // The callback binder is read after the bean, mirroring the write order;
                    // asInterface yields null when the caller sent no callback.
                    scanQRCode(cbean,AidlScanCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelQRscan:{
                    data.enforceInterface(DESCRIPTOR);
                    cancelQRscan();
                    reply.writeNoException();
                    return true;
                }
                default:{
                    // Unknown codes fall to Binder's default handling, which serves framework
                    // codes and returns false otherwise.
                    return super.onTransact(code,data,reply,flags);
                }
            }
        }

        /*
         * Proxy类，此proxy运行于客户端；
         * 该类运行于客户端的原因是需要使用Proxy的方法来讲数据通过序列化传至Service端
         */
        private static class Proxy implements AidlQuickScanZbar {

            private IBinder mRemote;//mRemote为BinderProxy实例对象mRemote

            Proxy(IBinder obj){
                mRemote = obj;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor(){
                return DESCRIPTOR;
            }

            @Override
            public int init(String libPath) throws RemoteException {
                // Both Parcels come from a pool and go back through recycle in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(libPath);
                    // Flags 0 make this a synchronous call: the thread blocks until the service's
                    // onTransact has filled the reply.
                    mRemote.transact(TRANSACTION_init,data,reply,0);
                    // The exception header comes first in the reply, so readException must run
                    // before readInt.
                    reply.readException();
                    _result=reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void scanQRCode(CameraBeanZbar scanUiBean,AidlScanCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (scanUiBean != null) {
                        data.writeInt(1);
                        scanUiBean.writeToParcel(data,0);
                    }else {
                        data.writeInt(0);
                    }
                    // Writing null when callback is null keeps the Parcel layout fixed for the
                    // stub's readStrongBinder.
                    data.writeStrongBinder((callback != null)?callback.asBinder():null);
                    mRemote.transact(TRANSACTION_scanQRCode,data,reply,0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancelQRscan() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_cancelQRscan,data,reply,0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
