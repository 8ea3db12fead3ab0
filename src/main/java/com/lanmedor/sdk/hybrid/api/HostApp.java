package com.lanmedor.sdk.hybrid.api;

/**
 * The payment host app SDKManager.init found on the terminal; UNKNOWN when none (or the model
 * check failed). The payment calls dispatch on it.
 */
public enum HostApp {
    /**
     * UNKNOWN is the fallback; each other constant names one supported host.
     */
    UNKNOWN, PNA, AIRIK, FANAVA, SEP_IKCC, SEPEHR, SAYAN_CARD, PEC, IKC, NAVACO, PEC_MEHRANA, SEP
}
