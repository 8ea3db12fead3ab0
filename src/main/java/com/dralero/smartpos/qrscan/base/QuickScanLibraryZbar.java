package com.dralero.smartpos.qrscan.base;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.barcodejni.BarcodeJni;
import com.dralero.smartpos.aidl.qrscan.CameraBeanZbar;

import java.io.IOException;

/**
 * In-app camera scan: opens the bean's camera, previews it on a surface and decodes preview frames
 * with the scan library until one gives a result, which goes to the callback.
 */
public class QuickScanLibraryZbar {
    private final Camera camera;
    private final BarcodeJni barcodeJni;
    private QuickScanLibraryCallbackZbar callback;

    private QuickScanLibraryZbar(Activity activity, Camera camera) {
        this.camera = camera;
        this.barcodeJni = new BarcodeJni(activity);
    }

    /**
     * The camera opens right away; Camera.open throws when the id is unavailable or in use, so no
     * instance is made.
     */
    public static QuickScanLibraryZbar Init(Activity activity, CameraBeanZbar cameraBean) {
        return new QuickScanLibraryZbar(activity, Camera.open(cameraBean.cameraId));
    }

    public void setCallback(QuickScanLibraryCallbackZbar callback) {
        this.callback = callback;
    }

    /**
     * If the surface can't be attached, the error is logged and the preview never starts.
     */
    public void startCameraPreview(SurfaceHolder surfaceHolder, CameraBeanZbar cameraBean) {
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            Log.e("QuickScanLibraryZbar", "preview display", e);
            return;
        }
        camera.startPreview();
    }

    /**
     * Preview frames are NV21: their first width*height bytes are the Y plane the library reads.
     */
    public void startDecoding(Activity activity, CameraBeanZbar cameraBean) {
        // Without the native library no frame callback is installed, so nothing is ever decoded.
        if (!barcodeJni.load()) return;
        // Read once: every frame is decoded with this size.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback((data, cam) -> {
            byte[] resOut = new byte[1024];
            // retLen is taken as the number of result bytes written into resOut; 0 or less means
            // this frame gave nothing.
            int retLen = barcodeJni.ttDecode(size.width, size.height, 8, data, resOut);
            if (retLen > 0) {
                // Stop first, so later frames are not decoded again and cannot report a second
                // result.
                stopDecoding();
                // The bytes become text in the platform default charset.
                if (callback != null) callback.onCaptured(new String(resOut, 0, retLen));
            }
        });
    }

    public void stopDecoding() {
        camera.setPreviewCallback(null);
    }

    public void stopCameraPreview() {
        camera.stopPreview();
    }

    /**
     * Frees the camera for others; this instance can't be used afterwards.
     */
    public void closeCamera() {
        camera.release();
    }
}
