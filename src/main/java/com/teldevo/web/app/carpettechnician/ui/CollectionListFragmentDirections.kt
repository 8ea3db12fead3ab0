/*
 * Builds the navigation action from the collection list to the order detail screen and carries a
 * required CollectionAddressResponse. The outer constructor and the action class are both private,
 * so the companion factory is the only way to get an instance, and callers receive a plain
 * NavDirections. Each read of arguments builds a new Bundle.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.model.CollectionAddressResponse
import java.io.Serializable

class CollectionListFragmentDirections private constructor() {
    private data class ActionCollectionListFragmentToOrderDetailFragment(
        val collectionAddress: CollectionAddressResponse
    ) : NavDirections {
        override val actionId: Int = R.id.action_collectionListFragment_to_orderDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The address cannot be null, so the key always gets a real value, and a type that
                // is neither Parcelable nor Serializable throws instead of being skipped.
                if (Parcelable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
                    result.putParcelable("collectionAddress", this.collectionAddress as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CollectionAddressResponse::class.java)) {
                    result.putSerializable("collectionAddress", this.collectionAddress as Serializable)
                } else {
                    throw UnsupportedOperationException(CollectionAddressResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionCollectionListFragmentToOrderDetailFragment(collectionAddress: CollectionAddressResponse):
                NavDirections = ActionCollectionListFragmentToOrderDetailFragment(collectionAddress)
    }
}
