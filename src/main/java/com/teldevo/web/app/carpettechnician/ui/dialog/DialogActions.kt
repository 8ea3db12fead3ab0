/*
 * Shows a bottom sheet of actions, where each button navigates along an action built by
 * DialogActionsDirections. The invoice button goes to its own destination with no arguments. The
 * other three buttons all open the same description dialog and differ only in the selectedState
 * code they pass. Each of those leaves invoiceId at its default of -1.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.DialogActionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogActions : BottomSheetDialogFragment(R.layout.dialog_action) {

    private lateinit var binding: DialogActionBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before the listeners below are attached, because each listener is
        // set on one of its views.
        binding = DialogActionBinding.bind(view)

        binding.createInvoice.setOnClickListener {
            findNavController().navigate(
                DialogActionsDirections.actionDialogActionsToCreateFactorFragment()
            )
        }
        // The values 0, 10 and 1 reach DialogAddDescriptionArgs.selectedState unchanged, so
        // changing one here changes what the description dialog receives for that button.
        binding.changeDate.setOnClickListener {
            findNavController().navigate(
                DialogActionsDirections.actionDialogActionsToDialogAddDescription(0)
            )
        }
        binding.cancel.setOnClickListener {
            findNavController().navigate(
                DialogActionsDirections.actionDialogActionsToDialogAddDescription(10)
            )
        }
        binding.onlyCollection.setOnClickListener {
            findNavController().navigate(
                DialogActionsDirections.actionDialogActionsToDialogAddDescription(1)
            )
        }
    }
}
