/*
 * Stand-in for com.github.samanzamani:PersianDate (not served): formats a PersianDate with a
 * pattern in which Y is the 4-digit year, m the 2-digit month and d the 2-digit day; other
 * characters are kept as they are (e.g. "Y/m/d" gives 1403/02/15).
 */
package saman.zamani.persiandate

import android.icu.util.Calendar

class PersianDateFormat(private val pattern: String) {
    fun format(date: PersianDate): String = buildString {
        // Only Y, m and d are read as date fields in this stub; the library also reads letters
        // such as H, i and s as fields.
        for (c in pattern) when (c) {
            'Y' -> append(date.calendar.get(Calendar.YEAR).toString().padStart(4, '0'))
            'm' -> append((date.calendar.get(Calendar.MONTH) + 1).toString().padStart(2, '0'))
            'd' -> append(date.calendar.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0'))
            else -> append(c)
        }
    }
}
