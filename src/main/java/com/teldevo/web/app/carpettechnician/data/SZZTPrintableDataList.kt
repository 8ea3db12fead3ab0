/*
 * Implements PrintableData for invoice items: toView stacks one TextView per item, showing its
 * toString text, in a vertical LinearLayout.
 */
package com.teldevo.web.app.carpettechnician.data

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldevo.web.app.carpettechnician.model.InvoiceItem

class SZZTPrintableDataList(private val items: ArrayList<InvoiceItem>) : PrintableData {
    override fun toView(context: Context): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            for (item in items) {
                addView(TextView(context).apply {
                    text = item.toString()
                })
            }
        }
    }

    override fun getHeight(): Int {
        // Fixed 100 per item, so three items give 300.
        return items.size * 100
    }
}
