/*
 * Stands in for the terminal's native barcode decoder (the JNI wrapper over data/ct/libbc-jni.so),
 * which can't be had here: frames are decoded in-process by zxing's core (com.google.zxing:core),
 * so there is no native library to load.
 */
package com.barcodejni;

import android.content.Context;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.nio.charset.StandardCharsets;

public class BarcodeJni {

    public BarcodeJni(Context context) {
    }

    /** The decoder is zxing on the class path: nothing to load from libPath. */
    public boolean load(String libPath) {
        return true;
    }

    public boolean load() {
        return true;
    }

    /**
     * Decodes the first width*height bytes of yPlane (8-bit luminance, one byte a pixel) and
     * writes the barcode's text as UTF-8 into out. Returns the number of bytes written, 0 when no
     * barcode is found.
     */
    public int ttDecode(int width, int height, int bits, byte[] yPlane, byte[] out) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yPlane, width, height, 0, 0, width, height, false);
        try {
            byte[] text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)))
                    .getText().getBytes(StandardCharsets.UTF_8);
            int len = Math.min(text.length, out.length);
            System.arraycopy(text, 0, out, 0, len);
            return len;
        } catch (NotFoundException e) {
            return 0;
        }
    }
}
