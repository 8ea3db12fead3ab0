package com.teldevo.web.app.carpettechnician.util

import android.icu.util.Calendar
import android.icu.util.ULocale
import com.aminography.primedatepicker.picker.theme.base.ThemeFactory

/** Dates in the Persian (solar hijri) calendar, as the server and the screens use them. */
object ConvertDate {
    /**
     * The calendar=persian keyword makes Calendar use solar hijri years and months.
     */
    private val PERSIAN = ULocale("fa_IR@calendar=persian")

    /** Today as yyyy/MM/dd, e.g. 1403/02/15. */
    fun getTodayPersianDate(): String {
        val calendar = Calendar.getInstance(PERSIAN)
        // ICU months count from 0, hence the + 1.
        return "${calendar.get(Calendar.YEAR)}/${changeWithZero(calendar.get(Calendar.MONTH) + 1)}/" +
                changeWithZero(calendar.get(Calendar.DAY_OF_MONTH))
    }

    /** Two digits, e.g. 5 -> "05". */
    fun changeWithZero(value: Int): String = value.toString().padStart(2, '0')

    /** A server date yyyyMMdd (Persian) as yyyy/MM/dd; any other form is shown as it is. */
    fun convertStringToDate(date: String): String =
        if (date.length == 8 && date.all { it.isDigit() }) "${date.substring(0, 4)}/${date.substring(4, 6)}/${date.substring(6)}"
        else date

    /** The date picker's look: the app's Persian font. */
    fun setTheme(): ThemeFactory = object : ThemeFactory() {
        override val typefacePath: String = "iran_sans.ttf"
    }
}
