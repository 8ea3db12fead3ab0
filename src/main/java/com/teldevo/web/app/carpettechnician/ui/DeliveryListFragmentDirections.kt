/*
 * Builds the navigation action from the delivery list to the invoice detail screen, carrying a
 * delivery address and a destination string. Callers get it through the companion factory as a
 * NavDirections, and each read of arguments builds a new Bundle.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import java.io.Serializable

class DeliveryListFragmentDirections private constructor() {
  private data class ActionDeliveryListFragmentToInvoiceDetailFragment(
    public val deliveryAddress: DeliveryAddressResponse,
    public val destination: String = "invoice"
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_deliveryListFragment_to_invoiceDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable. If DeliveryAddressResponse is neither, the
        // exception is thrown when the arguments are read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
          result.putParcelable("deliveryAddress", this.deliveryAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
          result.putSerializable("deliveryAddress", this.deliveryAddress as Serializable)
        } else {
          throw UnsupportedOperationException(DeliveryAddressResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unless the factory caller supplies one, destination is "invoice".
        result.putString("destination", this.destination)
        return result
      }
  }

  public companion object {
    public fun
        actionDeliveryListFragmentToInvoiceDetailFragment(deliveryAddress: DeliveryAddressResponse,
        destination: String = "invoice"): NavDirections =
        ActionDeliveryListFragmentToInvoiceDetailFragment(deliveryAddress, destination)
  }
}
