/*
 * Shows invoice line items in a RecyclerView, one row per InvoiceItem, and passes edit and delete
 * taps to the owner through InvoiceItemClick. The adapter holds the list by reference, so the
 * owner changes it and then notifies the adapter. Each bind fills a recycled row from scratch, so
 * no value from an earlier item stays visible.
 */
package com.teldevo.web.app.carpettechnician.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldevo.web.app.c.databinding.FactorItemBinding
import com.teldevo.web.app.carpettechnician.model.InvoiceItem
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT

class AdapterFactorItem(private val listItem: ArrayList<InvoiceItem>, private val listener: InvoiceItemClick) :
    RecyclerView.Adapter<AdapterFactorItem.InvoiceItemViewHolder>() {
    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: InvoiceItemViewHolder, position: Int) {
        holder.bind(listItem[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FactorItemBinding.inflate(inflater, parent, false)
        return InvoiceItemViewHolder(binding)
    }

    /**
     * Rebinding also replaces the click listeners, so a recycled row always reports the item it
     * currently shows.
     */
    inner class InvoiceItemViewHolder(val binding: FactorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(invoiceItem: InvoiceItem) {
            binding.count.setText(invoiceItem.count.toString())
            binding.fee.setText(NUMBER_FORMAT.format(invoiceItem.fee))
            binding.meter.setText(invoiceItem.meter.toString())
            binding.total.setText(NUMBER_FORMAT.format(invoiceItem.totalFee))
            binding.title.setText(invoiceItem.title)
            // Only the first image is shown. Setting GONE removes the image's space for items with
            // no photos and hides a picture left over from a recycled row.
            if (invoiceItem.images.isNotEmpty()) {
                binding.carpetImage.visibility = View.VISIBLE
                binding.carpetImage.setImageURI(invoiceItem.images[0].uri)
            } else binding.carpetImage.visibility = View.GONE
            // The callback gets the item itself rather than its position, so the owner must find
            // it in its own list.
            binding.edit.setOnClickListener {
                this@AdapterFactorItem.listener.onEditClick(invoiceItem)
            }
            binding.delete.setOnClickListener {
                this@AdapterFactorItem.listener.onDeleteClick(invoiceItem)
            }
        }
    }

    interface InvoiceItemClick {
        fun onEditClick(invoiceItem: InvoiceItem)
        fun onDeleteClick(invoiceItem: InvoiceItem)
    }
}
