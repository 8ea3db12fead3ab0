/*
 * Finds an existing customer by mobile number or subscription code within a chosen branch, then
 * opens DialogCreateOrder for that customer. Branches come from CustomerViewModel as LiveData and
 * fill a dropdown, or are auto-selected when only one exists. Each search calls viewModel.check
 * and observes the result. The customer is opened in a child dialog, and an error toast is shown
 * when no customer is found. This dialog acts as that child's dismiss listener, so a created order
 * closes both dialogs and its id is passed on to the outer listener.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.DialogSearchCustomerBinding
import com.teldevo.web.app.carpettechnician.model.BranchModel
import com.teldevo.web.app.carpettechnician.model.request.CheckTellRequest
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.viewModel.CustomerViewModel
import com.teldevo.web.app.carpettechnician.viewModel.OrderViewModel
import com.google.gson.Gson

private const val TAG = "DialogSearchCustomer"

class DialogSearchCustomer(
    private val viewModel: CustomerViewModel,
    private val orderViewModel: OrderViewModel,
    private val onDialogCreateOrderDismiss: DialogCreateOrder.OnDialogCreateOrderDismiss)
    : DialogFragment(R.layout.dialog_search_customer), DialogCreateOrder.OnDialogCreateOrderDismiss {
    private lateinit var binding: DialogSearchCustomerBinding
    /**
     * Kept in the same order as the dropdown names, so a dropdown position indexes straight into
     * this list.
     */
    private val branchItems = ArrayList<BranchModel>()
    /**
     * Stays null until a branch is picked or auto-selected, and the search is refused while it is
     * null.
     */
    private var branchModel : BranchModel? = null
    /**
     * Sent as the search type in CheckTellRequest, either "mobile" or "code".
     */
    private var searchType = "mobile"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogSearchCustomerBinding.bind(view)
        viewModel.getBranches().observe(viewLifecycleOwner){
            if (it != null){
                // With several branches the user must choose one from the dropdown; with exactly
                // one it is selected automatically and the field is locked. An empty list leaves
                // the field as it is.
                if (it.size > 1){
                    branchItems.clear()
                    branchItems.addAll(it)
                    val branchNames = ArrayList<String>()
                    for (branch in branchItems){
                        // A branch with a null branchName throws here.
                        branchNames.add(branch.branchName!!)
                    }
                    val branchAdaptor =
                        ArrayAdapter(requireActivity(), R.layout.simple_drop_down, branchNames)
                    binding.branch.setAdapter(branchAdaptor)
                }else if (it.isNotEmpty()){
                    branchModel = it[0]
                    binding.branch.isEnabled = false
                    binding.branch.setText(branchModel!!.branchName)
                }

            }
        }

        // p2 is the dropdown position. For example, with branches [A, B, C], tapping B gives p2 =
        // 1, which is branchItems[1].
        binding.branch.setOnItemClickListener { _, _, p2, _ ->
            branchModel = branchItems[p2]
        }

        // Any checked button other than searchWithCode falls back to the mobile search.
        binding.selectType.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.searchWithCode){
                binding.searchValueLayout.hint = "کد اشتراک"
                searchType = "code"


            }else{
                binding.searchValueLayout.hint = "شماره همراه"
                searchType = "mobile"

            }
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.search.setOnClickListener {
            // Persian digits are converted to English digits before the value is checked or sent.
            val searchValue = PersianDigit.convertPersianDigitToEnglishDigit(binding.searchValue.text.toString())
            // The branch is checked before the value, so an empty value with no branch shows only
            // the branch error.
            if (branchModel == null){
                binding.branchLayout.error = "برند را انتخاب کنید"
            }else if (!searchValue.isNullOrEmpty()){
                // Each tap starts a new request and adds another observer tied to the view
                // lifecycle.
                viewModel.check(CheckTellRequest(searchType, searchValue, branchModel!!.id!!))
                    .observe(viewLifecycleOwner){customer ->
                        if (customer != null){
                            // Passing this as the listener routes the order's completion back to
                            // onDismissDialog.
                            DialogCreateOrder(orderViewModel, customer, this)
                                .show(childFragmentManager, "")
                            Log.e(TAG, "onViewCreated: ${Gson().toJson(customer)}", )
                        }else{
                            val errorMessage = if (searchType == "code"){
                                "مشترکی با این کد اشتراک وجود ندارد"
                            }else{
                                "مشترکی با این شماره موبایل وجود ندارد"
                            }
                            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                        }
                    }

            }else{
                // The message follows the radio button state, which matches searchType.
                if (binding.searchWithCode.isChecked)
                    binding.searchValueLayout.error = "لطفا کد اشتراک را وارد نمایید "
                else
                    binding.searchValueLayout.error = "لطفا شماره همراه را وارد نمایید "
            }
        }

    }

    /**
     * This dialog closes before the order id is forwarded, so the outer listener runs with the
     * search dialog already dismissed.
     */
    override fun onDismissDialog(orderId: Int) {
        dismiss()
        onDialogCreateOrderDismiss.onDismissDialog(orderId)
    }


}
