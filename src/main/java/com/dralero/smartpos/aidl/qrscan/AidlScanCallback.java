/*
 * Defines the Binder IPC contract a scan service uses to report an outcome to its client: a
 * decoded string with a scan time, or an integer error code. The client implements Stub and passes
 * it to AidlQuickScanZbar.scanQRCode; the service receives a Proxy for it and calls onCaptured or
 * onFailed, which marshal the arguments and block until the client's onTransact has dispatched
 * them. DESCRIPTOR, the transaction codes and the argument order must match on both sides.
 */
package com.dralero.smartpos.aidl.qrscan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AidlScanCallback extends IInterface {

    void onCaptured(String result, int scanTime) throws RemoteException;
    void onFailed(int errorCode) throws RemoteException;


    static abstract class Stub extends Binder implements AidlScanCallback {

        //因为在Proxy中也需要用到此值，所以在此声明为static
        private static final String DESCRIPTOR="com.dralero.smartpos.aidl.qrscan.AidlScanCallback";
        //因为在Proxy中也需要用到此值，所以在此声明为static
        static final int TRANSACTION_onCaptured=IBinder.FIRST_CALL_TRANSACTION;
        /**
         * These codes may overlap AidlQuickScanZbar's because each binder receives only its own
         * transactions and checks its own DESCRIPTOR.
         */
        static final int TRANSACTION_onFailed=IBinder.FIRST_CALL_TRANSACTION+1;


        public Stub(){
            this.attachInterface(this,DESCRIPTOR);
        }

        /*
         * 将客户端的IBinder对象转换为AidlScanCallback接口类型的对象并返回；
         * 该转换分为两种:
         * 1.如果客户端和Service位于同一进程中，
         * 那么此方法返回的是Service中Stub的实例；
         * 2.如果位于不同进程那么返回的是系统封装后的Stub.proxy对象;
         */
        public static AidlScanCallback asInterface(IBinder obj) {
            if ((obj == null)){
                return null;
            }
            // When the callback lives in the same process the Stub itself is returned, so calls
            // then run directly without any Parcel.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin !=null)&&(iin instanceof AidlScanCallback))){
                return ((AidlScanCallback)iin);
            }
            return new AidlScanCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:{
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onCaptured:{
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the string is read before the
                    // int, matching the order Proxy.onCaptured writes them.
                    onCaptured(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailed:{
                    data.enforceInterface(DESCRIPTOR);
                    onFailed(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                default:{
                    return super.onTransact(code,data,reply,flags);
                }
            }
        }

        /*
         * Proxy类，此proxy运行于客户端；
         * 该类运行于客户端的原因是需要使用Proxy的方法来讲数据通过序列化传至Service端
         */
        private static class Proxy implements AidlScanCallback {

            /**
             * The client's binder every callback is sent through; asBinder returns it so the proxy
             * can be passed on again.
             */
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
            public void onCaptured(String result, int scanTime) throws RemoteException {
                // Parcels are taken from the pool and recycled in finally whether or not the call
                // succeeds.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(result);
                    data.writeInt(scanTime);
                    // Flags 0 make the call synchronous, so the service thread waits until the
                    // client's onCaptured has returned.
                    mRemote.transact(TRANSACTION_onCaptured,data,reply,0);
                    // Rethrows on the service side any exception the client's stub wrote into the
                    // reply header.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailed(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The error code is forwarded unchanged; this layer gives it no meaning.
                    data.writeInt(errorCode);
                    mRemote.transact(TRANSACTION_onFailed,data,reply,0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }

    }

}
