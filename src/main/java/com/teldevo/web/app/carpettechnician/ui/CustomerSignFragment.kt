/*
 * Collects a customer's drawn signature and name, then sends them to one of two backends depending
 * on the navigation argument destination. When the complete button is tapped, the signature view
 * is rendered into a bitmap, stored on the activity-scoped view model and Base64-encoded. In
 * "invoice" mode it is uploaded as a sign request. Otherwise it is written into the delivery body
 * passed as an argument and submitted as a delivery order. The back button is blocked in "invoice"
 * mode so the screen cannot be left without signing.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentCustomerSignBinding
import com.teldevo.web.app.carpettechnician.model.CreateInvoiceResponse
import com.teldevo.web.app.carpettechnician.model.CreateSignRequest
import com.teldevo.web.app.carpettechnician.ui.dialog.WaitingDialog
import com.teldevo.web.app.carpettechnician.util.BitmapUtils
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.viewModel.CompleteOrderViewModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this fragment and builds the view model and arguments through the delegates
 * below.
 */
@AndroidEntryPoint(Fragment::class)
class CustomerSignFragment : Hilt_CustomerSignFragment(R.layout.fragment_customer_sign) {
    private lateinit var binding: FragmentCustomerSignBinding
    /**
     * Scoped to the activity, so customerSign and customerSignName written here stay readable by
     * other fragments of the same activity.
     */
    private val viewModel by activityViewModels<CompleteOrderViewModel>()
    private val args by navArgs<CustomerSignFragmentArgs>()
    /**
     * Filled only by the createInvoiceResponse observer registered in the complete handler; null
     * until that LiveData delivers a non-null value.
     */
    private var invoiceResponse: CreateInvoiceResponse? = null


    /**
     * Every listener is wired here, so each one holds the binding of the current view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCustomerSignBinding.bind(view)
        // SignView setup
        binding.apply {

            // Clear button functionality
            clearSign.setOnClickListener {
                // Resetting the canvas also restores the hint title and hides the clear button,
                // matching the state before any drawing.
                signView.clearCanvas()
                signTitle.visibility = View.VISIBLE
                clearSign.visibility = View.GONE
            }

            // Show clear button when user starts drawing
            signView.setOnTouchListener { v, event ->
                // Hide the title when drawing starts
                signTitle.visibility = View.GONE
                // Returning false lets the signature view still receive the touch, so drawing
                // continues while the title and clear button toggle.
                clearSign.visibility = View.VISIBLE
                // Do not consume the event
                false
            }

            complete.setOnClickListener {
                val name = customerFullName.text.toString()
                // The name is normalised before the emptiness check, and this converted value is
                // what gets stored and sent in both branches.
                val persianNumbersToEnglish = PersianDigit.convertPersianDigitToEnglishDigit(name)

                if (persianNumbersToEnglish.isEmpty()) {
                    customerFullNameLayout.error = "این فیلد اجباری است"
                } else {
                    // Posting defers capture until after pending layout, so width and height
                    // reflect the laid-out size; Bitmap.createBitmap throws if either is zero.
                    signView.post {
                        // Create a bitmap from the visible area of the SignView
                        val height = signView.height
                        val width = signView.width
                        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val c = Canvas(b)

                        // Make sure the view is laid out properly before drawing
                        signView.layout(0, 0, width, height)
                        // Draws the view's current content, including the strokes, into the
                        // ARGB_8888 bitmap b through canvas c.
                        signView.draw(c)

                        // The raw bitmap is kept on the shared view model, separate from the
                        // encoded copy that is sent.
                        viewModel.customerSign = b
                        viewModel.customerSignName = persianNumbersToEnglish

                        // Each tap on complete adds another observer to the same LiveData for the
                        // view lifecycle, so repeated taps stack observers that all write
                        // invoiceResponse.
                        viewModel.createInvoiceResponse.observe(viewLifecycleOwner) { response ->
                            if (response != null) {
                                invoiceResponse = response
                                Log.e("FactorId", "${invoiceResponse!!.priFactId}")
                            }
                        }

                        // Taken from whatever invoice response has been stored by this point; it
                        // may be null.
                        val factorId = invoiceResponse?.priFactId
                        val bitmapToBytes = BitmapUtils.getBytesFromBitmap(b)
                        val decodeFromBitmap =
                            BitmapFactory.decodeByteArray(bitmapToBytes, 0, bitmapToBytes!!.size)
                        // The bitmap is turned into bytes, decoded back and turned into bytes
                        // again; the !! throws if the first conversion returned null.
                        val signBytes = BitmapUtils.getBytesFromBitmap(decodeFromBitmap)
                        // Encode the signature bytes as a Base64 string
                        val signToString = Base64.encodeToString(signBytes, Base64.DEFAULT)
                        val signRequest =
                            CreateSignRequest(signToString, factorId, persianNumbersToEnglish, "jami")

                        // Shown before either request starts and dismissed only inside the result
                        // observers.
                        val waitingDialog = WaitingDialog(requireActivity())
                        waitingDialog.show()

                        // The destination argument picks the flow: "invoice" uploads the signature
                        // alone, any other value submits a delivery order.
                        if (args.destination == "invoice") {
                            viewModel.uploadSignImage(signRequest)
                                .observe(viewLifecycleOwner) { isUploadSignImage ->

                                    waitingDialog.dismiss()
                                    if (isUploadSignImage != null) {
                                        if (isUploadSignImage) {
                                            Toast.makeText(activity, "امضا ذخیره شد", Toast.LENGTH_SHORT)
                                                .show()
                                        } else {
                                            Toast.makeText(activity, "خطا در ذخیره", Toast.LENGTH_SHORT)
                                                .show()
                                        }
                                    } else {
                                        Toast.makeText(activity, "خطای غیرمنتظره", Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                    // Runs for every emitted value, so navigation to the invoice
                                    // printing screen happens after success, failure or a null
                                    // result alike.
                                    findNavController().navigate(CustomerSignFragmentDirections.actionCustomerSignFragmentToPrintInvoiceFragment(null))
                                }
                        } else {
                            // apply changes the deliveryValue argument object itself, setting
                            // signerName and customerSign; if deliveryValue is null, no request is
                            // sent.
                            val orderRequestBody = args.deliveryValue?.apply {
                                signerName = persianNumbersToEnglish
                                // Re-encode the signature as a Base64 string
                                val decodeSignBitmap = BitmapFactory.decodeByteArray(
                                    bitmapToBytes,
                                    0,
                                    bitmapToBytes.size
                                )
                                val signToBytes = BitmapUtils.getBytesFromBitmap(decodeSignBitmap)
                                this.customerSign = Base64.encodeToString(signToBytes, Base64.DEFAULT)
                            }
                            orderRequestBody?.let { requestBody ->
                                viewModel.deliveryOrder(requestBody)
                                    .observe(viewLifecycleOwner) {
                                        // The result is a nullable Boolean, so the when has to
                                        // cover true, false and null.
                                        when (it) {
                                            true -> {
                                                waitingDialog.dismiss()
                                                // Passing false keeps deliveryListFragment on the
                                                // back stack and removes everything above it.
                                                findNavController().popBackStack(
                                                    R.id.deliveryListFragment,
                                                    false
                                                )
                                            }

                                            // On failure the dialog is closed and the user
                                            // stays on this screen.
                                            false -> {
                                                waitingDialog.dismiss()
                                                Toast.makeText(
                                                    requireContext(),
                                                    "خطا در ثبت اطلاعات",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }

                                            // A null result leaves the dialog showing and the
                                            // screen unchanged until a true or false value
                                            // arrives.
                                            null -> {}
                                        }
                                    }
                            }

                        }

                    }
                }
            }
        }

        // Callback handle of back press
        val callback = object : OnBackPressedCallback(true) {
            // Behaviour depends on the same destination argument as the complete handler.
            override fun handleOnBackPressed() {
                if (args.destination == "invoice") {
                    // In invoice mode back is swallowed and only a hint toast is shown, so the
                    // user has to finish with the complete button.
                    Toast.makeText(activity!!, "لطفا امضا مشتری را ثبت کنید", Toast.LENGTH_SHORT).show()
                } else {
                    // In other modes, back pops one entry as usual.
                    findNavController().popBackStack()
                }
            }
        }
        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed and not added twice on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
