/*
 * Shows an address and asks the user to confirm or reject it, reporting the answer to an
 * OrderDetailFragment. Accept reports only when both fine and coarse location permissions are
 * granted. Otherwise the tap does nothing and the dialog stays open. Reject always reports and
 * closes.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.DialogConfirmGpsBinding
import com.teldevo.web.app.carpettechnician.ui.OrderDetailFragment

class DialogConfirmGps(
    private val address: String,
    private val listener: OrderDetailFragment
) : DialogFragment(R.layout.dialog_confirm_gps) {

    private lateinit var binding: DialogConfirmGpsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogConfirmGpsBinding.bind(view)
        // The text shown is the same string later passed to onGpsConfirmed.
        binding.gpsAddressText.setText(address)
        binding.accept.setOnClickListener {
            if (ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // No permission request is made here, and the listener is not told anything.
                return@setOnClickListener
            }
            listener.onGpsConfirmed(address)
            // Dismissed only after the listener has been notified.
            this@DialogConfirmGps.dismiss()
        }
        binding.reject.setOnClickListener {
            // Rejecting needs no permission check.
            listener.onGpsRejected()
            this@DialogConfirmGps.dismiss()
        }
    }
}
