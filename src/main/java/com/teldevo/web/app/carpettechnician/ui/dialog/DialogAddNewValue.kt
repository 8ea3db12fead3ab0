/*
 * A dialog that collects one value for an AddNewValueRequest and sets its title, button label,
 * hint and keyboard by the request's action ("GPS", "defect" or "newTell"). On accept, the input
 * has its Persian digits converted and is then validated. It is written into the request object,
 * which is the caller's own instance, and submitted through CustomerViewModel for "newTell" or
 * BaseInfoViewModel otherwise. The LiveData result is observed, and on success the host is told
 * through OnDialogAddValueDismiss before the dialog closes.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.DialogAddNewValueBinding
import com.teldevo.web.app.carpettechnician.model.request.AddNewValueRequest
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.viewModel.BaseInfoViewModel
import com.teldevo.web.app.carpettechnician.viewModel.CustomerViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt_DialogAddNewValue superclass lets Hilt inject this fragment, including the viewModels()
 * delegates below.
 */
@AndroidEntryPoint(DialogFragment::class)
class DialogAddNewValue(
    private val addNewValue: AddNewValueRequest,
    private val onDialogAddValueDismiss: OnDialogAddValueDismiss
) : Hilt_DialogAddNewValue(R.layout.dialog_add_new_value) {
    /**
     * Assigned in onViewCreated, so touching it earlier throws.
     */
    private lateinit var binding: DialogAddNewValueBinding
    private val viewModel: BaseInfoViewModel by viewModels()
    private val customerViewModel: CustomerViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogAddNewValueBinding.bind(view)
        // An action matching no branch keeps the layout's default texts; "GPS" also keeps the
        // default hint and input type.
        when (addNewValue.action) {
            "GPS" -> {
                binding.title.text = "آیا موقعیت مکانی صحیح است؟"
                binding.accept.text = "بله"
            }
            "defect" -> {
                binding.title.text = "افزودن عیوب جدید"
                binding.accept.text = "افزودن عیوب "
                binding.valueLayout.hint = "عنوان عیوب"
                binding.value.inputType = InputType.TYPE_CLASS_TEXT
            }
            "newTell" -> {
                binding.title.text = "افزودن شماره جدید"
                binding.accept.text = "افزودن شماره "
                binding.valueLayout.hint = "شماره جدید"
                binding.value.inputType = InputType.TYPE_CLASS_PHONE
            }
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.accept.setOnClickListener {
            var value = binding.value.text.toString()
            // Converting before the checks lets an 11-digit number typed in Persian digits pass
            // the length rule.
            value = PersianDigit.convertPersianDigitToEnglishDigit(value)
            binding.valueLayout.error = null
            if (value.isEmpty()) {
                binding.valueLayout.error = "این فیلد اجباری است"
            } else {
                // This is true whenever the length is not exactly 11, so "0912345678" with 10
                // characters is rejected.
                if (addNewValue.action == "newTell" && (value.length < 11 || value.length > 11)) {
                    binding.valueLayout.error = "شماره باید ۱۱ رقم باشد"
                } else {
                    addNewValue.value = value
                    if (addNewValue.action == "newTell") {
                        customerViewModel.addNewTell(addNewValue)
                            .observe(viewLifecycleOwner) { successful ->
                                if (successful == "exist"){
                                    binding.valueLayout.error = "شماره متعلق به مشتری دیگری است"
                                }else{
                                    // The callback gets the entered number here, but the action
                                    // name on the other path.
                                    onDialogAddValueDismiss.onDismissDialogAdd(addNewValue.value)
                                    dismiss()
                                }
                            }
                    } else {
                        viewModel.addValue(addNewValue).observe(viewLifecycleOwner) { successful ->
                            if (successful != null) {
                                onDialogAddValueDismiss.onDismissDialogAdd(addNewValue.action)
                                dismiss()
                            } else {
                                Toast.makeText(requireContext(), "خطا در ثبت ", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The host implements this to learn that a value was saved.
     */
    interface OnDialogAddValueDismiss {
        fun onDismissDialogAdd(value: String)
    }
}
