package com.calsadex.sdk.device.aidl;

/**
 * Passed to IPinPad.pinpadInit; no call on it is made from this side.
 */
interface IPinpadListener {
}
