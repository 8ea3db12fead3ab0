package com.lanmedor.sdk.hybrid.api;

import android.content.Context;

/**
 * Content printed page by page, one print job each: page 0, 1, ... until null.
 */
public interface LargePrintableData {
    /**
     * Pages start at 0; return null for the first page past the end.
     */
    PrintableData getPrintableData(Context context, int page);
}
