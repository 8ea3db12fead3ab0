/*
 * Shows a customer's name, mobile and address in an untitled dialog and, when create is pressed,
 * builds a CreateOrderRequest from the selected type radio button and the comment text. The
 * request goes to OrderViewModel.createOrder, and its LiveData result is observed with the view
 * lifecycle while a WaitingDialog covers the screen. A negative order id shows a toast and keeps
 * the dialog open. A non-negative id is passed to the OnDialogCreateOrderDismiss callback before
 * the dialog closes.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.DialogCreateOrderBinding
import com.teldevo.web.app.carpettechnician.model.CustomerModel
import com.teldevo.web.app.carpettechnician.model.request.CreateOrderRequest
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.viewModel.OrderViewModel

class DialogCreateOrder(
    private val orderViewModel: OrderViewModel,
    private val customerModel: CustomerModel,
    private val onDialogCreateOrderDismiss: OnDialogCreateOrderDismiss,
) : DialogFragment(R.layout.dialog_create_order) {
    private lateinit var binding: DialogCreateOrderBinding

    /**
     * Receives the new order id; called only for a non-negative id, just before dismiss.
     */
    interface OnDialogCreateOrderDismiss {
        fun onDismissDialog(orderId: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when called before the dialog is built, so it belongs in
        // onCreate rather than onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogCreateOrderBinding.bind(view)

        binding.close.setOnClickListener {
            dismiss()
        }

        val fullName = customerModel.firstname + " " + customerModel.lastname
        val address = customerModel.regionName + " - " + customerModel.address

        binding.fullName.setText(fullName)
        binding.mobileNumber.setText(customerModel.mobile)
        binding.address.setText(address)

        binding.createOrder.setOnClickListener {

            // Persian digits typed in the comment are turned into English digits before the
            // comment is sent.
            val comment =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.comment.text.toString())
            // furniture -> 0, carpet -> 1, anything else -> 2
            val orderType = if (binding.selectType.checkedRadioButtonId == R.id.carpet) {
                1
            } else {
                2
            }
            // Only washingType reaches the request: furniture checked gives 0, carpet gives 1
            // through orderType, and any other selection gives 2.
            val washingType = if (binding.selectType.checkedRadioButtonId == R.id.furniture) {
                0
            } else {
                orderType
            }
            val createOrderRequest = CreateOrderRequest(
                customerModel,
                0,
                comment,
                washingType
            )
            val waitingDialog = WaitingDialog(requireActivity())
            waitingDialog.show()

            // The waiting dialog closes on the first emitted value, even null; a null id then
            // leaves this dialog open with no message.
            orderViewModel.createOrder(createOrderRequest).observe(viewLifecycleOwner) { orderId ->
                waitingDialog.dismiss()

                if (orderId != null) {

                    if (orderId < 0) {
                        Toast.makeText(
                            context,
                            "این مشترک در لیست سفارشات امروز شما موجود می\u200cباشد",
                            Toast.LENGTH_SHORT
                        ).show()

                    } else {
                        onDialogCreateOrderDismiss.onDismissDialog(orderId)
                        dismiss()
                    }
                }

            }
        }
    }
}
