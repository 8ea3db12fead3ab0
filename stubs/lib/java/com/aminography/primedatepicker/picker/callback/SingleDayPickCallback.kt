/*
 * Stand-in for com.aminography:primedatepicker (not served): the picker's answer for one day.
 */
package com.aminography.primedatepicker.picker.callback

import com.aminography.primecalendar.persian.PersianCalendar

fun interface SingleDayPickCallback {
    fun onSingleDayPicked(singleDay: PersianCalendar)
}
