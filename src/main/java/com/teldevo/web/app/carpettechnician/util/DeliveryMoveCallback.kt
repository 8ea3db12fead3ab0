/*
 * Specialises RowMoveCallback to delivery rows, so only a DeliveryViewHolder reaches onRowSelected
 * and onRowClear of an adapter implementing the nested contract.
 */
package com.teldevo.web.app.carpettechnician.util

import com.teldevo.web.app.carpettechnician.adapter.AdapterDelivery

/** Drag to reorder the delivery rows (see RowMoveCallback). */
class DeliveryMoveCallback(adapter: ItemTouchHelperContract) :
    RowMoveCallback<AdapterDelivery.DeliveryViewHolder>(adapter, AdapterDelivery.DeliveryViewHolder::class.java) {

    interface ItemTouchHelperContract : Contract<AdapterDelivery.DeliveryViewHolder>
}
