/*
 * Shows thumbnails of the photos attached to an invoice item and reports a tap on a photo's delete
 * button through OnDeleteInvoiceImageClick. Removing the photo and updating the list are left to
 * the owner. Glide loads each image from its ImageModel's uri.
 */
package com.teldevo.web.app.carpettechnician.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.teldevo.web.app.c.databinding.InvoiceImageItemBinding
import com.teldevo.web.app.carpettechnician.model.ImageModel

class AdapterInvoiceImage(
    private val listItems: ArrayList<ImageModel>,
    private val context: Context,
    private val onDeleteInvoiceImageClick: OnDeleteInvoiceImageClick
) : RecyclerView.Adapter<AdapterInvoiceImage.InvoiceImageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceImageViewHolder {
        return InvoiceImageViewHolder(
            InvoiceImageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: InvoiceImageViewHolder, position: Int) {
        holder.bind(listItems[position])
    }

    inner class InvoiceImageViewHolder(val binding: InvoiceImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(imageModel: ImageModel) {
            // Glide is bound to the adapter's context, so loads follow that context's lifecycle.
            // DiskCacheStrategy.NONE keeps no disk copy, so a file replaced under the same uri is
            // not served from Glide's disk cache.
            Glide.with(this@AdapterInvoiceImage.context)
                .load(imageModel.uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.image)
            // The model object itself is passed back, so the owner removes it by identity or
            // equality.
            binding.deleteImage.setOnClickListener {
                this@AdapterInvoiceImage.onDeleteInvoiceImageClick.onDelete(imageModel)
            }
        }
    }

    interface OnDeleteInvoiceImageClick {
        fun onDelete(imageModel: ImageModel)
    }
}
