package com.calsadex.sdk.device.aidl;

import com.calsadex.sdk.device.aidl.IContactlessCardReaderListener;
import com.calsadex.sdk.device.aidl.IONContactlessCardReaderLisener;

/**
 * Contactless reader. Buffers marked out are filled by the service; the int result is the
 * number of bytes written, or a negative error.
 */
interface IContactlessCardReader {
    int open(IContactlessCardReaderListener listener);
    int waitForCard(int type, int mode, int timeout);
    int getAts(out byte[] ats);
    int getUid(out byte[] uid);
    int sendControlCommand(int command, in byte[] data);
    int close();
    int transmit(in byte[] cmdAPDU, out byte[] rspAPDU);
    int transmit2(int timeout, in byte[] cmdAPDU, out byte[] rspAPDU);
    int getCardtype(out int[] type, out int[] subType);
    int verifyPinMifare(int blockIndex, int keyType, in byte[] keyValue);
    int readMifare(int blockIndex, int offset, out byte[] readBuffer);
    int writeMifare(int blockIndex, int offset, in byte[] writeBuffer);
    int status();
    int attachTarget(inout byte[] extendBuff);
    int searchTargetEnd();
    int detachTarget();
    int mifareOpValue(int op, int blockNumber, int value, in byte[] writeBuffer);
    int cancel();
    void listenForCard(int type, int mode, int timeout, IONContactlessCardReaderLisener listener);
}
