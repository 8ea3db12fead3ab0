/*
 * Supplies filterable suggestions for a text view, each labelled as the main item title and sub
 * item title joined by a dash. It keeps two copies of the starting list. allItemsForAdapter is the
 * fixed pool that filtering searches, and itemForAdapters is what getCount, getItem and getView
 * show. Each time the constraint changes, the Filter rebuilds the shown list from the pool, and
 * convertResultToString gives the text put into the field when a suggestion is chosen.
 */
package com.teldevo.web.app.carpettechnician.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.model.FactorItemForAdapter
import com.teldevo.web.app.carpettechnician.util.PersianDigit

class FactorItemAdapter(
    private val mContext: Context,
    private val mLayoutResourceId: Int,
    factorItemForAdapters: List<FactorItemForAdapter>
) : ArrayAdapter<FactorItemForAdapter?>(mContext, mLayoutResourceId, factorItemForAdapters) {

    /**
     * Starts as a copy of the input and is cleared and refilled by publishResults. The base
     * ArrayAdapter's own list is not read for counts or items, because those methods are
     * overridden.
     */
    private val itemForAdapters: MutableList<FactorItemForAdapter>
    private var allItemsForAdapter: List<FactorItemForAdapter> = ArrayList(factorItemForAdapters)

    override fun getCount(): Int {
        return itemForAdapters.size
    }

    override fun getItem(position: Int): FactorItemForAdapter? {
        return itemForAdapters[position]
    }

    /**
     * Requires mainItem and its id to be non-null, otherwise the non-null assertions throw.
     */
    override fun getItemId(position: Int): Long {
        return itemForAdapters[position].mainItem!!.id!!.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            // The context must be an Activity, because its layoutInflater is reached through a
            // cast.
            val layoutInflater = (mContext as Activity).layoutInflater
            convertView = layoutInflater.inflate(mLayoutResourceId, parent, false)
        }
        try {
            val item = getItem(position)
            val view = convertView!!.findViewById<TextView>(R.id.text1)
            // For a mainItem title "Wash" and a subItem title "Silk", the row reads "Wash-Silk". A
            // null part is caught below, and the row keeps whatever text it had.
            view.text = item!!.mainItem!!.title + "-" + item.subItem!!.title
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return convertView!!
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun convertResultToString(resultValue: Any): CharSequence {
                val item = resultValue as FactorItemForAdapter
                return item.mainItem!!.title + "-" + item.subItem!!.title
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null constraint returns empty results, which publishResults treats as
                // restoring the full pool.
                if (constraint != null) {
                    val suggestion: MutableList<FactorItemForAdapter> = ArrayList()
                    val text = constraint.toString()
                    for (item in allItemsForAdapter) {
                        // The typed text goes through
                        // PersianDigit.convertPersianDigitToEnglishDigit, and matching is a
                        // case-sensitive substring test. So typing "Silk" matches "Wash-Silk", but
                        // typing "silk" does not.
                        val str = item.mainItem!!.title + "-" + item.subItem!!.title
                        // Arabic yeh is replaced with Persian yeh before matching
                        if (str.replace("\u064a", "\u06cc")
                                .contains(PersianDigit.convertPersianDigitToEnglishDigit(text))
                        ) {
                            suggestion.add(item)
                        }
                    }
                    results.values = suggestion
                    results.count = suggestion.size
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                itemForAdapters.clear()
                if (results.count > 0) {
                    for (value in results.values as List<*>) {
                        if (value is FactorItemForAdapter) itemForAdapters.add(value)
                    }
                    notifyDataSetChanged()
                } else if (constraint == null) {
                    itemForAdapters.addAll(allItemsForAdapter)
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    init {
        itemForAdapters = ArrayList(factorItemForAdapters)
    }
}
