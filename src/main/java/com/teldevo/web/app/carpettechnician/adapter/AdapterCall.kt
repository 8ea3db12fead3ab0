/*
 * Shows a list of phone-number strings, one row each, and hands the tapped number back through
 * OnCallItemClick; rows are inflated in onCreateViewHolder and filled by CallViewHolder.bind for
 * each position.
 */
package com.teldevo.web.app.carpettechnician.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldevo.web.app.c.databinding.SimpleCallBinding

class AdapterCall(
    private val lisItems: List<String>,
    private val onCallItemClick: OnCallItemClick
) : RecyclerView.Adapter<AdapterCall.CallViewHolder>() {

    interface OnCallItemClick {

        fun onCallClick(tell: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallViewHolder {
        val binding = SimpleCallBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CallViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return lisItems.size
    }

    override fun onBindViewHolder(holder: CallViewHolder, position: Int) {
        holder.bind(lisItems[position])
    }

    inner class CallViewHolder(val binding: SimpleCallBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the number text and replaces the call button's listener on every bind, so a
         * recycled row always reports the string it now shows.
         */
        fun bind(tell: String) {

            binding.number.text = tell
            binding.call.setOnClickListener {
                onCallItemClick.onCallClick(tell)
            }
        }
    }

}
