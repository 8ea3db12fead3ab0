/*
 * Shows a form pre-filled from the customer passed as a navigation argument, lets the user edit
 * it, and sends the result to CustomerViewModel.updateCustomer. The region and group dropdowns are
 * filled from the view model's LiveData. The customer's current entries are pre-selected by
 * comparing names, and regionSelected and customerGroupSelected carry the choice into the update.
 * Extra numbers live in otherTells, which the AdapterOtherTell list shares, so additions from the
 * add button and removals through onRemove change both the rows shown and the list sent. Every
 * typed value is passed through PersianDigit conversion before it is checked or sent.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentEditCustomerBinding
import com.teldevo.web.app.carpettechnician.adapter.AdapterOtherTell
import com.teldevo.web.app.carpettechnician.model.CustomerGroupModel
import com.teldevo.web.app.carpettechnician.model.CustomerModel
import com.teldevo.web.app.carpettechnician.model.RegionModel
import com.teldevo.web.app.carpettechnician.model.request.CheckTellRequest
import com.teldevo.web.app.carpettechnician.ui.dialog.WaitingDialog
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.viewModel.CustomerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class EditCustomerFragment : Hilt_EditCustomerFragment(R.layout.fragment_edit_customer), AdapterOtherTell.OnClickOtherTellItem {

    /**
     * Stays null unless a region name equals the customer's regionName or the user picks one;
     * while null, the update sends a null region name and code.
     */
    private var regionSelected: RegionModel? = null
    private var customerGroupSelected: CustomerGroupModel? = null
    private lateinit var binding: FragmentEditCustomerBinding
    private val viewModel by viewModels<CustomerViewModel>()
    /**
     * Positions in these lists match the dropdown strings, because each string list is built in
     * the same order as the data added here; the item-click listeners index into them by that
     * position.
     */
    private val customerGroups = arrayListOf<CustomerGroupModel>()
    private val regions = arrayListOf<RegionModel>()
    /**
     * Reassigned in onViewCreated to the customer's own list, so the adapter and the update
     * request see the same object.
     */
    private var otherTells = arrayListOf<String>()
    private val args by navArgs<EditCustomerFragmentArgs>()
    private lateinit var adapter: AdapterOtherTell

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEditCustomerBinding.bind(view)

        val customerModel = args.customerModel

        // Null fields on the passed customer are shown as empty text.
        binding.address.setText(customerModel.address ?: "")
        binding.phone.setText(customerModel.phoneNumber ?: "")
        binding.firstname.setText(customerModel.firstname ?: "")
        binding.lastname.setText(customerModel.lastname ?: "")
        // Passing false stops the dropdown from filtering its suggestions by this text, so the
        // full list appears when it opens.
        binding.region.setText(customerModel.regionName ?: "", false)
        binding.mobile.setText(customerModel.mobile ?: "")
        binding.group.setText(customerModel.customerGroupName ?: "", false)
        binding.desc.setText(customerModel.description ?: "")

        binding.back.setOnClickListener { findNavController().popBackStack() }
        // The customer's extra numbers are listed and edited in place, and go out with the update.
        otherTells = customerModel.otherTells ?: arrayListOf()
        // The adapter gets the same otherTells instance, so direct adds and removes on the list
        // stay in step with the notifyItem calls; this fragment receives its onRemove callbacks.
        adapter = AdapterOtherTell(otherTells, CreateCustomerFragment(), this)
        binding.otherTells.adapter = adapter
        binding.otherTells.layoutManager = LinearLayoutManager(requireActivity())
        // A null list leaves the dropdown without suggestions and regionSelected unchanged.
        viewModel.getRegions().observe(viewLifecycleOwner) { regionList ->
            if (regionList != null) {
                regions.addAll(regionList)
                val list = arrayListOf<String>()
                for (i in regionList.indices) {
                    // If several regions share the customer's name, the last one wins; if none
                    // match, regionSelected stays null until the user picks.
                    if (regionList[i].name == customerModel.regionName) {
                        this.regionSelected = regionList[i]
                    }
                    list.add(regionList[i].name ?: "")
                }
                val adapter = ArrayAdapter(
                    requireActivity(), R.layout.simple_drop_down, list
                )
                binding.region.setAdapter(adapter)
            }
        }
        viewModel.getCustomerGroups().observe(viewLifecycleOwner) { data ->
            if (data != null) {
                customerGroups.addAll(data)
                val list = arrayListOf<String>()
                for (i in data.indices) {
                    list.add(data[i].name ?: "")
                    // Same name matching as for regions: the last matching group becomes the
                    // selection.
                    if (data[i].name == customerModel.customerGroupName) {
                        this.customerGroupSelected = data[i]
                    }
                }
                val adapter = ArrayAdapter(requireActivity(), R.layout.simple_drop_down, list)
                binding.group.setAdapter(adapter)
            }
        }
        // A region or group picked from the dropdowns replaces the one matched by name above.
        binding.region.setOnItemClickListener { _, _, i, _ -> regionSelected = regions[i] }
        binding.group.setOnItemClickListener { _, _, i, _ -> customerGroupSelected = customerGroups[i] }
        // The checks run in order and stop at the first failure, so one tap marks at most one
        // field with an error.
        binding.confirmData.setOnClickListener {
            val firstname =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.firstname.text.toString())
            val lastname =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.lastname.text.toString())
            val mobile = PersianDigit.convertPersianDigitToEnglishDigit(binding.mobile.text.toString())
            val address =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.address.text.toString())
            val phone = PersianDigit.convertPersianDigitToEnglishDigit(binding.phone.text.toString())
            val desc = PersianDigit.convertPersianDigitToEnglishDigit(binding.desc.text.toString())
            when {
                firstname.isEmpty() -> {
                    binding.firstnameLayout.error = "این فیلد اجباری می‌باشد"
                }
                lastname.isEmpty() -> {
                    binding.lastnameLayout.error = "این فیلد اجباری می‌باشد"
                }
                // The mobile must be exactly 11 characters after digit conversion, e.g.
                // "09121234567" passes and a 10-digit value fails.
                mobile.isEmpty() || mobile.length != 11 -> {
                    binding.mobileLayout.error = "موبایل معتبر نمی‌باشد"
                }
                address.isEmpty() -> {
                    binding.addressLayout.error = "این فیلد اجباری می‌باشد"
                }
                else -> {
                    // An empty description or phone is sent as "-" rather than as an empty string.
                    val description = if (desc.isEmpty()) "-" else desc
                    val phoneNumber = if (phone.isNotEmpty()) phone else "-"
                    // Code, branch id and branch name are copied unchanged from the original
                    // customer, and otherTells is the live edited list.
                    val customerModel = CustomerModel(
                        customerModel.code,
                        firstname,
                        lastname,
                        regionSelected?.name,
                        regionSelected?.code,
                        address,
                        mobile,
                        customerGroupSelected?.name,
                        phoneNumber,
                        description,
                        customerGroupSelected?.code,
                        customerModel.branchId,
                        customerModel.branchName,
                        otherTells
                    )
                    // Shown before the request and dismissed on the first reply, whatever its
                    // value.
                    val dialog = WaitingDialog(requireActivity())
                    dialog.show()
                    viewModel.updateCustomer(customerModel).observe(viewLifecycleOwner) { update ->
                        dialog.dismiss()
                        if (update != null) {
                            // The reply strings "mobile exist" and "tell exist" set errors on the
                            // matching fields. Any other non-null reply shows the success toast,
                            // and a null reply shows nothing.
                            when (update) {
                                "mobile exist" -> {
                                    binding.mobileLayout.error = "این موبایل متعلق به مشترک دیگری است"
                                }
                                "tell exist" -> {
                                    binding.phoneLayout.error = "این تلفن متعلق به مشترک دیگری است"
                                }
                                else -> {
                                    Toast.makeText(requireContext(), "مشترک با موفقیت ویرایش شد", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
        }
        // A number is added only after a length check, a duplicate check against the list, and two
        // server checks, first as "mobile" and then as "tell". Each server check must come back
        // null.
        binding.addOtherTellAndMobile.setOnClickListener {
            val tell =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.otherTellAndMobileValue.text.toString())
            if (tell.isNotEmpty() ) {
                // The bounds are inclusive: "12345678" (8) and "02188776655" (11) pass, while 7 or
                // 12 characters show the rejection toast.
                if (tell.length >= 8 && tell.length <= 11){
                    for (t in otherTells) {
                        if (t == tell) {
                            Toast.makeText(requireContext(), "شماره تکراری می‌باشد", Toast.LENGTH_SHORT).show()
                            // Returns from the click handler only, leaving the list and the server
                            // untouched.
                            return@setOnClickListener
                        }
                    }

                    // The branch id is force-unwrapped, so a customer without one throws here.
                    val request = CheckTellRequest("mobile", tell, customerModel.branchId!!)
                    viewModel.check(request).observe(viewLifecycleOwner){ respond->
                        if (respond != null){
                            Toast.makeText(requireContext(), "شماره موبایل برای مشترک دیگری است", Toast.LENGTH_SHORT).show()
                        } else {
                            // The "tell" check runs only after the "mobile" check has returned
                            // null.
                            val request = CheckTellRequest("tell", tell, customerModel.branchId!!)
                            viewModel.check(request).observe(viewLifecycleOwner){ respond ->
                                if (respond != null){
                                    Toast.makeText(requireContext(), "شماره تلفن برای مشترک دیگری است", Toast.LENGTH_SHORT).show()
                                }else {
                                    otherTells.add(tell)
                                    // The number is appended at the end, so the last index is the
                                    // inserted position.
                                    adapter.notifyItemInserted(otherTells.size - 1)
                                    Toast.makeText(requireContext(), "شماره با موفقیت درج شد", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
                else {
                    Toast.makeText(requireContext(), "شماره قابل قبول نمی‌باشد", Toast.LENGTH_SHORT).show()
                }
            }
            else {
                Toast.makeText(requireContext(), "شماره قابل قبول نمی‌باشد", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Removes the first entry equal to the given string and notifies the adapter of that position;
     * a string not in the list is ignored.
     */
    override fun onRemove(string: String) {
        val i = otherTells.indexOf(string)
        if (i >= 0) {
            otherTells.removeAt(i)
            adapter.notifyItemRemoved(i)
        }
    }

}
