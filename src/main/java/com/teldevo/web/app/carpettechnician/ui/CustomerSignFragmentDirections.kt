/*
 * Builds the navigation action from the customer sign screen to the print invoice screen. That
 * action carries one nullable PrintAgainData under the key "printAgainData". Callers get it only
 * through the companion factory, because the class constructors are private. The private data
 * class supplies the action id and builds the argument bundle.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.model.PrintAgainData
import java.io.Serializable

class CustomerSignFragmentDirections private constructor(){
    companion object {
        public fun actionCustomerSignFragmentToPrintInvoiceFragment(printAgainData: PrintAgainData?): NavDirections = ActionCustomerSignFragmentToPrintInvoiceFragment(printAgainData)
    }

    private data class ActionCustomerSignFragmentToPrintInvoiceFragment(
        val printAgainData: PrintAgainData?
    ) : NavDirections {
        override val actionId: Int = R.id.action_customerSignFragment_to_printInvoiceFragment

        /**
         * A fresh Bundle is built on every read of this property. If PrintAgainData implements
         * neither interface, this throws UnsupportedOperationException even when the value is
         * null.
         */
        override val arguments: Bundle
            get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PrintAgainData::class.java)) {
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
}
