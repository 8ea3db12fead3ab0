/*
 * Shows a dialog for editing an invoice's service fee, prepayment and discount, filled from the
 * view model's selected invoice and written back into that same object. The discount section is
 * shown only when the branch's sms setting enables it. In percent mode, the amount is computed
 * from the total of the discountable invoice items. On confirm, each field is normalised to
 * English digits without commas and parsed, with empty fields read as 0. The invoice fields are
 * then assigned and the callback runs before the dialog closes. A selected invoice must exist,
 * because it is dereferenced with !!.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.DialogEditInvoiceBaseValuesBinding
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT
import com.teldevo.web.app.carpettechnician.util.NumberTextWatcher
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.viewModel.InvoiceViewModel

/**
 * The layout is inflated by the DialogFragment constructor and only bound in onViewCreated, so the
 * view model and callback passed here are read from there.
 */
class DialogEditInvoiceBaseValues(

    private val viewModel: InvoiceViewModel,
    private val onDismissDialogEditInvoiceBaseValues: OnDismissDialogEditInvoiceBaseValues
) : DialogFragment(R.layout.dialog_edit_invoice_base_values) {

    /**
     * Assigned in onViewCreated; any access before that throws.
     */
    private lateinit var binding: DialogEditInvoiceBaseValuesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog window is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogEditInvoiceBaseValuesBinding.bind(view)

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.serviceFee.addTextChangedListener(NumberTextWatcher(binding.serviceFee))
        binding.prePayment.addTextChangedListener(NumberTextWatcher(binding.prePayment))

        // show or hide discount layout
        if (viewModel.branchModel != null) {
            // Character index 6 of smsSetting acts as the discount flag: "0000001" shows it, while
            // a null or shorter string hides it. If branchModel is null, the layout's default
            // visibility stays.
            if (viewModel.branchModel!!.smsSetting != null && viewModel.branchModel!!.smsSetting!!.length > 6 && viewModel.branchModel!!.smsSetting!![6] == '1') {
                binding.discountLayout.visibility = View.VISIBLE
            } else {
                binding.discountLayout.visibility = View.GONE
            }
        }

        // listen to discount percent or amount
        binding.radioSelectOff.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Both fields are cleared so a value typed in the other mode doesn't carry over;
                // the amount is then typed by hand.
                R.id.radioAmount -> {
                    binding.discountPercent.setText("")
                    binding.discountAmount.setText("")
                    binding.discountPercent.visibility = View.GONE
                    binding.discountAmount.isEnabled = true
                }
                // The percent field is cleared first, which makes its watcher set the amount to
                // "0". The next line then empties the amount, so it ends blank. The amount is
                // disabled because the percent watcher fills it.
                R.id.radioPercent -> {
                    binding.discountPercent.setText("")
                    binding.discountAmount.setText("")
                    binding.discountPercent.visibility = View.VISIBLE
                    binding.discountAmount.isEnabled = false
                }
            }
        }

        viewModel.selectedInvoiceForEdit?.let {
            binding.serviceFee.setText(NUMBER_FORMAT.format(it.servise))
        }

        viewModel.selectedInvoiceForEdit?.let {
            binding.prePayment.setText(NUMBER_FORMAT.format(it.pishFee))
        }

        viewModel.selectedInvoiceForEdit?.let {
            if (it.name != null) {
                // Customer name and code are shown only when the invoice has a name.
                binding.customer.setText("${it.name} ${it.lName}")
                binding.customerLayout.helperText = "کد اشتراک : ${it.moshCode}"
            }
        }

        binding.editCustomerCode.setOnClickListener {
        }

        // specify total amount for discounts
        var discountableTotal = 0.0
        // Sums jamKol of items whose takhfif is true; items with null or false are left out. For
        // example, items of 200000 (true) and 50000 (false) give 200000. jamKol must be non-null
        // on included items, or !! throws.
        viewModel.invoiceItems.forEach {

            it.takhfif?.let { include ->
                if (include) {
                    discountableTotal += it.jamKol!!
                }
            }
        }


        // change value by active mode
        binding.discountPercent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (binding.discountPercent.text.toString() != "") {
                    // Setting "100" re-enters this watcher, which computes the amount for 100; the
                    // outer call then repeats that with the capped value.
                    if (binding.discountPercent.text.toString().toInt() > 100) {
                        binding.discountPercent.setText("100")
                    }
                    val percent: Int = binding.discountPercent.text.toString().toInt()
                    // The product is taken as Long before dividing, so large totals don't overflow
                    // Int. For example, a total of 200000.0 at 15 gives 200000*15/100 = 30000.
                    val discountAmount: Int = (discountableTotal.toInt().toLong() * percent / 100).toInt()
                    binding.discountAmount.setText(NUMBER_FORMAT.format(discountAmount))
                } else {
                    binding.discountAmount.setText("0")
                }
            }
        })

        // show discount values if updating
        viewModel.selectedInvoiceForEdit!!.let { invoiceData ->
            invoiceData.takhfif?.let { takhfif ->
                binding.discountAmount.setText(NUMBER_FORMAT.format(takhfif))
                // A non-zero percent is restored after the amount, so the percent watcher runs and
                // replaces the restored amount with one recomputed from the current items.
                invoiceData.takhfifDar?.let { takhfifDar ->
                    if (takhfifDar != 0) {
                        binding.discountPercent.setText(NUMBER_FORMAT.format(takhfifDar))
                    }
                }
            }
        }

        binding.editValues.setOnClickListener {
            // Persian digits are converted and grouping commas removed so toInt can parse the
            // text; text that is still non-numeric makes toInt throw.
            val dms = PersianDigit.convertPersianDigitToEnglishDigit(binding.discountAmount.text.toString())
                .replace(",", "")
            val dp = PersianDigit.convertPersianDigitToEnglishDigit(binding.discountPercent.text.toString())
                .replace(",", "")
            val sf = PersianDigit.convertPersianDigitToEnglishDigit(binding.serviceFee.text.toString())
                .replace(",", "")
            val pp = PersianDigit.convertPersianDigitToEnglishDigit(binding.prePayment.text.toString())
                .replace(",", "")

            val discountAmount = if (dms.isNotEmpty()) dms.toInt() else 0
            val discountPercent = if (dp.isNotEmpty()) dp.toInt() else 0
            val serviceFee = if (sf.isNotEmpty()) sf.toInt() else 0
            val preFee = if (pp.isNotEmpty()) pp.toInt() else 0

            // update changes
            viewModel.selectedInvoiceForEdit!!.let {
                // The selected invoice is changed in place, and the callback runs before dismiss
                // so the listener sees the new values.
                it.servise = serviceFee
                it.pishFee = preFee
                it.takhfif = discountAmount
                it.takhfifDar = discountPercent
                onDismissDialogEditInvoiceBaseValues.onDismissDialog()
                dismiss()
            }
        }

    }

    /**
     * Called only after the confirm button saves values; closing with the close button doesn't
     * call it.
     */
    interface OnDismissDialogEditInvoiceBaseValues {
        fun onDismissDialog()
    }
}
