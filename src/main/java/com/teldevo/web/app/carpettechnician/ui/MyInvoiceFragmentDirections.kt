/*
 * Builds the navigation action from the invoice list to the invoice detail screen. The companion
 * factory is the only way to create the private action class. That class carries the delivery
 * address and a destination string, which defaults to "invoice", and packs both into a Bundle
 * whenever the arguments are read.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion.
 */
class MyInvoiceFragmentDirections private constructor() {
  private data class ActionMyInvoiceFragmentToInvoiceDetailFragment(
    public val deliveryAddress: DeliveryAddressResponse, 
    public val destination: String = "invoice"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myInvoiceFragment_to_invoiceDetailFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The check is on the declared class, not the instance, and Parcelable wins when both
        // interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
          result.putParcelable("deliveryAddress", this.deliveryAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
          result.putSerializable("deliveryAddress", this.deliveryAddress as Serializable)
        } else {
          // Thrown only when arguments is read, not when the action is created.
          throw UnsupportedOperationException(DeliveryAddressResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The receiving side must read these same keys, "deliveryAddress" and "destination".
        result.putString("destination", this.destination)
        return result
      }
  }

  public companion object {
    public fun actionMyInvoiceFragmentToInvoiceDetailFragment(deliveryAddress: DeliveryAddressResponse,
        destination: String = "invoice"): NavDirections =
        ActionMyInvoiceFragmentToInvoiceDetailFragment(deliveryAddress, destination)
  }
}
