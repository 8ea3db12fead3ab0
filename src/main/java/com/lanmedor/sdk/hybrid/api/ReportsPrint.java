package com.lanmedor.sdk.hybrid.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * A report already drawn as bitmaps, one page each; the signature watermark, if asked for, goes
 * under the last page.
 */
class ReportsPrint implements LargePrintableData {
    private final WaterMarkLanguage language;
    private final boolean signatureBottomWaterMark;
    private final ArrayList<Bitmap> pages;

    ReportsPrint(Context context, WaterMarkLanguage language, boolean signatureBottomWaterMark, ArrayList<Bitmap> pages) {
        this.language = language;
        this.signatureBottomWaterMark = signatureBottomWaterMark;
        this.pages = pages;
    }

    @Override
    public PrintableData getPrintableData(Context context, int page) {
        // Past the last bitmap returns null, which ends the printing; an empty list prints
        // nothing.
        if (page >= pages.size()) {
            return null;
        }
        ImageView image = new ImageView(context);
        image.setImageBitmap(pages.get(page));
        image.setAdjustViewBounds(true);
        // Only the last page gets the watermark: with 3 pages, page 2.
        return new ContainerPrintableData(language, signatureBottomWaterMark && page == pages.size() - 1, new View[]{image});
    }
}
