/*
 * Carries the two required values for the edit-invoice screen, a delivery address and invoice
 * details, into and out of a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write
 * each value under the keys "deliveryAddress" and "invoiceDetails". fromBundle and
 * fromSavedStateHandle read those same keys back, so a writer and its matching reader must keep
 * the key names in step. Both readers reject a missing key or a null value with
 * IllegalArgumentException. Every method throws UnsupportedOperationException if a model type
 * implements neither Parcelable nor Serializable.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.model.InvoiceDetails
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Both properties are non-null, and as a data class its equals, hashCode and copy come from these
 * two values.
 */
data class EditInvoiceFragmentArgs(
    val deliveryAddress: DeliveryAddressResponse,
    val invoiceDetails: InvoiceDetails
) : NavArgs {
    /**
     * The interface checks test the declared classes, not the runtime objects, so every call takes
     * the same branch. Parcelable is tried first, so a type implementing both interfaces is stored
     * with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.putParcelable("deliveryAddress", this.deliveryAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
            result.putSerializable("deliveryAddress",
                this.deliveryAddress as Serializable
            )
        } else {
            // The exception propagates to the caller, so no half-filled bundle is ever returned.
            throw UnsupportedOperationException(DeliveryAddressResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is checked after deliveryAddress is written, so a failure here throws away a bundle
        // that already holds the address.
        if (Parcelable::class.java.isAssignableFrom(InvoiceDetails::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.putParcelable("invoiceDetails", this.invoiceDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InvoiceDetails::class.java)) {
            result.putSerializable("invoiceDetails", this.invoiceDetails as Serializable)
        } else {
            throw UnsupportedOperationException(InvoiceDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and branch order as toBundle, so fromSavedStateHandle can read back what
     * this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.set("deliveryAddress", this.deliveryAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
            result.set("deliveryAddress",
                this.deliveryAddress as Serializable
            )
        } else {
            throw UnsupportedOperationException(DeliveryAddressResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(InvoiceDetails::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.set("invoiceDetails", this.invoiceDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InvoiceDetails::class.java)) {
            result.set("invoiceDetails", this.invoiceDetails as Serializable)
        } else {
            throw UnsupportedOperationException(InvoiceDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditInvoiceFragmentArgs {
            // Sets the loader so that custom Parcelable values in the bundle can be unmarshalled
            // with this app's classes. Without it, reading them can fail with
            // ClassNotFoundException.
            bundle.classLoader = EditInvoiceFragmentArgs::class.java.classLoader
            val __deliveryAddress : DeliveryAddressResponse?
            if (bundle.containsKey("deliveryAddress")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
                    // Bundle.get returns Any?, so the cast is to the nullable type, letting a
                    // stored null reach the explicit check below. A value of another class fails
                    // here with ClassCastException.
                    __deliveryAddress = bundle.get("deliveryAddress") as DeliveryAddressResponse?
                } else {
                    throw UnsupportedOperationException(DeliveryAddressResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Past this check, Kotlin smart-casts the value to non-null, which is what lets it
                // go to the non-null constructor parameter.
                if (__deliveryAddress == null) {
                    throw IllegalArgumentException("Argument \"deliveryAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deliveryAddress\" is missing and does not have an android:defaultValue")
            }
            // The address is read first, so when both keys are absent the error reports
            // deliveryAddress.
            val __invoiceDetails : InvoiceDetails?
            if (bundle.containsKey("invoiceDetails")) {
                if (Parcelable::class.java.isAssignableFrom(InvoiceDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(InvoiceDetails::class.java)) {
                    __invoiceDetails = bundle.get("invoiceDetails") as InvoiceDetails?
                } else {
                    throw UnsupportedOperationException(InvoiceDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__invoiceDetails == null) {
                    throw IllegalArgumentException("Argument \"invoiceDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"invoiceDetails\" is missing and does not have an android:defaultValue")
            }
            return EditInvoiceFragmentArgs(__deliveryAddress, __invoiceDetails)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditInvoiceFragmentArgs {
            // Unlike fromBundle, this needs no classLoader step, because the handle is queried
            // directly by key.
            val __deliveryAddress : DeliveryAddressResponse?
            if (savedStateHandle.contains("deliveryAddress")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
                    __deliveryAddress = savedStateHandle.get<DeliveryAddressResponse?>("deliveryAddress")
                } else {
                    throw UnsupportedOperationException(DeliveryAddressResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deliveryAddress == null) {
                    throw IllegalArgumentException("Argument \"deliveryAddress\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deliveryAddress\" is missing and does not have an android:defaultValue")
            }
            val __invoiceDetails : InvoiceDetails?
            if (savedStateHandle.contains("invoiceDetails")) {
                if (Parcelable::class.java.isAssignableFrom(InvoiceDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(InvoiceDetails::class.java)) {
                    __invoiceDetails = savedStateHandle.get<InvoiceDetails?>("invoiceDetails")
                } else {
                    throw UnsupportedOperationException(InvoiceDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__invoiceDetails == null) {
                    throw IllegalArgumentException("Argument \"invoiceDetails\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"invoiceDetails\" is missing and does not have an android:defaultValue")
            }
            // Both locals are proven non-null by the checks above, so the constructor call needs
            // no further assertion.
            return EditInvoiceFragmentArgs(__deliveryAddress, __invoiceDetails)
        }
    }
}
