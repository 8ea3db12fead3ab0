/*
 * Lets a technician build invoice items for the selected collection address and keep them in the
 * activity-scoped view model's invoiceItems list. Base data from the view model fills four
 * drop-downs: catalogue entries, colours, wash states and defects. Picking a catalogue entry sets
 * itemSelected and fills count, meter, fee and the three option controls. Text watchers and click
 * listeners call calculate(), which updates totalMeter and totalPrice, and addToInvoice turns the
 * form and any camera photos into an InvoiceItem, then refreshView() clears the form. The basket
 * dialog calls back either to load an item for editing (itemForEdit) or to move on to the next
 * screen, and several steps force-unwrap viewModel.selectedCollectionAddress, so it must be set
 * before this screen opens.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentCreateFactorBinding
import com.teldevo.web.app.carpettechnician.adapter.AdapterInvoiceImage
import com.teldevo.web.app.carpettechnician.adapter.FactorItemAdapter
import com.teldevo.web.app.carpettechnician.model.ImageModel
import com.teldevo.web.app.carpettechnician.model.FactorItemForAdapter
import com.teldevo.web.app.carpettechnician.model.FactorItemResponse
import com.teldevo.web.app.carpettechnician.model.InvoiceItem
import com.teldevo.web.app.carpettechnician.model.SpotlightKey
import com.teldevo.web.app.carpettechnician.model.request.AddNewValueRequest
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogAddNewValue
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogInvoiceItem
import com.teldevo.web.app.carpettechnician.ui.dialog.WaitingDialog
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.util.PreferencesHelper
import com.teldevo.web.app.carpettechnician.util.ViewAnimationUtils
import com.teldevo.web.app.carpettechnician.viewModel.CompleteOrderViewModel
import com.github.drjacky.imagepicker.ImagePicker
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import unnamed.TutorialManager

@AndroidEntryPoint(Fragment::class)
class CreateFactorFragment : Hilt_CreateFactorFragment(R.layout.fragment_create_factor),
    DialogInvoiceItem.DismissInvoiceItemDialog, AdapterInvoiceImage.OnDeleteInvoiceImageClick,
    DialogAddNewValue.OnDialogAddValueDismiss {
    /**
     * Flattened (mainItem, subItem) pairs for the selected branch, one per sub item; backs the
     * factorItems drop-down and is searched by sub item code in onDismissForEdit.
     */
    private val items = ArrayList<FactorItemForAdapter>()
    /**
     * Keeps at most one fractional digit and drops a zero fraction, so 7.0 formats as "7" and 3.5
     * as "3.5".
     */
    private val df = DecimalFormat("###.#")
    private lateinit var binding: FragmentCreateFactorBinding
    /**
     * Shared by every fragment of the hosting activity, so invoiceItems survives navigating away
     * from and back to this screen.
     */
    private val viewModel: CompleteOrderViewModel by activityViewModels()
    /**
     * Written only by calculate(); addToInvoice saves totalPrice as the item's totalFee and bases
     * the tax on it, so it holds whatever the form showed last.
     */
    private var totalMeter: Double = 0.0
    private var totalPrice: Double = 0.0
    private lateinit var factorItemResponse: ArrayList<FactorItemResponse>
    private var zmf = false
    private var zmt = false
    private var imageUri: Uri? = null
    /**
     * Null means no catalogue entry is chosen, which blocks saving; refreshView() resets it after
     * each save.
     */
    private var itemSelected: FactorItemForAdapter? = null
    /**
     * Non-null only while an item loaded from the basket is being edited; its localId decides
     * which stored item the next save replaces.
     */
    private var itemForEdit: InvoiceItem? = null
    private lateinit var waitingDialog: WaitingDialog
    private lateinit var preferencesHelper: PreferencesHelper
    /**
     * The same list instance is handed to the image adapter, so every change here must be followed
     * by an adapter notification.
     */
    private val itemImages = ArrayList<ImageModel>()
    private lateinit var adapter: AdapterInvoiceImage

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * before it is started, as the Activity Result API requires.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A successful picker result is expected to carry the image Uri in its intent
                // data.
                imageUri = it.data?.data!!
                val imageModel = ImageModel(uri = imageUri!!)

                itemImages.add(imageModel)
                // Only the appended last position is announced, so earlier thumbnails are not
                // rebound.
                adapter.notifyItemInserted(itemImages.size - 1)

            } else {
                parseError(it)
            }
        }

    /**
     * A picker error shows the picker's own message; any other result that is not OK is reported
     * as a cancellation.
     */
    private fun parseError(activityResult: ActivityResult) {
        if (activityResult.resultCode == ImagePicker.RESULT_ERROR) Toast.makeText(
            requireActivity(),
            ImagePicker.getError(activityResult.data), Toast.LENGTH_SHORT
        ).show()
        else {

            Toast.makeText(requireActivity(), "Task Cancelled", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCreateFactorBinding.bind(view)
        waitingDialog = WaitingDialog(requireActivity())
        factorItemResponse = ArrayList()
        preferencesHelper = PreferencesHelper(requireActivity().application)
        // The spotlight tour runs only until the flag for this screen is stored, which happens
        // right after the sequence starts.
        if (!preferencesHelper.isTutorialShown(SpotlightKey.CreateFactorFragment.key)) {
            TutorialManager.showSpotlightSequenceOnce(
                requireActivity(), SpotlightKey.CreateFactorFragment, listOf(
                    binding.factorItems to SpotlightKey.factorItems,
                    binding.meter to SpotlightKey.meter,
                    binding.count to SpotlightKey.count,
                    binding.addPhoto to SpotlightKey.addPhoto,
                    binding.addToInvoice to SpotlightKey.addToInvoice,
                    binding.basket to SpotlightKey.basket
                )
            )
            preferencesHelper.setTutorialShown(SpotlightKey.CreateFactorFragment.key)
        }

        // The dialog reports back through onDismissDialogAdd, which reloads the defect list when
        // it receives "defect".
        binding.addNewDefect.setOnClickListener {
            DialogAddNewValue(
                AddNewValueRequest(action = "defect"),
                this
            ).show(childFragmentManager, "")
        }

        // Passing this as the listener routes thumbnail deletions to onDelete.
        adapter = AdapterInvoiceImage(itemImages, requireActivity(), this)
        binding.images.adapter = adapter
        binding.images.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        viewModel.selectedCollectionAddress?.let { Log.e("CreateFactorFragment", "CreateFactorFragment: ${it.id}") }


        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        // Every emission rebuilds all four drop-downs from scratch; items is cleared first so
        // entries are not doubled.
        viewModel.getLocalBaseData().observe(viewLifecycleOwner) { baseData ->
            baseData?.let { baseDataResponse ->
                items.clear()
                // Only main items whose branchId equals the selected address's branch are kept,
                // and each of their sub items becomes one entry, so a main item with three sub
                // items adds three choices.
                baseDataResponse.factorItem!!.forEach { factorItemResponse ->
                    if (factorItemResponse!!.mainItem!!.branchId == viewModel.selectedCollectionAddress!!.branchId) {
                        this.factorItemResponse.add(factorItemResponse)
                        factorItemResponse.subItem!!.forEach { subItem ->
                            items.add(
                                FactorItemForAdapter(
                                    factorItemResponse.mainItem,
                                    subItem
                                )
                            )
                        }
                    }
                }
                val adapter = FactorItemAdapter(
                    requireActivity(),
                    R.layout.simple_drop_down,
                    items
                )

                binding.factorItems.setAdapter(adapter)

                val colors = ArrayList<String>()
                baseDataResponse.color!!.forEach { color ->
                    colors.add(color!!.color!!)
                }


                val colorAdapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.simple_drop_down,
                    colors
                )

                binding.colors.setAdapter(colorAdapter)

                val washState = ArrayList<String>()
                baseDataResponse.washState!!.forEach { washState_ ->
                    washState.add(washState_!!.title!!)
                }

                val washStateAdapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.simple_drop_down,
                    washState
                )

                binding.washState.setAdapter(washStateAdapter)

                val defect = ArrayList<String>()
                baseDataResponse.defect!!.forEach { defect_ ->
                    defect.add(defect_!!.oub!!)
                }

                // Stores the first branch whose id matches the address's branch in the view model;
                // when none matches, branchModel keeps its earlier value.
                for (branch in baseDataResponse.branches!!) {
                    if (branch!!.id == viewModel.selectedCollectionAddress!!.branchId) {
                        viewModel.branchModel = branch
                        break
                    }
                }

                val defectAdapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.simple_drop_down,
                    defect
                )

                binding.oub.setAdapter(defectAdapter)

            }
        }

        // Splits the defect field on spaces, so several defects can be picked one after another,
        // each as its own space-separated token.
        binding.oub.setTokenizer(object : MultiAutoCompleteTextView.Tokenizer {
            // Appends one space after a chosen suggestion so typing continues in a new token, for
            // example "stain" becomes "stain ".
            override fun terminateToken(text: CharSequence): CharSequence {
                var endToken = text.length
                val current: CharSequence = text
                while (endToken > 0 && current[endToken - 1] == ' ') {
                    endToken--
                }

                if (endToken > 0 && current[endToken - 1] == ' ') {
                    return text
                }

                // For styled text, the spans of the original are copied onto the new string so
                // formatting survives the appended space.
                return if (text is Spanned) {
                    val sp: Spannable = SpannableString(text.toString() + " ")
                    TextUtils.copySpansFrom(
                        text, 0, text.length, Any::class.java, sp, 0
                    )
                    sp
                } else text.toString() + " "
            }

            // Walks left to just after the previous space, then skips any spaces up to the cursor;
            // for "tear stain" with the cursor at 10 it returns 5, the start of "stain".
            override fun findTokenStart(text: CharSequence, cursor: Int): Int {
                var i = cursor
                // Go left until an offset of a blankSpace
                while (i > 0 && text[i - 1] != ' ') {
                    i--
                }
                //Account for spaces
                while (i < cursor && text[i] == ' ') {
                    i++
                }

                return i
            }

            // Returns the index of the first space at or after the cursor, or the text length; for
            // "tear stain" with the cursor at 2 it returns 4.
            override fun findTokenEnd(text: CharSequence, cursor: Int): Int {
                var i = cursor
                val len = text.length
                while (i < len) {
                    if (text[i] == ' ') {
                        return i
                    } else {
                        i++
                    }
                }

                return len
            }
        })
        // The unit label is replaced only when the address defines a default unit.
        if (viewModel.selectedCollectionAddress!!.defUnit != null) {
            binding.defUnit.text = viewModel.selectedCollectionAddress!!.defUnit
        }
        // Setting count, meter and fee here fires the text watchers, so calculate() runs and the
        // totals reflect the new choice at once.
        binding.factorItems.setOnItemClickListener { _, _, position, _ ->
            itemSelected = binding.factorItems.adapter.getItem(position) as FactorItemForAdapter
            itemSelected?.apply {
                // The field shows "main-sub", and this same text later becomes the start of the
                // saved item's title.
                val text = this.mainItem!!.title + "-" + this.subItem!!.title
                binding.factorItems.setText(text, false)
                binding.count.setText("1")
                if (this.subItem!!.meter != null) {
                    // A sub item meter of 2.0 shows as "2"; a sub item with no meter defaults to
                    // 1.
                    binding.meter.setText(df.format(this.subItem!!.meter))

                } else {
                    binding.meter.setText("1")
                }

                binding.count.requestFocus()
                if (this.subItem!!.fee != null)
                    binding.fee.setText(NUMBER_FORMAT.format(subItem!!.fee))

                // When the sub item carries none of the three flags, zmt is checked by default;
                // otherwise each flag is copied into its control.
                if (this.subItem!!.ZMF == null && this.subItem!!.ZMT == null && this.subItem!!.FJ == null) {
                    binding.zmt.isChecked = true
                } else {
                    binding.zmf.isChecked = this.subItem!!.ZMF!!
                    binding.zmt.isChecked = this.subItem!!.ZMT!!
                    binding.radioTavafoghi.isChecked = this.subItem!!.FJ!!
                }

                // The helper text keeps the chosen title visible below the field even while the
                // field text changes.
                binding.factorItemsLayout.helperText = text
            }
        }

        binding.otherOption.setOnCheckedChangeListener { _, b ->
            if (b)
                ViewAnimationUtils.expand(binding.otherOptionLyout)
            else
                ViewAnimationUtils.collapse(binding.otherOptionLyout)
        }

        // Fetches base data again, with the waiting dialog shown until the response arrives, and
        // clears both lists before rebuilding every drop-down.
        binding.refreshData.setOnClickListener {
            waitingDialog.show()
            viewModel.getBaseData().observe(viewLifecycleOwner) { response ->
                waitingDialog.dismiss()
                response?.let { baseDataResponse ->
                    factorItemResponse.clear()
                    items.clear()
                    baseDataResponse.factorItem!!.forEach { factorItemResponse ->
                        if (factorItemResponse!!.mainItem!!.branchId == viewModel.selectedCollectionAddress!!.branchId) {
                            this.factorItemResponse.add(factorItemResponse)
                            factorItemResponse.subItem!!.forEach { subItem ->
                                items.add(
                                    FactorItemForAdapter(
                                        factorItemResponse.mainItem,
                                        subItem
                                    )
                                )
                            }
                        }
                    }
                    val adapter = FactorItemAdapter(
                        requireActivity(),
                        R.layout.simple_drop_down,
                        items
                    )

                    binding.factorItems.setAdapter(adapter)

                    val colors = ArrayList<String>()
                    baseDataResponse.color!!.forEach { color ->
                        colors.add(color!!.color!!)
                    }


                    val colorAdapter = ArrayAdapter(
                        requireActivity(),
                        R.layout.simple_drop_down,
                        colors
                    )

                    binding.colors.setAdapter(colorAdapter)

                    val washState = ArrayList<String>()
                    baseDataResponse.washState!!.forEach { washState_ ->
                        washState.add(washState_!!.title!!)
                    }

                    val washStateAdapter = ArrayAdapter(
                        requireActivity(),
                        R.layout.simple_drop_down,
                        washState
                    )

                    binding.washState.setAdapter(washStateAdapter)

                    val defect = ArrayList<String>()
                    baseDataResponse.defect!!.forEach { defect_ ->
                        defect.add(defect_!!.oub!!)
                    }

                    val defectAdapter = ArrayAdapter(
                        requireActivity(),
                        R.layout.simple_drop_down,
                        defect
                    )

                    binding.oub.setAdapter(defectAdapter)
                }
            }
        }

        // Any edit to fee, meter or count, and any tap on the three options, recomputes the
        // totals.
        binding.fee.addTextChangedListener(textChange)
        binding.meter.addTextChangedListener(textChange)
        binding.count.addTextChangedListener(textChange)
        binding.zmt.setOnClickListener(onclick)
        binding.zmf.setOnClickListener(onclick)
        binding.radioTavafoghi.setOnClickListener(onclick)


        binding.addToInvoice.setOnClickListener {

            // Digits are converted to English digits before parsing, and the fee's grouping commas
            // are stripped, so "100,000" parses as 100000.
            val meter = PersianDigit.convertPersianDigitToEnglishDigit("${binding.meter.text}")
            val fee = PersianDigit.convertPersianDigitToEnglishDigit("${binding.fee.text}")
                .replace(",", "")
            val count = PersianDigit.convertPersianDigitToEnglishDigit(binding.count.text.toString())
            var title = PersianDigit.convertPersianDigitToEnglishDigit(binding.factorItems.text.toString())
            val color =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.colors.text.toString())
            val washState =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.washState.text.toString())
            val oub = PersianDigit.convertPersianDigitToEnglishDigit(binding.oub.text.toString())
            // Checks stop at the first missing required value and mark only that field's layout.
            if (itemSelected == null) {
                binding.factorItemsLayout.error = "اجباری"
                return@setOnClickListener
            }

            if (meter.isEmpty()) {
                binding.meterLayout.error = "اجباری"
                return@setOnClickListener
            }

            if (count.isEmpty()) {
                binding.colorLayout.error = "اجباری"
                return@setOnClickListener
            }


            if (fee.isEmpty()) {
                binding.feeLayout.error = "اجباری"
                return@setOnClickListener
            }

            // Optional colour, wash state and defects are appended in that order with '-'
            // separators, so "A-B" with colour "red" and wash state "W" becomes "A-B-red-W".
            if (color.isNotEmpty()) {
                title = "$title-$color"
            }

            if (washState.isNotEmpty()) {
                title = "$title-$washState"
            }

            if (oub.isNotEmpty()) {
                title = "$title-$oub"
            }


            if (binding.zmf.isChecked) {
                zmf = true
            } else {
                zmt = true
            }

            // A new observer is registered on each tap and removes itself on its first run, so
            // later branch emissions do not store the item again.
            val branchLiveData = viewModel.getBranch()
            branchLiveData.observe(viewLifecycleOwner) {
                branchLiveData.removeObservers(viewLifecycleOwner)
                val selectedBranchId = viewModel.selectedCollectionAddress?.branchId
                // The branch is matched by the address's branchId; when nothing matches,
                // branchModel is null and the tax is 0.
                val branchModel = it?.firstOrNull { model ->
                    model.id == selectedBranchId
                }
                Log.e("createInvoiceRequest22", "$branchModel,$selectedBranchId")
                // 10% tax when the branch's SMS setting ends with '1'
                val tax = if (branchModel?.smsSetting != null && branchModel.smsSetting.last() == '1') (totalPrice * 10 / 100).toInt() else 0
                // When editing, the new item keeps the edited item's localId, so it takes that
                // item's place in the list.
                if (itemForEdit != null) {
                    val item = InvoiceItem(
                        title = title,
                        count = count.toInt(),
                        meter = meter.toDouble(),
                        fee = fee.toInt(),
                        totalFee = totalPrice,
                        VatAmount = tax,
                        washState = washState,
                        ZMF = binding.zmf.isChecked,
                        ZMT = binding.zmt.isChecked,
                        FJ = binding.radioTavafoghi.isChecked,
                        invoiceItemCode = itemSelected!!.subItem!!.code,
                        discount = itemSelected!!.subItem!!.haveDiscount,
                        localId = itemForEdit!!.localId,
                        ActCount = itemSelected!!.subItem!!.actCount
                    )

                    // Each image is wrapped in a new ImageModel, so the saved item keeps its own
                    // list after refreshView() clears itemImages.
                    itemImages.forEach {
                        item.images.add(ImageModel(uri = it.uri))
                    }
                    // Replaces the first stored item with the same localId; if none matches, the
                    // list is left unchanged.
                    for (i in 0 until viewModel.invoiceItems.size) {
                        if (viewModel.invoiceItems[i].localId == item.localId) {
                            viewModel.invoiceItems[i] = item
                            break
                        }
                    }
                } else {
                    val item = InvoiceItem(
                        title = title,
                        count = count.toInt(),
                        meter = meter.toDouble(),
                        fee = fee.toInt(),
                        totalFee = totalPrice,
                        VatAmount = tax,
                        washState = washState,
                        ZMF = binding.zmf.isChecked, ZMT = binding.zmt.isChecked,
                        FJ = binding.radioTavafoghi.isChecked,
                        invoiceItemCode = itemSelected!!.subItem!!.code,
                        discount = itemSelected!!.subItem!!.haveDiscount,
                        localId = System.currentTimeMillis(),
                        ActCount = itemSelected!!.subItem!!.actCount
                    )

                    itemImages.forEach {
                        item.images.add(ImageModel(uri = it.uri))
                    }
                    viewModel.invoiceItems.add(item)
                    // The count badge changes only here, since replacing an edited item keeps the
                    // list size.
                    binding.itemCount.setText("${viewModel.invoiceItems.size}")
                }

                // Clears the form and itemForEdit, so the next save adds a new item instead of
                // replacing one.
                refreshView()
            }

        }

        binding.addPhoto.setOnClickListener {
            // Both permissions are requested together, but only a camera denial stops the picker
            // from opening.
            Dexter.withContext(activity)
                .withPermissions(
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(object : MultiplePermissionsListener {
                    // The camera opens only when the camera permission was not denied.
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        if (report?.deniedPermissionResponses?.any { it.permissionName == Manifest.permission.CAMERA } == true) {
                            Toast.makeText(requireActivity(), "مجوز دسترسی به دوربین رد شد", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                        // The picker opens the camera only, offers cropping and limits the result
                        // to 1080 by 1920; its result arrives in cameraLauncher.
                        cameraLauncher.launch(
                            ImagePicker.with(requireActivity()).crop().cameraOnly()
                                .maxResultSize(1080, 1920, true).createIntent()
                        )
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                    ) {
                        // Continuing the request lets the system permission prompt appear again
                        // instead of showing a rationale.
                        token!!.continuePermissionRequest()
                    }
                }).check()

        }

        binding.basket.setOnClickListener {
            // The basket dialog opens only when at least one item has been added.
            if (viewModel.invoiceItems.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    "حداقل یک آیتم به فاکتور باید اضافه کنید",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                DialogInvoiceItem(viewModel, this).show(childFragmentManager, "")
            }
        }
    }

    /**
     * Shared by the fee, meter and count fields; only the after-change callback is used.
     */
    private val textChange = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            calculate()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val onclick = View.OnClickListener {
        calculate()
    }

    /**
     * Clearing count, meter and fee fires the text watchers, so calculate() runs and both totals
     * return to 0 along with their fields.
     */
    private fun refreshView() {
        itemSelected = null
        binding.meter.setText("")
        binding.fee.setText("")
        binding.count.setText("")
        binding.txtAllMetraj.setText("")
        binding.all.setText("")
        binding.colors.setText("")
        binding.oub.setText("")
        binding.washState.setText("")
        binding.factorItems.setText("", true)
        binding.zmf.isChecked = false
        binding.zmt.isChecked = false
        binding.radioTavafoghi.isChecked = false
        itemForEdit = null
        itemImages.clear()
        binding.factorItemsLayout.helperText = null
        // A full refresh is used because all thumbnails were removed at once.
        adapter.notifyDataSetChanged()
    }

    /**
     * Empty fields count as zero. For example, count 2, meter 3.5 and fee 100000 with zmt checked
     * give totalMeter 7.0 and totalPrice 700000; with zmf checked instead, totalMeter stays 3.5
     * and totalPrice is 2 × 100000 = 200000.
     */
    fun calculate() {
        val count = PersianDigit.convertPersianDigitToEnglishDigit(binding.count.text.toString())
        val fee =
            PersianDigit.convertPersianDigitToEnglishDigit("${binding.fee.text}").replace(",", "")
        val meter = PersianDigit.convertPersianDigitToEnglishDigit("${binding.meter.text}")
        totalMeter = 0.0
        totalPrice = 0.0
        val cnt = if (count.isNotEmpty()) count.toInt() else 0
        val fe = if (fee.isNotEmpty()) fee.toInt() else 0
        val met = if (meter.isNotEmpty()) meter.toDouble() else 0.0


        // With zmt checked the meter is per piece and is multiplied by count; otherwise the meter
        // value is the total.
        totalMeter = if (binding.zmt.isChecked) met * cnt else met
        // With zmf checked the fee is charged per piece; otherwise it is charged per total meter.
        totalPrice = if (binding.zmf.isChecked) (cnt.toDouble() * fe) else (totalMeter * fe)

        // When radioTavafoghi is checked, the fee itself becomes the total, overriding both rules
        // above.
        if (binding.radioTavafoghi.isChecked)
            totalPrice = fe.toDouble()

        val formatedPrice = "${NUMBER_FORMAT.format(totalPrice)} "
        binding.all.setText(formatedPrice)
        val targetMta = df.format(totalMeter)
        // The decimal point is shown as a slash, so 3.5 appears as "3/5".
        binding.txtAllMetraj.setText(targetMta.replace(".", "/"))
        binding.unitValue.setText("${viewModel.selectedCollectionAddress!!.defUnit}")
    }

    /**
     * Loads a basket item back into the form. itemSelected is found by matching the sub item code,
     * and if no entry matches it keeps its current value. The field updates fire the text
     * watchers, so the totals are recomputed.
     */
    override fun onDismissForEdit(invoiceItem: InvoiceItem) {
        itemForEdit = invoiceItem
        binding.zmf.isChecked = invoiceItem.ZMF == true
        binding.zmt.isChecked = invoiceItem.ZMT == true
        binding.radioTavafoghi.isChecked = invoiceItem.FJ == true
        for (item in items) {
            if (item.subItem!!.code == invoiceItem.invoiceItemCode) {
                itemSelected = item
                break
            }
        }
        binding.count.setText("${invoiceItem.count!!}")
        // Passing false as the filter argument sets the title without opening the suggestion list.
        binding.factorItems.setText(invoiceItem.title, false)
        binding.meter.setText(df.format(invoiceItem.meter))
        binding.fee.setText("${NUMBER_FORMAT.format(invoiceItem.fee)}")
        itemImages.clear()
        // The form now works on the item's own image objects; saving wraps them in new ImageModel
        // instances again.
        itemImages.addAll(invoiceItem.images)
        adapter.notifyDataSetChanged()
    }

    override fun onDismissForNextRound() {
        // Leaves this screen for the complete-order screen once the basket dialog reports it is
        // done.
        findNavController().navigate(CreateFactorFragmentDirections.actionCreateFactorFragmentToCompleteOrderFragment())
    }

    override fun onRefresh() {
        // Called when the basket dialog changes the list, so the badge shows the current item
        // count.
        binding.itemCount.setText("${viewModel.invoiceItems.size}")

    }

    override fun onResume() {
        super.onResume()
        // Refreshed on resume because the shared item list can change while this screen is away.
        binding.itemCount.setText("${viewModel.invoiceItems.size}")
    }

    /**
     * Removes the first image equal to the given one, then redraws the whole strip.
     */
    override fun onDelete(imageModel: ImageModel) {
        itemImages.remove(imageModel)
        adapter.notifyDataSetChanged()
    }

    override fun onDismissDialogAdd(value: String) {
        // Only the "defect" action is handled; it rebuilds the defect drop-down from the view
        // model's current defect items, including the value just added.
        if (value == "defect") {
            val defect = ArrayList<String>()
            viewModel.getDefectItems().forEach { defect_ ->
                defect.add(defect_.oub!!)
            }

            val defectAdapter = ArrayAdapter(
                requireActivity(),
                R.layout.simple_drop_down,
                defect
            )

            binding.oub.setAdapter(defectAdapter)
        }
    }

}
