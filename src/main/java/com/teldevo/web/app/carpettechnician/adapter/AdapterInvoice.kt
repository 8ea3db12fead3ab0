/*
 * Lists delivery invoices as cards built from DeliveryAddressResponse records. Each card shows the
 * branch, customer, invoice code, count, payable amount and unit. Two buttons on each card hand
 * the whole record back through OnDeliveryItemClick, one to complete the order and one to call.
 * The context is used only to load the font from the app assets.
 */
package com.teldevo.web.app.carpettechnician.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldevo.web.app.c.databinding.InvoiceItemBinding
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT

class AdapterInvoice(
    private val listItem: List<DeliveryAddressResponse>,
    private val context: Context,
    private val onDeliveryItemClick: OnDeliveryItemClick
) : RecyclerView.Adapter<AdapterInvoice.InvoiceViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        val binding = InvoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvoiceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        holder.bind(listItem[position])
    }


    inner class InvoiceViewHolder(val binding: InvoiceItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(deliveryAddressResponse: DeliveryAddressResponse) {
            binding.branchName.setText(deliveryAddressResponse.branchName)
            // The font file must exist in assets under this exact name, or createFromAsset fails
            // while the row is being bound.
            val typeFace: Typeface = Typeface.createFromAsset(context.assets, "iran_sans.ttf")
            binding.branchName.typeface = typeFace
            // Name and lName are joined with one space. A null part would print as the text "null"
            // through string concatenation.
            binding.customerFullName.setText(deliveryAddressResponse.name + " " + deliveryAddressResponse.lName)
            binding.invoiceNumber.setText(deliveryAddressResponse.factorCode.toString())
            binding.count.setText(deliveryAddressResponse.counting.toString())
            // A null mandeh is shown as 0, and the value is widened to Long before formatting. For
            // example, a mandeh of 125000 reaches NUMBER_FORMAT as 125000L.
            binding.payable.setText(
                NUMBER_FORMAT.format((deliveryAddressResponse.mandeh ?: 0).toLong())
            )
            binding.defaultUnit.setText(deliveryAddressResponse.defaultUnit)
            binding.compeleteOrder.setOnClickListener {
                this@AdapterInvoice.onDeliveryItemClick.onclickDeliveryItem(deliveryAddressResponse)
            }
            binding.call.setOnClickListener {
                this@AdapterInvoice.onDeliveryItemClick.onCallClick(deliveryAddressResponse)
            }
        }
    }

    interface OnDeliveryItemClick {
        fun onclickDeliveryItem(deliveryAddressResponse: DeliveryAddressResponse)
        fun onCallClick(deliveryAddressResponse: DeliveryAddressResponse)
    }
}
