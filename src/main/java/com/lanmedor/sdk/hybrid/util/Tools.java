package com.lanmedor.sdk.hybrid.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;

import java.security.MessageDigest;

public class Tools {
    /** Width of the printer's paper in pixels. */
    private static final int PAPER_WIDTH = 384;

    /**
     * Base64 (with its trailing newline) of the SHA-256 digest of the package's first signing
     * certificate; "" when the package or its signature can't be read.
     */
    public static String getSignature(String packageName, PackageManager pm) {
        try {
            // Only the first certificate is hashed, even when the package has several.
            Signature[] signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            // A SHA-256 digest is 32 bytes: 44 Base64 characters plus the newline.
            return Base64.encodeToString(digest, Base64.DEFAULT);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only the digits, in order: "v1.6.468" gives "16468".
     */
    public static String convertToNumber(String text) {
        // Nothing is parsed, so leading zeros stay ("007" stays "007"); text with no digits gives
        // "".
        return text.replaceAll("[^0-9]", "");
    }

    /**
     * Lays the view out as wide as the paper, as tall as it needs, and draws it on white.
     */
    public static Bitmap getBitmapFromView(View view) {
        return draw(view, View.MeasureSpec.makeMeasureSpec(PAPER_WIDTH, View.MeasureSpec.EXACTLY));
    }

    /**
     * Draws the view at its own size (a page that is already paper wide).
     */
    public static Bitmap getBitmapFromView2(View view) {
        return draw(view, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    private static Bitmap draw(View view, int widthSpec) {
        // Height is unspecified, so the view gets all the height its content asks for; long
        // receipts give tall bitmaps.
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // createBitmap throws on a zero width or height, so a view that measures empty can't be
        // drawn.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, because an ARGB_8888 bitmap starts transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Shows the dialog on the activity's UI thread, unless the activity is finishing or gone by
     * then; onDismiss (may be null) hears it close.
     */
    public static void displaySafeDialog(Activity activity, Dialog dialog, DialogInterface.OnDismissListener onDismiss) {
        activity.runOnUiThread(() -> {
            // Checked on the UI thread just before showing, since showing over a finishing or
            // destroyed activity throws a bad token error.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.setOnDismissListener(onDismiss);
                dialog.show();
            }
        });
    }
}
