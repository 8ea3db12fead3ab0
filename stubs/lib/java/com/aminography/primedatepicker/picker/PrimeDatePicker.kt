/*
 * Stand-in for com.aminography:primedatepicker (not served): a dialog to pick one day of the
 * Persian calendar, built as dialogWith(start).pickSingleDay(callback).applyTheme(theme).build()
 * and shown with show(fragmentManager, tag). Year, month (1-12) and day are chosen on three
 * number pickers; OK hands the day to the callback. Only the members the app calls.
 */
package com.aminography.primedatepicker.picker

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.aminography.primecalendar.persian.PersianCalendar
import com.aminography.primedatepicker.picker.callback.SingleDayPickCallback
import com.aminography.primedatepicker.picker.theme.base.ThemeFactory

/**
 * Unlike the library's calendar-grid picker, this stub offers three number pickers: years run only
 * from one before to five after the start year, and days run 1 to 31 in every month, with
 * PersianCalendar.set clamping the day, so 31 in a 30-day month gives day 30.
 */
class PrimeDatePicker : DialogFragment() {
    private var start: PersianCalendar? = null
    private var callback: SingleDayPickCallback? = null
    private var theme: ThemeFactory? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val from = start ?: PersianCalendar()
        fun picker(min: Int, max: Int, value: Int) = NumberPicker(context).apply {
            minValue = min; maxValue = max; this.value = value
        }
        val year = picker(from.year - 1, from.year + 5, from.year)
        val month = picker(1, 12, from.month + 1)
        val day = picker(1, 31, from.dayOfMonth)
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(year); addView(month); addView(day)
        }
        val dialog = AlertDialog.Builder(context)
            .setView(row)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                callback?.onSingleDayPicked(PersianCalendar().apply { set(year.value, month.value - 1, day.value) })
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        theme?.typefacePath?.let { path ->
            dialog.setOnShowListener {
                val face = Typeface.createFromAsset(context.assets, path)
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).typeface = face
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).typeface = face
            }
        }
        return dialog
    }

    class Builder internal constructor(private val start: PersianCalendar) {
        private var callback: SingleDayPickCallback? = null
        private var theme: ThemeFactory? = null

        fun pickSingleDay(callback: SingleDayPickCallback?): Builder = apply { this.callback = callback }

        fun applyTheme(themeFactory: ThemeFactory): Builder = apply { theme = themeFactory }

        fun build(): PrimeDatePicker = PrimeDatePicker().also {
            it.start = start; it.callback = callback; it.theme = theme
        }
    }

    companion object {
        fun dialogWith(initialDateCalendar: PersianCalendar): Builder = Builder(initialDateCalendar)
    }
}
