/*
 * Holds the single required DeliveryAddressResponse argument for the delivery screen. It converts
 * that value to and from a Bundle or a SavedStateHandle under the key "deliveryAddress". The
 * argument has no default. Reading throws IllegalArgumentException when the key is missing or
 * holds null. Reading or writing throws UnsupportedOperationException when the type implements
 * neither Parcelable nor Serializable.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import java.io.Serializable

/**
 * The property is non-null, so every reader must check for null before constructing an instance.
 */
data class DeliveryFragmentArgs(
    val deliveryAddress: DeliveryAddressResponse
) : NavArgs {
    /**
     * The value is cast to a non-null Parcelable or Serializable, with Parcelable tried first when
     * the type implements both.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
            result.putParcelable("deliveryAddress", this.deliveryAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
            result.putSerializable("deliveryAddress", this.deliveryAddress as Serializable)
        } else {
            throw UnsupportedOperationException(DeliveryAddressResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This mirrors toBundle with the same key, so fromSavedStateHandle can read back exactly what
     * is written here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
            result.set("deliveryAddress", this.deliveryAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
            result.set("deliveryAddress", this.deliveryAddress as Serializable)
        } else {
            throw UnsupportedOperationException(DeliveryAddressResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):
                DeliveryFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal the app's
            // DeliveryAddressResponse class.
            bundle.classLoader = DeliveryFragmentArgs::class.java.classLoader
            // The local is nullable because bundle.get may return null. After the null check
            // below, it is smart-cast to non-null for the constructor.
            val deliveryAddress: DeliveryAddressResponse?
            if (bundle.containsKey("deliveryAddress")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
                    // If a different type is stored under this key, the cast throws
                    // ClassCastException.
                    deliveryAddress = bundle.get("deliveryAddress") as DeliveryAddressResponse?
                } else {
                    throw UnsupportedOperationException(DeliveryAddressResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here instead of reaching the non-null
                // constructor.
                if (deliveryAddress == null) {
                    throw IllegalArgumentException("Argument \"deliveryAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error here, unlike the defaulted arguments in
                // CustomerSignFragmentArgs.
                throw IllegalArgumentException("Required argument \"deliveryAddress\" is missing and does not have an android:defaultValue")
            }
            return DeliveryFragmentArgs(deliveryAddress)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DeliveryFragmentArgs {
            // This follows the same steps as fromBundle, but with no class loader step. The value
            // is read from the handle as Any and then cast.
            val deliveryAddress: DeliveryAddressResponse?
            if (savedStateHandle.contains("deliveryAddress")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
                    deliveryAddress = savedStateHandle.get<Any?>("deliveryAddress") as DeliveryAddressResponse?
                } else {
                    throw UnsupportedOperationException(DeliveryAddressResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null is rejected so the non-null property always holds a value.
                if (deliveryAddress == null) {
                    throw IllegalArgumentException("Argument \"deliveryAddress\" is marked as non-null but was passed a null value")
                }
            } else {
                // Without the key there is nothing to fall back on, so construction is refused.
                throw IllegalArgumentException("Required argument \"deliveryAddress\" is missing and does not have an android:defaultValue")
            }
            return DeliveryFragmentArgs(deliveryAddress)
        }
    }
}
