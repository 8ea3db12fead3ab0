/*
 * Holds one invoice line, which Gson fills from the server's keys. It is sent between components
 * as a Parcelable. writeToParcel writes all 27 properties with writeValue, and CREATOR reads them
 * back in the same order into the constructor. The two sequences must stay aligned, because a
 * field added to one and not the other shifts every value after it.
 */
package com.teldevo.web.app.carpettechnician.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One line of an invoice as invoice/invoiceDetail returns it; the keys follow InvoiceItem's.
 * Written to a Parcel by hand so that InvoiceDetails can read items with CREATOR.
 */
data class InvoiceDetailResponse(
    var id: Int? = null,
    @SerializedName("Sharh") var sharh: String? = null,
    @SerializedName("Tedad") var tedad: Int? = null,
    @SerializedName("Metraj") var metraj: Double? = null,
    @SerializedName("Ojrat") var ojrat: Int? = null,
    @SerializedName("JamKol") var jamKol: Double? = null,
    @SerializedName("VatAmount") var vatAmount: Int? = null,
    @SerializedName("NoShostSho") var noShostSho: String? = null,
    @SerializedName("MahCode") var mahCode: Int? = null,
    var ZMT: Boolean? = null,
    var ZMF: Boolean? = null,
    var FJ: Boolean? = null,
    @SerializedName("Takhfif") var takhfif: Boolean? = null,
    @SerializedName("ActCount") var actCount: Boolean? = null,
    @SerializedName("QrCode") var qrCode: String? = null,
    var images: List<String>? = null,
    var factorCode: Int? = null,
    var step: Int? = null,
    var meterConfirm: String? = null,
    var notConfirmCount: Int? = null,
    var deliveryDetail: String? = null,
    var isConfirm: String? = null,
    var confirmDetail: String? = null,
    var shelfNumber: String? = null,
    var confirmCount: Int? = null,
    var deliveryCount: Int? = null,
    var action: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of this list is the order on the wire, and it matches the constructor's
        // parameter order. writeValue records each value's type, so null values are written and
        // read back as null.
        listOf(
            id, sharh, tedad, metraj, ojrat, jamKol, vatAmount, noShostSho, mahCode, ZMT, ZMF, FJ,
            takhfif, actCount, qrCode, images, factorCode, step, meterConfirm, notConfirmCount,
            deliveryDetail, isConfirm, confirmDetail, shelfNumber, confirmCount, deliveryCount, action
        ).forEach { dest.writeValue(it) }
    }

    /**
     * No file descriptors are written, so there are no special contents.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InvoiceDetailResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InvoiceDetailResponse {
            // readValue needs a class loader to rebuild typed values. The images list comes back
            // as a List of Strings.
            val loader = InvoiceDetailResponse::class.java.classLoader
            // Each call consumes the next value in the parcel. The 27 calls below fill the
            // constructor's 27 parameters in order, and T is inferred from each parameter's type.
            fun <T> next(): T = parcel.readValue(loader) as T
            return InvoiceDetailResponse(
                next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                next(), next(), next(), next(), next(), next(), next()
            )
        }

        /**
         * Array slots start as null. The Parcelable framework fills them when it reads an array of
         * items.
         */
        override fun newArray(size: Int): Array<InvoiceDetailResponse?> = arrayOfNulls(size)
    }
}
