/*
 * Stand-in for com.github.samanzamani:PersianDate (not served): today in the Persian (solar hijri)
 * calendar, only the members the app calls. Android's android.icu Persian calendar does the work.
 */
package saman.zamani.persiandate

import android.icu.util.Calendar
import android.icu.util.ULocale

class PersianDate {
    internal val calendar: Calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
}
