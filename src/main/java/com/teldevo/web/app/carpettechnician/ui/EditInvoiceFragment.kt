/*
 * Lets the user edit an existing invoice's items and header amounts, then sends the result back as
 * a CreateInvoiceRequest. On creation it copies the navigation arguments into the activity-scoped
 * InvoiceViewModel twice. One copy is the working set (selectedInvoiceForEdit, invoiceItems) and
 * the other is the reference set (originalValue, originalItems). Deleting an item, closing the
 * base-values dialog or resetting all end in compare(), which shows or hides the action panel by
 * checking the working set against the reference set, and then refreshes the payable total.
 * Confirm builds the request from the working set, and onDestroy clears the view model.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentEditInvoiceBinding
import com.teldevo.web.app.carpettechnician.adapter.InvoiceDetailAdapter
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.model.InvoiceDetailResponse
import com.teldevo.web.app.carpettechnician.model.InvoiceItem
import com.teldevo.web.app.carpettechnician.model.request.CreateInvoiceRequest
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogEditInvoiceBaseValues
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT
import com.teldevo.web.app.carpettechnician.util.ViewAnimationUtils
import com.teldevo.web.app.carpettechnician.viewModel.InvoiceViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection goes through the Hilt_EditInvoiceFragment base class, which is also given the
 * layout id so the view is inflated from fragment_edit_invoice.
 */
@AndroidEntryPoint(Fragment::class)
class EditInvoiceFragment : Hilt_EditInvoiceFragment(R.layout.fragment_edit_invoice), InvoiceDetailAdapter.OnInvoiceItemClickListener,
    DialogEditInvoiceBaseValues.OnDismissDialogEditInvoiceBaseValues {


    /**
     * Scoped to the host activity, so it outlives this fragment's view. The same instance is
     * handed to the base-values dialog, which reads and changes its state.
     */
    private val viewModel: InvoiceViewModel by activityViewModels()
    /**
     * Supplies deliveryAddress (invoice header) and invoiceDetails (its items), which
     * addOriginalData copies into the view model.
     */
    private val args: EditInvoiceFragmentArgs by navArgs()


    private lateinit var binding: FragmentEditInvoiceBinding
    private lateinit var adapter: InvoiceDetailAdapter
    private lateinit var firstInvoiceItems: ArrayList<InvoiceDetailResponse>


    /**
     * addOriginalData runs here rather than in onViewCreated, so it runs once per fragment
     * instance. When the view is destroyed and rebuilt on returning from another destination, the
     * working set in the view model is kept and not reset from the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        addOriginalData()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is rebuilt on every view creation, since it is bound to the view passed in.
        binding = FragmentEditInvoiceBinding.bind(view)


        // The adapter is built over viewModel.invoiceItems as it stands now, so a rebuilt view
        // shows whatever the working list holds. It relies on selectedInvoiceForEdit having been
        // set in onCreate and throws if it is null.
        adapter = InvoiceDetailAdapter(
            viewModel.invoiceItems,
            requireActivity(),
            viewModel.selectedInvoiceForEdit!!.defaultUnit ?: "",
            true,
            this
        )
        binding.invoiceItems.adapter = adapter
        binding.invoiceItems.layoutManager = LinearLayoutManager(requireActivity())

        // compare also calls calculate, which writes the payable text. setData then fills in the
        // header fields.
        compare()
        setData()

        // Discards all edits by reloading both the working and reference sets from the navigation
        // arguments. From this point the adapter shows the reference list; onDelete later replaces
        // it with a filtered copy of the working list. setData and compare are then run again for
        // the reloaded values.
        binding.firstValue.setOnClickListener {
            viewModel.clear()
            addOriginalData()
            adapter.filter(viewModel.originalItems)
            setData()
            compare()
        }

        binding.changeInvoiceValues.setOnClickListener {
            // The dialog gets the shared view model and this fragment as its dismiss listener, so
            // onDismissDialog redraws after the header values change.
            DialogEditInvoiceBaseValues(viewModel,this).show(childFragmentManager, "")
        }

        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        // Opens the add-item screen with no item, whereas onEdit passes the item to change.
        binding.addNewItem.setOnClickListener {
            val directions =
                EditInvoiceFragmentDirections.actionEditInvoiceFragmentToAddItemToInvoiceFragment()
            findNavController().navigate(directions)
        }

        // Builds the request from every working item, including ones marked "delete", so the
        // action field carries deletions to the server. ojrat, jamKol and id are force-unwrapped,
        // so a null in any of them throws before anything is sent; new items carry no VAT, sent as 0.
        binding.confirmData.setOnClickListener {
            val items = mutableListOf<InvoiceItem>()

            // Items marked "delete" are kept in this list on purpose, so the request carries their
            // action.
            viewModel.invoiceItems.forEach {
                val id = it.id!!

                items.add(
                    InvoiceItem(
                        title = it.sharh,
                        count = it.tedad,
                        meter = it.metraj,
                        fee = it.ojrat!!,
                        totalFee = it.jamKol!!,
                        VatAmount = it.vatAmount ?: 0,
                        washState = it.noShostSho,
                        invoiceItemCode = it.mahCode,
                        ZMT = it.ZMT,
                        ZMF = it.ZMF,
                        FJ = it.FJ,
                        discount = it.takhfif,
                        serverId = id,
                        localId = id.toLong(),
                        ActCount = it.actCount,
                        action = it.action ?: ""
                    )
                )
            }

            // The header fields come from selectedInvoiceForEdit, which the base-values dialog may
            // have changed. smsIncludeLink is always false and actionType is always 2 here.
            val invoice = CreateInvoiceRequest(
                id = viewModel.selectedInvoiceForEdit!!.id!!,
                deliveryDate = viewModel.selectedInvoiceForEdit!!.dateTahvil,
                customerCode = viewModel.selectedInvoiceForEdit!!.moshCode,
                smsIncludeLink = false,
                discountPercent = viewModel.selectedInvoiceForEdit!!.takhfifDar,
                discountAmount = viewModel.selectedInvoiceForEdit!!.takhfif,
                detail = viewModel.selectedInvoiceForEdit!!.detail,
                service = viewModel.selectedInvoiceForEdit!!.servise,
                userCollectionName = viewModel.selectedInvoiceForEdit!!.tahvilGN,
                userCollectionId = viewModel.selectedInvoiceForEdit!!.tahvilGC,
                prePayment = viewModel.selectedInvoiceForEdit!!.pishFee,
                userCreateId = viewModel.selectedInvoiceForEdit!!.usrSabtCode,
                userCreateNamed = viewModel.selectedInvoiceForEdit!!.usrSabtName,
                VatAmount = viewModel.selectedInvoiceForEdit!!.VatAmount,
                actionType = 2,
                invoiceItems = items
            )

            // Only a non-null result counts as success; a null emission is ignored, and the user
            // stays on this screen.
            viewModel.createInvoice(invoice).observe(viewLifecycleOwner) {
                it?.let {
                    // Pops every destination above myInvoiceFragment but keeps that screen itself,
                    // because inclusive is false. A success toast is then shown.
                    findNavController().popBackStack(R.id.myInvoiceFragment, false)
                    Toast.makeText(requireContext(),"تغییرات با موفقیت ثبت شد",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Payable equals the sum of jamKol over items not marked "delete", minus pishFee, minus
     * takhfif, plus servise. For example, items of 500000 and 300000 with pishFee 100000, takhfif
     * 50000 and servise 20000 give 670000. A null pishFee, takhfif or servise counts as 0; a null
     * jamKol throws.
     */
    private fun calculate() {
        // Starts from zero and adds only the items still live, so an invoice whose items are all
        // marked "delete" yields just servise minus pishFee and takhfif.
        var pardakhti = 0.0
        viewModel.invoiceItems.forEach { item ->
            if (item.action != "delete")
                pardakhti += item.jamKol!!
        }
        viewModel.selectedInvoiceForEdit!!.pishFee?.let { pardakhti -= it }
        viewModel.selectedInvoiceForEdit!!.takhfif?.let { pardakhti -= it }
        viewModel.selectedInvoiceForEdit!!.servise?.let { pardakhti += it }
        binding.payable.text = NUMBER_FORMAT.format(pardakhti)

    }

    /**
     * Fills the view model from the navigation arguments. It is called from onCreate and from the
     * firstValue button, and both paths end in clear() being run first.
     */
    private fun addOriginalData() {

        viewModel.clear()

        // branchId is force-unwrapped, so arguments without a branch id throw here.
        viewModel.branchModel = viewModel.getBranches(args.deliveryAddress.branchId!!)

        // Working copy of the header, which the base-values dialog may change through the view
        // model.
        viewModel.selectedInvoiceForEdit = DeliveryAddressResponse(
            moshCode = args.deliveryAddress.moshCode,
            tasvieh = args.deliveryAddress.tasvieh,
            resid = args.deliveryAddress.resid,
            mobMosh = args.deliveryAddress.mobMosh,
            factorCode = args.deliveryAddress.factorCode,
            defaultUnit = args.deliveryAddress.defaultUnit,
            name = args.deliveryAddress.name,
            tahvilDN = args.deliveryAddress.tahvilDN,
            ghafase = args.deliveryAddress.ghafase,
            trCode = args.deliveryAddress.trCode,
            customerId = args.deliveryAddress.customerId,
            dateSef = args.deliveryAddress.dateSef,
            shelfNumber = args.deliveryAddress.shelfNumber,
            id = args.deliveryAddress.id,
            pishFee = args.deliveryAddress.pishFee,
            tahvilGC = args.deliveryAddress.tahvilGC,
            dateTahvil = args.deliveryAddress.dateTahvil,
            branchId = args.deliveryAddress.branchId,
            moarefCode = args.deliveryAddress.moarefCode,
            mantaghe = args.deliveryAddress.mantaghe,
            tahvilGN = args.deliveryAddress.tahvilGN,
            mandeh = args.deliveryAddress.mandeh,
            address = args.deliveryAddress.address,
            lName = args.deliveryAddress.lName,
            fee = args.deliveryAddress.fee,
            detailNazar = args.deliveryAddress.detailNazar,
            branchName = args.deliveryAddress.branchName,
            lon = args.deliveryAddress.lon,
            mobile = args.deliveryAddress.mobile,
            pardakht2 = args.deliveryAddress.pardakht2,
            tell = args.deliveryAddress.tell,
            pardakhti = args.deliveryAddress.pardakhti,
            servise = args.deliveryAddress.servise,
            reward = args.deliveryAddress.reward,
            detail = args.deliveryAddress.detail,
            usrSabtName = args.deliveryAddress.usrSabtName,
            counting = args.deliveryAddress.counting,
            lat = args.deliveryAddress.lat,
            takhfif = args.deliveryAddress.takhfif,
            usrSabtCode = args.deliveryAddress.usrSabtCode,
            takhfifDar = args.deliveryAddress.takhfifDar,
            customerSign = args.deliveryAddress.customerSign
        )

        // A second, separately constructed object with the same field values. Changing a field of
        // selectedInvoiceForEdit does not change this one, which compare relies on to detect
        // header edits.
        viewModel.originalValue = DeliveryAddressResponse(
            moshCode = args.deliveryAddress.moshCode,
            tasvieh = args.deliveryAddress.tasvieh,
            resid = args.deliveryAddress.resid,
            mobMosh = args.deliveryAddress.mobMosh,
            factorCode = args.deliveryAddress.factorCode,
            defaultUnit = args.deliveryAddress.defaultUnit,
            name = args.deliveryAddress.name,
            tahvilDN = args.deliveryAddress.tahvilDN,
            ghafase = args.deliveryAddress.ghafase,
            trCode = args.deliveryAddress.trCode,
            customerId = args.deliveryAddress.customerId,
            dateSef = args.deliveryAddress.dateSef,
            shelfNumber = args.deliveryAddress.shelfNumber,
            id = args.deliveryAddress.id,
            pishFee = args.deliveryAddress.pishFee,
            tahvilGC = args.deliveryAddress.tahvilGC,
            dateTahvil = args.deliveryAddress.dateTahvil,
            branchId = args.deliveryAddress.branchId,
            moarefCode = args.deliveryAddress.moarefCode,
            mantaghe = args.deliveryAddress.mantaghe,
            tahvilGN = args.deliveryAddress.tahvilGN,
            mandeh = args.deliveryAddress.mandeh,
            address = args.deliveryAddress.address,
            lName = args.deliveryAddress.lName,
            fee = args.deliveryAddress.fee,
            detailNazar = args.deliveryAddress.detailNazar,
            branchName = args.deliveryAddress.branchName,
            lon = args.deliveryAddress.lon,
            mobile = args.deliveryAddress.mobile,
            pardakht2 = args.deliveryAddress.pardakht2,
            tell = args.deliveryAddress.tell,
            pardakhti = args.deliveryAddress.pardakhti,
            servise = args.deliveryAddress.servise,
            reward = args.deliveryAddress.reward,
            detail = args.deliveryAddress.detail,
            usrSabtName = args.deliveryAddress.usrSabtName,
            counting = args.deliveryAddress.counting,
            lat = args.deliveryAddress.lat,
            takhfif = args.deliveryAddress.takhfif,
            usrSabtCode = args.deliveryAddress.usrSabtCode,
            takhfifDar = args.deliveryAddress.takhfifDar,
            customerSign = args.deliveryAddress.customerSign
        )

        // Each argument item yields two distinct instances, one for the working list and one for
        // the reference list. Marking a working item "delete" or changing it therefore leaves its
        // reference twin as it was.
        args.invoiceDetails.items.forEach {
            viewModel.invoiceItems.add(
                InvoiceDetailResponse(
                    sharh = it.sharh,
                    vatAmount = it.vatAmount,
                    ZMT = it.ZMT,
                    ojrat = it.ojrat,
                    meterConfirm = it.meterConfirm,
                    FJ = it.FJ,
                    factorCode = it.factorCode,
                    noShostSho = it.noShostSho,
                    step = it.step,
                    images = it.images,
                    notConfirmCount = it.notConfirmCount,
                    qrCode = it.qrCode,
                    deliveryDetail = it.deliveryDetail,
                    ZMF = it.ZMF,
                    isConfirm = it.isConfirm,
                    metraj = it.metraj,
                    actCount = it.actCount,
                    confirmDetail = it.confirmDetail,
                    tedad = it.tedad,
                    jamKol = it.jamKol,
                    shelfNumber = it.shelfNumber,
                    confirmCount = it.confirmCount,
                    id = it.id,
                    deliveryCount = it.deliveryCount,
                    takhfif = it.takhfif,
                    mahCode = it.mahCode
                )
            )


            viewModel.originalItems.add(
                InvoiceDetailResponse(
                    sharh = it.sharh,
                    vatAmount = it.vatAmount,
                    ZMT = it.ZMT,
                    ojrat = it.ojrat,
                    meterConfirm = it.meterConfirm,
                    FJ = it.FJ,
                    factorCode = it.factorCode,
                    noShostSho = it.noShostSho,
                    step = it.step,
                    images = it.images,
                    notConfirmCount = it.notConfirmCount,
                    qrCode = it.qrCode,
                    deliveryDetail = it.deliveryDetail,
                    ZMF = it.ZMF,
                    isConfirm = it.isConfirm,
                    metraj = it.metraj,
                    actCount = it.actCount,
                    confirmDetail = it.confirmDetail,
                    tedad = it.tedad,
                    jamKol = it.jamKol,
                    shelfNumber = it.shelfNumber,
                    confirmCount = it.confirmCount,
                    id = it.id,
                    deliveryCount = it.deliveryCount,
                    takhfif = it.takhfif,
                    mahCode = it.mahCode
                )
            )
        }
    }

    /**
     * Each amount is written only when it is non-null, with defaultUnit appended. A null value
     * leaves the text view showing whatever it held before, so after a reset or a dialog change
     * that sets a field to null, the old amount stays on screen.
     */
    private fun setData() {

        if (viewModel.selectedInvoiceForEdit!!.moshCode != null) {
            binding.customerCode.text = viewModel.selectedInvoiceForEdit!!.moshCode.toString()
        }

        // Missing names become empty strings. For example, a null name with lName "A" gives " A".
        binding.customerFullName.text = "${viewModel.selectedInvoiceForEdit!!.name ?: ""} ${
            viewModel.selectedInvoiceForEdit!!.lName
                ?: ""
        }"
        if (viewModel.selectedInvoiceForEdit!!.takhfif != null)
            binding.discount.text =
                "${NUMBER_FORMAT.format(viewModel.selectedInvoiceForEdit!!.takhfif)} ${viewModel.selectedInvoiceForEdit!!.defaultUnit ?: ""}"
        if (viewModel.selectedInvoiceForEdit!!.servise != null)
            binding.service.text =
                "${NUMBER_FORMAT.format(viewModel.selectedInvoiceForEdit!!.servise)} ${viewModel.selectedInvoiceForEdit!!.defaultUnit ?: ""}"
        if (viewModel.selectedInvoiceForEdit!!.pishFee != null)
            binding.prePayment.text =
                "${NUMBER_FORMAT.format(viewModel.selectedInvoiceForEdit!!.pishFee)} ${viewModel.selectedInvoiceForEdit!!.defaultUnit ?: ""}"
        if (viewModel.selectedInvoiceForEdit!!.moshCode != null) {
            binding.customerCode.text = viewModel.selectedInvoiceForEdit!!.moshCode.toString()
        }
    }

    /**
     * Marks the matching item (by id) as "delete" and keeps it in the list, so the request built
     * on confirm carries the deletion. Only the items not marked "delete" are shown.
     */
    override fun onDelete(invoiceDetailResponse: InvoiceDetailResponse) {
        // Stops at the first item whose id matches, so only one item is marked even if ids repeat.
        // Ids are compared with ==, so two null ids also match.
        for (i in 0 until viewModel.invoiceItems.size) {
            if (viewModel.invoiceItems[i].id == invoiceDetailResponse.id) {
                viewModel.invoiceItems[i].action = "delete"
                break
            }
        }
        // The adapter gets a filtered copy, while viewModel.invoiceItems itself still holds the
        // marked item.
        val items = ArrayList<InvoiceDetailResponse>()
        for (item in viewModel.invoiceItems) {
            if (item.action != "delete")
                items.add(item)
        }
        adapter.filter(items)
        compare()
    }

    /**
     * Opens the same add-item destination as the add button, but with the tapped item as its
     * argument.
     */
    override fun onEdit(invoiceDetailResponse: InvoiceDetailResponse) {
        val directions =
            EditInvoiceFragmentDirections.actionEditInvoiceFragmentToAddItemToInvoiceFragment(
                invoiceDetailResponse
            )
        findNavController().navigate(directions)
    }

    /**
     * The panel is shown when the header differs from the original or the item lists differ, using
     * each type's equals. Example: the header is unchanged and the original has 3 items; after
     * adding one, the sizes are 4 and 3, so visible is true. If the sizes match, the panel is
     * still shown when any original item is missing from the working list.
     */
    private fun compare() {
        var visible = viewModel.originalValue == viewModel.selectedInvoiceForEdit
        if (visible) {
            visible = (viewModel.invoiceItems.size != viewModel.originalItems.size || !viewModel.invoiceItems.containsAll(
                viewModel.originalItems
            ))
        } else {
            visible = true
        }
        // Expand is called whenever visible is true. Collapse runs only when the panel is
        // currently VISIBLE, so an already hidden panel is not collapsed again.
        if (visible)
            ViewAnimationUtils.expand(binding.actions)
        else
            if (binding.actions.visibility == View.VISIBLE)
                ViewAnimationUtils.collapse(binding.actions)
        // Every path that changes items or header values goes through compare, so this keeps the
        // payable total current after each change.
        calculate()
    }

    /**
     * The dialog may have changed selectedInvoiceForEdit, so both the header text and the change
     * check are redone.
     */
    override fun onDismissDialog() {
        setData()
        compare()
    }

    override fun onDestroy() {
        // The view model lives as long as the activity, so it is cleared here to keep this
        // invoice's state from carrying over to the next screen that uses it.
        viewModel.clear()
        super.onDestroy()
    }

}
