/*
 * Shows a one-time tap-target tutorial over given views and records through PreferencesHelper
 * which tutorials have been completed. A single process-wide instance is built by init from the
 * application context and read through instance. Reading instance before init throws
 * IllegalStateException. Callers build targets with createTarget and pass them to showSequenceOnce
 * together with the SpotlightKey whose key names the stored flag.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.model.SpotlightKey
import com.teldevo.web.app.carpettechnician.util.PreferencesHelper
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence

class SpotlightHelper private constructor(private val context: Context) {
    /**
     * The cast depends on init passing applicationContext, which on Android is the Application
     * object.
     */
    private val prefsHelper = PreferencesHelper(context as Application)

    fun createTarget(view: View, spotlightKey: SpotlightKey): TapTarget {
        return TapTarget.forView(view, spotlightKey.title, spotlightKey.description)
            .targetCircleColor(R.color.spotlight_targetCircleStart)
            .targetCircleColor(R.color.spotlight_targetCircleEnd)
            .outerCircleColor(R.color.spotlight_outerCircle)
            .outerCircleAlpha(0.85f)
            .titleTextColor(R.color.color3)
            .descriptionTextColor(R.color.bottomColorClicked)
            .cancelable(true)
            .drawShadow(true)
            .tintTarget(false)
            .transparentTarget(true)
    }

    fun showSequenceOnce(
        activity: Activity,
        spotlightKey: SpotlightKey,
        targets: List<TapTarget>,
        onFinish: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // The flag is set only in onSequenceFinish, so a sequence the user cancels is shown again
        // on the next call with the same key.
        if (prefsHelper.isTutorialShown(spotlightKey.key)) {
            return
        }

        TapTargetSequence(activity)
            .targets(targets)
            .listener(object : TapTargetSequence.Listener {
                override fun onSequenceFinish() {
                    prefsHelper.setTutorialShown(spotlightKey.key)
                    onFinish?.invoke()
                }

                override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {}
                override fun onSequenceCanceled(lastTarget: TapTarget) {
                    onCancel?.invoke()
                }
            })
            .start()
    }

    companion object {
        @Volatile
        private var INSTANCE: SpotlightHelper? = null

        fun init(context: Context) {
            // The null check runs once without the lock and again inside it, so concurrent first
            // calls create only one instance, and @Volatile makes the assignment visible to other
            // threads. Later calls keep the first instance whatever context they pass.
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = SpotlightHelper(context.applicationContext)
                    }
                }
            }
        }

        val instance: SpotlightHelper
            get() {
                return INSTANCE ?: throw IllegalStateException("SpotlightHelper not initialized")
            }
    }
}
