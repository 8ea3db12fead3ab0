/*
 * Supplies the two navigation actions from the home screen that take no arguments, one to the
 * delivery list and one to the collection list. Each wraps only an action id in
 * ActionOnlyNavDirections.
 */
package com.teldevo.web.app.carpettechnician.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R

class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeFragmentToDeliveryListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_deliveryListFragment)

    fun actionHomeFragmentToCollectionListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_collectionListFragment)
  }
}
