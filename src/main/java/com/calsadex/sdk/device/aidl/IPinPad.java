/*
 * Defines a Binder remote interface for a PIN pad service and carries each of its calls across
 * process boundaries. A client gets an IPinPad from Stub.asInterface. For a binder created in the
 * same process it receives the service object itself. Otherwise it receives a Proxy, which packs
 * the interface token, the arguments and any listener binders into a Parcel, sends them under a
 * numeric transaction code, and unpacks an int status plus whatever byte arrays the service fills.
 * On the service side Stub.onTransact checks the token, reads the arguments in the order the Proxy
 * wrote them, calls the matching abstract method, and writes the status and the chosen arrays
 * back. The write order in each Proxy method, the read order in the matching onTransact case and
 * the TRANSACTION_ code they share must all stay in step; otherwise each side reads the other's
 * fields as the wrong values.
 */
package com.calsadex.sdk.device.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every operation returns an int status and declares RemoteException, because a remote call can
 * fail in transport even when the service would have succeeded. Byte-array parameters act as
 * input, output or both. Which arrays are copied back to the caller is decided per method by the
 * Proxy and the onTransact case below, not by the signature, so check both before relying on an
 * array after a call.
 */
public interface IPinPad extends IInterface {

    int close() throws RemoteException;

    int isKeyExist(int keyType, int keyIndex) throws RemoteException;

    int open() throws RemoteException;

    /**
     * Only output is copied back to the caller after the call; the two ints travel one way, ahead
     * of the array in the request.
     */
    int pinpadCalcUserKeyKCV(int keyType, int keyIndex, byte[] output) throws RemoteException;

    /**
     * macBlock is filled by the service and copied back. input travels one way, and the int
     * parameter is written between the two arrays, where the service side also reads it.
     */
    int pinpadCalculateMac(byte[] input, int mode, byte[] macBlock) throws RemoteException;

    /**
     * pinBuffer is both sent and copied back, so after the call the caller's array holds whatever
     * the service left in it. encryptFlag and timeout are plain ints that follow it.
     */
    int pinpadCalculateOfflinePin(byte[] pinBuffer, int encryptFlag, int timeout)
            throws RemoteException;

    int pinpadCalculatePinBlock(byte[] pinBlock, byte[] cardNo, int pinBlockFormat, int keyIndex)
            throws RemoteException;

    int pinpadCancleInput() throws RemoteException;

    int pinpadConfirmInput() throws RemoteException;

    int pinpadDeleteMKey(int keyIndex) throws RemoteException;

    /**
     * Neither encryptKey nor checkValue is copied back; the int status is the only result the
     * caller receives.
     */
    int pinpadDownloadMKey(int mKeyGroupIndex, int dstKengGroup, byte[] encryptKey,
                           byte[] checkValue, int checkMode) throws RemoteException;

    /**
     * Request only: keyData and checkValue are sent, but neither comes back, so the caller learns
     * the outcome from the int alone.
     */
    int pinpadDownloadPTK(int keyIndex, byte[] keyData, byte[] checkValue, int checkMode)
            throws RemoteException;

    /**
     * Three ints, two arrays and a trailing ckMode are sent; no array returns from this call.
     */
    int pinpadDownloadWKey(int dstKeyGroupIndex, int wKeyIndex, int wKeyGroupIndex,
                           byte[] encryKey, byte[] ckValue, int ckMode) throws RemoteException;

    /**
     * Of the three arrays only output is copied back. iv and input are sent but stay exactly as
     * the caller passed them.
     */
    int pinpadEncryptOrDecrypt(int wKeyindex, int wKeyGroupIndex, int mode, byte[] iv, byte[] input,
                               byte[] output) throws RemoteException;

    /**
     * lpOut receives the service's result; lpIn is sent but never refreshed from the reply.
     */
    int pinpadEncryptString(byte[] lpIn, byte[] lpOut) throws RemoteException;

    int pinpadFormat() throws RemoteException;

    int pinpadGetKCV(int keyType, int sorcGroupIndex, byte[] checkValue, int mode)
            throws RemoteException;

    /**
     * No array crosses this call. Beyond the int status, results can reach the caller only through
     * the listener binder passed with it.
     */
    int pinpadGetOfflinePin(int isEmv, int opType, int id, IOnPinpadResultListener listener)
            throws RemoteException;

    /**
     * cardNo is sent but not copied back. The listener binder goes last, so the service can call
     * back into the caller's process after this method returns.
     */
    int pinpadGetPin(int maxInput, byte[] cardNo, int id, int keyIndex, int keyType, int timeout,
                     IOnPinpadResultListener listener) throws RemoteException;

    /**
     * The caller supplies the buffer. Its length fixes how many bytes the service can hand back,
     * because the service fills an array created at exactly that length.
     */
    int pinpadGetSerialNo(byte[] output) throws RemoteException;

    /**
     * The listener is sent as a binder, so the service can reach the caller again later; null is
     * allowed and arrives as null.
     */
    int pinpadInit(IPinpadListener pinpadListener) throws RemoteException;

    int pinpadIsInputting() throws RemoteException;

    /**
     * keyData is copied back after the call, so the caller's array may differ from what it sent.
     */
    int pinpadLoadEncryptMKey(int keyIndex, byte[] keyData, int keyLen, int wKeyIndex)
            throws RemoteException;

    int pinpadLoadPlainDesKey(int keyIndex, byte[] keyDate, int keyLen) throws RemoteException;

    int pinpadLoadSM4MKey(int wKeyGroupIndex, byte[] keyBuffer, int keyLen, byte[] checkValue)
            throws RemoteException;

    int pinpadLoadSM4WKey(int wKeyIndex, byte[] keyBuffer, int keyLen, byte[] checkValue)
            throws RemoteException;

    /**
     * Only inBufferOut comes back. initVector and paddingBuffer are one-way, and padLen and mode
     * are separate ints written around the arrays.
     */
    int pinpadMacCalculate(int algorithm, byte[] initVector, byte[] paddingBuffer, int padLen,
                           byte[] inBufferOut, int mode) throws RemoteException;

    int pinpadOpen(IOnPinpadKeyListener listener) throws RemoteException;

    /**
     * Both lpIn and lpOut are copied back here, unlike pinpadEncryptString, where only the output
     * array returns.
     */
    int pinpadSM4Encrypt(int wKeyIndex, byte[] lpIn, int inLen, byte[] lpOut)
            throws RemoteException;

    int pinpadSelectKey(int keyType, int keyGroupIndex, int keyIndex, int timeout)
            throws RemoteException;

    int pinpadSetPinLength(int minLen, int maxLen) throws RemoteException;

    /**
     * bundle may be null. A presence flag written ahead of it tells the service side whether a
     * Bundle follows.
     */
    int pinpadSetPinStyle(Bundle bundle) throws RemoteException;

    /**
     * context is copied back after the call, so it serves as input and output at once.
     */
    int pinpadShowText(int mode, byte[] context, int keyboardNum) throws RemoteException;

    int pinpadUpdateMainKey(int dumpGroupIndex, int tmkIndex, byte[] encryptTMK, byte[] cvMasterKey,
                            int cvLen) throws RemoteException;

    int pinpadUpdateMasterKey(int groupIndex, byte[] oldMasterKey, byte[] newMasterKey)
            throws RemoteException;

    /**
     * All three check-value arrays are copied back, in the order they appear in the signature.
     */
    int pinpadUpdateMasterKeyKCV(int algorithm, byte[] mKCV, byte[] mKPinCV, byte[] mKMacCV)
            throws RemoteException;

    int pinpadUpdatePTK(int keyIndex, byte[] keyData, byte[] checkValue) throws RemoteException;

    int pinpadUpdateUserKey(int keyGroupIndex, int keyIndex, byte[] key) throws RemoteException;

    /**
     * Both arrays are copied back: keyKCV first, then pinKeyKCV.
     */
    int pinpadUpdateUserKeyKCV(int algorithm, int groupIndex, byte[] keyKCV, byte[] pinKeyKCV)
            throws RemoteException;

    int pinpadUpdateWorkKey(int keyType, int mKeyGroupIndex, int wKeyIndex, byte[] keyBuffer,
                            byte[] checkValue) throws RemoteException;

    /**
     * context is one-way here; the reply carries only the status.
     */
    int setPinLimit(byte[] context) throws RemoteException;

    /**
     * Sends three ints and returns only the status, unlike isKeyExist, which sends two.
     */
    int isKeyExistBymode(int keyType, int keyGroupIndex, int keyIndex) throws RemoteException;

    /**
     * Base class for the service implementation. It extends Binder so the system delivers incoming
     * transactions to onTransact, and it implements IPinPad, so a subclass supplies only the
     * operations themselves. The constructor registers the object under DESCRIPTOR, which lets
     * asInterface hand the object itself to callers in the same process instead of wrapping it in
     * a Proxy.
     */
    public abstract static class Stub extends Binder implements IPinPad {

        /**
         * Interface token written first into every request and checked by enforceInterface when
         * the request arrives. Client and service must use the identical string, or every call is
         * refused before it reaches the implementation.
         */
        private static final String DESCRIPTOR = "com.calsadex.sdk.device.aidl.IPinPad";
        /**
         * Transaction codes pair each Proxy method with exactly one onTransact case. Each of the
         * 42 methods has its own code, and together the codes cover 1 through 42 with no gaps or
         * repeats. A client and a service that disagree on one of these values will run the wrong
         * method on misread arguments, so a change here must reach both ends of the connection.
         */
        static final int TRANSACTION_close = 2;
        static final int TRANSACTION_isKeyExist = 30;
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_pinpadCalcUserKeyKCV = 13;
        static final int TRANSACTION_pinpadCalculateMac = 7;
        static final int TRANSACTION_pinpadCalculateOfflinePin = 26;
        static final int TRANSACTION_pinpadCalculatePinBlock = 6;
        static final int TRANSACTION_pinpadCancleInput = 21;
        static final int TRANSACTION_pinpadConfirmInput = 22;
        static final int TRANSACTION_pinpadDeleteMKey = 18;
        static final int TRANSACTION_pinpadDownloadMKey = 33;
        static final int TRANSACTION_pinpadDownloadPTK = 32;
        static final int TRANSACTION_pinpadDownloadWKey = 34;
        static final int TRANSACTION_pinpadEncryptOrDecrypt = 35;
        static final int TRANSACTION_pinpadEncryptString = 5;
        static final int TRANSACTION_pinpadFormat = 19;
        static final int TRANSACTION_pinpadGetKCV = 39;
        static final int TRANSACTION_pinpadGetOfflinePin = 41;
        static final int TRANSACTION_pinpadGetPin = 37;
        static final int TRANSACTION_pinpadGetSerialNo = 11;
        static final int TRANSACTION_pinpadInit = 12;
        static final int TRANSACTION_pinpadIsInputting = 20;
        static final int TRANSACTION_pinpadLoadEncryptMKey = 16;
        static final int TRANSACTION_pinpadLoadPlainDesKey = 17;
        static final int TRANSACTION_pinpadLoadSM4MKey = 23;
        static final int TRANSACTION_pinpadLoadSM4WKey = 24;
        static final int TRANSACTION_pinpadMacCalculate = 36;
        static final int TRANSACTION_pinpadOpen = 38;
        static final int TRANSACTION_pinpadSM4Encrypt = 25;
        static final int TRANSACTION_pinpadSelectKey = 4;
        static final int TRANSACTION_pinpadSetPinLength = 10;
        static final int TRANSACTION_pinpadSetPinStyle = 42;
        static final int TRANSACTION_pinpadShowText = 3;
        static final int TRANSACTION_pinpadUpdateMainKey = 28;
        static final int TRANSACTION_pinpadUpdateMasterKey = 9;
        static final int TRANSACTION_pinpadUpdateMasterKeyKCV = 15;
        static final int TRANSACTION_pinpadUpdatePTK = 27;
        static final int TRANSACTION_pinpadUpdateUserKey = 8;
        static final int TRANSACTION_pinpadUpdateUserKeyKCV = 14;
        static final int TRANSACTION_pinpadUpdateWorkKey = 29;
        static final int TRANSACTION_setPinLimit = 31;
        static final int TRANSACTION_isKeyExistBymode = 40;

        private static class Proxy implements IPinPad {

            /**
             * Binder of the remote service. Every method sends through it, and in the shown code
             * it is assigned only in the constructor.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Returns the same token the Proxy writes into each request, so the descriptor
             * reported here and the one checked on arrival match.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public int close() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Flag 0 makes this a synchronous call: transact returns only after the
                    // service has written its reply.
                    mRemote.transact(Stub.TRANSACTION_close, _data, _reply, 0);
                    // Consumes the header the stub writes first. If the service side recorded an
                    // exception, it is rethrown here, before any result is read, and the finally
                    // block still recycles both parcels.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    // Recycling returns both parcels to the pool. Doing it in finally also covers
                    // a failed transact or a rethrown service exception; a parcel must not be
                    // touched after it is recycled.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int isKeyExist(int keyType, int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // keyType goes before keyIndex. The stub's two inline readInt calls take them
                    // in that order, so swapping these writes would swap the values the service
                    // sees.
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    mRemote.transact(Stub.TRANSACTION_isKeyExist, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int open() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_open, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadShowText(int mode, byte[] context, int keyboardNum)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(context);
                    _data.writeInt(keyboardNum);
                    mRemote.transact(Stub.TRANSACTION_pinpadShowText, _data, _reply, 0);
                    _reply.readException();
                    // The status is read before the array because the stub writes it first;
                    // reading in the other order would treat the status bytes as the array length.
                    int result = _reply.readInt();
                    // readByteArray copies the returned bytes into the caller's own context array,
                    // and Parcel throws if the lengths differ. The stub writes back the very array
                    // it created from this request, so the lengths agree. For example, a 20-byte
                    // context goes out and 20 bytes come back over the original contents.
                    _reply.readByteArray(context);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadSelectKey(int keyType, int keyGroupIndex, int keyIndex, int timeout)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(keyGroupIndex);
                    _data.writeInt(keyIndex);
                    // These four ints map one to one onto the four inline readInt calls in the
                    // stub's case, evaluated left to right.
                    _data.writeInt(timeout);
                    mRemote.transact(Stub.TRANSACTION_pinpadSelectKey, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadEncryptString(byte[] lpIn, byte[] lpOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(lpIn);
                    _data.writeByteArray(lpOut);
                    mRemote.transact(Stub.TRANSACTION_pinpadEncryptString, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    // Only lpOut is refreshed. lpIn keeps its original bytes even if the service
                    // changed its own copy.
                    _reply.readByteArray(lpOut);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only pinBlock is read back. cardNo is sent but never updated from the reply, so
             * the pin block the service produces is copied into the caller's pinBlock array.
             */
            public int pinpadCalculatePinBlock(byte[] pinBlock, byte[] cardNo, int pinBlockFormat,
                                               int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(pinBlock);
                    _data.writeByteArray(cardNo);
                    _data.writeInt(pinBlockFormat);
                    _data.writeInt(keyIndex);
                    mRemote.transact(Stub.TRANSACTION_pinpadCalculatePinBlock, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    // The array the service returns here is the first argument, matching the stub
                    // writing back the first array it read.
                    _reply.readByteArray(pinBlock);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadCalcUserKeyKCV(int keyGroupIndex, int keyIndex, byte[] checkValue)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyGroupIndex);
                    _data.writeInt(keyIndex);
                    // checkValue is sent with its current contents so that the service receives an
                    // array of the caller's length to fill. The same array object is then
                    // overwritten from the reply.
                    _data.writeByteArray(checkValue);
                    mRemote.transact(Stub.TRANSACTION_pinpadCalcUserKeyKCV, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    _reply.readByteArray(checkValue);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadCalculateMac(byte[] inBuffer, int inputLen, byte[] macBlock)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(inBuffer);
                    // The int is written between the two arrays. The stub reads it into its own
                    // local before creating the second array, which keeps this order intact.
                    _data.writeInt(inputLen);
                    _data.writeByteArray(macBlock);
                    mRemote.transact(Stub.TRANSACTION_pinpadCalculateMac, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    _reply.readByteArray(macBlock);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadUpdateUserKey(int keyGroupIndex, int keyIndex, byte[] newKeyBlock)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyGroupIndex);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(newKeyBlock);
                    mRemote.transact(Stub.TRANSACTION_pinpadUpdateUserKey, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    // The key block is copied back after the call, even though it is the key being
                    // stored, so the caller's array reflects whatever the service left in it.
                    _reply.readByteArray(newKeyBlock);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadUpdateMasterKey(int groupIndex, byte[] oldMasterKey,
                                             byte[] newMasterKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(groupIndex);
                    _data.writeByteArray(oldMasterKey);
                    _data.writeByteArray(newMasterKey);
                    mRemote.transact(Stub.TRANSACTION_pinpadUpdateMasterKey, _data, _reply, 0);
                    _reply.readException();
                    // No array is read back, so oldMasterKey and newMasterKey stay unchanged for
                    // the caller.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadSetPinLength(int lMinLen, int lMaxLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The minimum goes first. The stub reads both values inline in order, so
                    // swapping these writes would swap the bounds on the service side.
                    _data.writeInt(lMinLen);
                    _data.writeInt(lMaxLen);
                    mRemote.transact(Stub.TRANSACTION_pinpadSetPinLength, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadGetSerialNo(byte[] serialNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The caller's array is sent so the service gets a buffer of that length.
                    // After the call it holds whatever the service wrote into it. A 16-byte array,
                    // for example, can return at most 16 bytes.
                    _data.writeByteArray(serialNo);
                    mRemote.transact(Stub.TRANSACTION_pinpadGetSerialNo, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    _reply.readByteArray(serialNo);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadInit(IPinpadListener pinpadListener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null listener is sent as a null binder. The stub's asInterface turns it
                    // back into null, so the service receives null instead of a failed call.
                    _data.writeStrongBinder(pinpadListener != null ? pinpadListener.asBinder()
                            : null);
                    mRemote.transact(Stub.TRANSACTION_pinpadInit, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadUpdateUserKeyKCV(int groupIndex, int keyType, byte[] newKeyBlock,
                                              byte[] checkValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(groupIndex);
                    _data.writeInt(keyType);
                    _data.writeByteArray(newKeyBlock);
                    _data.writeByteArray(checkValue);
                    mRemote.transact(Stub.TRANSACTION_pinpadUpdateUserKeyKCV, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    // Both arrays come back in the order the stub writes them: newKeyBlock, then
                    // checkValue.
                    _reply.readByteArray(newKeyBlock);
                    _reply.readByteArray(checkValue);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadUpdateMasterKeyKCV(int algorithm, byte[] mKCV, byte[] mKPinCV,
                                                byte[] mKMacCV) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(algorithm);
                    _data.writeByteArray(mKCV);
                    _data.writeByteArray(mKPinCV);
                    _data.writeByteArray(mKMacCV);
                    mRemote.transact(Stub.TRANSACTION_pinpadUpdateMasterKeyKCV, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    // Three arrays come back in the order they were sent. The stub holds them in
                    // locals with unrelated names but writes them back in that same sequence.
                    _reply.readByteArray(mKCV);
                    _reply.readByteArray(mKPinCV);
                    _reply.readByteArray(mKMacCV);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadLoadEncryptMKey(int keyGroupIndex, byte[] keyBuffer, int keyLen,
                                             int wKeyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyGroupIndex);
                    _data.writeByteArray(keyBuffer);
                    // keyLen and wKeyIndex follow the array as two ints, which the stub reads
                    // inline as the last two arguments.
                    _data.writeInt(keyLen);
                    _data.writeInt(wKeyIndex);
                    mRemote.transact(Stub.TRANSACTION_pinpadLoadEncryptMKey, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    _reply.readByteArray(keyBuffer);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadLoadPlainDesKey(int keyType, byte[] keyBlock, int keyLen)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeByteArray(keyBlock);
                    _data.writeInt(keyLen);
                    mRemote.transact(Stub.TRANSACTION_pinpadLoadPlainDesKey, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    // keyBlock is overwritten from the reply after the call, so a caller that
                    // needs the bytes it sent must keep its own copy.
                    _reply.readByteArray(keyBlock);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadDeleteMKey(int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    mRemote.transact(Stub.TRANSACTION_pinpadDeleteMKey, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadFormat() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Only the token is sent; the stub checks it and calls the method with no
                    // arguments.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pinpadFormat, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadIsInputting() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pinpadIsInputting, _data, _reply, 0);
                    _reply.readException();
                    // The status int is the whole answer; how its values are read is up to the
                    // service.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadCancleInput() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pinpadCancleInput, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadConfirmInput() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pinpadConfirmInput, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadLoadSM4MKey(int wKeyGroup, byte[] keyBuffer, int keyLen,
                                         byte[] checkValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(wKeyGroup);
                    _data.writeByteArray(keyBuffer);
                    // keyLen sits between the two arrays, and the stub reads it into a local at
                    // the same position.
                    _data.writeInt(keyLen);
                    _data.writeByteArray(checkValue);
                    mRemote.transact(Stub.TRANSACTION_pinpadLoadSM4MKey, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    // Both keyBuffer and checkValue are refreshed, in that order, matching the two
                    // writes in the stub's case.
                    _reply.readByteArray(keyBuffer);
                    _reply.readByteArray(checkValue);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadLoadSM4WKey(int wKeyIndex, byte[] keyBuffer, int keyLen,
                                         byte[] checkValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(wKeyIndex);
                    _data.writeByteArray(keyBuffer);
                    // The same layout as pinpadLoadSM4MKey: an int, an array, the length, then the
                    // check-value array.
                    _data.writeInt(keyLen);
                    _data.writeByteArray(checkValue);
                    mRemote.transact(Stub.TRANSACTION_pinpadLoadSM4WKey, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    _reply.readByteArray(keyBuffer);
                    _reply.readByteArray(checkValue);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadSM4Encrypt(int wKeyIndex, byte[] lpIn, int inLen, byte[] lpOut)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(wKeyIndex);
                    _data.writeByteArray(lpIn);
                    _data.writeInt(inLen);
                    _data.writeByteArray(lpOut);
                    mRemote.transact(Stub.TRANSACTION_pinpadSM4Encrypt, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    // Unlike pinpadEncryptString, both the input and output arrays are copied back
                    // here, so lpIn may change after the call.
                    _reply.readByteArray(lpIn);
                    _reply.readByteArray(lpOut);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadCalculateOfflinePin(byte[] pinBuffer, int encryptFlag, int timeout)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(pinBuffer);
                    // encryptFlag and then timeout follow the buffer; the stub reads them inline
                    // in that order.
                    _data.writeInt(encryptFlag);
                    _data.writeInt(timeout);
                    mRemote.transact(Stub.TRANSACTION_pinpadCalculateOfflinePin, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    // pinBuffer is overwritten from the reply, so it serves as both the data sent
                    // and the result received.
                    _reply.readByteArray(pinBuffer);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadUpdatePTK(int keyIndex, byte[] newKeyBlock, byte[] checkValue)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(newKeyBlock);
                    _data.writeByteArray(checkValue);
                    mRemote.transact(Stub.TRANSACTION_pinpadUpdatePTK, _data, _reply, 0);
                    _reply.readException();
                    // Neither newKeyBlock nor checkValue is copied back; the status is the only
                    // result.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadUpdateMainKey(int dumpGroupIndex, int tmkIndex, byte[] encryptTMK,
                                           byte[] cvMasterKey, int cvLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(dumpGroupIndex);
                    _data.writeInt(tmkIndex);
                    _data.writeByteArray(encryptTMK);
                    _data.writeByteArray(cvMasterKey);
                    // cvLen is the last field, after both arrays, and the stub reads it as the
                    // fifth inline argument.
                    _data.writeInt(cvLen);
                    mRemote.transact(Stub.TRANSACTION_pinpadUpdateMainKey, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadUpdateWorkKey(int keyType, int mKeyGroupIndex, int wKeyIndex,
                                           byte[] keyBuffer, byte[] checkValue)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(mKeyGroupIndex);
                    _data.writeInt(wKeyIndex);
                    // Three ints precede the two arrays; none of the arrays returns to the caller.
                    _data.writeByteArray(keyBuffer);
                    _data.writeByteArray(checkValue);
                    mRemote.transact(Stub.TRANSACTION_pinpadUpdateWorkKey, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int isKeyExistBymode(int keyType, int keyGroupIndex, int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Three ints in the order keyType, keyGroupIndex, keyIndex, matching the
                    // stub's three inline reads.
                    _data.writeInt(keyType);
                    _data.writeInt(keyGroupIndex);
                    _data.writeInt(keyIndex);
                    mRemote.transact(Stub.TRANSACTION_isKeyExistBymode, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setPinLimit(byte[] context) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // context is one-way here, unlike the context array of pinpadShowText, which
                    // is copied back.
                    _data.writeByteArray(context);
                    mRemote.transact(Stub.TRANSACTION_setPinLimit, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadDownloadPTK(int keyIndex, byte[] keyData, byte[] checkValue,
                                         int checkMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(keyData);
                    _data.writeByteArray(checkValue);
                    // checkMode trails both arrays; the stub reads it as the fourth inline
                    // argument.
                    _data.writeInt(checkMode);
                    mRemote.transact(Stub.TRANSACTION_pinpadDownloadPTK, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadDownloadMKey(int mKeyGroupIndex, int dstKengGroup, byte[] encryptKey,
                                          byte[] checkValue, int checkMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(mKeyGroupIndex);
                    // Both group indexes precede the two arrays, and checkMode comes last.
                    _data.writeInt(dstKengGroup);
                    _data.writeByteArray(encryptKey);
                    _data.writeByteArray(checkValue);
                    _data.writeInt(checkMode);
                    mRemote.transact(Stub.TRANSACTION_pinpadDownloadMKey, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadDownloadWKey(int dstKeyGroupIndex, int wKeyIndex, int wKeyGroupIndex,
                                          byte[] encryKey, byte[] ckValue, int ckMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(dstKeyGroupIndex);
                    _data.writeInt(wKeyIndex);
                    _data.writeInt(wKeyGroupIndex);
                    _data.writeByteArray(encryKey);
                    _data.writeByteArray(ckValue);
                    // ckMode is the sixth and final field, read inline after both arrays.
                    _data.writeInt(ckMode);
                    mRemote.transact(Stub.TRANSACTION_pinpadDownloadWKey, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadEncryptOrDecrypt(int wKeyindex, int wKeyGroupIndex, int mode,
                                              byte[] iv, byte[] input, byte[] output) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(wKeyindex);
                    _data.writeInt(wKeyGroupIndex);
                    _data.writeInt(mode);
                    // iv, input and output go in this order. The stub receives them into
                    // secondBlock, thirdBlock and firstBlock.
                    _data.writeByteArray(iv);
                    _data.writeByteArray(input);
                    _data.writeByteArray(output);
                    mRemote.transact(Stub.TRANSACTION_pinpadEncryptOrDecrypt, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    // Only output is refreshed from the reply; iv and input stay as the caller
                    // passed them.
                    _reply.readByteArray(output);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadMacCalculate(int algorithm, byte[] initVector, byte[] paddingBuffer,
                                          int padLen, byte[] inBufferOut,
                                          int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(algorithm);
                    _data.writeByteArray(initVector);
                    _data.writeByteArray(paddingBuffer);
                    _data.writeInt(padLen);
                    // inBufferOut is sent with its contents and later overwritten from the reply.
                    // mode follows it as the last field.
                    _data.writeByteArray(inBufferOut);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_pinpadMacCalculate, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    _reply.readByteArray(inBufferOut);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int pinpadGetPin(int maxInput, byte[] cardNo, int id, int keyIndex, int keyType,
                                    int timeout, IOnPinpadResultListener listener)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(maxInput);
                    _data.writeByteArray(cardNo);
                    _data.writeInt(id);
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    _data.writeInt(timeout);
                    // The listener goes last as a strong binder, so the service can call back into
                    // this process; null is sent as a null binder.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_pinpadGetPin, _data, _reply, 0);
                    _reply.readException();
                    // The int status returns once the service's method returns. cardNo is not
                    // copied back, so any further result reaches the caller through the listener.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int pinpadOpen(IOnPinpadKeyListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The only argument is the listener binder; a null listener arrives on the
                    // service side as null.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_pinpadOpen, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pinpadGetKCV(int keyType, int sorcGroupIndex, byte[] checkValue, int mode)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(sorcGroupIndex);
                    _data.writeByteArray(checkValue);
                    // mode follows the array, and the stub reads it inline as the last argument
                    // after creating the checkValue array.
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_pinpadGetKCV, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    _reply.readByteArray(checkValue);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int pinpadGetOfflinePin(int isEmv, int opType, int id,
                                           IOnPinpadResultListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(isEmv);
                    _data.writeInt(opType);
                    _data.writeInt(id);
                    // Three ints, then the listener binder, the same order in which the stub reads
                    // them.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_pinpadGetOfflinePin, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int pinpadSetPinStyle(Bundle style) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A presence flag precedes the bundle: 1 followed by the bundle's own parcel
                    // data, or 0 alone for null. The stub reads the flag first and only then
                    // decodes a Bundle, so both sides must agree on this framing.
                    if (style != null) {
                        _data.writeInt(1);
                        // writeToParcel appends the bundle's entries to this same parcel, right
                        // after the flag.
                        style.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_pinpadSetPinStyle, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The stub is itself the binder handed to clients, so it returns this.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * attachInterface records this object under DESCRIPTOR. A later queryLocalInterface on
         * this binder within the same process then returns the object itself.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder was created in this
         * process, and a new Proxy otherwise.
         */
        public static IPinPad asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface gives a non-null result only when the binder's object was
            // registered with this descriptor in this process; for a binder from another process
            // it is null.
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // When the local object is returned, calls skip parceling entirely. Byte arrays are
            // then passed by reference, so the implementation writes straight into the caller's
            // arrays, including arrays that a Proxy would not copy back.
            if (iInterface != null && iInterface instanceof IPinPad) {
                return (IPinPad) iInterface;
            }
            // Each call builds a fresh Proxy around the binder; no wrapper is cached.
            return new Proxy(iBinder);
        }

        /**
         * Dispatches one incoming call by its code. Each case checks the token, reads the
         * arguments in the order the Proxy wrote them, calls the implementation, then writes a
         * no-exception header, the int status and any returned arrays. Returning true marks the
         * code as handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Locals declared once for the whole switch and reused by several cases. Their names
            // do not match the parameters they hold in a given case, so read each case by argument
            // position.
            byte[] checkValue;
            byte[] keyBlock;
            byte[] outBlock;
            int result;
            byte[] firstBlock;
            byte[] secondBlock;
            byte[] thirdBlock;
            // Once the switch has picked a case, the parameter code is no longer needed, and many
            // cases reuse it to hold the int status.
            switch (code) {
                case TRANSACTION_open:
                    // enforceInterface throws SecurityException when the token does not match
                    // DESCRIPTOR, so a mismatched request never reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    code = open();
                    // The no-exception header must come before the status, because the Proxy's
                    // readException consumes it first.
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_close:
                    data.enforceInterface(DESCRIPTOR);
                    code = close();
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadShowText:
                    int showTextResult;
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // createByteArray allocates a new array of the length the caller sent, or
                    // yields null if the caller sent null. The implementation fills this copy, and
                    // it is written back below.
                    byte[] _arg1 = data.createByteArray();
                    // The inline readInt is keyboardNum, read after the array, just as the Proxy
                    // wrote it.
                    showTextResult = pinpadShowText(_arg0, _arg1, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(showTextResult);
                    reply.writeByteArray(_arg1);
                    return true;
                case TRANSACTION_pinpadSelectKey:
                    data.enforceInterface(DESCRIPTOR);
                    // Four inline reads, evaluated left to right, give keyType, keyGroupIndex,
                    // keyIndex and timeout.
                    code = pinpadSelectKey(data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadEncryptString:
                    data.enforceInterface(DESCRIPTOR);
                    // The input array is read first and passed in but never written back; only the
                    // second array returns.
                    firstBlock = data.createByteArray();
                    byte[] _arg12 = data.createByteArray();
                    code = pinpadEncryptString(firstBlock, _arg12);
                    reply.writeNoException();
                    reply.writeInt(code);
                    reply.writeByteArray(_arg12);
                    return true;
                case TRANSACTION_pinpadCalculatePinBlock:
                    data.enforceInterface(DESCRIPTOR);
                    firstBlock = data.createByteArray();
                    byte[] _arg13 = data.createByteArray();
                    // Inline reads rely on left-to-right evaluation: pinBlockFormat, then
                    // keyIndex. Only the pin block array is written back.
                    int _result = pinpadCalculatePinBlock(firstBlock, _arg13, data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(firstBlock);
                    return true;
                case TRANSACTION_pinpadCalculateMac:
                    data.enforceInterface(DESCRIPTOR);
                    firstBlock = data.createByteArray();
                    // The int is held in a local so it is read before the second array, matching
                    // the Proxy's write order.
                    int _arg2 = data.readInt();
                    outBlock = data.createByteArray();
                    result = pinpadCalculateMac(firstBlock, _arg2, outBlock);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(outBlock);
                    return true;
                case TRANSACTION_pinpadUpdateUserKey:
                    data.enforceInterface(DESCRIPTOR);
                    // _arg0 is declared in an earlier case but is in scope for the whole switch;
                    // it is assigned here before use.
                    _arg0 = data.readInt();
                    int _arg22 = data.readInt();
                    keyBlock = data.createByteArray();
                    code = pinpadUpdateUserKey(_arg0, _arg22, keyBlock);
                    reply.writeNoException();
                    reply.writeInt(code);
                    reply.writeByteArray(keyBlock);
                    return true;
                case TRANSACTION_pinpadUpdateMasterKey:
                    data.enforceInterface(DESCRIPTOR);
                    // No array is returned, so both key arrays are read inline after the group
                    // index, and this side drops them once the call ends.
                    code = pinpadUpdateMasterKey(data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadSetPinLength:
                    data.enforceInterface(DESCRIPTOR);
                    // The minimum is read before the maximum, which the left-to-right evaluation
                    // of the argument list guarantees.
                    code = pinpadSetPinLength(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadGetSerialNo:
                    data.enforceInterface(DESCRIPTOR);
                    // The serial-number buffer has the caller's length, and it is written back
                    // after the implementation fills it.
                    outBlock = data.createByteArray();
                    code = pinpadGetSerialNo(outBlock);
                    reply.writeNoException();
                    reply.writeInt(code);
                    reply.writeByteArray(outBlock);
                    return true;
                case TRANSACTION_pinpadInit:
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder becomes a null listener through asInterface. Otherwise the
                    // service gets a proxy to the caller's listener, or the listener itself if it
                    // lives in this process.
                    code = pinpadInit(IPinpadListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadCalcUserKeyKCV:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readInt();
                    _arg22 = data.readInt();
                    // checkValue is created from the request with the caller's length, then
                    // written back after the implementation fills it.
                    checkValue = data.createByteArray();
                    result = pinpadCalcUserKeyKCV(_arg0, _arg22, checkValue);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(checkValue);
                    return true;
                case TRANSACTION_pinpadUpdateUserKeyKCV:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readInt();
                    _arg22 = data.readInt();
                    // Here outBlock holds newKeyBlock and keyBlock holds checkValue; both go back
                    // in that order.
                    outBlock = data.createByteArray();
                    keyBlock = data.createByteArray();
                    code = pinpadUpdateUserKeyKCV(_arg0, _arg22, outBlock, keyBlock);
                    reply.writeNoException();
                    reply.writeInt(code);
                    reply.writeByteArray(outBlock);
                    reply.writeByteArray(keyBlock);
                    return true;
                case TRANSACTION_pinpadUpdateMasterKeyKCV:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readInt();
                    // thirdBlock, secondBlock and firstBlock hold mKCV, mKPinCV and mKMacCV
                    // respectively. They are written back in the order the Proxy reads them.
                    thirdBlock = data.createByteArray();
                    secondBlock = data.createByteArray();
                    firstBlock = data.createByteArray();
                    code = pinpadUpdateMasterKeyKCV(_arg0, thirdBlock, secondBlock, firstBlock);
                    reply.writeNoException();
                    reply.writeInt(code);
                    reply.writeByteArray(thirdBlock);
                    reply.writeByteArray(secondBlock);
                    reply.writeByteArray(firstBlock);
                    return true;
                case TRANSACTION_pinpadLoadEncryptMKey:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readInt();
                    secondBlock = data.createByteArray();
                    // The two inline reads give keyLen and then wKeyIndex, after the key buffer
                    // has been created.
                    code = pinpadLoadEncryptMKey(_arg0, secondBlock, data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    reply.writeByteArray(secondBlock);
                    return true;
                case TRANSACTION_pinpadLoadPlainDesKey:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readInt();
                    secondBlock = data.createByteArray();
                    // The final inline read is keyLen, taken after the key block array.
                    code = pinpadLoadPlainDesKey(_arg0, secondBlock, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    reply.writeByteArray(secondBlock);
                    return true;
                case TRANSACTION_pinpadDeleteMKey:
                    data.enforceInterface(DESCRIPTOR);
                    // One int, the key index, is the only argument.
                    code = pinpadDeleteMKey(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                // This and the next three cases take no arguments: each checks the token, calls
                // its method and returns only the status.
                case TRANSACTION_pinpadFormat:
                    data.enforceInterface(DESCRIPTOR);
                    code = pinpadFormat();
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadIsInputting:
                    data.enforceInterface(DESCRIPTOR);
                    code = pinpadIsInputting();
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadCancleInput:
                    data.enforceInterface(DESCRIPTOR);
                    code = pinpadCancleInput();
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadConfirmInput:
                    data.enforceInterface(DESCRIPTOR);
                    code = pinpadConfirmInput();
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadLoadSM4MKey:
                    data.enforceInterface(DESCRIPTOR);
                    // keyLen is read between the arrays into _arg22, matching its place in the
                    // request.
                    _arg0 = data.readInt();
                    secondBlock = data.createByteArray();
                    _arg22 = data.readInt();
                    thirdBlock = data.createByteArray();
                    code = pinpadLoadSM4MKey(_arg0, secondBlock, _arg22, thirdBlock);
                    reply.writeNoException();
                    reply.writeInt(code);
                    reply.writeByteArray(secondBlock);
                    reply.writeByteArray(thirdBlock);
                    return true;
                case TRANSACTION_pinpadLoadSM4WKey:
                    data.enforceInterface(DESCRIPTOR);
                    // The same layout as the previous case; both arrays go back, key buffer first.
                    _arg0 = data.readInt();
                    secondBlock = data.createByteArray();
                    _arg22 = data.readInt();
                    thirdBlock = data.createByteArray();
                    code = pinpadLoadSM4WKey(_arg0, secondBlock, _arg22, thirdBlock);
                    reply.writeNoException();
                    reply.writeInt(code);
                    reply.writeByteArray(secondBlock);
                    reply.writeByteArray(thirdBlock);
                    return true;
                // Both arrays are written back here, input then output, matching the two reads in
                // the Proxy.
                case TRANSACTION_pinpadSM4Encrypt:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readInt();
                    secondBlock = data.createByteArray();
                    _arg22 = data.readInt();
                    thirdBlock = data.createByteArray();
                    code = pinpadSM4Encrypt(_arg0, secondBlock, _arg22, thirdBlock);
                    reply.writeNoException();
                    reply.writeInt(code);
                    reply.writeByteArray(secondBlock);
                    reply.writeByteArray(thirdBlock);
                    return true;
                case TRANSACTION_pinpadCalculateOfflinePin:
                    data.enforceInterface(DESCRIPTOR);
                    thirdBlock = data.createByteArray();
                    // The inline reads give encryptFlag and then timeout, after the buffer.
                    code = pinpadCalculateOfflinePin(thirdBlock, data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    reply.writeByteArray(thirdBlock);
                    return true;
                case TRANSACTION_pinpadUpdatePTK:
                    data.enforceInterface(DESCRIPTOR);
                    // Both key arrays are read inline and are not returned.
                    code = pinpadUpdatePTK(data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadUpdateMainKey:
                    data.enforceInterface(DESCRIPTOR);
                    // The argument order is two ints, two arrays, then cvLen. Java evaluates the
                    // reads left to right, so they match the Proxy's writes.
                    code = pinpadUpdateMainKey(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadUpdateWorkKey:
                    data.enforceInterface(DESCRIPTOR);
                    // Three ints, then the key buffer and the check value, read inline in order;
                    // nothing but the status goes back.
                    code = pinpadUpdateWorkKey(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_isKeyExist:
                    data.enforceInterface(DESCRIPTOR);
                    // Two inline reads give keyType and keyIndex.
                    code = isKeyExist(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_setPinLimit:
                    data.enforceInterface(DESCRIPTOR);
                    // context is read as a fresh array and is not returned.
                    code = setPinLimit(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadDownloadPTK:
                    data.enforceInterface(DESCRIPTOR);
                    // The inline order is keyIndex, keyData, checkValue, checkMode.
                    code = pinpadDownloadPTK(data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadDownloadMKey:
                    data.enforceInterface(DESCRIPTOR);
                    // Two ints, two arrays, then checkMode, matching the Proxy's five writes.
                    code = pinpadDownloadMKey(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadDownloadWKey:
                    data.enforceInterface(DESCRIPTOR);
                    // Three ints, two arrays and ckMode, read left to right.
                    code = pinpadDownloadWKey(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadEncryptOrDecrypt:
                    data.enforceInterface(DESCRIPTOR);
                    // _arg02 is a separate int local from _arg0; here it holds the key index.
                    int _arg02 = data.readInt();
                    _arg22 = data.readInt();
                    int _arg3 = data.readInt();
                    secondBlock = data.createByteArray();
                    thirdBlock = data.createByteArray();
                    // firstBlock is the output buffer and the only array returned; the iv and
                    // input copies stay on this side.
                    firstBlock = data.createByteArray();
                    code = pinpadEncryptOrDecrypt(_arg02, _arg22, _arg3, secondBlock, thirdBlock, firstBlock);
                    reply.writeNoException();
                    reply.writeInt(code);
                    reply.writeByteArray(firstBlock);
                    return true;
                case TRANSACTION_pinpadMacCalculate:
                    data.enforceInterface(DESCRIPTOR);
                    _arg02 = data.readInt();
                    secondBlock = data.createByteArray();
                    thirdBlock = data.createByteArray();
                    _arg22 = data.readInt();
                    firstBlock = data.createByteArray();
                    // The last inline read is mode, taken after the third array.
                    code = pinpadMacCalculate(_arg02, secondBlock, thirdBlock, _arg22, firstBlock, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    reply.writeByteArray(firstBlock);
                    return true;
                case TRANSACTION_pinpadGetPin:
                    data.enforceInterface(DESCRIPTOR);
                    // Five ints and the card number array are read before the listener binder,
                    // which the Proxy wrote last.
                    int _arg03 = data.readInt();
                    secondBlock = data.createByteArray();
                    _arg22 = data.readInt();
                    _arg3 = data.readInt();
                    int _arg4 = data.readInt();
                    int _arg5 = data.readInt();
                    IOnPinpadResultListener _arg6 = IOnPinpadResultListener.Stub.asInterface(data.readStrongBinder());
                    // cardNo is not written back, so only the status returns; anything else
                    // reaches the caller through the listener.
                    code = pinpadGetPin(_arg03, secondBlock, _arg22, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadOpen:
                    data.enforceInterface(DESCRIPTOR);
                    // The listener binder is turned back into an interface, or into null when none
                    // was sent.
                    code = pinpadOpen(IOnPinpadKeyListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadGetKCV:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readInt();
                    _arg22 = data.readInt();
                    checkValue = data.createByteArray();
                    // mode is read inline after checkValue is created.
                    result = pinpadGetKCV(_arg0, _arg22, checkValue, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(checkValue);
                    return true;
                case TRANSACTION_isKeyExistBymode:
                    data.enforceInterface(DESCRIPTOR);
                    // Three inline reads, matching the Proxy's three writes.
                    code = isKeyExistBymode(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadGetOfflinePin:
                    data.enforceInterface(DESCRIPTOR);
                    // Three ints, then the listener binder.
                    code = pinpadGetOfflinePin(data.readInt(), data.readInt(), data.readInt(),
                                               IOnPinpadResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case TRANSACTION_pinpadSetPinStyle:
                    data.enforceInterface(DESCRIPTOR);
                    // The flag decides whether a Bundle follows: a nonzero flag decodes one with
                    // Bundle.CREATOR, and zero passes null without reading further.
                    code = pinpadSetPinStyle(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(
                            data) : null);
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                // This code is answered by writing only the descriptor string, with no token check
                // and no exception header, so a caller can learn which interface the binder
                // serves.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes not listed here go to Binder's own handling, which covers the
                    // platform's other built-in codes and reports the rest as unhandled.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
