/*
 * Wraps a list of InvoiceDetailResponse so it can travel in a Parcel, passing each element to that
 * type's own parcel code.
 */
package com.teldevo.web.app.carpettechnician.model

import android.os.Parcel
import android.os.Parcelable

data class InvoiceDetails(val items: ArrayList<InvoiceDetailResponse>) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many elements follow; an empty list writes
        // only 0.
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InvoiceDetails> {
        override fun createFromParcel(parcel: Parcel): InvoiceDetails {
            // Reads the count, then exactly that many elements in written order; for example, a
            // count of 3 gives three reads.
            val count = parcel.readInt()
            val list = ArrayList<InvoiceDetailResponse>(count)
            for (i in 0 until count) {
                list.add(InvoiceDetailResponse.CREATOR.createFromParcel(parcel))
            }
            return InvoiceDetails(list)
        }

        override fun newArray(size: Int): Array<InvoiceDetails?> {
            return arrayOfNulls(size)
        }
    }
}
