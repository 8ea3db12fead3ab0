/*
 * Shows a delivery's amounts and records how the customer pays, then passes a payment request on
 * to the signature screen. When the view is created, the navigation argument supplies the old
 * discount and the amount owed (pardakht2), and these fill the discount, payable and debt views.
 * Each edit to the cash, POS, cheque or new-discount field runs calculate. That method subtracts
 * the sum of those fields from pardakht2 and writes the remainder as payable and debt, or writes
 * the excess as credit (bes). The complete button parses every field into integers, asks for
 * confirmation when a debt or credit remains, and navigates with a DeliveryOrderRequest.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentDeliveryBinding
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.model.request.DeliveryOrderRequest
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogAttention
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT
import com.teldevo.web.app.carpettechnician.util.NumberTextWatcher
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt-injected fragment whose view binding, the argument copy and the shared text watcher are all
 * used by both the complete button handler and calculate.
 */
@AndroidEntryPoint(Fragment::class)
class DeliveryFragment : Hilt_DeliveryFragment(R.layout.fragment_delivery) {

    /**
     * Navigation arguments for this destination; deliveryAddress is copied into
     * deliveryAddressResponse when the view is created.
     */
    private val args: DeliveryFragmentArgs by navArgs()
    /**
     * Set from the navigation argument in onViewCreated; calculate returns early and no initial
     * amounts are shown while it is null.
     */
    var deliveryAddressResponse: DeliveryAddressResponse? = null
    /**
     * Bound in onViewCreated, so calculate and the listeners must not run before that point.
     */
    private lateinit var binding: FragmentDeliveryBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDeliveryBinding.bind(view)
        this.deliveryAddressResponse = args.deliveryAddress
        // The unit is appended after the formatted number, for example a takhfif of 5000 shows as
        // NUMBER_FORMAT's form of 5000 followed by a space and the unit.
        deliveryAddressResponse?.let { it ->
            var defaultUnit = it.defaultUnit ?: ""

            it.takhfif?.let {
                binding.txtOldDiscount.text = NUMBER_FORMAT.format(it) + " " + defaultUnit
            }
            it.pardakht2?.let {
                binding.payable.text = NUMBER_FORMAT.format(it) + " " + defaultUnit
                // Debt starts out equal to the full amount owed, which matches calculate's result
                // when every payment field is empty.
                binding.debt.setText(NUMBER_FORMAT.format(it))

            }

            binding.cash.addTextChangedListener(NumberTextWatcher(binding.cash))
        }
        binding.pos.addTextChangedListener(NumberTextWatcher(binding.pos))
        binding.cheque.addTextChangedListener(NumberTextWatcher(binding.cheque))
        binding.newDiscountValue.addTextChangedListener(NumberTextWatcher(binding.newDiscountValue))

        // These watchers are registered after the NumberTextWatcher on the same fields, so
        // calculate runs after that watcher has handled the edit.
        binding.cash.addTextChangedListener(onTextChange)
        binding.pos.addTextChangedListener(onTextChange)
        binding.cheque.addTextChangedListener(onTextChange)
        binding.newDiscountValue.addTextChangedListener(onTextChange)


        // Each field is trimmed, converted to English digits and stripped of commas before
        // parsing, so a formatted entry such as a value with thousands separators parses to a
        // plain integer.
        binding.complete.setOnClickListener {
            var cheque =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.cheque.text.toString().trim())
                    .replace(",", "")
            var cash = PersianDigit.convertPersianDigitToEnglishDigit(
                binding.cash.text.toString().trim()
            ).replace(",", "")
            var pos = PersianDigit.convertPersianDigitToEnglishDigit(
                binding.pos.text.toString().trim()
            ).replace(",", "")
            var newDiscount =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.newDiscountValue.text.toString().trim())
                    .replace(",", "")
            var debt = PersianDigit.convertPersianDigitToEnglishDigit(
                binding.debt.text.toString().trim()
            ).replace(",", "")
            var bes =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.edtCheckoutBesValue.text.toString().trim())
                    .replace(",", "")

            // An empty field stays 0, so a blank cheque field contributes nothing to the request.
            var debtValue = 0
            var chequeValue = 0
            var cashValue = 0
            var posValue = 0
            var besValue = 0

            if (cheque.isNotEmpty()) {
                chequeValue = cheque.toInt()
            }
            if (cash.isNotEmpty()) {
                cashValue = cash.toInt()
            }
            if (pos.isNotEmpty()) {
                posValue = pos.toInt()
            }
            var newTakhfif = 0
            if (newDiscount.isNotEmpty()) {
                newTakhfif = newDiscount.toInt()
            }
            if (bes.isNotEmpty()) {
                besValue = bes.toInt()
            }

            if (debt.isNotEmpty()) {
                debtValue = debt.toInt()
            }

            // Payable and debt are recomputed from the entered payments after the values have been
            // read. The request is built from those values, not from the refreshed fields.
            deliveryAddressResponse?.let { it ->
                var defaultUnit = it.defaultUnit ?: ""
                it.takhfif?.let {
                    binding.txtOldDiscount.text = NUMBER_FORMAT.format(it) + "  " + defaultUnit
                }
                calculate()
            }
            Log.d("DeliveryFragment", "deliveryAddressResponse: ${deliveryAddressResponse}")

            // Defaults to 0 when the response has no takhfif; the request's discount is this plus
            // the newly entered one. For example, 5000 and 2000 give 7000.
            var old_takhfif = 0
            if (deliveryAddressResponse!!.takhfif != null) {
                old_takhfif = deliveryAddressResponse!!.takhfif!!
            }
            // A remaining debt or credit needs confirmation before moving on to the signature
            if (debtValue > 0 || besValue > 0 ) {
                // The credit message is chosen whenever besValue is positive, even if debtValue is
                // positive too.
                DialogAttention.Builder(requireActivity()).title("توجه")
                    .message(
                        if(besValue > 0){
                            "آیا مطمئن هستید که مشترک بستانکار می باشد؟؟"
                        }else{
                            "آیا مطمئن هستید که مشترک بدهکار می باشد؟؟"
                        }
                    )

                    .icon(R.drawable.warning)
                    .cancelVisible(View.VISIBLE)
                    .setOnAcceptClick(object : DialogAttention.OnAcceptClickListener {
                        // The request is built and navigation happens only after the user accepts;
                        // cancelling leaves the screen unchanged.
                        override fun onClickResult(dialog: DialogAttention?) {
                            dialog?.dismiss()
                            // allAmount is always sent as 0; bed and bes carry the debt and credit
                            // that were read from the fields.
                            val deliveryRequest = DeliveryOrderRequest(
                                factorId =
                                deliveryAddressResponse!!.id!!,
                                bed = debtValue,
                                bes = besValue,
                                discount = old_takhfif + newTakhfif,
                                cash = cashValue,
                                cheque = chequeValue,
                                pos = posValue,
                                allAmount = 0
                            )
                            // destination "delivery" tells the signature screen which flow
                            // supplied deliveryValue.
                            val action =
                                DeliveryFragmentDirections.actionDeliveryFragmentToCustomerSignFragment(
                                    destination = "delivery",
                                    deliveryValue = deliveryRequest
                                )
                            findNavController().navigate(action)
                        }
                    }).show()
            } else {
                // Same request as in the dialog branch, sent without confirmation because neither
                // debt nor credit is positive.
                val deliveryRequest = DeliveryOrderRequest(
                    factorId =
                    deliveryAddressResponse!!.id!!,
                    bed = debtValue,
                    bes = besValue,
                    discount = old_takhfif + newTakhfif,
                    cash = cashValue,
                    cheque = chequeValue,
                    pos = posValue,
                    allAmount = 0
                )
                val action =
                    DeliveryFragmentDirections.actionDeliveryFragmentToCustomerSignFragment(
                        destination = "delivery",
                        deliveryValue = deliveryRequest
                    )
                findNavController().navigate(action)
            }

        }

        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Shared by the four input fields; only afterTextChanged does work, so calculate sees the
     * field's final text.
     */
    private val onTextChange = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            calculate()
        }
    }

    // Splits the amount still owed against the entered payments into debt and credit
    private fun calculate() {

        var pos =
            PersianDigit.convertPersianDigitToEnglishDigit(binding.pos.text.toString())
                .replace(",", "")
        var cash = PersianDigit.convertPersianDigitToEnglishDigit(
            binding.cash.text.toString()
        ).replace(",", "")
        var cheque = PersianDigit.convertPersianDigitToEnglishDigit(
            binding.cheque.text.toString()
        ).replace(",", "")
        var newDiscount =
            PersianDigit.convertPersianDigitToEnglishDigit(binding.newDiscountValue.text.toString())
                .replace(",", "")
        // Summed as doubles; the new discount counts as paid, so it reduces what remains owed.
        var sumResult = 0.0

        if (pos.isNotEmpty()) {
            sumResult += pos.toDouble()
        }
        if (cash.isNotEmpty()) {
            sumResult += cash.toDouble()
        }
        if (cheque.isNotEmpty()) {
            sumResult += cheque.toDouble()
        }
        if (newDiscount.isNotEmpty()) {
            sumResult += newDiscount.toDouble()
        }

        // Both deliveryAddressResponse and its pardakht2 are needed here. When either is null the
        // calculation is skipped.
        var  parda2 = deliveryAddressResponse?.pardakht2 ?: return
        // Reached only when deliveryAddressResponse is non-null, because the line above returns
        // otherwise.
        var  defaultUnit = deliveryAddressResponse!!.defaultUnit ?: ""

        // Example: parda2 100000 with POS 30000, cash 50000 and a discount of 10000 sums to 90000,
        // so payable and debt become 10000 and credit becomes 0.
        if (sumResult <= parda2) {
            binding.payable.text =
                NUMBER_FORMAT.format(parda2 - sumResult) + " $defaultUnit"
            binding.debt.setText(NUMBER_FORMAT.format(parda2 - sumResult))
            binding.edtCheckoutBesValue.setText("0")
        } else {
            binding.payable.text = "0 $defaultUnit"
            binding.debt.setText("0")
            binding.edtCheckoutBesValue.setText(
                NUMBER_FORMAT.format(sumResult - parda2))
        }
    }



}
