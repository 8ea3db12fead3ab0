/*
 * Builds the navigation actions that leave the create-customer screen; each companion factory
 * returns a NavDirections object for a NavController. The collection-list action carries no
 * arguments. The edit-customer action packs its CustomerModel into a new Bundle under the key
 * "customerModel" each time arguments is read.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.model.CustomerModel
import java.io.Serializable

class CreateCustomerFragmentDirections private constructor() {
  private data class ActionCreateCustomerFragmentToEditCustomerFragment(
    val customerModel: CustomerModel
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_createCustomerFragment_to_editCustomerFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the CustomerModel class rather than the instance, so every call
        // takes the same branch. Parcelable is tested first, so a model that implements both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CustomerModel::class.java)) {
          result.putParcelable("customerModel", this.customerModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomerModel::class.java)) {
          result.putSerializable("customerModel", this.customerModel as Serializable)
        } else {
          // This is reached only when CustomerModel implements neither interface, and it throws
          // when arguments is read.
          throw UnsupportedOperationException(CustomerModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionCreateCustomerFragmentToCollectionListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createCustomerFragment_to_collectionListFragment)

    public fun actionCreateCustomerFragmentToEditCustomerFragment(customerModel: CustomerModel):
        NavDirections = ActionCreateCustomerFragmentToEditCustomerFragment(customerModel)
  }
}
