/*
 * Lists the extra phone numbers entered while creating a customer and reports a tap on a row's
 * remove button through OnClickOtherTellItem. The adapter only displays the strings. Removing an
 * entry from the list and refreshing the view are left to the owner.
 */
package com.teldevo.web.app.carpettechnician.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldevo.web.app.c.databinding.OtherTellsItemBinding
import com.teldevo.web.app.carpettechnician.ui.CreateCustomerFragment

class AdapterOtherTell(
    private val listItem: ArrayList<String>,
    private var fragment: CreateCustomerFragment,
    private val onClickOtherTellItem: OnClickOtherTellItem
) : RecyclerView.Adapter<AdapterOtherTell.OtherTellViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterOtherTell.OtherTellViewHolder {
        val binding =
            OtherTellsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OtherTellViewHolder(binding)
    }


    override fun onBindViewHolder(holder: AdapterOtherTell.OtherTellViewHolder, position: Int) {
        holder.bind(listItem[position])
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    inner class OtherTellViewHolder(var binding: OtherTellsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tell: String) {
            binding.tell.setText(tell)
            // The callback gets the number text, not its position. If the same number appears
            // twice, the argument alone does not tell which row was tapped.
            binding.remove.setOnClickListener {
                this@AdapterOtherTell.onClickOtherTellItem.onRemove(tell)
            }
        }

    }

    interface OnClickOtherTellItem {
        fun onRemove(tell: String)
    }
}
