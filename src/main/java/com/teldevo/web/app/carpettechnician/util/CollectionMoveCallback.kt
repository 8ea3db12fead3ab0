/*
 * Ties RowMoveCallback to AdapterCollection's row holder. The adapter it is given must implement
 * ItemTouchHelperContract, which fixes Contract to that holder type.
 */
package com.teldevo.web.app.carpettechnician.util

import com.teldevo.web.app.carpettechnician.adapter.AdapterCollection

/** Drag to reorder the pickup rows (see RowMoveCallback). */
class CollectionMoveCallback(adapter: ItemTouchHelperContract) :
    RowMoveCallback<AdapterCollection.CollectionViewHolder>(adapter, AdapterCollection.CollectionViewHolder::class.java) {

    interface ItemTouchHelperContract : Contract<AdapterCollection.CollectionViewHolder>
}
