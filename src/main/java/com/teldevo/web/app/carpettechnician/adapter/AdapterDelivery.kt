/*
 * Shows the deliveries list as reorderable rows and forwards row actions to OnDeliveryItemClick:
 * the call, complete and navigation buttons each report the bound DeliveryAddressResponse. filter
 * swaps in a new list and redraws everything. DeliveryMoveCallback drives reordering through
 * onRowMoved, onRowSelected and onRowClear. onRowMoved keeps list order and tartib in step, and
 * onRowClear calls onItemChange after resetting the row's tint. Each bind writes every text view,
 * clearing most fields whose value is null so recycled rows show no stale data.
 */
package com.teldevo.web.app.carpettechnician.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldevo.web.app.c.databinding.DeliveryItemBinding
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.util.DeliveryMoveCallback
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT

import java.text.NumberFormat
import java.util.Collections
import java.util.Locale

class AdapterDelivery(
    private var listItem: ArrayList<DeliveryAddressResponse>,
    private val onDeliveryItemClick: OnDeliveryItemClick,
    private val context: Context,
) : RecyclerView.Adapter<AdapterDelivery.DeliveryViewHolder>() ,DeliveryMoveCallback.ItemTouchHelperContract {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryViewHolder {
        val binding =
            DeliveryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeliveryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeliveryViewHolder, position: Int) {
        holder.bind(listItem[position])
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    /**
     * Bubbles the moved entry with adjacent swaps: moving 4 to 1 swaps 4 and 3, then 3 and 2, then
     * 2 and 1, so the old rows 1 to 3 move down one; tartib is then set to each entry's 1-based
     * position, so the entry now first gets 1.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(listItem, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(listItem, i, i - 1)
            }
        }

        // renumber the order (1-based) after the move
        for (i in 0 until listItem.size) {
            listItem[i].tartib = i + 1
        }

        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(myViewHolder: DeliveryViewHolder?) {
        myViewHolder!!.binding.root.setBackgroundColor(Color.GRAY)
    }

    /**
     * Resets the tint that onRowSelected set and then notifies the listener, so the listener hears
     * of the new order here and not on each onRowMoved step.
     */
    override fun onRowClear(myViewHolder: DeliveryViewHolder?) {
        myViewHolder!!.binding.root.setBackgroundColor(Color.WHITE)
        onDeliveryItemClick.onItemChange()
    }



    interface OnDeliveryItemClick {
        fun onAddressClick(deliveryAddressResponse: DeliveryAddressResponse)
        fun onCallClick(deliveryAddressResponse: DeliveryAddressResponse)
        fun onCompleteClick(deliveryAddressResponse: DeliveryAddressResponse)
        fun onItemChange()

    }

    /**
     * Replaces the adapter's list with a copy of filterItems, so later moves and tartib updates
     * apply to that copy and not to the caller's list.
     */
    fun filter(filterItems: ArrayList<DeliveryAddressResponse>) {
        listItem = ArrayList()
        listItem.addAll(filterItems)
        notifyDataSetChanged()
    }

    inner class DeliveryViewHolder(var binding: DeliveryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(deliveryAddressResponse: DeliveryAddressResponse) {

            val iranSans = "iran_sans.ttf"
            val face = Typeface.createFromAsset(context.assets, iranSans)
            binding.branchNameDelivery.typeface = face

            // Builds the name from whichever of name and lName are present, with a space before
            // lName, and leaves an empty string when both are null.
            var customerName = ""
            if (deliveryAddressResponse.name != null) {
                customerName += deliveryAddressResponse.name
            }
            if (deliveryAddressResponse.lName != null)
                customerName += " ${deliveryAddressResponse.lName}"
            binding.customerName.text = customerName

            // A null count clears the view, so a recycled row does not keep the previous entry's
            // count.
            deliveryAddressResponse.counting?.let {
                binding.count.text = NUMBER_FORMAT.format(deliveryAddressResponse.counting)
            } ?: run { binding.count.text = "" }

            var numberFormat: NumberFormat

            // Prefixes mantaghe and a dash only when mantaghe is present, then appends address.
            var address = ""
            if (deliveryAddressResponse.mantaghe != null) {
                address += "${deliveryAddressResponse.mantaghe} -"
            }

            address += deliveryAddressResponse.address
            binding.address.text = address

            if (deliveryAddressResponse.branchName != null) {
                binding.branchNameDelivery.text = deliveryAddressResponse.branchName

            } else binding.branchNameDelivery.text = ""
            // A null invoice code or branch clears the view's previous text.
            if (deliveryAddressResponse.factorCode != null) {
                binding.invoiceNumberDelivery.text = deliveryAddressResponse.factorCode.toString()

            } else binding.invoiceNumberDelivery.text = ""

            // The payable amount uses a fa-IR number format built here, while the count above uses
            // NUMBER_FORMAT; a null pardakht2 clears the view.
            deliveryAddressResponse.pardakht2?.let {
                numberFormat = NumberFormat.getNumberInstance(Locale("fa", "IR"))
                binding.payable.text = numberFormat.format(deliveryAddressResponse.pardakht2)

            } ?: run { binding.payable.text = "" }

            binding.call.setOnClickListener {
                onDeliveryItemClick.onCallClick(deliveryAddressResponse)
            }

            binding.completeOrder.setOnClickListener {
                onDeliveryItemClick.onCompleteClick(deliveryAddressResponse)
            }

            binding.navigation.setOnClickListener {
                Log.d("DeliveryViewHolder", "Navigation clicked")
                onDeliveryItemClick.onAddressClick(deliveryAddressResponse)
            }
        }
    }


}
