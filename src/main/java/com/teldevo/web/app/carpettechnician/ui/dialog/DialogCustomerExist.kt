/*
 * Shows the mobile number and full name of a customer who already exists in a bottom sheet, with
 * two choices: edit the customer or add them to the collection. Each button passes the same
 * CustomerModel to the matching CustomerExistAction method and then dismisses the sheet, so the
 * caller decides what happens next.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.os.Bundle
import android.view.View
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.DialogCustomerExistBinding
import com.teldevo.web.app.carpettechnician.model.CustomerModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogCustomerExist(
    private val customerModel: CustomerModel,
    private val customerExistAction: CustomerExistAction,
) : BottomSheetDialogFragment(R.layout.dialog_customer_exist) {

    private lateinit var binding: DialogCustomerExistBinding

    /**
     * Implemented by the caller; each method runs just before the sheet is dismissed.
     */
    interface CustomerExistAction {
        fun onEdit(customerModel: CustomerModel)
        fun onAddToCollection(customerModel: CustomerModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogCustomerExistBinding.bind(view)

        binding.mobileNumber.setText(customerModel.mobile)
        val fullName = customerModel.firstname+  " " + customerModel.lastname
        binding.fullname.setText(fullName)

        binding.editCustomer.setOnClickListener {
            customerExistAction.onEdit(customerModel)
            dismiss()
        }

        binding.addToCollection.setOnClickListener {
            customerExistAction.onAddToCollection(customerModel)
            dismiss()
        }
    }
}
