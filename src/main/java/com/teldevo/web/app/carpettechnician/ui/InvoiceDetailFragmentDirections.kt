/*
 * Builds the navigation actions that leave the invoice detail screen, each one a NavDirections
 * that pairs an action id from R with a Bundle of arguments. The four action classes are private,
 * so callers reach them only through the companion factory functions. Each arguments getter builds
 * its Bundle on demand, choosing Parcelable before Serializable for object values just as the
 * argument classes do. The key strings written here must match the ones the destination screens
 * read.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.model.InvoiceDetails
import com.teldevo.web.app.carpettechnician.model.PrintAgainData
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated and serves only to hold its
 * companion object.
 */
class InvoiceDetailFragmentDirections private constructor() {
  private data class ActionInvoiceDetailFragmentToPrintInvoiceFragment(
    val printAgainData: PrintAgainData?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_invoiceDetailFragment_to_printInvoiceFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PrintAgainData::class.java)) {
          // The nullable casts let a null printAgainData be stored under its key instead of
          // failing the cast.
          result.putParcelable("printAgainData", this.printAgainData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PrintAgainData::class.java)) {
          result.putSerializable("printAgainData", this.printAgainData as Serializable?)
        } else {
          throw UnsupportedOperationException(PrintAgainData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionInvoiceDetailFragmentToDeliveryFragment(
    val deliveryAddress: DeliveryAddressResponse,
  ) : NavDirections {
    override val actionId: Int = R.id.action_invoiceDetailFragment_to_deliveryFragment

    /**
     * A new Bundle is built on every read of this property. Data class equality compares only the
     * constructor values, not actionId or the Bundle.
     */
    override val arguments: Bundle
      get() {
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
  }

  /**
   * invoiceId defaults to -1, and both keys are always written, so the receiver sees -1 when the
   * caller gives no invoice.
   */
  private data class ActionInvoiceDetailFragmentToDialogAddDescription(
    val selectedState: Int,
    val invoiceId: Int = -1,
  ) : NavDirections {
    override val actionId: Int = R.id.action_invoiceDetailFragment_to_dialogAddDescription

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Int values go straight into the Bundle, with no Parcelable or Serializable check.
        result.putInt("selectedState", this.selectedState)
        result.putInt("invoiceId", this.invoiceId)
        return result
      }
  }

  private data class ActionInvoiceDetailFragmentToEditInvoiceFragment(
    val deliveryAddress: DeliveryAddressResponse,
    val invoiceDetails: InvoiceDetails,
  ) : NavDirections {
    override val actionId: Int = R.id.action_invoiceDetailFragment_to_editInvoiceFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
          result.putParcelable("deliveryAddress", this.deliveryAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryAddressResponse::class.java)) {
          result.putSerializable("deliveryAddress", this.deliveryAddress as Serializable)
        } else {
          throw UnsupportedOperationException(DeliveryAddressResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The two objects are checked and written independently. If InvoiceDetails fails the
        // check, the exception is thrown after deliveryAddress is already in the local Bundle, and
        // that Bundle is never returned.
        if (Parcelable::class.java.isAssignableFrom(InvoiceDetails::class.java)) {
          result.putParcelable("invoiceDetails", this.invoiceDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InvoiceDetails::class.java)) {
          result.putSerializable("invoiceDetails", this.invoiceDetails as Serializable)
        } else {
          throw UnsupportedOperationException(InvoiceDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Each factory returns its private action typed only as NavDirections, so callers depend on
     * actionId and arguments alone.
     */
    fun actionInvoiceDetailFragmentToPrintInvoiceFragment(printAgainData: PrintAgainData?):
        NavDirections = ActionInvoiceDetailFragmentToPrintInvoiceFragment(printAgainData)

    fun actionInvoiceDetailFragmentToDeliveryFragment(deliveryAddress: DeliveryAddressResponse):
        NavDirections = ActionInvoiceDetailFragmentToDeliveryFragment(deliveryAddress)

    /**
     * Passing only selectedState gives invoiceId -1. For example, a call with 2 produces a Bundle
     * holding selectedState 2 and invoiceId -1.
     */
    fun actionInvoiceDetailFragmentToDialogAddDescription(selectedState: Int, invoiceId: Int =
        -1): NavDirections = ActionInvoiceDetailFragmentToDialogAddDescription(selectedState,
        invoiceId)

    /**
     * Both arguments are non-null, and the getter writes each one through its own
     * Parcelable-or-Serializable check.
     */
    fun actionInvoiceDetailFragmentToEditInvoiceFragment(deliveryAddress: DeliveryAddressResponse,
        invoiceDetails: InvoiceDetails): NavDirections =
        ActionInvoiceDetailFragmentToEditInvoiceFragment(deliveryAddress, invoiceDetails)
  }
}
