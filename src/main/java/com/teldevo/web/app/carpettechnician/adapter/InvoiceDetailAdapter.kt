/*
 * Shows invoice line items in a RecyclerView, one FactorItemBinding row per InvoiceDetailResponse.
 * onBindViewHolder passes the item at each position to the holder's bind, which fills the texts,
 * an optional image and the edit and delete buttons. Those buttons show only when showAction is
 * set, and their clicks hand the bound item to the listener given at construction. filter replaces
 * the rows with a copy of a new list.
 */
package com.teldevo.web.app.carpettechnician.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldevo.web.app.c.databinding.FactorItemBinding
import com.teldevo.web.app.carpettechnician.TechnicianApplication
import com.teldevo.web.app.carpettechnician.model.InvoiceDetailResponse
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT
import java.text.DecimalFormat

class InvoiceDetailAdapter(
    private var listItems: ArrayList<InvoiceDetailResponse>,
    private val context: Context,
    private val defaultUnit:String,
    private val showAction:Boolean=false,
    private val onInvoiceItemClickListener: OnInvoiceItemClickListener?=null
) :
    RecyclerView.Adapter<InvoiceDetailAdapter.InvoiceDetailViewHolder>() {
    interface OnInvoiceItemClickListener{
        fun onDelete(invoiceDetailResponse: InvoiceDetailResponse)
        fun onEdit(invoiceDetailResponse: InvoiceDetailResponse)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceDetailViewHolder {
        val binding =
            FactorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvoiceDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvoiceDetailViewHolder, position: Int) {
        holder.bind(listItems[position])
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    inner class InvoiceDetailViewHolder(val binding: FactorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(invoiceDetailResponse: InvoiceDetailResponse) {
            // Keeps at most one fractional digit and drops trailing zeros: 12.34 gives 12.3 and
            // 5.0 gives 5.
            val decimalFormat = DecimalFormat("###.#")
            binding.count.text = invoiceDetailResponse.tedad.toString()
            binding.fee.text = NUMBER_FORMAT.format(invoiceDetailResponse.ojrat)
            // A '.' in the formatted value is shown as '/', so 12.3 displays as 12/3.
            binding.meter.text = decimalFormat.format(invoiceDetailResponse.metraj).replace(".","/")
            // Only the total gets the defaultUnit suffix, after a space.
            binding.total.text = NUMBER_FORMAT.format(invoiceDetailResponse.jamKol).plus(" $defaultUnit")
            binding.title.text = invoiceDetailResponse.sharh
            // Both branches set visibility because holders are reused, so a row must not keep the
            // state of the item it showed before.
            if (!showAction){
                binding.edit.visibility=View.GONE
                binding.delete.visibility=View.GONE
            }else{
                binding.edit.visibility=View.VISIBLE
                binding.delete.visibility=View.VISIBLE
            }
            if (!invoiceDetailResponse.images.isNullOrEmpty()) {
                binding.carpetImage.visibility = View.VISIBLE
                // Only the first image is loaded: the carpet base URL with "api/" changed to
                // "image/", followed by that image's name.
                Glide.with(context)
                    .load(
                        "${
                            TechnicianApplication.getCarpetUrl(context)
                                .replace("api/", "image/")
                        }${invoiceDetailResponse.images!![0]}"
                    )
                    .into(binding.carpetImage)
            } else {
                binding.carpetImage.visibility = View.GONE
            }
            binding.delete.setOnClickListener {
                onInvoiceItemClickListener!!.onDelete(invoiceDetailResponse)
            }
            binding.edit.setOnClickListener {
                onInvoiceItemClickListener!!.onEdit(invoiceDetailResponse)
            }
        }
    }
    fun filter(items :ArrayList<InvoiceDetailResponse>){
        // A new list is built, so later changes to the caller's list do not reach the adapter;
        // notifyDataSetChanged then redraws all rows.
        listItems = ArrayList()
        listItems.addAll(items)
        notifyDataSetChanged()
    }
}
