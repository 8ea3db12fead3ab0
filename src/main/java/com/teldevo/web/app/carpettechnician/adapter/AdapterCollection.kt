/*
 * Displays a reorderable list of CollectionAddressResponse entries and reports taps and reorders
 * to OnAdapterCollectionItemClick. The list can be appended with addItem or replaced with filter,
 * and both redraw all rows. Through CollectionMoveCallback.ItemTouchHelperContract, onRowMoved
 * moves the dragged entry and rewrites every entry's tartib. onRowSelected and onRowClear tint the
 * dragged row, and onRowClear then calls onItemChange so the listener can act on the new order.
 */
package com.teldevo.web.app.carpettechnician.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldevo.web.app.c.databinding.CollectionItemBinding
import com.teldevo.web.app.carpettechnician.model.CollectionAddressResponse
import com.teldevo.web.app.carpettechnician.util.CollectionMoveCallback

import java.util.Collections

class AdapterCollection(
    private var collections: ArrayList<CollectionAddressResponse>,
    private val context: Context,
    private val listener: OnAdapterCollectionItemClick
) : RecyclerView.Adapter<AdapterCollection.CollectionViewHolder>(),
    CollectionMoveCallback.ItemTouchHelperContract {

    interface OnAdapterCollectionItemClick {
        fun showDetailClick(collectionAddress: CollectionAddressResponse)
        fun onItemChange()
        fun onCallClick(collectionAddress: CollectionAddressResponse)
    }

    /**
     * Appends to whatever list the adapter holds now, which is the constructor's list until filter
     * first replaces it.
     */
    fun addItem(listItem: List<CollectionAddressResponse>) {
        collections.addAll(listItem)
        notifyDataSetChanged()
    }


    /**
     * Copies filterItems into a fresh list instead of the old one, so after this call appends and
     * moves change the adapter's own copy, not the list passed to the constructor or to filter.
     */
    fun filter(filterItems: ArrayList<CollectionAddressResponse>) {
        collections = ArrayList()
        collections.addAll(filterItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        val binding =
            CollectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return collections.size
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        val collection = collections[position]
        holder.bind(collection)
        Log.e("AdapterCollection", "branchName: ${collection.branchName}")
    }

    inner class CollectionViewHolder(val binding: CollectionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(collectionAddress: CollectionAddressResponse) {
            val iranSans = "iran_sans.ttf"
            val face = Typeface.createFromAsset(context.assets, iranSans)
            binding.branchName.typeface = face

            // Null fields clear the view's earlier text, so a recycled row does not show
            // another entry's name, address or branch.
            if (collectionAddress.lastname != null) {
                binding.customerFullName.text = collectionAddress.lastname
            } else {
                binding.customerFullName.text = ""
            }
            if (collectionAddress.address != null)
                binding.address.text = collectionAddress.address
            else
                binding.address.text = ""
            if (collectionAddress.branchName != null)
                binding.branchName.text = collectionAddress.branchName
            else
                binding.branchName.text = ""

            binding.compeleteOrder.setOnClickListener {
                listener.showDetailClick(collectionAddress)
            }

            binding.call.setOnClickListener {
                listener.onCallClick(collectionAddress)
            }
        }
    }

    /**
     * Shifts the entry one step at a time so the others close the gap: moving 1 to 3 swaps 1 and
     * 2, then 2 and 3, leaving the old rows 2 and 3 at 1 and 2, which is what the single
     * notifyItemMoved at the end describes.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(collections, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(collections, i, i - 1)
            }
        }

        // renumber the order (1-based) after the move
        for (i in 0 until collections.size) {
            collections[i].tartib = i + 1
        }


        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(myViewHolder: CollectionViewHolder?) {
        myViewHolder!!.binding.root.setBackgroundColor(Color.GRAY)
    }

    /**
     * Restores the row's white background and tells the listener the order may have changed; by
     * this point onRowMoved has already rewritten tartib for every step of the move.
     */
    override fun onRowClear(myViewHolder: CollectionViewHolder?) {
        myViewHolder!!.binding.root.setBackgroundColor(Color.WHITE)
        listener.onItemChange()
    }
}
