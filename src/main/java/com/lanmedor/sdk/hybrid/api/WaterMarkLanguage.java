package com.lanmedor.sdk.hybrid.api;

/**
 * Language of the signature watermark printed at the bottom of a receipt.
 */
public enum WaterMarkLanguage {
    FARSI("محل امضا"), ENGLISH("Signature");

    /**
     * Printed as is, in light grey, below the receipt.
     */
    final String signature;

    WaterMarkLanguage(String signature) {
        this.signature = signature;
    }
}
