/*
 * Builds the navigation action from the edit-invoice screen to the add-item screen, optionally
 * carrying one InvoiceDetailResponse under the key "editValue". The private constructor leaves the
 * companion function as the only way to obtain the action. The private data class supplies the
 * action id and packs a new bundle each time its arguments are read.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.model.InvoiceDetailResponse
import java.io.Serializable

class EditInvoiceFragmentDirections private constructor() {
  /**
   * A null editValue is still written to the bundle under "editValue" rather than being left out.
   */
  private data class ActionEditInvoiceFragmentToAddItemToInvoiceFragment(
    val editValue: InvoiceDetailResponse? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_editInvoiceFragment_to_addItemToInvoiceFragment

    override val arguments: Bundle
      @SuppressLint("NewApi")
      get() {
        val result = Bundle()
        // If InvoiceDetailResponse implements neither interface, nothing is written and an empty
        // bundle is returned without an exception.
        if (Parcelable::class.java.isAssignableFrom(InvoiceDetailResponse::class.java)) {
          result.putParcelable("editValue", this.editValue as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InvoiceDetailResponse::class.java))
            {
          result.putSerializable("editValue", this.editValue as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface, so callers never see the private action class.
     */
    fun actionEditInvoiceFragmentToAddItemToInvoiceFragment(editValue: InvoiceDetailResponse? =
        null): NavDirections =
        ActionEditInvoiceFragmentToAddItemToInvoiceFragment(editValue)
  }
}
