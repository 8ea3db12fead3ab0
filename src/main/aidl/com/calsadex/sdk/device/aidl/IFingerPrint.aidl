package com.calsadex.sdk.device.aidl;

import android.graphics.Bitmap;
import com.calsadex.sdk.device.aidl.IFingerPrintListener;

interface IFingerPrint {
    int getSensorType(out int[] sensorInfo);
    int enroll(int timeout, long userData);
    int close();
    int open(int port, String path, String sn, IFingerPrintListener listener);
    int getNextID();
    int deleteFinger(int fingerId);
    int deleteAllFinger();
    int getAllFingers();
    byte[] getSN();
    byte[] getImage(long timeout, int flag);
    Bitmap PTBitmapFromRaw(in byte[] raw);
    byte[] getFingerTemplate(int fingerId, int flag, int kekType, int param);
    int storeFinger(in byte[] fingerTemplate, int fingerId);
    byte[] loadFinger(int fingerId);
    int match(in byte[] template1, in byte[] template2);
    int verify(int fingerId, int timeout);
    int verifyAll(int timeout);
    byte[] getCapture(long timeout);
    String getCodeMessage(int code);
}
