/*
 * Collects the final invoice terms for a pickup (discount, service fee, prepayment, delivery date,
 * delivery address and description) and submits them with the items held in the activity-scoped
 * CompleteOrderViewModel. When the branch list arrives, it shows or hides the discount section and
 * fills the service fee. Every edit to the discount, prepayment or service fee fields reruns
 * calculate, which rebuilds the VAT and payable labels from the field text. The first successful
 * press of the complete button creates the invoice, uploads each item's photos under the
 * server-assigned id and moves to the customer signature screen; later presses only navigate.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.aminography.primecalendar.persian.PersianCalendar
import com.aminography.primedatepicker.picker.PrimeDatePicker
import com.aminography.primedatepicker.picker.callback.SingleDayPickCallback
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentCompleteOrderBinding
import com.teldevo.web.app.carpettechnician.model.BranchModel
import com.teldevo.web.app.carpettechnician.model.RegionModel
import com.teldevo.web.app.carpettechnician.model.UpdateCustomerAddressRequest
import com.teldevo.web.app.carpettechnician.model.request.CreateInvoiceRequest
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogChangeDeliveryAddress
import com.teldevo.web.app.carpettechnician.ui.dialog.WaitingDialog
import com.teldevo.web.app.carpettechnician.util.ConvertDate
import com.teldevo.web.app.carpettechnician.util.FilePathUtil
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT
import com.teldevo.web.app.carpettechnician.util.NumberTextWatcher
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.viewModel.CompleteOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Implements the address dialog's dismiss callback, so the dialog can hand the chosen region and
 * address back through onDismissDialog.
 */
@AndroidEntryPoint(Fragment::class)
class CompleteOrderFragment : Hilt_CompleteOrderFragment(R.layout.fragment_complete_order),
    DialogChangeDeliveryAddress.OnDismissDialogChangeAddress {

    /**
     * Scoped to the activity, so the invoice items, selected collection address and invoiceNumber
     * are shared with other screens, and the invoiceNumber written here survives navigation to the
     * signature screen.
     */
    private val viewModel: CompleteOrderViewModel by activityViewModels()
    /**
     * Bound in onViewCreated; touching it before then throws, because it is lateinit.
     */
    private lateinit var binding: FragmentCompleteOrderBinding
    private lateinit var waitingDialog: WaitingDialog
    /**
     * Set to the branch whose id matches selectedCollectionAddress.branchId, both in the branch
     * observer and in calculate; calculate reads its defaultUnit for the payable label.
     */
    private var branch: BranchModel? = null

    /**
     * Item total used by calculate, which resets it to 0 and re-sums totalFee on each run.
     */
    private var totalPrice: Double = 0.0
    /**
     * Sum of totalFee over items whose discount flag is true, built once in onViewCreated; it is
     * the base of a percentage discount.
     */
    private var discountableTotal: Double = 0.0
    /**
     * Stays null until the address dialog is dismissed; afterwards it carries the chosen region
     * and address into the next CreateInvoiceRequest.
     */
    private var updateCustomerAddressRequest: UpdateCustomerAddressRequest? = null


    @RequiresApi(Build.VERSION_CODES.N)
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the layout id passed to the superclass
        // constructor.
        binding = FragmentCompleteOrderBinding.bind(view)
        waitingDialog = WaitingDialog(requireActivity())

        binding.offAmount.addTextChangedListener(
            NumberTextWatcher(
                binding.offAmount
            )
        )
        binding.serviceFee.addTextChangedListener(
            NumberTextWatcher(
                binding.serviceFee
            )
        )
        binding.prePayment.addTextChangedListener(
            NumberTextWatcher(
                binding.prePayment
            )
        )


        binding.completeinvoice.setOnClickListener {

            // An empty field becomes 0 in the request; any other text must parse as an Int after
            // the replacements, or toInt throws NumberFormatException.
            val percentDiscount = PersianDigit.convertPersianDigitToEnglishDigit(
                binding.offPercent.text.toString()
            )
                .replace(",", "")
            val amountDiscount = PersianDigit.convertPersianDigitToEnglishDigit(
                binding.offAmount.text.toString()
            )
                .replace(",", "")
            // The year/month/day text written by the date callback is sent with its slashes
            // removed, as one digit string.
            val deliveryDate = PersianDigit.convertPersianDigitToEnglishDigit(
                binding.deliveryDate.text.toString()
            )
                .replace("/", "")
            val costServiceFee = PersianDigit.convertPersianDigitToEnglishDigit(
                binding.serviceFee.text.toString()
            )
                .replace(",", "")
            val costPrePayment = PersianDigit.convertPersianDigitToEnglishDigit(
                binding.prePayment.text.toString()
            )
                .replace(",", "")
            // The description gets digit conversion only; its commas and slashes are kept.
            val invoiceDesc = PersianDigit.convertPersianDigitToEnglishDigit(
                binding.description.text.toString()
            )
            val vatText = binding.txtVatAmount.text.toString()
            // The VAT figure is read back from the label text, which has the form "label : 1,234".
            // Only the part after the colon is parsed. It counts only while the label is visible,
            // so a hidden label sends 0 even if it still holds old text. The value is passed as
            // VatAmount.
            val vatAmount = if (vatText.isNotEmpty() && binding.txtVatAmount.isVisible) {
                PersianDigit.convertPersianDigitToEnglishDigit(
                    binding.txtVatAmount.text.toString().substringAfter(":").trim()
                )
                    .replace(",", "").toInt()
            } else {
                0
            }

            // selectedCollectionAddress is forced with !!, so it must be set before this screen is
            // used; it supplies both customerCode and collectionId.
            val createInvoiceRequest = CreateInvoiceRequest(
                deliveryDate = deliveryDate,
                invoiceItems = viewModel.invoiceItems,
                customerCode = viewModel.selectedCollectionAddress!!.subscriberCode,
                smsIncludeLink = binding.sendLinkInSms.isChecked,
                discountPercent = if (percentDiscount.isEmpty()) 0 else percentDiscount.toInt(),
                discountAmount = if (amountDiscount.isEmpty()) 0 else amountDiscount.toInt(),
                service = if (costServiceFee.isEmpty()) 0 else costServiceFee.toInt(),
                collectionId = viewModel.selectedCollectionAddress!!.id,
                prePayment = if (costPrePayment.isNotEmpty()) costPrePayment.toInt() else 0,
                detail = invoiceDesc,
                VatAmount = vatAmount,
                updateCustomerAddressRequest = updateCustomerAddressRequest
            )

            // Shown before either branch, but dismissed only in the create-invoice observer.
            waitingDialog.show()
            // A value of 0 means no invoice has been created in this view model yet. Once it is
            // set from a response, later presses skip creation and navigate directly, so edits
            // made afterwards are not sent.
            if (viewModel.invoiceNumber == 0) {
                val createInvoice = viewModel.createInvoice(createInvoiceRequest)
                // Each press creates new LiveData, observed with the view lifecycle; it delivers
                // the server response, which may be null.
                createInvoice.observe(viewLifecycleOwner) {

                    Toast.makeText(context, "شماره فاکتور برای شما ثبت شد", Toast.LENGTH_SHORT)
                        .show()
                    waitingDialog.dismiss()
                    it?.let {
                        // Publishes the response on the shared view model, where later screens can
                        // read it.
                        viewModel.createInvoiceResponse.value = it
                        // The server reports a missing invoice-number setup with this literal
                        // text. In that case the request is not stored, invoiceNumber stays 0 and
                        // the screen stays put, so the next press retries creation.
                        if (it.invoiceNumber == "factorCode not define") {
                            Toast.makeText(
                                context,
                                "شماره فاکتور برای شما در سیستم تعریف نشده است",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {

                            viewModel.createInvoiceRequest = createInvoiceRequest
                            // invoiceNumber must parse as an Int. Storing it marks creation as
                            // done for the check above.
                            viewModel.invoiceNumber = it.invoiceNumber!!.toInt()
                            // Upload the photos of each item under the id the server assigned to it
                            for (invoiceItem in createInvoiceRequest.invoiceItems)
                                if (createInvoiceRequest.invoiceItems.isNotEmpty()) {
                                    // Items are matched by localId. Each match builds one
                                    // multipart form with "id" set to serverId and one "photo"
                                    // part per image; for example, an item returned with serverId
                                    // 57 that has two images uploads id=57 plus two photo parts.
                                    for (savedItem in it.invoiceItems!!) {
                                        if (savedItem.localId == invoiceItem.localId) {
                                            val builder = MultipartBody.Builder()
                                            builder.setType(MultipartBody.FORM)
                                            builder.addFormDataPart(
                                                "id",
                                                savedItem.serverId.toString()
                                            )
                                            for (imagePath in invoiceItem.images)
                                                // getRealPathFromURI runs twice per image; an image
                                                // whose URI yields no path is left out of the form
                                                // instead of being sent.
                                                if (FilePathUtil.getRealPathFromURI(
                                                        requireActivity(),
                                                        imagePath.uri
                                                    ) != null
                                                ) {
                                                    val file = File(
                                                        FilePathUtil.getRealPathFromURI(
                                                            requireActivity(),
                                                            imagePath.uri
                                                        )
                                                    )
                                                    // Each file is sent as an octet-stream part under
                                                    // its own file name.
                                                    builder.addFormDataPart(
                                                        "photo",
                                                        file.name,
                                                        file.asRequestBody("application/octet-stream".toMediaType())
                                                    )
                                                }
                                            // Makes one upload call per matched item; the observer
                                            // ignores the response, so the navigation below does
                                            // not wait for uploads.
                                            val imageRequest = builder.build()
                                            val imageUpload =
                                                viewModel.uploadImages(imageRequest)
                                            imageUpload.observe(viewLifecycleOwner) { response ->

                                            }
                                        }
                                    }
                                }
                            // Navigation happens right after the uploads are started, inside the
                            // same response handler.
                            findNavController().navigate(
                                CompleteOrderFragmentDirections.actionCompleteOrderFragmentToCustomerSignFragment()
                            )
                        }

                    }


                }

            } else {
                findNavController().navigate(
                    CompleteOrderFragmentDirections.actionCompleteOrderFragmentToCustomerSignFragment()
                )
            }

        }

        // Finds the branch of the collection address and sets the discount section and the service
        // fee; calling calculate here makes the payable label appear once branch data arrives.
        viewModel.getBranch().observe(viewLifecycleOwner) { list ->
            list?.let {
                it.forEach { branchModel ->
                    if (branchModel.id == viewModel.selectedCollectionAddress!!.branchId) {
                        branch = branchModel
                        // The seventh character of smsSetting toggles the discount section
                        if (branch!!.smsSetting!![6] == '0') {
                            binding.discountLayout.isVisible = false
                        } else {
                            binding.discountLayout.isVisible = true
                        }
                        // Runs before the fee is written; setting serviceFee text below fires its
                        // watcher, which runs calculate again with the new fee.
                        calculate()
                        // With a region, the fee comes from the matching region's serviceFee and
                        // is left unchanged when that is null; without a region, the branch's
                        // defServiceFee is used.
                        if (viewModel.selectedCollectionAddress!!.regionId != null) {

                            // Every region whose code equals regionId writes the field, so the
                            // last match wins.
                            viewModel.getBaseData().observe(viewLifecycleOwner) { baseDataModel ->
                                baseDataModel?.let { it1 ->
                                    it1.regions!!.forEach { region ->
                                        if (region!!.code == viewModel.selectedCollectionAddress!!.regionId) {
                                            if (region.serviceFee != null) {
                                                binding.serviceFee.setText(
                                                    NUMBER_FORMAT.format(
                                                        region.serviceFee
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }

                            }


                        } else {
                            binding.serviceFee.setText(
                                NUMBER_FORMAT.format(
                                    branchModel.defServiceFee
                                )
                            )
                        }
                    }

                }

            }
        }
        // Shows the collection address until onDismissDialog replaces it with "region-address".
        binding.deliveryAddress.setText(viewModel.selectedCollectionAddress!!.address)
        binding.deliveryAddress.setOnClickListener {
            // The dialog gets the view model and this fragment as its dismiss listener; its result
            // comes back through onDismissDialog.
            val dialog = DialogChangeDeliveryAddress(viewModel, this)

            dialog.show(childFragmentManager, "")
        }

        // The +1 turns the calendar's zero-based month into a 1-based one; the result is written
        // as year/month/day, the form the submit handler expects.
        val callback = SingleDayPickCallback { calendar ->
            val result =
                "${calendar.year}/${ConvertDate.changeWithZero(calendar.month + 1)}/${
                    ConvertDate.changeWithZero(
                        calendar.dayOfMonth
                    )
                }"

            binding.deliveryDate.setText(result)
        }
        binding.deliveryDate.setOnClickListener {

            // A fresh PersianCalendar opens the picker at the current day; the picked day goes to
            // the shared callback above.
            val persianCalendar = PersianCalendar()
            val picker = PrimeDatePicker.dialogWith(persianCalendar)
                .pickSingleDay(callback)
                .applyTheme(ConvertDate.setTheme())
                .build()
            picker.show(childFragmentManager, "SELECT_DATE")
        }

        // These totals are accumulated from the items once, when the view is created.
        // discountableTotal sums only items flagged for discount, so percentage discounts apply only
        // to those items.
        for (invoiceItem in viewModel.invoiceItems) {
            totalPrice = totalPrice + invoiceItem.totalFee
            // discount is forced with !!, so every item must have the flag set.
            if (invoiceItem.discount!!){
                discountableTotal = discountableTotal + invoiceItem.totalFee
            }
        }

        binding.offPercent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun afterTextChanged(s: Editable) {
                // Writing "100" re-enters this watcher, which handles 100 before the outer call
                // continues. Example: a discountableTotal of 200,000 at 15 percent writes 30,000
                // to offAmount.
                if (binding.offPercent.text.toString() != "") {
                    if (binding.offPercent.text.toString().toInt() > 100) {
                        binding.offPercent.setText("100")
                    }
                    val discountPercent = binding.offPercent.text.toString().toInt()
                    val discountAmount = (discountableTotal * discountPercent) / 100
                    // Runs before offAmount is updated; writing offAmount then fires its own
                    // watcher, which runs calculate again with the new amount.
                    calculate()
                    binding.offAmount.setText(NUMBER_FORMAT.format(discountAmount))
                    totalPrice -= discountAmount
                } else {
                    // Clearing the percent writes "0" to the amount, which reruns calculate
                    // through the offAmount watcher as well.
                    binding.offAmount.setText("0")
                    calculate()
                }

            }
        })
        Log.e("TAG", "Tahvil: ${viewModel.selectedCollectionAddress!!.id}")
        // Amount edits, whether typed or written by the percent watcher, refresh the totals.
        binding.offAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun afterTextChanged(s: Editable) {
                calculate()
            }
        })
        binding.prePayment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            @RequiresApi(Build.VERSION_CODES.N)
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                calculate()
            }
        })
        // Choosing amount clears both fields and lets the user type the amount. Clearing
        // offPercent fires its watcher, which writes "0" to offAmount before offAmount is set to
        // "". Choosing percent makes the amount field read-only, so it is filled only from the
        // percent.
        binding.radioSelectOff.setOnCheckedChangeListener { group, checkedId ->
            // radio button holding the amount value
            if (checkedId == R.id.radioAmount) {

                binding.offPercent.setText("")
                binding.offAmount.setText("")
                binding.offPercent.isVisible = false

                binding.offAmount.isEnabled = true
                // radio button holding the percent value
            } else if (checkedId == R.id.radioPercent) {
                binding.offPercent.isVisible = true
                binding.offAmount.isEnabled = false
            }
        }
        // Also fires when the branch observer writes the region fee or the default fee.
        binding.serviceFee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun afterTextChanged(s: Editable) {
                calculate()
            }
        })
    }

    /**
     * Reads every value from the field text, so any watcher can call it. Payable = items total −
     * discount amount − prepayment + service fee, plus VAT when the branch enables it. Example:
     * items 500,000, discount 50,000, prepayment 100,000 and fee 20,000 give 370,000; with VAT of
     * 50,000 the payable is 420,000.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @SuppressLint("SetTextI18n")
    private fun calculate() {
        totalPrice = 0.0
        for (invoiceItem in viewModel.invoiceItems) {
            totalPrice += invoiceItem.totalFee
        }
        val amount =
            if (binding.offAmount.text.toString().isNotEmpty()) PersianDigit.convertPersianDigitToEnglishDigit(
                binding.offAmount.text.toString()
            ).replace(",", "").toDouble() else 0.0
        val serviceFee =
            if (binding.serviceFee.text.toString().isNotEmpty()) PersianDigit.convertPersianDigitToEnglishDigit(
                binding.serviceFee.text.toString()
            ).replace(",", "").toDouble() else 0.0
        val prePayment =
            if (binding.prePayment.text.toString().isNotEmpty()) PersianDigit.convertPersianDigitToEnglishDigit(
                binding.prePayment.text.toString()
            ).replace(",", "").toInt() else 0
        val resultAfterMinus = totalPrice - amount - prePayment + serviceFee
        // VAT is 10% of the items' total
        val vatNum = (totalPrice * 10 / 100).toInt()
        // Registers a new observer on each call. The VAT and payable labels change only when it
        // delivers, and the branch matching the address's branchId decides whether VAT applies.
        viewModel.getBranch().observe(viewLifecycleOwner) { branchList ->
            branchList?.let { list ->
                list.forEach {
                    if (it.id == viewModel.selectedCollectionAddress!!.branchId) {
                        branch = it
                        Log.e("smsSetting", it.smsSetting.toString())
                        // The last character of smsSetting enables VAT
                        val vatStatus = it.smsSetting!!.last() == '1'
                        Log.e("smsSetting", vatStatus.toString())
                        if (vatStatus) {
                            Log.e("smsSetting", it.smsSetting.toString())
                            binding.txtVatAmount.isVisible = true
                            binding.txtVatAmount.setText("ارزش افزوده : ${NUMBER_FORMAT.format(vatNum)}")
                        } else {
                            binding.txtVatAmount.isVisible = false
                            Log.e("smsSetting", it.smsSetting.toString())
                        }
                        // Adding the Int VAT to the Double result gives a Double payable for
                        // formatting.
                        val payable = if (vatStatus) vatNum + resultAfterMinus else resultAfterMinus
                        val result = NUMBER_FORMAT.format(payable)
                        // The branch's defaultUnit is appended directly after the formatted
                        // number.
                        binding.payable.setText("قابل پرداخت : $result${branch!!.defaultUnit}")
                    }
                }
            }
        }
    }

    /**
     * A null region leaves the name empty, so the label starts with "-". The stored request goes
     * into the next invoice creation; once invoiceNumber is nonzero, no new request is sent.
     */
    override fun onDismissDialog(regionModel: RegionModel?, address: String) {
        binding.deliveryAddress.setText("${if (regionModel != null) regionModel.name else ""}-${address}")
        updateCustomerAddressRequest = UpdateCustomerAddressRequest(
            regionModel = regionModel,
            address = address
        )
    }
}
