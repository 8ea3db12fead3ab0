/*
 * Builds the NavDirections used by DialogActions: one action with no arguments, and one that
 * carries selectedState and invoiceId to the description dialog.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R

class DialogActionsDirections private constructor() {
  private data class ActionDialogActionsToDialogAddDescription(
    val selectedState: Int,
    val invoiceId: Int = -1,
  ) : NavDirections {
    override val actionId: Int = R.id.action_dialogActions_to_dialogAddDescription

    /**
     * A new Bundle is built on each read. Its keys must match the ones
     * DialogAddDescriptionArgs.fromBundle reads. invoiceId is always written, so the receiver gets
     * -1 rather than a missing key when no id is given.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("selectedState", this.selectedState)
        result.putInt("invoiceId", this.invoiceId)
        return result
      }
  }

  companion object {
    public fun actionDialogActionsToCreateFactorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dialogActions_to_createFactorFragment)

    public fun actionDialogActionsToDialogAddDescription(selectedState: Int, invoiceId: Int = -1):
        NavDirections = ActionDialogActionsToDialogAddDescription(selectedState, invoiceId)
  }
}
