/*
 * Holds the description dialog's two integer arguments and converts them to and from a Bundle or a
 * SavedStateHandle. selectedState is required whenever arguments are read back. invoiceId falls
 * back to -1 when its key is absent, which matches the default used by DialogActionsDirections.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DialogAddDescriptionArgs(
  val selectedState: Int,
  val invoiceId: Int = -1,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("selectedState", this.selectedState)
    result.putInt("invoiceId", this.invoiceId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selectedState", this.selectedState)
    result.set("invoiceId", this.invoiceId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DialogAddDescriptionArgs {
      bundle.setClassLoader(DialogAddDescriptionArgs::class.java.classLoader)
      val __selectedState : Int
      // containsKey is checked first because getInt returns 0 for an absent key, and that could
      // not be told apart from a real state of 0. A missing key throws IllegalArgumentException
      // instead.
      if (bundle.containsKey("selectedState")) {
        __selectedState = bundle.getInt("selectedState")
      } else {
        throw IllegalArgumentException("Required argument \"selectedState\" is missing and does not have an android:defaultValue")
      }
      val __invoiceId : Int
      // Example: a bundle holding only selectedState = 1 yields DialogAddDescriptionArgs(1, -1).
      if (bundle.containsKey("invoiceId")) {
        __invoiceId = bundle.getInt("invoiceId")
      } else {
        __invoiceId = -1
      }
      return DialogAddDescriptionArgs(__selectedState, __invoiceId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DialogAddDescriptionArgs {
      val __selectedState : Int?
      if (savedStateHandle.contains("selectedState")) {
        __selectedState = savedStateHandle["selectedState"]
        // Unlike a Bundle read through getInt, a handle can hold an explicit null under a present
        // key. That null is rejected here rather than replaced by a default.
        if (__selectedState == null) {
          throw IllegalArgumentException("""Argument "selectedState" of type integer does not support null values""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedState\" is missing and does not have an android:defaultValue")
      }
      val __invoiceId : Int?
      if (savedStateHandle.contains("invoiceId")) {
        __invoiceId = savedStateHandle["invoiceId"]
        if (__invoiceId == null) {
          throw IllegalArgumentException("""Argument "invoiceId" of type integer does not support null values""")
        }
      } else {
        __invoiceId = -1
      }
      return DialogAddDescriptionArgs(__selectedState, __invoiceId)
    }
  }
}
