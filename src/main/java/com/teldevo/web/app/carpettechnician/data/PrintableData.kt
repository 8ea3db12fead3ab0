/*
 * Contract for content that builds its own view and reports a height.
 */
package com.teldevo.web.app.carpettechnician.data

import android.content.Context
import android.view.View

interface PrintableData {
    fun toView(context: Context): View
    fun getHeight(): Int
}
