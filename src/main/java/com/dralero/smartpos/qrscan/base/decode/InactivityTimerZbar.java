package com.dralero.smartpos.qrscan.base.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dralero.smartpos.aidl.qrscan.CameraBeanZbar;

/**
 * Closes the scan screen when no result came within the bean's timeout.
 */
public class InactivityTimerZbar {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public InactivityTimerZbar(Activity activity, CameraBeanZbar cameraBean) {
        finish = activity::finish;
        // Counting starts at construction; a timeout of 0 or less finishes at the next main loop
        // pass.
        handler.postDelayed(finish, cameraBean.timeout);
    }

    /**
     * Call this when a result arrives, or the finish still fires later.
     */
    public void shutdown() {
        handler.removeCallbacks(finish);
    }
}
