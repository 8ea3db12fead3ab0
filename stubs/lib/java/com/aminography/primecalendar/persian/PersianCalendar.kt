/*
 * Stand-in for com.aminography:primecalendar (not served): the Persian (solar hijri) calendar the
 * date picker starts from and answers with, only the members the app calls. Android's own
 * android.icu Persian calendar does the date work.
 */
package com.aminography.primecalendar.persian

import android.icu.util.Calendar
import android.icu.util.ULocale

/** A day in the Persian calendar, today when created; month is zero-based (0 = Farvardin). */
class PersianCalendar {
    private val calendar: Calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))

    val year: Int get() = calendar.get(Calendar.YEAR)
    val month: Int get() = calendar.get(Calendar.MONTH)
    val dayOfMonth: Int get() = calendar.get(Calendar.DAY_OF_MONTH)

    /** Moves to the given day; a day past the month's end becomes its last day. */
    internal fun set(year: Int, month: Int, dayOfMonth: Int) {
        calendar.clear()
        calendar.set(year, month, 1)
        calendar.set(Calendar.DAY_OF_MONTH, minOf(dayOfMonth, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
    }
}
