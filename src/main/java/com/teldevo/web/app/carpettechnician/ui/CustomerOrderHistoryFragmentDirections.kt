/*
 * Builds the navigation action from the customer order history screen to the invoice detail
 * screen. The companion factory wraps a DeliveryAddressResponse and a destination string, which
 * defaults to "invoice", in a private NavDirections. Its arguments bundle stores them under
 * "deliveryAddress" and "destination". The private constructor leaves the outer class as a holder
 * for that factory only.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import java.io.Serializable

class CustomerOrderHistoryFragmentDirections private constructor() {
    private data class ActionCustomerOrderHistoryFragmentToInvoiceDetailFragment(
        val deliveryAddress: DeliveryAddressResponse,
        val destination: String = "invoice"
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_customerOrderHistoryFragment_to_invoiceDetailFragment

        /**
         * The getter builds a new Bundle on every read. It stores the address as Parcelable or
         * Serializable depending on the declared class, and throws if the class is neither.
         */
        override val arguments: Bundle
            get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
                result.putParcelable("deliveryAddress", this.deliveryAddress as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
                result.putSerializable("deliveryAddress", this.deliveryAddress as Serializable)
            } else {
                throw UnsupportedOperationException(DeliveryAddressResponse::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The destination is always written, so the receiving screen gets "invoice" when the
            // caller omits it.
            result.putString("destination", this.destination)
            return result
        }
    }

    companion object {
        /**
         * The factory's return type is NavDirections, so callers see only actionId and arguments
         * and never the private data class.
         */
        fun actionCustomerOrderHistoryFragmentToInvoiceDetailFragment(deliveryAddress:
                DeliveryAddressResponse, destination: String = "invoice"): NavDirections =
                ActionCustomerOrderHistoryFragmentToInvoiceDetailFragment(deliveryAddress,
                destination)
    }
}
