package com.teldevo.web.app.carpettechnician.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.teldevo.web.app.c.R

/**
 * A spinner shown while a request is running; it cannot be cancelled, so the caller dismisses it
 * when the result arrives.
 */
class WaitingDialog(activity: Activity) : Dialog(activity, R.style.LoadingNormal) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.progress_dialog)
        // Not cancellable by back or outside taps, so it stays until dismiss() is called.
        setCancelable(false)
    }
}
