/*
 * Carries the printAgainData argument for the print invoice screen and moves it between a Bundle
 * or a SavedStateHandle under the key "printAgainData". The value may be null, but the key is
 * still required: the writers always put the key, even for null, and the readers throw
 * IllegalArgumentException only when the key is absent. For example,
 * PrintInvoiceFragmentArgs(null).toBundle() holds the key with a null value, and fromBundle on
 * that bundle returns an instance whose printAgainData is null.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.teldevo.web.app.carpettechnician.model.PrintAgainData
import java.io.Serializable

data class PrintInvoiceFragmentArgs(
    val printAgainData: PrintAgainData?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PrintAgainData::class.java)) {
            // The nullable cast lets a null value through so it is still stored, keeping the key
            // present for fromBundle. Parcelable wins over Serializable when both apply.
            result.putParcelable("printAgainData", this.printAgainData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PrintAgainData::class.java)) {
            result.putSerializable("printAgainData", this.printAgainData as Serializable?)
        } else {
            throw UnsupportedOperationException(PrintAgainData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PrintAgainData::class.java)) {
            result.set("printAgainData", this.printAgainData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PrintAgainData::class.java)) {
            result.set("printAgainData", this.printAgainData as Serializable?)
        } else {
            throw UnsupportedOperationException(PrintAgainData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrintInvoiceFragmentArgs {
            // The app's class loader is set before reading so that a Parcelable PrintAgainData can
            // be unmarshalled from the bundle.
            bundle.classLoader = PrintInvoiceFragmentArgs::class.java.classLoader
            val __printAgainData : PrintAgainData?
            if (bundle.containsKey("printAgainData")) {
                if (Parcelable::class.java.isAssignableFrom(PrintAgainData::class.java) ||
                        Serializable::class.java.isAssignableFrom(PrintAgainData::class.java)) {
                    // No null check follows, unlike the non-null argument in
                    // OrderDetailFragmentArgs, so a stored null passes straight into the
                    // constructor.
                    __printAgainData = bundle.get("printAgainData") as PrintAgainData?
                } else {
                    throw UnsupportedOperationException(PrintAgainData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"printAgainData\" is missing and does not have an android:defaultValue")
            }
            return PrintInvoiceFragmentArgs(__printAgainData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PrintInvoiceFragmentArgs {
            val __printAgainData : PrintAgainData?
            if (savedStateHandle.contains("printAgainData")) {
                if (Parcelable::class.java.isAssignableFrom(PrintAgainData::class.java) ||
                        Serializable::class.java.isAssignableFrom(PrintAgainData::class.java)) {
                    __printAgainData = savedStateHandle.get<PrintAgainData?>("printAgainData")
                } else {
                    throw UnsupportedOperationException(PrintAgainData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"printAgainData\" is missing and does not have an android:defaultValue")
            }
            return PrintInvoiceFragmentArgs(__printAgainData)
        }
    }
}
