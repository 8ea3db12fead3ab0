/*
 * Expands or collapses a view over 300 ms by having a ValueAnimator set layoutParams.height and
 * request layout on each frame. When the animation ends, the height goes back to WRAP_CONTENT so
 * that later content changes resize the view normally.
 */
package com.teldevo.web.app.carpettechnician.util

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd

/**
 * Shows or hides a view by animating its height between 0 and its measured height.
 */
object ViewAnimationUtils {

    fun expand(view: View) {
        // Measures at the parent's exact width with unbounded height to find the target height, so
        // the parent must be a View that has been laid out.
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Height 0 is set before VISIBLE so the view never draws a frame at full size.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        animateHeight(view, 0, view.measuredHeight) {
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }

    fun collapse(view: View) {
        animateHeight(view, view.height, 0) {
            view.visibility = View.GONE
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun animateHeight(view: View, from: Int, to: Int, end: () -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            duration = 300
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            doOnEnd { end() }
            start()
        }
    }
}
