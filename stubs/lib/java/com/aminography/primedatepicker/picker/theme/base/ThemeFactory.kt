/*
 * Stand-in for com.aminography:primedatepicker (not served): the picker's look; here only the
 * font (a file under the app's assets) its buttons are written in.
 */
package com.aminography.primedatepicker.picker.theme.base

open class ThemeFactory {
    open val typefacePath: String? = null
}
