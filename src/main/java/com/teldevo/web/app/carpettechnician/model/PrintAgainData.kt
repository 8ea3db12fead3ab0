/*
 * Carries a list of invoice detail items and an optional delivery address between Android
 * components as a Parcelable. writeToParcel writes the item count, each item, then the address,
 * and Creator reads them back in exactly that order, so both sides must be changed together.
 * CREATOR exposes the Creator where the platform looks for it.
 */
package com.teldevo.web.app.carpettechnician.model

import android.os.Parcel
import android.os.Parcelable

data class PrintAgainData(
    val invoiceItems: List<InvoiceDetailResponse>,
    val deliveryAddressResponse: DeliveryAddressResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first because the parcel holds no list boundary; createFromParcel needs
        // it to know how many items to read before the address.
        parcel.writeInt(invoiceItems.size)
        invoiceItems.forEach { item ->
            parcel.writeParcelable(item, flags)
        }
        parcel.writeParcelable(deliveryAddressResponse, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PrintAgainData> {
        override fun createFromParcel(parcel: Parcel): PrintAgainData {
            val itemsSize = parcel.readInt()
            // Items are added as read, null ones included
            val list = ArrayList<InvoiceDetailResponse?>(itemsSize)
            for (i in 0 until itemsSize) {
                val item: InvoiceDetailResponse? =
                    parcel.readParcelable(PrintAgainData::class.java.classLoader)
                list.add(item)
            }
            val deliveryItem = parcel.readParcelable<DeliveryAddressResponse>(
                PrintAgainData::class.java.classLoader
            )
            @Suppress("UNCHECKED_CAST")
            return PrintAgainData(list as List<InvoiceDetailResponse>, deliveryItem)
        }

        override fun newArray(size: Int): Array<PrintAgainData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrintAgainData> = Creator()
    }

}
