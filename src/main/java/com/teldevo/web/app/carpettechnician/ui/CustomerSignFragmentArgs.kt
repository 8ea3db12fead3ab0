/*
 * Carries the customer sign screen's navigation arguments: a destination string that defaults to
 * "invoice" and an optional delivery order request. The values move between a Bundle or a
 * SavedStateHandle and this class under the keys "destination" and "deliveryValue". The writers
 * and readers must keep those keys identical. A runtime check on whether DeliveryOrderRequest
 * implements Parcelable or Serializable decides how the request is stored, and whether it can be
 * read back at all.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.teldevo.web.app.carpettechnician.model.request.DeliveryOrderRequest
import java.io.Serializable

/**
 * Both fields have defaults, so an instance can be built with no arguments, giving destination
 * "invoice" and deliveryValue null.
 */
data class CustomerSignFragmentArgs(
    val destination: String = "invoice",
    val deliveryValue: DeliveryOrderRequest? = null
) : NavArgs {
    /**
     * Destination is always written. If DeliveryOrderRequest implements neither interface, the
     * "deliveryValue" key is not written at all, so fromBundle later treats it as absent and
     * returns null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("destination", this.destination)
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeliveryOrderRequest::class.java)) {
            result.putParcelable("deliveryValue", this.deliveryValue as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryOrderRequest::class.java)) {
            result.putSerializable("deliveryValue",
                    this.deliveryValue as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("destination", this.destination)
        if (Parcelable::class.java.isAssignableFrom(DeliveryOrderRequest::class.java)) {
            result.set("deliveryValue", this.deliveryValue as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryOrderRequest::class.java)) {
            result.set("deliveryValue", this.deliveryValue as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomerSignFragmentArgs {
            // The bundle needs the app's class loader set before any read, or it cannot unmarshal
            // a DeliveryOrderRequest stored inside it.
            bundle.classLoader = CustomerSignFragmentArgs::class.java.classLoader
            val destination: String?
            if (bundle.containsKey("destination")) {
                destination = bundle.getString("destination")
                // Only a missing key falls back to "invoice". A key that is present but holds null
                // is rejected with IllegalArgumentException rather than defaulted.
                if (destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                destination = "invoice"
            }

            var deliveryOrderRequest: DeliveryOrderRequest?
            if (bundle.containsKey("deliveryValue")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryOrderRequest::class.java) || Serializable::class.java.isAssignableFrom(
                        DeliveryOrderRequest::class.java
                    )
                ) {
                    // Here bundle.get returns whichever form was stored. If some other type sits
                    // under the key, the cast throws ClassCastException.
                    deliveryOrderRequest = bundle.get("deliveryValue") as DeliveryOrderRequest?
                } else {
                    // This throws only when the key is present and the type implements neither
                    // interface. A missing key still gives null.
                    throw UnsupportedOperationException(DeliveryOrderRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                deliveryOrderRequest = null
            }

            return CustomerSignFragmentArgs(destination, deliveryOrderRequest)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomerSignFragmentArgs {
            val destination: String
            // This applies the same rules as fromBundle: a missing key gives "invoice", and a
            // present null throws. No class loader step is done here.
            if (savedStateHandle.contains("destination")) {
                destination = savedStateHandle.get<String?>("destination") as String?
                    ?: throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value")
            } else {
                destination = "invoice"
            }

            var deliveryOrderRequest: DeliveryOrderRequest?
            if (savedStateHandle.contains("deliveryValue")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryOrderRequest::class.java) || Serializable::class.java.isAssignableFrom(
                        DeliveryOrderRequest::class.java
                    )
                ) {
                    // The value is read as Any and then cast, so a wrong type under this key
                    // throws ClassCastException.
                    deliveryOrderRequest = savedStateHandle.get<Any?>("deliveryValue") as DeliveryOrderRequest?
                } else {
                    throw UnsupportedOperationException(DeliveryOrderRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                deliveryOrderRequest = null
            }

            return CustomerSignFragmentArgs(destination, deliveryOrderRequest)
        }
    }
}
