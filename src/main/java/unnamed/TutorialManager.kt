/*
 * Shows a spotlight tutorial sequence once per key by checking a stored flag, building a target
 * for each view, and passing them to SpotlightHelper; the flag is stored only when the sequence
 * finishes.
 */
package unnamed

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.teldevo.web.app.carpettechnician.model.SpotlightKey
import com.teldevo.web.app.carpettechnician.ui.SpotlightHelper
import com.teldevo.web.app.carpettechnician.util.PreferencesHelper

object TutorialManager {

    fun showSpotlightSequenceOnce(
        activity: FragmentActivity,
        spotlightKey: SpotlightKey,
        viewsWithKeys: List<Pair<View, SpotlightKey>>,
        onFinish: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        val appContext = activity.application
        val prefs = PreferencesHelper(appContext)

        // If the sequence has already been completed, neither callback runs.
        if (prefs.isTutorialShown(spotlightKey.key)) return

        val targets = viewsWithKeys.map { (view, key) ->
            SpotlightHelper.instance.createTarget(view, key)
        }

        SpotlightHelper.instance.showSequenceOnce(
            activity,
            spotlightKey,
            targets,
            onFinish = {
                // Remember the sequence so it is not shown again
                prefs.setTutorialShown(spotlightKey.key)
                onFinish?.invoke()
            },
            onCancel = onCancel
        )
    }
}
