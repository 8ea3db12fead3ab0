/*
 * Carries the optional invoice-detail value for the add-item screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key editValue. The writers check at runtime whether
 * InvoiceDetailResponse is Parcelable, then Serializable, and store nothing if it is neither. The
 * readers return null when the key is absent, which matches the constructor default. If the key is
 * present but the type is neither Parcelable nor Serializable, the readers throw instead.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.teldevo.web.app.carpettechnician.model.InvoiceDetailResponse
import java.io.Serializable

data class AddItemToInvoiceFragmentArgs(
    val editValue: InvoiceDetailResponse? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both kinds is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(InvoiceDetailResponse::class.java)) {
            // A null editValue still writes the key with a null value, so fromBundle finds the key
            // and reads back null.
            result.putParcelable("editValue", this.editValue as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InvoiceDetailResponse::class.java)) {
            result.putSerializable("editValue", this.editValue as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(InvoiceDetailResponse::class.java)) {
            result.set("editValue", this.editValue as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InvoiceDetailResponse::class.java)) {
            result.set("editValue", this.editValue as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddItemToInvoiceFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app classes when the value is
            // read.
            bundle.setClassLoader(AddItemToInvoiceFragmentArgs::class.java.classLoader)
            val __editValue : InvoiceDetailResponse?
            if (bundle.containsKey("editValue")) {
                if (Parcelable::class.java.isAssignableFrom(InvoiceDetailResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(InvoiceDetailResponse::class.java)) {
                    // If something other than an InvoiceDetailResponse is stored under the key,
                    // this cast throws ClassCastException.
                    __editValue = bundle.get("editValue") as InvoiceDetailResponse?
                } else {
                    throw UnsupportedOperationException(InvoiceDetailResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __editValue = null
            }
            return AddItemToInvoiceFragmentArgs(__editValue)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddItemToInvoiceFragmentArgs {
            val __editValue : InvoiceDetailResponse?
            if (savedStateHandle.contains("editValue")) {
                if (Parcelable::class.java.isAssignableFrom(InvoiceDetailResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(InvoiceDetailResponse::class.java)) {
                    __editValue = savedStateHandle.get<InvoiceDetailResponse?>("editValue")
                } else {
                    throw UnsupportedOperationException(InvoiceDetailResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __editValue = null
            }
            return AddItemToInvoiceFragmentArgs(__editValue)
        }
    }
}
