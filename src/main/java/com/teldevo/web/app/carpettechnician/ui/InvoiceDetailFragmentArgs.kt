/*
 * Converts the invoice detail screen's arguments between a typed object and either a navigation
 * Bundle or a SavedStateHandle. The object holds a required delivery address and a destination
 * that defaults to "invoice". The two writers store both values under the keys "deliveryAddress"
 * and "destination", and the two companion readers look up the same keys, so those strings must
 * stay identical across all four methods. Reading throws IllegalArgumentException when the address
 * key is absent or holds null, while an absent destination falls back to "invoice".
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import java.io.Serializable

data class InvoiceDetailFragmentArgs(
  val deliveryAddress: DeliveryAddressResponse,
  val destination: String = "invoice"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not on the instance, so the branch taken is the same
    // for every call. When the class implements both interfaces, Parcelable wins.
    if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
      result.putParcelable("deliveryAddress", this.deliveryAddress as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
      result.putSerializable("deliveryAddress", this.deliveryAddress as Serializable)
    } else {
      // This is reached only when DeliveryAddressResponse implements neither interface, and in
      // that case the method throws before any key is written.
      throw UnsupportedOperationException(DeliveryAddressResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Destination is written even when it equals the default, so a reader always finds the key
    // present.
    result.putString("destination", this.destination)
    return result
  }

  /**
   * This follows the same type checks and keys as toBundle, but stores the values in a
   * SavedStateHandle instead.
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
    result["destination"] = this.destination
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InvoiceDetailFragmentArgs {
      // The class loader is set before any read so the Bundle can unparcel DeliveryAddressResponse
      // using this app's classes.
      bundle.setClassLoader(InvoiceDetailFragmentArgs::class.java.classLoader)
      val __deliveryAddress : DeliveryAddressResponse?
      if (bundle.containsKey("deliveryAddress")) {
        if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
          // The stored object is cast back to the declared type, so a value of some other type
          // under this key fails with a ClassCastException.
          __deliveryAddress = bundle.get("deliveryAddress") as DeliveryAddressResponse?
        } else {
          throw UnsupportedOperationException(DeliveryAddressResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deliveryAddress == null) {
          throw IllegalArgumentException("Argument \"deliveryAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deliveryAddress\" is missing and does not have an android:defaultValue")
      }
      val __destination : String?
      if (bundle.containsKey("destination")) {
        __destination = bundle.getString("destination")
        // A destination key that is present but holds null is rejected rather than replaced. Only
        // a missing key yields "invoice".
        if (__destination == null) {
          throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
        }
      } else {
        __destination = "invoice"
      }
      return InvoiceDetailFragmentArgs(__deliveryAddress, __destination)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InvoiceDetailFragmentArgs {
      // Unlike fromBundle, there is no class loader step here. Otherwise the required address, the
      // null checks and the "invoice" default match fromBundle.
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
      val __destination : String?
      if (savedStateHandle.contains("destination")) {
        __destination = savedStateHandle["destination"]
        if (__destination == null) {
          throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value")
        }
      } else {
        __destination = "invoice"
      }
      return InvoiceDetailFragmentArgs(__deliveryAddress, __destination)
    }
  }
}
