package com.calsadex.sdk.device.aidl;

import com.calsadex.sdk.device.aidl.IOnSmartCardReaderListener;
import com.calsadex.sdk.device.aidl.ISmartCardReaderListener;
import com.calsadex.sdk.device.card.SmartCardSlotInfo;

/**
 * Contact smart card reader (type 3). smartcardOpen turns a slot index into a handle, which the
 * per-card calls take.
 */
interface ISmartCardReader {
    int smartcardTransmit(int handle, in byte[] command, out byte[] response);
    int smartcardSetSlotInfo(int handle, in SmartCardSlotInfo slotInfo);
    int smartcardQueryPresence(int handle);
    int smartcardQueryMaxNumber();
    int waitForCard(int slotIndex, int timeout);
    int smartcardInit(ISmartCardReaderListener listener);
    int smartcardTerminate();
    int smartcardOpen(int slotIndex);
    void smartcardClose(int handle);
    void cancle(int handle);
    int smartcardGetCardType(int handle);
    int smartcardConnect(int handle, inout byte[] param);
    int smartcardPowerOn(int handle, inout byte[] param, in SmartCardSlotInfo slotInfo);
    int smartcardDisconnect(int handle);
    int smartcardPowerOff(int handle);
    int smartcardVerify(int handle, in byte[] pin, int offset);
    int smartcardRead(int handle, int offset, int length, out byte[] buffer);
    int smarcardWrite(int handle, int offset, int length, in byte[] buffer);
    void listenerForCard(int slotIndex, int timeout, IOnSmartCardReaderListener listener);
    int swallow(int handle);
    int reject(int handle);
}
