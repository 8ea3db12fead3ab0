/*
 * Carries the single required collectionAddress argument for the order detail screen and moves it
 * to and from a Bundle or a SavedStateHandle under the key "collectionAddress". The writers pick
 * putParcelable or putSerializable by checking at runtime which of those interfaces
 * CollectionAddressResponse implements. They throw UnsupportedOperationException if it implements
 * neither. The readers in the companion require the key to be present and its value to be
 * non-null, so a value written by toBundle is read back by fromBundle into an equal instance.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.teldevo.web.app.carpettechnician.model.CollectionAddressResponse
import java.io.Serializable

data class OrderDetailFragmentArgs(
    val collectionAddress: CollectionAddressResponse
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable. The key string must match the one the companion readers look up.
        if (Parcelable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
            result.putParcelable("collectionAddress", this.collectionAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
            result.putSerializable("collectionAddress", this.collectionAddress as Serializable)
        } else {
            throw UnsupportedOperationException(CollectionAddressResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
            result.set("collectionAddress", this.collectionAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
            result.set("collectionAddress", this.collectionAddress as Serializable)
        } else {
            throw UnsupportedOperationException(CollectionAddressResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
            // The app's class loader is set before reading so that a Parcelable value of an app
            // class can be unmarshalled from the bundle.
            bundle.classLoader = OrderDetailFragmentArgs::class.java.classLoader
            val __collectionAddress : CollectionAddressResponse?
            if (bundle.containsKey("collectionAddress")) {
                // Both storage forms are read back with the same untyped get and cast, so this
                // check rejects only a type that could never have been written.
                if (Parcelable::class.java.isAssignableFrom(CollectionAddressResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
                    __collectionAddress = bundle.get("collectionAddress") as CollectionAddressResponse?
                } else {
                    throw UnsupportedOperationException(CollectionAddressResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the property is non-null.
                if (__collectionAddress == null) {
                    throw IllegalArgumentException("Argument \"collectionAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectionAddress\" is missing and does not have an android:defaultValue")
            }
            return OrderDetailFragmentArgs(__collectionAddress)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailFragmentArgs {
            val __collectionAddress : CollectionAddressResponse?
            if (savedStateHandle.contains("collectionAddress")) {
                if (Parcelable::class.java.isAssignableFrom(CollectionAddressResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
                    // Unlike fromBundle, no class loader is set here, and the stored object comes
                    // back through the typed get.
                    __collectionAddress = savedStateHandle.get<CollectionAddressResponse?>("collectionAddress")
                } else {
                    throw UnsupportedOperationException(CollectionAddressResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__collectionAddress == null) {
                    throw IllegalArgumentException("Argument \"collectionAddress\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectionAddress\" is missing and does not have an android:defaultValue")
            }
            return OrderDetailFragmentArgs(__collectionAddress)
        }
    }
}
