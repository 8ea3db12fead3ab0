package com.teldevo.web.app.carpettechnician.util

/**
 * Turns Persian (۰-۹) and Arabic-Indic (٠-٩) digits into ASCII digits; other characters stay.
 */
object PersianDigit {
    fun convertPersianDigitToEnglishDigit(value: String): String {
        val builder = StringBuilder(value.length)
        for (c in value) {
            // Both digit ranges are contiguous in Unicode, so c - '۰' is the digit's value: '۵'
            // gives '5'.
            builder.append(
                when (c) {
                    in '۰'..'۹' -> '0' + (c - '۰')
                    in '٠'..'٩' -> '0' + (c - '٠')
                    else -> c
                }
            )
        }
        return builder.toString()
    }
}
