/*
 * Holds one collection-address record that Gson fills from JSON through the SerializedName keys,
 * and lets it move between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order. The Parcel constructor reads them back in exactly that order, and CREATOR
 * calls that constructor to rebuild the object. Each nullable number travels as a presence flag
 * followed by the value, so writer and reader must be changed together.
 */
package com.teldevo.web.app.carpettechnician.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CollectionAddressResponse(
    @SerializedName("Mantaghe") val regionName:String?=null,
    @SerializedName("MantagheNo") val regionId:Int?=null,
    @SerializedName("MoshCode") val subscriberCode:Int?=null,
    @SerializedName("branchId") val branchId:Int?=null,
    @SerializedName("Address") val address:String?=null,//آدرس
    @SerializedName("customerToken") val customerToken:String?=null,//توکن مشتری
    @SerializedName("TxtTime") val txtTime:String?=null,//زمان
    @SerializedName("subDetail") val subDetail:Any?=null,//نوع مرجوع و خرید
    @SerializedName("marjooId") val marjooId:Int?=null,//شناسه مرجوع
    @SerializedName("branchName") val branchName:String?=null,//نام محل
    @SerializedName("Lon") var lon:Double?=0.0,//طول جغرافیایی
    @SerializedName("Lat") var lat:Double?=0.0,//عرض جغرافیایی
    @SerializedName("Tartib") var tartib:Int?=null,//ترتیب نمایش
    @SerializedName("DriLName") val driLName:String?=null,//نام خانوادگی پیک
    @SerializedName("defultUnit") val defUnit:String?=null,//واحد پیش فرض
    @SerializedName("Mobile") val mobile:String?=null,//موبایل مشتری
    @SerializedName("MoshNo") val customerGroupCode:Int?=null,//گروه مشترکین
    @SerializedName("MoshGroup") val customerGroupName:String?=null,//نام گروه مشترکین
    @SerializedName("Lname") val lastname:String?=null,//نام خانوادگی
    @SerializedName("Tell") val tell:String?=null,//شماره ثابت
    @SerializedName("customerId") val customerId:Int?=null,
    @SerializedName("Id") val id:Int?=null,
    @SerializedName("Detail") val orderDetail:String?=null,//ریز سفارشات
    @SerializedName("otherTells") val otherTells:List<String>?=null //لیست شماره های دیگر

) : Parcelable {
    // Nullable numbers are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(CollectionAddressResponse::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    // Every write here must match the read at the same position in the Parcel constructor, because
    // a Parcel has no field names. Adding, removing or reordering a field shifts every later read.
    // For example, regionId = 5 writes 1 and then 5, while a null regionId writes only 0, so the
    // reader consumes one int instead of two.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(regionName)
            if (regionId==null)
                writeInt(0)
            else{
                writeInt(1)
                // The compiler can smart-cast regionId to Int here because it is a val; this does
                // not work for the var fields further down.
                writeInt(regionId)
            }
            if (subscriberCode==null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(subscriberCode)
            }
            if (branchId==null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(branchId)
            }
            writeString(address)
            writeString(customerToken)
            writeString(txtTime)
            // writeValue stores a type tag with the value, so readValue on the other side can
            // rebuild subDetail even though it is typed Any. Parcel throws at runtime if the
            // value's type is not one it can write.
            writeValue(subDetail)
            if (marjooId==null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(marjooId)
            }
            writeString(branchName)
            if (lon==null)
                writeInt(0)
            else{
                writeInt(1)
                // lon, lat and tartib are var, so the null check does not smart-cast them; the !!
                // is only reached after the check has ruled out null.
                writeDouble(lon!!)
            }
            if (lat==null)
                writeInt(0)
            else{
                writeInt(1)
                writeDouble(lat!!)
            }
            if (tartib==null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(tartib!!)
            }
            writeString(driLName)
            writeString(defUnit)
            writeString(mobile)
            if (customerGroupCode==null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(customerGroupCode)
            }
            writeString(customerGroupName)
            writeString(lastname)
            writeString(tell)
            if (customerId==null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(customerId)
            }
            if (id==null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(id)
            }
            writeString(orderDetail)
            // writeStringList writes a null list as a count of -1, and createStringArrayList
            // returns null for that count, so a null otherTells stays null after the round trip.
            writeStringList(otherTells)
        }
    }

    // 0 means the parcelled data holds no file descriptors.
    override fun describeContents(): Int = 0

    // Android finds the creator through a static field named CREATOR; naming the companion object
    // CREATOR makes it compile to that field.
    companion object CREATOR : Parcelable.Creator<CollectionAddressResponse> {
        override fun createFromParcel(parcel: Parcel): CollectionAddressResponse {
            return CollectionAddressResponse(parcel)
        }

        override fun newArray(size: Int): Array<CollectionAddressResponse?> {
            // Parcel uses this to size arrays of this type; the slots start as null and are filled
            // afterwards.
            return arrayOfNulls(size)
        }
    }
}
