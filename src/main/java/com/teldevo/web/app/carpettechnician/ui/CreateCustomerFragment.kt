/*
 * Lets a technician enter a new customer, checks the customer's numbers against the server while
 * typing, and submits the form through the shared customer view model. Everything is wired in
 * onViewCreated: observers fill the branch, group and region pickers, and each picker click stores
 * the chosen model in a field that the submit handler reads later. Text watchers on the phone and
 * mobile fields set duplicate flags and open DialogCustomerExist when a number is already taken.
 * That dialog calls back onEdit or onAddToCollection. A successful save opens DialogCreateOrder,
 * whose dismissal lands in onDismissDialog and moves to the collection list.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentCreateCustomerBinding
import com.teldevo.web.app.carpettechnician.adapter.AdapterOtherTell
import com.teldevo.web.app.carpettechnician.model.BranchModel
import com.teldevo.web.app.carpettechnician.model.CustomerGroupModel
import com.teldevo.web.app.carpettechnician.model.CustomerModel
import com.teldevo.web.app.carpettechnician.model.RegionModel
import com.teldevo.web.app.carpettechnician.model.SpotlightKey
import com.teldevo.web.app.carpettechnician.model.request.CheckTellRequest
import com.teldevo.web.app.carpettechnician.model.request.CreateCustomerRequest
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogCreateOrder
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogCustomerExist
import com.teldevo.web.app.carpettechnician.ui.dialog.WaitingDialog
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.util.PreferencesHelper
import com.teldevo.web.app.carpettechnician.util.ViewAnimationUtils
import com.teldevo.web.app.carpettechnician.viewModel.CustomerViewModel
import com.teldevo.web.app.carpettechnician.viewModel.OrderViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import unnamed.TutorialManager

@AndroidEntryPoint(Fragment::class)
class CreateCustomerFragment : Hilt_CreateCustomerFragment(R.layout.fragment_create_customer),
    DialogCreateOrder.OnDialogCreateOrderDismiss, DialogCustomerExist.CustomerExistAction,
    AdapterOtherTell.OnClickOtherTellItem {

    /**
     * Scoped to the activity, so the same CustomerViewModel instance is shared with any other
     * fragment of that activity that asks for it, and it outlives this fragment's view.
     */
    private val viewModel: CustomerViewModel by activityViewModels()
    /**
     * Scoped to this fragment only; it is handed to DialogCreateOrder so the order dialogs work
     * against this fragment's instance.
     */
    private val orderViewModel: OrderViewModel by viewModels()

    private lateinit var binding: FragmentCreateCustomerBinding
    private lateinit var preferencesHelper: PreferencesHelper
    /**
     * Selected branch, set either automatically when the server returns exactly one branch or from
     * the branch picker; the number checks and the submit request both read it, and the form
     * content stays hidden while it is null.
     */
    private var branchModel: BranchModel? = null
    private var customerGroup: CustomerGroupModel? = null
    private var region: RegionModel? = null

    /**
     * The three model lists below are filled in the same order as the name lists given to their
     * ArrayAdapters, so the position passed to a picker's item click listener indexes straight
     * into the matching list.
     */
    private val branchItems: ArrayList<BranchModel> = ArrayList()
    private val customerGroups: ArrayList<CustomerGroupModel> = ArrayList()
    private val regions: ArrayList<RegionModel> = ArrayList()
    /**
     * Extra numbers added by the user; the same list object is given to AdapterOtherTell, so every
     * change here must be followed by a notify call on that adapter.
     */
    private val otherTells: ArrayList<String> = ArrayList()

    /**
     * Set asynchronously by the check observers in the mobile and phone watchers, and read by the
     * submit handler, which refuses to save while either is true.
     */
    private var isDuplicateMobile = false
    private var isDuplicatePhone = false

    private lateinit var adapterOtherTell: AdapterOtherTell

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout was already inflated by the constructor's layout id, so the binding only
        // attaches to the existing view.
        binding = com.teldevo.web.app.c.databinding.FragmentCreateCustomerBinding.bind(view)

        preferencesHelper = PreferencesHelper(requireActivity().application)
        // The spotlight sequence runs only the first time for this key; the flag is stored right
        // after starting it, so later visits take the else branch.
        if (!preferencesHelper.isTutorialShown(SpotlightKey.CreateCustomerFragment.key)) {
            TutorialManager.showSpotlightSequenceOnce(
                activity = requireActivity(),
                spotlightKey = SpotlightKey.CreateCustomerFragment,
                viewsWithKeys = listOf(
                    binding.iconCustomer to SpotlightKey.CustomerName,
                    binding.iconCustomerLname to SpotlightKey.CustomerLastName,
                    binding.iconMobile to SpotlightKey.CustomerMobile,
                    binding.iconTell to SpotlightKey.CustomerTell,
                    binding.iconLocation to SpotlightKey.CustomerLocation
                ),
            )
            preferencesHelper.setTutorialShown(SpotlightKey.CreateCustomerFragment.key)
            Log.d("tutorial", "CreateCustomerFragment.key")
        } else
            Log.d("tutorial", SpotlightKey.CreateCustomerFragment.key + "2")

        // The fragment is passed as the remove-click listener, so a tap on an item's remove
        // control ends up in onRemove below.
        adapterOtherTell = AdapterOtherTell(otherTells, this, this)
        binding.otherTells.apply {
            adapter = adapterOtherTell
            layoutManager = LinearLayoutManager(requireActivity())
        }

        // Fields survive when only the view is recreated, for example on return from the back
        // stack, so a branch chosen earlier still makes the form visible at once.
        if (branchModel != null)
            binding.content.visibility = View.VISIBLE
        else
            binding.content.visibility = View.GONE


        // Each emission replaces the whole group list and rebuilds the drop-down adapter, keeping
        // positions in step with customerGroups.
        viewModel.getCustomerGroups().observe(viewLifecycleOwner) {
            if (it != null) {
                customerGroups.clear()
                customerGroups.addAll(it)
                val customerGroupSource = ArrayList<String>()
                for (groupModel in customerGroups) {
                    customerGroupSource.add(groupModel.name!!)
                }
                val customerGroupItems = ArrayAdapter(
                    requireActivity(),
                    R.layout.simple_drop_down, customerGroupSource
                )
                binding.group.setAdapter(customerGroupItems)
            }

        }
        // Same rebuild pattern as the groups: regions and the adapter names are refilled together
        // so picker positions still match.
        viewModel.getRegions().observe(viewLifecycleOwner) {
            if (it != null) {
                regions.clear()
                regions.addAll(it)
                val regionSource = ArrayList<String>()
                for (regionModel in regions) {
                    regionSource.add(regionModel.name!!)
                }
                val regionItems = ArrayAdapter(
                    requireActivity(),
                    R.layout.simple_drop_down, regionSource
                )
                binding.region.setAdapter(regionItems)
            }

        }

        // Branches are loaded only when none is chosen yet. With one branch it is picked silently,
        // the picker is hidden and its default city code is prefilled; with several, the form
        // stays hidden until the user picks one.
        if (branchModel == null) {
            viewModel.getBranches().observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it.size == 1) {
                        binding.content.visibility = View.VISIBLE
                        binding.branchLayout.visibility = View.GONE
                        branchModel = it[0]
                        if (branchModel!!.defCityCode != null)
                            binding.cityCode.setText(branchModel!!.defCityCode!!)
                    } else {
                        binding.content.visibility = View.GONE
                        branchItems.clear()
                        branchItems.addAll(it)
                        val branchItemsSource = ArrayList<String>()
                        for (branchItem in branchItems) {
                            branchItemsSource.add(branchItem.branchName!!)
                        }
                        val branches = ArrayAdapter(
                            requireActivity(),
                            R.layout.simple_drop_down, branchItemsSource
                        )
                        binding.branchh.setAdapter(branches)
                    }

                }
            }
        } else
            binding.content.visibility = View.VISIBLE

        // Duplicate check for the landline field, sent with the type "phone".
        binding.phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // A check starts once the text reaches 8 characters, and each further keystroke
                // starts a new one. Below 8 the error and flag are reset and any pending search is
                // cancelled through cancelSearch.
                if (p0.toString().length >= 8) {
                    val tell =
                        PersianDigit.convertPersianDigitToEnglishDigit(binding.phone.text.toString())
                    viewModel.check(CheckTellRequest("phone", tell, branchModel!!.id!!))
                        .observe(viewLifecycleOwner) {
                            // A non-null result is the customer that already owns this number; it
                            // is shown in DialogCustomerExist so the user can edit that customer
                            // or add an order for them instead.
                            if (it != null) {
                                binding.phoneLayout.error = "این تلفن تکراری است"
                                isDuplicatePhone = true
                                DialogCustomerExist(it, this@CreateCustomerFragment).show(
                                    childFragmentManager,
                                    ""
                                )
                            } else {
                                binding.phoneLayout.error = null
                                isDuplicatePhone = false
                            }
                        }
                } else {
                    binding.phoneLayout.error = null
                    isDuplicatePhone = false
                    viewModel.cancelSearch()
                }
            }
        })

        // Duplicate check for the mobile field, sent with the type "mobile".
        binding.mobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The check runs only at exactly 11 characters; any other length cancels the
                // pending search through cancelSearch.
                if (p0.toString().length == 11) {
                    val tell =
                        PersianDigit.convertPersianDigitToEnglishDigit(binding.mobile.text.toString())
                    val request = CheckTellRequest("mobile", tell, branchModel!!.id!!)
                    Log.e(
                        "CreateCustomerFragment",
                        "afterTextChanged: " + Gson().toJson(request)
                    )
                    viewModel.check(request)
                        .observe(viewLifecycleOwner) {
                            if (it != null) {
                                binding.mobileLayout.error = "این موبایل تکراری است"
                                isDuplicateMobile = true
                                DialogCustomerExist(it, this@CreateCustomerFragment).show(
                                    childFragmentManager,
                                    ""
                                )
                            } else {
                                binding.mobileLayout.error = null
                                isDuplicateMobile = false
                            }
                        }
                } else
                    viewModel.cancelSearch()
            }
        })

        // Adds an extra number to otherTells after three checks: a local duplicate check, then a
        // server check as mobile, then a server check as tell.
        binding.addOtherTellAndMobile.setOnClickListener {
            val tell =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.otherTellAndMobileValue.text.toString())
            // Accepted lengths are 8 to 11 digits after conversion, so for example "88776655" (8)
            // and "09121234567" (11) pass while "1234567" (7) is rejected.
            if (tell.isNotEmpty() && tell.length >= 8 && tell.length <= 11) {
                var isDuplicate = false
                // Local duplicate check against numbers already in the list, done before any
                // server request.
                for (number in otherTells) {
                    if (number == tell) {
                        isDuplicate = true
                        break
                    }
                }
                if (!isDuplicate) {

                    // The number must not belong to another customer, neither as mobile nor as tell
                    viewModel.check(CheckTellRequest("mobile", tell, branchModel!!.id!!))
                        .observe(viewLifecycleOwner) { customer ->
                            if (customer != null)
                                Toast.makeText(
                                    requireContext(),
                                    "شماره موبایل برای مشترک دیگری است",
                                    Toast.LENGTH_SHORT
                                ).show()
                            else
                                viewModel.check(CheckTellRequest("tell", tell, branchModel!!.id!!))
                                    .observe(viewLifecycleOwner) { customer ->
                                        if (customer != null)
                                            Toast.makeText(
                                                requireContext(),
                                                "شماره تلفن برای مشترک دیگری است",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        else {
                                            // The input is cleared and the list is changed only
                                            // when both server checks come back empty.
                                            binding.otherTellAndMobileValue.setText("")
                                            otherTells.add(tell)
                                            // The item is appended before this call, so the new
                                            // index is size - 1.
                                            adapterOtherTell.notifyItemInserted(otherTells.size - 1)
                                            Toast.makeText(
                                                requireContext(),
                                                "شماره با موفقیت درج شد",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                        }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "شماره تکراری می‌باشد",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "شماره قابل قبول نمی‌باشد",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.confirmData.setOnClickListener {
            val action =
                CreateCustomerFragmentDirections.actionCreateCustomerFragmentToCollectionListFragment()
            findNavController().navigate(action)
            findNavController().popBackStack(R.id.collectionListFragment, true)
        }

        // Save handler: it validates the fields, builds a CreateCustomerRequest, and on success
        // resets the form and opens the order dialog.
        binding.confirmData.setOnClickListener {
            Log.e("sabt", "sabt")

            // Errors from an earlier attempt are cleared first, because the checks below set at
            // most one error per tap.
            binding.branchLayout.error = null
            binding.firstnameLayout.error = null
            binding.lastnameLayout.error = null
            binding.mobileLayout.error = null
            binding.addressLayout.error = null


            val firstname =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.firstname.text.toString())
            val lastname =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.lastname.text.toString())
            val mobile =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.mobile.text.toString())
            val address =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.address.text.toString())
            val tell =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.phone.text.toString())
            val cityCode =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.cityCode.text.toString())
            val desc =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.desc.text.toString())

            // The checks run in order and stop at the first failure, so only one field shows an
            // error at a time. Required fields come first, then the duplicate flags, then the
            // optional phone and city code rules.
            if (branchModel == null)
                binding.branchLayout.error = "این فیلد اجباری می‌باشد"
            else if (firstname.isEmpty())
                binding.firstnameLayout.error = "این فیلد اجباری می‌باشد"
            else if (lastname.isEmpty())
                binding.lastnameLayout.error = "این فیلد اجباری می‌باشد"
            else if (mobile.isEmpty() || mobile.length != 11)
                binding.mobileLayout.error = "موبایل معتبر نمی‌باشد"
            else if (address.isEmpty())
                binding.addressLayout.error = "این فیلد اجباری می‌باشد"
            else if (isDuplicatePhone)
                binding.phoneLayout.error = "تلفن متعلق یه مشترک دیگری است"
            else if (isDuplicateMobile)
                binding.mobileLayout.error = " موبایل متعلق یه مشترک دیگری است"
            else if (tell.isNotEmpty() && tell.length < 8)
                binding.phone.error = "تلفن نامعتبر"
            else if (tell.isNotEmpty() && cityCode.isEmpty())
                binding.cityCodeLayout.error = "کد شهر نامعتبر"
            else if (cityCode.isNotEmpty() && (!cityCode.startsWith("0") || cityCode.length < 3))
                binding.cityCodeLayout.error = "کد شهر نامعتبر"
            else {
                val customer = CreateCustomerRequest(
                    firstname,
                    lastname,
                    mobile,
                    address,
                    customerGroup,
                    region,
                    if (desc.isEmpty()) "-" else desc,
                    if (tell.isNotEmpty()) cityCode + tell else "-",
                    branchModel,
                    0.0,
                    0.0,
                    otherTells
                )
                val waitingDialog = WaitingDialog(requireActivity())
                waitingDialog.show()
                // The waiting dialog is dismissed on any result. A null result leaves the form
                // filled so the user can try again.
                viewModel.createCustomer(customer).observe(viewLifecycleOwner) {
                    waitingDialog.dismiss()
                    if (it != null) {
                        binding.firstname.setText("")
                        binding.lastname.setText("")
                        binding.mobile.setText("")
                        binding.phone.setText("")
                        binding.group.setText("")
                        binding.region.setText("")
                        binding.desc.setText("")
                        binding.address.setText("")
                        binding.otherTellAndMobileValue.setText("")
                        // The extra-number list is emptied together with the text fields, and the
                        // whole adapter is refreshed because every row is removed at once.
                        otherTells.clear()
                        adapterOtherTell.notifyDataSetChanged()
                        // The fragment is passed as the dismiss listener, so closing this dialog
                        // calls onDismissDialog.
                        DialogCreateOrder(orderViewModel, it, this).show(childFragmentManager, "")
                    }
                }
            }
        }

        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        // The switch expands or collapses the advanced section with an animation instead of only
        // changing its visibility.
        binding.moreItems.setOnCheckedChangeListener { _, b ->
            if (b)
                ViewAnimationUtils.expand(binding.advanceItem)
            else
                ViewAnimationUtils.collapse(binding.advanceItem)
        }

        // Picking a branch shows the form and prefills the city code from the branch default when
        // it has one; the user can still edit it afterwards.
        binding.branchh.setOnItemClickListener { _, _, i, _ ->
            branchModel = branchItems[i]
            binding.content.visibility = View.VISIBLE
            if (branchModel!!.defCityCode != null)
                binding.cityCode.setText(branchModel!!.defCityCode!!)
        }

        binding.group.setOnItemClickListener { _, _, i, _ ->
            customerGroup = customerGroups[i]
        }

        binding.region.setOnItemClickListener { _, _, i, _ ->
            region = regions[i]
        }
    }

    /**
     * Called when DialogCreateOrder is dismissed; it always goes to the collection list, whatever
     * order id is passed.
     */
    override fun onDismissDialog(orderId: Int) {
        val action =
            CreateCustomerFragmentDirections.actionCreateCustomerFragmentToCollectionListFragment()
        findNavController().navigate(action)
    }

    /**
     * Shows the form again on resume once a branch is known, covering returns from the screens
     * opened by the dialogs.
     */
    override fun onResume() {
        if (branchModel != null)
            binding.content.visibility = View.VISIBLE
        super.onResume()
    }

    /**
     * Called from DialogCustomerExist; it opens the edit screen for the customer who already owns
     * the typed number.
     */
    override fun onEdit(customerModel: CustomerModel) {
        val action =
            CreateCustomerFragmentDirections.actionCreateCustomerFragmentToEditCustomerFragment(
                customerModel
            )
        findNavController().navigate(action)
    }

    /**
     * Called from DialogCustomerExist; it starts an order for the existing customer instead of
     * creating a new one.
     */
    override fun onAddToCollection(customerModel: CustomerModel) {
        DialogCreateOrder(orderViewModel, customerModel, this).show(childFragmentManager, "")
    }

    /**
     * Removes the first entry equal to the given number and notifies the adapter with that
     * position. The loop bound is fixed when the loop starts, so the break after the removal keeps
     * the loop from reading past the shortened list; the add path's duplicate check normally keeps
     * at most one match anyway.
     */
    override fun onRemove(string: String) {
        for (i in 0 until otherTells.size) {
            if (otherTells[i] == string) {
                otherTells.removeAt(i)
                adapterOtherTell.notifyItemRemoved(i)
                break
            }
        }
    }
}

private const val TAG = "CreateCustomerFragment"
