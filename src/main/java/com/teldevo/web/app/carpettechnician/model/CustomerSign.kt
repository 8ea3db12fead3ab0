/*
 * Holds a customer signature record that Gson maps from JSON and that can be passed between
 * Android components as a Parcel. The JSON key "deliverySignPath" fills the deliverySign property.
 */
package com.teldevo.web.app.carpettechnician.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomerSign(
    @SerializedName("jamiSignPath")
    val jamiSignPath: String? = null,

    @SerializedName("factorId")
    val factorId: String? = null,

    @SerializedName("deliverySignPath")
    val deliverySign: Any? = null,

    @SerializedName("deliveryName")
    val deliveryName: Any? = null,

    @SerializedName("signerName")
    val signerName: String? = null

) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so reordering either side shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jamiSignPath)
        dest.writeString(factorId)
        // The two Any? fields use writeValue because their type is not fixed; readValue restores
        // them with this class's loader.
        dest.writeValue(deliverySign)
        dest.writeValue(deliveryName)
        dest.writeString(signerName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomerSign> {
        override fun createFromParcel(parcel: Parcel): CustomerSign {
            return CustomerSign(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(CustomerSign::class.java.classLoader),
                parcel.readValue(CustomerSign::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomerSign?> {
            return arrayOfNulls(size)
        }
    }
}
