package com.calsadex.sdk.device.aidl;

interface IExternalCardReaderListener {
    int externalCardNotify();
}
