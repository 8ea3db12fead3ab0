/*
 * Supplies NavDirections objects for the two navigation actions that leave the order detail
 * screen, each pairing an action id from R.id with the arguments the destination reads. The dialog
 * action carries no arguments. The order history action wraps a CollectionAddressResponse and
 * packs it into its arguments Bundle under "collectionAddress".
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.model.CollectionAddressResponse
import java.io.Serializable

/**
 * The private constructor leaves the companion's factory functions as the only entry point, so the
 * class itself is never instantiated.
 */
class OrderDetailFragmentDirections private constructor() {
    companion object {
        fun actionOrderDetailFragmentToDialogActions(): NavDirections =
            ActionOnlyNavDirections(R.id.action_orderDetailFragment_to_dialogActions)

        fun
                actionOrderDetailFragmentToCustomerOrderHistoryFragment(collectionAddress: CollectionAddressResponse):
                NavDirections = ActionOrderDetailFragmentToCustomerOrderHistoryFragment(collectionAddress)
    }

    private data class
            ActionOrderDetailFragmentToCustomerOrderHistoryFragment(
        val collectionAddress: CollectionAddressResponse
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_orderDetailFragment_to_customerOrderHistoryFragment

        // The Bundle is rebuilt on every read of arguments, choosing putParcelable before
        // putSerializable by a runtime interface check. It throws UnsupportedOperationException
        // when neither interface applies.
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
                    result.putParcelable("collectionAddress", this.collectionAddress as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
                    result.putSerializable("collectionAddress", this.collectionAddress as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(CollectionAddressResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
