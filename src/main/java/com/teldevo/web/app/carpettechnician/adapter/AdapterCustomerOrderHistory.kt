/*
 * Fills one read-only row per DeliveryAddressResponse in a customer's past orders, putting a fixed
 * placeholder text in any field whose value is null, and passes a tapped row's entry to
 * OnHistoryItemClick.
 */
package com.teldevo.web.app.carpettechnician.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldevo.web.app.c.databinding.CustomerOrderHistoryItemBinding
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.util.ConvertDate
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT

class AdapterCustomerOrderHistory(private val listItems : List<DeliveryAddressResponse> , private val onHistoryItemClick: OnHistoryItemClick) : RecyclerView.Adapter<AdapterCustomerOrderHistory.OrderHistoryViewHolder>() {


    inner class OrderHistoryViewHolder(var binding: CustomerOrderHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(customerOrderHistory: DeliveryAddressResponse) {
            binding.collectionName.text = customerOrderHistory.tahvilGN ?: "ثبت نشده"
            binding.deliveryName.text = customerOrderHistory.tahvilDN ?: "ثبت نشده"
            // The amount goes through toInt before NUMBER_FORMAT, so the null check covers
            // pardakht2 only; the two dates below likewise go through ConvertDate only when
            // present.
            binding.price.text = customerOrderHistory.pardakht2?.toInt()?.let { NUMBER_FORMAT.format(it) } ?: "ثبت نشده"
            binding.deliveryDate.text = customerOrderHistory.dateTahvil?.let { ConvertDate.convertStringToDate(it) } ?: "ثبت نشده"
            binding.collectionDate.text = customerOrderHistory.dateSef?.let { ConvertDate.convertStringToDate(it) } ?: "ثبت نشده"

            // Joins counting and trCode with their unit suffixes: counting 3 and trCode 12 give "3
            // <suffix> - 12 <suffix>", trCode alone starts with " - ", and when both are null the
            // builder stays empty so the placeholder is shown.
            val meterAndCountBuilder = StringBuilder()
            customerOrderHistory.counting?.let { counting ->
                meterAndCountBuilder.append("${counting.toInt()} تخته")
            }
            customerOrderHistory.trCode?.let { trCode ->
                meterAndCountBuilder.append(" - ${trCode.toInt()} متر")
            }
            binding.meterAndCount.text = meterAndCountBuilder.toString().takeIf { it.isNotEmpty() } ?: "ثبت نشده"

            // The whole row is the click target and its listener is reset on each bind, so a tap
            // reports the entry bound now.
            binding.root.setOnClickListener {
                onHistoryItemClick.historyItem(customerOrderHistory)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder {
        val binding = CustomerOrderHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderHistoryViewHolder, position: Int) {
        holder.bind(listItems[position])
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    interface OnHistoryItemClick {
        fun historyItem(deliveryAddressResponse: DeliveryAddressResponse)
    }
}
