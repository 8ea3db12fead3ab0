/*
 * Builds the navigation action from the complete-order screen to the customer-sign screen. It
 * carries a destination string that defaults to "invoice" and an optional delivery request, and
 * the companion factory repeats both defaults. Each read of arguments builds a new Bundle.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.model.request.DeliveryOrderRequest
import java.io.Serializable

class CompleteOrderFragmentDirections private constructor() {
    private data class ActionCompleteOrderFragmentToCustomerSignFragment(
        val destination: String = "invoice",
        val deliveryValue: DeliveryOrderRequest? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_completeOrderFragment_to_customerSignFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // destination is always written, so the receiver gets "invoice" when the caller
                // leaves it out.
                result.putString("destination", this.destination)
                // If DeliveryOrderRequest is neither Parcelable nor Serializable, the value is
                // quietly left out and nothing is thrown.
                if (Parcelable::class.java.isAssignableFrom(DeliveryOrderRequest::class.java)) {
                    // A null deliveryValue still puts the key with a null value.
                    result.putParcelable("deliveryValue", this.deliveryValue as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryOrderRequest::class.java)) {
                    result.putSerializable("deliveryValue", this.deliveryValue as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionCompleteOrderFragmentToCustomerSignFragment(destination: String = "invoice",
                deliveryValue: DeliveryOrderRequest? = null): NavDirections =
                ActionCompleteOrderFragmentToCustomerSignFragment(destination, deliveryValue)
    }
}
