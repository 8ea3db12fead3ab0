/*
 * Shows an invoice preview and prints it by rendering the preview view to PNG bytes and handing
 * them to a print activity for the chosen printer. The data comes from one of two sources. On a
 * reprint, the navigation argument printAgainData is copied into the activity-scoped
 * CompleteOrderViewModel. Otherwise, values that earlier screens left in that view model are read
 * directly. A shared block then fills the customer fields and totals from the view model. The
 * printer choice is read from shared preferences or picked in DialogSelectPrinter, and choosing
 * one in the dialog starts printing at once. Both back paths clear the view model before leaving.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentPrintInvoiceBinding
import com.teldevo.web.app.carpettechnician.TechnicianApplication
import com.teldevo.web.app.carpettechnician.adapter.AdapterItemPrint
import com.teldevo.web.app.carpettechnician.model.CollectionAddressResponse
import com.teldevo.web.app.carpettechnician.model.InvoiceItem
import com.teldevo.web.app.carpettechnician.model.request.CreateInvoiceRequest
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogSelectPrinter
import com.teldevo.web.app.carpettechnician.util.BitmapUtils
import com.teldevo.web.app.carpettechnician.util.ConvertDate
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT
import com.teldevo.web.app.carpettechnician.viewModel.CompleteOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import android.content.Context
import android.content.Intent

/**
 * Implements DialogSelectPrinter.SelectedPrinterDismiss so that every printer dialog opened here
 * reports the choice back through onSelectedPrinter.
 */
@AndroidEntryPoint(Fragment::class)
class PrintInvoiceFragment : Hilt_PrintInvoiceFragment(R.layout.fragment_print_invoice),
    DialogSelectPrinter.SelectedPrinterDismiss {
    private lateinit var binding: FragmentPrintInvoiceBinding
    /**
     * Scoped to the activity, so invoiceNumber, selectedCollectionAddress, createInvoiceRequest,
     * invoiceItems, branchModel and the customer sign fields are shared with the other screens of
     * the flow, and this fragment both reads and overwrites them.
     */
    private val viewModel: CompleteOrderViewModel by activityViewModels()
    private val args: PrintInvoiceFragmentArgs by navArgs()
    /**
     * Stays null until a stored value or a dialog choice arrives. Only "Hoonam" and "Bixolon" are
     * acted on, and any other value leaves the label unchanged and makes the print button do
     * nothing.
     */
    private var selectedPrinter: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPrintInvoiceBinding.bind(view)
        // The choice is read from the private "myPrefs" file under the key "Printer". A missing
        // key leaves selectedPrinter null and opens the picker straight away.
        val prefs = requireActivity().getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        selectedPrinter = prefs.getString("Printer", null)

        if (selectedPrinter == null) {
            val dialog = DialogSelectPrinter()
            dialog.setListener(this)
            dialog.show(childFragmentManager, "select_printer_dialog")
        } else {
            if (selectedPrinter == "Hoonam") {
                binding.txtPrinterValue.setText("تجارت الکترونیک هونام(K9)")
            } else if (selectedPrinter == "Bixolon") {
                binding.txtPrinterValue.text = "Bixolon"
            }
        }

        // Because onSelectedPrinter starts a print, picking a printer from this label also prints
        // the invoice immediately.
        binding.txtPrinterValue.setOnClickListener {
            val dialog = DialogSelectPrinter()
            dialog.setListener(this)
            dialog.show(childFragmentManager, "select_printer_dialog")
        }

        // Reprint path: everything shown is rebuilt from printAgainData rather than taken from the
        // earlier screens.
        if (args.printAgainData != null) {
            val data = args.printAgainData
            val deliveryAddressResponse = data!!.deliveryAddressResponse

            // A missing factorCode gives an invoice number of 0.
            viewModel.invoiceNumber = deliveryAddressResponse?.factorCode ?: 0

            // Fields not passed here keep the CollectionAddressResponse defaults, so the address
            // line below shows its "" fallback if address stays null.
            viewModel.selectedCollectionAddress = CollectionAddressResponse(
                subscriberCode = deliveryAddressResponse?.moshCode,
                branchId = deliveryAddressResponse?.branchId,
                lastname = deliveryAddressResponse?.lName,
                branchName = deliveryAddressResponse?.branchName,
                defUnit = deliveryAddressResponse?.defaultUnit,
                mobile = deliveryAddressResponse?.mobMosh,
                tell = deliveryAddressResponse?.tell,

                )


            // invoiceItems stays empty because the items are held in viewModel.invoiceItems.
            // VatAmount starts at 0 and is replaced by the observer below once the branch is
            // found.
            viewModel.createInvoiceRequest = CreateInvoiceRequest(
                invoiceItems = arrayListOf(),
                smsIncludeLink = null,
                deliveryDate = deliveryAddressResponse?.dateSef,
                discountPercent = deliveryAddressResponse?.takhfifDar ?: 0,
                discountAmount = deliveryAddressResponse?.takhfif,
                detail = "",
                service = deliveryAddressResponse?.servise,
                customerCode = deliveryAddressResponse?.moshCode,
                userCollectionId = deliveryAddressResponse?.tahvilGC,
                userCollectionName = deliveryAddressResponse?.tahvilGN,
                prePayment = deliveryAddressResponse?.pishFee,
                VatAmount = 0,

                )


            // The observer can fire after the totals block below has already run. In that case the
            // copied vatAmount reaches the view model and txtVatAmount and payable are refreshed
            // with it.
            viewModel.getLocalBaseData().observe(viewLifecycleOwner) { base ->
                base?.let {
                    // A null branch list leaves the branch header and VAT untouched.
                    val branches = it.branches
                    if (branches != null) {
                        val selectedBranchId = viewModel.selectedCollectionAddress?.branchId
                        // Matches on the branchId just copied from the reprint data. With no
                        // match, the branch fields stay as laid out and VAT stays 0.
                        val matchedBranch = branches.find { branch ->
                            branch?.id == selectedBranchId
                        }

                        Log.e(
                            "createInvoiceRequest",
                            "${data.deliveryAddressResponse},branches:$branches,matchedBranch:$matchedBranch"
                        )

                        if (matchedBranch != null) {
                            viewModel.branchModel = matchedBranch
                            val smsSetting = matchedBranch.smsSetting
                            val vatAmount:Int
                           // VAT is applied only when the branch smsSetting ends in '1', and then
                           // only the first item's vatAmount is used. For example, with a setting
                           // ending in '1' and items with VAT 9000 and 4000, VatAmount becomes
                           // 9000. A null setting gives 0.
                           if (smsSetting?.last() == '1'){
                              vatAmount = data.invoiceItems.map { e->
                               e.vatAmount
                           }.firstOrNull() ?: 0
                           }else{
                            vatAmount = 0
                           }

                            // copy keeps every other request field and replaces only VatAmount.
                            // The payable line is then recomputed because the totals block may
                            // already have shown the VAT as 0.
                            viewModel.createInvoiceRequest = viewModel.createInvoiceRequest?.copy(
                                VatAmount = vatAmount
                                )
                            viewModel.createInvoiceRequest?.let { request ->
                                viewModel.selectedCollectionAddress?.let { showVatAndPayable(request, it.defUnit) }
                            }



                            viewModel.selectedCollectionAddress
                                ?.branchName?.let { binding.branchName.text = it }

                            matchedBranch.tell?.let {
                                // Each dash in the branch phone starts a new line, so "12-34" is
                                // shown as "12", line break, "34".
                                binding.branchTell.text = it.replace("-", "\n")
                            }

                            matchedBranch.address?.let {
                                binding.branchAddress.text = it
                            }

                            matchedBranch.logo?.let {
                                // The branch logo arrives as a Base64 string and is decoded to a
                                // bitmap before display.
                                val bitmap = BitmapUtils.decodeBase64AndSetImage(it)
                                binding.branchImage.setImageBitmap(bitmap)
                            }
                        }
                    }
                }
            }

            // These per-item VAT values are only logged here. The applied VAT comes from the
            // observer above.
            val vatAmount = data.invoiceItems.map {
                it.vatAmount
            }
            Log.d("DEBUG", "VatAmount = ${vatAmount.firstOrNull()}")



            // Customer sign area
            val customerSign = data.deliveryAddressResponse?.customerSign
            Log.d("DEBUG", "customerSign = $customerSign")

            val signerName = data.deliveryAddressResponse?.customerSign?.signerName

            Log.d("DEBUG", "signerName = $signerName")

            // The signer line and sign image are set only when customerSign exists. A null
            // signerName shows the fixed fallback text instead.
            if (data.deliveryAddressResponse != null && data.deliveryAddressResponse!!.customerSign != null) {
                val name = data.deliveryAddressResponse!!.customerSign
                    ?.signerName ?: "نامشخص"
                binding.signerName.text = "تحویل دهنده : $name"

                if (data.deliveryAddressResponse!!.customerSign!!.jamiSignPath != null) {
                    // The image address is the carpet base URL with "api/" replaced by
                    // "image/sign/", followed by jamiSignPath. The bitmap loads asynchronously and
                    // is set on the view when ready.
                    Glide.with(requireActivity())
                        .asBitmap()
                        .load(
                            "${
                                TechnicianApplication.getCarpetUrl(requireActivity()).replace("api/", "image/sign/")
                            }${data.deliveryAddressResponse!!.customerSign!!.jamiSignPath}"
                        )
                        .into(object : CustomTarget<Bitmap>() {
                            // The image is set directly into the ImageView rather than kept by the
                            // target, so nothing is released here.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                // Nothing
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                binding.imgSignFromSubscriber.setImageBitmap(resource)
                            }
                        })
                }

            }




            // The shared list is emptied first and then filled, so a re-created view does not
            // add the items again.
            viewModel.invoiceItems.clear()
            // Each reprint item is mapped to an InvoiceItem. A null fee, total or VAT becomes 0,
            // localId is 0 and the images list is empty.
            data.invoiceItems.forEach {
                viewModel.invoiceItems.add(
                    InvoiceItem(
                        title = it.sharh,
                        count = it.tedad,
                        meter = it.metraj,
                        fee = it.ojrat ?: 0,
                        totalFee = it.jamKol ?: 0.0,
                        VatAmount = it.vatAmount ?: 0,
                        washState = it.noShostSho,
                        localId = 0L,
                        images = arrayListOf(),
                    )
                )
            }

            val deliveryDate = viewModel.createInvoiceRequest?.deliveryDate

            // Blank values or values shorter than 8 characters are shown as they are. Otherwise
            // the first eight characters are split 4/2/2, so "12345678" is shown as "1234/56/78"
            // and any characters after the eighth are dropped.
            if (deliveryDate.isNullOrBlank() || deliveryDate.length < 8) {
                Log.e("DateFac","$deliveryDate")
                binding.DateFac.text = deliveryDate // نمایش بدون تبدیل
            } else {
                val year = deliveryDate.substring(0, 4)
                val month = deliveryDate.substring(4, 6)
                val day = deliveryDate.substring(6, 8)

                binding.DateFac.text = "$year/$month/$day" // نمایش نهایی
            }


        } else {


            // Normal path: this expects the earlier screens to have set selectedCollectionAddress,
            // plus a branchModel with tell and address, plus customerSign and customerSignName.
            // The date shown is today's Persian date, not a stored one.
            binding.branchName.text = viewModel.selectedCollectionAddress!!.branchName
            binding.branchTell.text = viewModel.branchModel!!.tell!!.replace("-", "\n")
            binding.branchAddress.text = viewModel.branchModel!!.address!!
            if (viewModel.branchModel!!.logo != null) {
                val bitmap = BitmapUtils.decodeBase64AndSetImage(viewModel.branchModel!!.logo!!)
                binding.branchImage.setImageBitmap(bitmap)
            }
            binding.imgSignFromSubscriber.setImageBitmap(viewModel.customerSign)
            binding.signerName.text = " تحویل دهنده : ${viewModel.customerSignName}"
            binding.DateFac.text = ConvertDate.getTodayPersianDate()
        }

        // Both paths meet here, so these reads see either the reprint copies or the values from
        // the earlier screens.
        val data = viewModel.createInvoiceRequest
        val selectedCollectionAddress = viewModel.selectedCollectionAddress
        Log.e("PrintInvoiceFragment", "$data,$selectedCollectionAddress")

        // Both the request and the address are needed for any amount. If either is missing, a
        // toast is shown and every field falls back to 0 or blank.
        if (data != null && selectedCollectionAddress != null)
        {
            binding.factorCode.text =
                "شماره فاکتور : ${viewModel.invoiceNumber}"

            // Money amounts go through NUMBER_FORMAT and are followed by the address defUnit. A
            // null service or discount prints as 0.
            binding.serviceFee.text =
                "${NUMBER_FORMAT.format(data.service ?: 0)} ${selectedCollectionAddress.defUnit}"

            binding.discount.text =
                "${NUMBER_FORMAT.format(data.discountAmount ?: 0)} ${selectedCollectionAddress.defUnit}"

            binding.customerCode.text = "" + selectedCollectionAddress.subscriberCode

            binding.customerMobile.text =
                "${selectedCollectionAddress.mobile ?: ""}\n${selectedCollectionAddress.tell ?: ""}"

            binding.customerName.text = "${selectedCollectionAddress.lastname ?: ""}"

            binding.customerAddress.text = "${selectedCollectionAddress.address ?: ""}"

            binding.prepayment.text =
                "${data.prePayment ?: 0} ${selectedCollectionAddress.defUnit}"

            binding.technicianName.text = "راننده: ${data.userCollectionName ?: ""}"

            // Computes payable with the VAT known at this moment. On the reprint path, the
            // observer may run again later with the branch VAT.
            showVatAndPayable(data, selectedCollectionAddress.defUnit)

            // The adapter wraps the shared list itself, and that list was already filled on the
            // reprint path before this point.
            binding.listItems.adapter = AdapterItemPrint(viewModel.invoiceItems)
            binding.listItems.layoutManager = LinearLayoutManager(activity)

            // This is the sum of the item totals alone, before discount, prepayment, service and
            // VAT are applied in payable.
            binding.totalPrice.text =
                "${
                    NUMBER_FORMAT.format(
                        viewModel.invoiceItems.sumOf { it.totalFee }
                    )
                } ${selectedCollectionAddress.defUnit}"

        } else {
            Toast.makeText(
                requireContext(),
                "اطلاعات فاکتور ناقص است.",
                Toast.LENGTH_SHORT
            ).show()
            binding.factorCode.text =
                "شماره فاکتور : نامشخص"
            binding.serviceFee.text = "0"
            binding.discount.text = "0"
            binding.customerCode.text = ""
            binding.customerMobile.text = ""
            binding.customerName.text = ""
            binding.customerAddress.text = ""
            binding.prepayment.text = "0"
            binding.technicianName.text = ""
            binding.txtVatAmount.text = "0"
            binding.totalPrice.text = "0"
            binding.payable.text = "0"
        }

        // Clears the shared view model, then leaves. A reprint pops only this screen, while the
        // normal flow pops back past collectionListFragment, including that destination.
        binding.back.setOnClickListener {
            viewModel.clear()
            if(args.printAgainData != null){
                findNavController().popBackStack()
            }else {
                findNavController().popBackStack(R.id.collectionListFragment, true)
            }
        }

        // Renders the preview to PNG bytes and starts the print activity for the stored printer.
        // The two activities read the bytes under different extra keys, "screenshot" and
        // "invoice_bitmap". With no printer chosen, a toast is shown and the picker opens, and
        // picking there prints through onSelectedPrinter.
        binding.getSignFromSubscribe.setOnClickListener {
            val bitmap = takeScreenShot()
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray = stream.toByteArray()
            if (selectedPrinter != null) {
                if (selectedPrinter == "Hoonam") {
                    binding.txtPrinterValue.setText("تجارت الکترونیک هونام(K9)")
                    val intent = Intent(this@PrintInvoiceFragment.requireContext(), PrintHonam::class.java)
                    intent.putExtra("screenshot", byteArray)
                    startActivity(intent)

                } else if (selectedPrinter == "Bixolon") {
                    binding.txtPrinterValue.text = "Bixolon"
                    val intent = Intent(this@PrintInvoiceFragment.requireContext(), PrintBixolon::class.java)
                    intent.putExtra("invoice_bitmap", byteArray)
                    startActivity(intent)
                }
            } else {
                Toast.makeText(requireContext(), "لطفا چاپگر را انتخاب کنید", Toast.LENGTH_SHORT).show()
                // Choosing a printer here stores it in selectedPrinter and starts printing.
                val dialog = DialogSelectPrinter()
                dialog.setListener(this)
                dialog.show(childFragmentManager, "select_printer_dialog")
            }
        }


        // System back does the same clearing and navigation as the back button. Registering with
        // viewLifecycleOwner removes the callback when the view is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.clear()
                if(args.printAgainData != null){
                    findNavController().popBackStack()
                }else {
                    findNavController().popBackStack(R.id.collectionListFragment, true)
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

    }

    /**
     * Payable = sum of item totals − discount − prepayment + service + VAT. For example,
     * 100000 − 10000 − 20000 + 5000 + 9000 = 84000. Null parts count as 0. The VAT amount is
     * written without NUMBER_FORMAT, unlike the other amounts.
     */
    private fun showVatAndPayable(data: CreateInvoiceRequest, unit: String?) {
        // sumOf over the Double totalFee values makes totalPrice a Double, and the Int parts are
        // widened into it.
        val totalPrice =
            viewModel.invoiceItems.sumOf { it.totalFee } - (data.discountAmount
                ?: 0) - (data.prePayment ?: 0) + (data.service ?: 0) + (data.VatAmount?:0)
        binding.txtVatAmount.text = "${(data.VatAmount?:0).toString()}${unit}  "
        binding.payable.text = "${NUMBER_FORMAT.format(totalPrice)} ${unit}"
    }

    /**
     * Finds PrinterScroll in the activity, measures it, lays it out at the origin at its measured
     * size and draws it into an ARGB_8888 bitmap of exactly that size. The returned image
     * therefore matches the measured size of the view, not the part visible on screen.
     */
    private fun takeScreenShot(): Bitmap {
        val printerScroll = requireActivity().findViewById<View>(R.id.PrinterScroll)
        printerScroll.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val bitmap = Bitmap.createBitmap(
            printerScroll.measuredWidth,
            printerScroll.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        printerScroll.layout(0, 0, printerScroll.measuredWidth, printerScroll.measuredHeight)
        printerScroll.draw(canvas)
        return bitmap
    }

    /**
     * Keeps the choice only in the selectedPrinter field, so later taps on the print button reuse
     * it. For either known printer, it updates the label, renders the preview and starts the
     * matching print activity at once. Any other value is stored but triggers no print.
     */
    override fun onSelectedPrinter(printer: String) {
        selectedPrinter = printer

        if (printer == "Hoonam") {
            binding.txtPrinterValue.setText("تجارت الکترونیک هونام(K9)")
            val bitmap = takeScreenShot()
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray = stream.toByteArray()
            val intent = Intent(requireContext(), PrintHonam::class.java)
            intent.putExtra("screenshot", byteArray)
            startActivity(intent)
        } else if (printer == "Bixolon") {
            binding.txtPrinterValue.text = "Bixolon"
            val bitmap = takeScreenShot()
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray = stream.toByteArray()
            val intent = Intent(requireContext(), PrintBixolon::class.java)
            intent.putExtra("invoice_bitmap", byteArray)
            startActivity(intent)
        }
    }


}
