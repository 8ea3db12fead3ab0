package com.lanmedor.sdk.hybrid.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views one under another on white paper, with the signature watermark in the given language
 * below them when signatureBottomWaterMark is set.
 */
class ContainerPrintableData implements PrintableData {
    private final WaterMarkLanguage language;
    private final boolean signatureBottomWaterMark;
    private final View[] views;

    ContainerPrintableData(WaterMarkLanguage language, boolean signatureBottomWaterMark, View[] views) {
        this.language = language;
        this.signatureBottomWaterMark = signatureBottomWaterMark;
        this.views = views;
    }

    @Override
    public View toView(Context context) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        // White, so the drawn bitmap matches the paper.
        page.setBackgroundColor(Color.WHITE);
        // Each view must not already have a parent, or addView throws; toView can therefore use
        // these views only once.
        for (View view : views) {
            page.addView(view);
        }
        if (signatureBottomWaterMark) {
            TextView signature = new TextView(context);
            // language is read only here, so it may be null when signatureBottomWaterMark is
            // false.
            signature.setText(language.signature);
            signature.setTextColor(Color.LTGRAY);
            signature.setGravity(Gravity.CENTER);
            signature.setPadding(0, 24, 0, 48);
            page.addView(signature);
        }
        return page;
    }
}
