/*
 * Carries a required CustomerModel between navigation destinations under the key "customerModel",
 * in either a Bundle or a SavedStateHandle. The to-methods store it as Parcelable when
 * CustomerModel implements Parcelable, otherwise as Serializable. The from-methods read the same
 * key and reject a missing or null value, so writing and then reading returns an equal object. A
 * CustomerModel that is neither Parcelable nor Serializable makes every one of the four
 * conversions throw UnsupportedOperationException.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.teldevo.web.app.carpettechnician.model.CustomerModel
import java.io.Serializable

data class EditCustomerFragmentArgs(
    val customerModel: CustomerModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when CustomerModel implements both interfaces, so the value goes through
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CustomerModel::class.java)) {
            result.putParcelable("customerModel", this.customerModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomerModel::class.java)) {
            result.putSerializable("customerModel", this.customerModel as Serializable)
        } else {
            throw UnsupportedOperationException(CustomerModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This uses the same branch order as toBundle, so a SavedStateHandle stores the value in the
     * same form a Bundle would.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CustomerModel::class.java)) {
            result.set("customerModel", this.customerModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomerModel::class.java)) {
            result.set("customerModel", this.customerModel as Serializable)
        } else {
            throw UnsupportedOperationException(CustomerModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCustomerFragmentArgs {
            // Uses this class's loader so the bundle can resolve the app's CustomerModel class
            // when it unparcels the value.
            bundle.setClassLoader(EditCustomerFragmentArgs::class.java.classLoader)
            val __customerModel : CustomerModel?
            if (bundle.containsKey("customerModel")) {
                if (Parcelable::class.java.isAssignableFrom(CustomerModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomerModel::class.java)) {
                    // The value is read untyped and then cast. An entry of another type under this
                    // key throws ClassCastException here, before the null check runs.
                    __customerModel = bundle.get("customerModel") as CustomerModel?
                } else {
                    throw UnsupportedOperationException(CustomerModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, separate from a key
                // that is absent.
                if (__customerModel == null) {
                    throw IllegalArgumentException("Argument \"customerModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so a Bundle without the key cannot produce these
                // arguments.
                throw IllegalArgumentException("Required argument \"customerModel\" is missing and does not have an android:defaultValue")
            }
            return EditCustomerFragmentArgs(__customerModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditCustomerFragmentArgs {
            val __customerModel : CustomerModel?
            if (savedStateHandle.contains("customerModel")) {
                if (Parcelable::class.java.isAssignableFrom(CustomerModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomerModel::class.java)) {
                    // Unlike fromBundle, this reads the value straight from the handle with no
                    // class loader step.
                    __customerModel = savedStateHandle.get<CustomerModel?>("customerModel")
                } else {
                    throw UnsupportedOperationException(CustomerModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__customerModel == null) {
                    // A stored null is rejected just as in fromBundle. The resulting arguments
                    // therefore always hold a non-null CustomerModel.
                    throw IllegalArgumentException("Argument \"customerModel\" is marked as non-null but was passed a null value")
                }
            } else {
                // As in fromBundle, an absent key ends with IllegalArgumentException rather than a
                // default.
                throw IllegalArgumentException("Required argument \"customerModel\" is missing and does not have an android:defaultValue")
            }
            return EditCustomerFragmentArgs(__customerModel)
        }
    }
}
