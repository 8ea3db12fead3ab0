package com.lanmedor.sdk.hybrid.api;

import android.content.Context;
import android.view.View;

/**
 * Something to print: PrinterUtil renders its view to a bitmap, 384 px wide (the paper).
 */
public interface PrintableData {
    /**
     * The view is measured and drawn without being attached to a window.
     */
    View toView(Context context);
}
