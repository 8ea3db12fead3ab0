/*
 * Shows a dialog that collects a short description, plus a date in one case, and submits it as an
 * order status change or as a cancellation tied to an invoice. The navigation argument
 * selectedState picks the title and message, whether the date field shows, the request type and
 * which view model gets the request. On accept, both inputs are converted to English digits and
 * checked, then sent. The observed result either pops the back stack to a list screen or shows a
 * toast.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.aminography.primecalendar.persian.PersianCalendar
import com.aminography.primedatepicker.picker.PrimeDatePicker
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.DialogAddDescriptionBinding
import com.teldevo.web.app.carpettechnician.model.request.CancelDeliveryAddressRequest
import com.teldevo.web.app.carpettechnician.model.request.ChangeStatusRequest
import com.teldevo.web.app.carpettechnician.util.ConvertDate
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.viewModel.CompleteOrderViewModel
import com.teldevo.web.app.carpettechnician.viewModel.DeliveryAddressViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class DialogAddDescription : Hilt_DialogAddDescription(R.layout.dialog_add_description) {

    /**
     * Bound in onViewCreated, so it is only usable from then on.
     */
    private lateinit var binding: DialogAddDescriptionBinding
    private val args by navArgs<DialogAddDescriptionArgs>()
    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity; deliveryViewModel below lives only as long as this dialog.
     */
    private val viewModel by activityViewModels<CompleteOrderViewModel>()
    private val deliveryViewModel by viewModels<DeliveryAddressViewModel>()
    /**
     * Sent as the request type; it stays 1 for every state except 0, which sets it to 2.
     */
    private var actionType = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogAddDescriptionBinding.bind(view)

        // States other than 1, 0, 10 and -1 match no branch, so the layout keeps its defaults and
        // actionType stays 1.
        when (args.selectedState) {
            1 -> {
                binding.selectDateLayout.visibility = View.GONE
                binding.dialogTitle.text = "فقط جمع شده"
                binding.dialogMessage.text = "لطفا توضیحات مختصری ثبت کنید"
            }
            0 -> {
                actionType = 2
                binding.selectDateLayout.visibility = View.VISIBLE
                binding.dialogTitle.text = "انتقال به روز دیگر"
                binding.dialogMessage.text =
                    "لطفا تاریخ مورد نظر را انتخاب و  دلیل انتقال به روز دیگر را مختصر شرح دهید"
            }
            10 -> {
                binding.selectDateLayout.visibility = View.GONE
                binding.dialogTitle.text = "کنسل کردن "
                binding.dialogMessage.text = "لطفا دلیل کنسل شدن آدرس را ثبت کنید"
            }
            -1 -> {
                binding.selectDateLayout.visibility = View.GONE
                binding.dialogTitle.text = "برگشت فاکتور "
                binding.dialogMessage.text = "لطفا دلیل برگشت فاکتور را ثبت کنید"
            }
        }


        binding.close.setOnClickListener { dismiss() }

        binding.selectDate.setOnClickListener {
            val now = PersianCalendar()
            // The picker opens on the current Persian calendar date.
            val datePicker = PrimeDatePicker.dialogWith(now)
                .pickSingleDay {
                    // The month is raised by one before padding, and the text is written with
                    // slash separators, which the accept handler removes again.
                    binding.selectDate.setText("${it.year}" + "/" + ConvertDate.changeWithZero(it.month + 1) + "/" +
                            ConvertDate.changeWithZero(it.dayOfMonth))
                }
                .applyTheme(ConvertDate.setTheme())
                .build()
            datePicker.show(childFragmentManager, "SELECT_DATE")
        }

        binding.accept.setOnClickListener {
            // Slashes are stripped after digit conversion, so "1402/05/09" is sent as "14020509".
            val selectedDate = PersianDigit
                .convertPersianDigitToEnglishDigit(binding.selectDate.text.toString())
                .replace("/", "")
            val description =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.description.text.toString())

            // The date is mandatory only for state 0; the other states hide the field, so the
            // value sent is whatever text it holds, usually empty.
            if (args.selectedState == 0 && selectedDate.isEmpty())
                binding.selectDateLayout.error = "این فیلد اجباری است"
            else if (description.isEmpty())
                binding.description.error = "توضیحات را ثبت کنید"
            else if (args.selectedState != -1) {
                // Every state except -1, including 10, goes through changeStatus with the chosen
                // type and the raw state.
                val data = viewModel.changeStatus(
                    ChangeStatusRequest(
                        type = actionType,
                        status = args.selectedState,
                        txtDateOK = selectedDate,
                        detail = description
                    )
                )
                data.observe(this.viewLifecycleOwner) {
                    // Only an explicit true navigates; false or null both show the error toast.
                    // popBackStack with inclusive false keeps the collection list on top.
                    if (it == true) findNavController().popBackStack(R.id.collectionListFragment, false)
                    else Toast.makeText(requireContext(), "خطا در ثبت اطلاعات", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                // State -1 sends only the description and the invoice id from the arguments;
                // actionType and the date are not used.
                val data = deliveryViewModel.cancelDeliveryAddress(
                    CancelDeliveryAddressRequest(
                        description = description,
                        factorId = args.invoiceId
                    )
                )
                data.observe(this.viewLifecycleOwner) {
                    // A null result is ignored here, so nothing happens until a non-null value
                    // arrives.
                    it?.let { isSuccess ->
                        if (isSuccess) findNavController().popBackStack(R.id.deliveryListFragment, false)
                        else Toast.makeText(
                            requireContext(),
                            "خطا در ثبت اطلاعات",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            }
        }
    }

}
