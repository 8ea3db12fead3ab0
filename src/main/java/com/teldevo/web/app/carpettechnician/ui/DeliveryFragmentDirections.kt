/*
 * Builds the navigation action from the delivery screen to the customer sign screen. It writes the
 * keys "destination" and "deliveryValue", with the same default "invoice" that
 * CustomerSignFragmentArgs uses. That class's fromBundle can therefore read back what this action
 * writes. Callers reach it only through the companion factory, because the constructors are
 * private.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.model.request.DeliveryOrderRequest
import java.io.Serializable

class DeliveryFragmentDirections private constructor() {
    companion object {
        /**
         * With both defaults, a call with no arguments gives destination "invoice" and
         * deliveryValue null.
         */
        public fun actionDeliveryFragmentToCustomerSignFragment(
            destination: String = "invoice",
            deliveryValue: DeliveryOrderRequest? = null
        ): NavDirections = ActionDeliveryFragmentToCustomerSignFragment(
            destination,
            deliveryValue
        )
    }

    private data class ActionDeliveryFragmentToCustomerSignFragment(
        val destination: String = "invoice",
        val deliveryValue: DeliveryOrderRequest? = null
    ) : NavDirections {
        /**
         * The action id is a fixed resource value, so every instance of this class names the same
         * navigation action.
         */
        override val actionId: Int = R.id.action_deliveryFragment_to_customerSignFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
            // Destination is always written. If DeliveryOrderRequest implements neither interface,
            // "deliveryValue" is left out, and the receiving fromBundle then yields null for it.
            result.putString("destination", this.destination)
            if (Parcelable::class.java.isAssignableFrom(DeliveryOrderRequest::class.java)) {
                result.putParcelable("deliveryValue", this.deliveryValue as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DeliveryOrderRequest::class.java)) {
                result.putSerializable("deliveryValue", this.deliveryValue as Serializable?)
            }
            return result
        }
    }
}
