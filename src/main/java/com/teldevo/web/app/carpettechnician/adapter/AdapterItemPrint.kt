/*
 * Renders invoice lines for a printable layout, showing count, unit price, line total, title and
 * meterage, with no click handling. Unlike AdapterFactorItem, it also passes the meter through
 * NUMBER_FORMAT, so meterage is formatted the same way as the prices.
 */
package com.teldevo.web.app.carpettechnician.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldevo.web.app.c.databinding.PrintItemBinding
import com.teldevo.web.app.carpettechnician.model.InvoiceItem
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT

/**
 * The list is read by reference, so items added after construction appear only once the owner
 * notifies the adapter.
 */
class AdapterItemPrint(private val listItems: ArrayList<InvoiceItem>) :
    RecyclerView.Adapter<AdapterItemPrint.PrintViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrintViewHolder {
        val binding = PrintItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PrintViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: PrintViewHolder, position: Int) {
        holder.bind(listItems[position])
    }


    inner class PrintViewHolder(val binding: PrintItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind overwrites every field, so recycled rows never keep an earlier line's values.
         */
        fun bind(invoiceItem: InvoiceItem) {
            binding.count.setText(invoiceItem.count.toString())
            binding.unitPrice.setText(NUMBER_FORMAT.format(invoiceItem.fee))
            binding.totalPrice.setText(NUMBER_FORMAT.format(invoiceItem.totalFee))
            binding.title.setText(invoiceItem.title)
            binding.metraj.setText(NUMBER_FORMAT.format(invoiceItem.meter))
        }

    }
}
