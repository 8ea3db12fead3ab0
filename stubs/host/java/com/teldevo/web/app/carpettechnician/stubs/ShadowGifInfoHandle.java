/*
 * Stand-in for the native GIF decoder of pl.droidsonroids.gif (a renderer whose Android library
 * can't load on this machine's JVM): the library loads nothing, and a GIF opened from resources
 * reports the size in its header and one frame; frames stay blank. Registered in
 * robolectric.properties.
 */
package com.teldevo.web.app.carpettechnician.stubs;

import android.content.res.AssetFileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    private int width;
    private int height;

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        try (InputStream in = afd.createInputStream()) {
            byte[] header = in.readNBytes(10); // "GIF89a", then width and height, little-endian
            width = (header[6] & 0xff) | (header[7] & 0xff) << 8;
            height = (header[8] & 0xff) | (header[9] & 0xff) << 8;
        }
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    @Implementation
    protected int getNumberOfFrames() {
        // Always 1, even for animated GIFs, which the native decoder counts frame by frame.
        return 1;
    }

    @Implements(className = "pl.droidsonroids.gif.LibraryLoader", isInAndroidSdk = false)
    public static class ShadowLibraryLoader {
        @Implementation
        protected static void loadLibrary() {
        }
    }
}
