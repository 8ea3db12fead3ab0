/*
 * Carries the one required collectionAddress argument for the customer order history screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "collectionAddress". The
 * two writers store it as Parcelable if CollectionAddressResponse implements Parcelable, otherwise
 * as Serializable, and throw UnsupportedOperationException if it implements neither. The two
 * readers accept either form and cast it back. Both readers throw IllegalArgumentException when
 * the key is missing or holds null. So toBundle pairs with fromBundle, and toSavedStateHandle
 * pairs with fromSavedStateHandle.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.teldevo.web.app.carpettechnician.model.CollectionAddressResponse
import java.io.Serializable

data class CustomerOrderHistoryFragmentArgs(
    val collectionAddress: CollectionAddressResponse
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the runtime value, so every call takes the
        // same branch. If the type implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
            result.putParcelable("collectionAddress", this.collectionAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
            result.putSerializable("collectionAddress", this.collectionAddress as Serializable)
        } else {
            throw UnsupportedOperationException(CollectionAddressResponse::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This uses the same Parcelable-then-Serializable order as toBundle, so
        // fromSavedStateHandle reads the value back through the same cast.
        if (Parcelable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
            result.set("collectionAddress", this.collectionAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
            result.set("collectionAddress", this.collectionAddress as Serializable)
        } else {
            throw UnsupportedOperationException(CollectionAddressResponse::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomerOrderHistoryFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel
            // CollectionAddressResponse, which is an app class, when the bundle was restored from
            // a parcel.
            bundle.setClassLoader(CustomerOrderHistoryFragmentArgs::class.java.getClassLoader())
            val __collectionAddress : CollectionAddressResponse?
            if (bundle.containsKey("collectionAddress")) {
                if (Parcelable::class.java.isAssignableFrom(CollectionAddressResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
                    // bundle.get returns whatever was stored under the key. If a value of some
                    // other type sits there, this cast throws ClassCastException.
                    __collectionAddress = bundle.get("collectionAddress") as CollectionAddressResponse?
                } else {
                    throw UnsupportedOperationException(CollectionAddressResponse::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the collectionAddress
                // property is non-null.
                if (__collectionAddress == null) {
                    throw IllegalArgumentException("Argument \"collectionAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value to fall back on, so an absent key is always an error.
                throw IllegalArgumentException("Required argument \"collectionAddress\" is missing and does not have an android:defaultValue")
            }
            return CustomerOrderHistoryFragmentArgs(__collectionAddress)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CustomerOrderHistoryFragmentArgs {
            val __collectionAddress : CollectionAddressResponse?
            if (savedStateHandle.contains("collectionAddress")) {
                if (Parcelable::class.java.isAssignableFrom(CollectionAddressResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
                    __collectionAddress = savedStateHandle.get<CollectionAddressResponse?>("collectionAddress")
                } else {
                    throw UnsupportedOperationException(CollectionAddressResponse::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This mirrors the null check in fromBundle, so both reading paths enforce the
                // same non-null rule.
                if (__collectionAddress == null) {
                    throw IllegalArgumentException("Argument \"collectionAddress\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectionAddress\" is missing and does not have an android:defaultValue")
            }
            return CustomerOrderHistoryFragmentArgs(__collectionAddress)
        }
    }
}
