/*
 * Exposes one action with no arguments, from the create-factor screen to the complete-order
 * screen, as NavDirections that a NavController can navigate with.
 */
package com.teldevo.web.app.carpettechnician.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R

class CreateFactorFragmentDirections private constructor() {
  companion object {
    public fun actionCreateFactorFragmentToCompleteOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createFactorFragment_to_completeOrderFragment)
  }
}
