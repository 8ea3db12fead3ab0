/*
 * Lets the user add a line item to an invoice, or edit one passed in through navigation arguments,
 * then writes it into the activity-scoped InvoiceViewModel's invoiceItems and pops back. Base data
 * from the view model fills the drop-downs for item, color, wash state and defects. It is read
 * locally when the screen opens and online on refresh, and only items whose main item matches the
 * edited invoice's branch are kept. Picking an item pre-fills count, meter, fee and the three
 * option checks, and every edit to those fields or click on the options reruns calculate, which
 * keeps totalMeter and totalPrice current. Saving validates the fields, joins the description and
 * copies the last computed totals into the row; camera photos are collected in itemImages for the
 * horizontal image list.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Editable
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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentAddNewItemToInvoiceBinding
import com.teldevo.web.app.carpettechnician.adapter.AdapterInvoiceImage
import com.teldevo.web.app.carpettechnician.adapter.FactorItemAdapter
import com.teldevo.web.app.carpettechnician.model.FactorItemForAdapter
import com.teldevo.web.app.carpettechnician.model.FactorItemResponse
import com.teldevo.web.app.carpettechnician.model.ImageModel
import com.teldevo.web.app.carpettechnician.model.InvoiceDetailResponse
import com.teldevo.web.app.carpettechnician.model.SpotlightKey
import com.teldevo.web.app.carpettechnician.model.request.AddNewValueRequest
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogAddNewValue
import com.teldevo.web.app.carpettechnician.ui.dialog.WaitingDialog
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT
import com.teldevo.web.app.carpettechnician.util.NumberTextWatcher
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.util.PreferencesHelper
import com.teldevo.web.app.carpettechnician.util.ViewAnimationUtils
import com.teldevo.web.app.carpettechnician.viewModel.InvoiceViewModel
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
class AddItemToInvoiceFragment : Hilt_AddItemToInvoiceFragment(R.layout.fragment_add_new_item_to_invoice),
    AdapterInvoiceImage.OnDeleteInvoiceImageClick, DialogAddNewValue.OnDialogAddValueDismiss {
    private lateinit var binding: FragmentAddNewItemToInvoiceBinding
    /**
     * Flattened list of main item and sub item pairs for the current branch; the click handler
     * reads items[position], so it relies on the item adapter showing this list by the same
     * positions.
     */
    private var items = ArrayList<FactorItemForAdapter>()
    /**
     * Formats meters with at most one decimal and no trailing zero, e.g. 3.0 becomes "3" and 3.5
     * becomes "3.5", using the default locale's separator.
     */
    private val df = DecimalFormat("###.#")
    /**
     * Null until an item is picked from the drop-down or restored from the edit value by matching
     * mahCode; saving is refused while it is null.
     */
    private var itemSelected: FactorItemForAdapter? = null
    /**
     * Written by calculate and stored as jamKol on save, so it reflects the last recalculation
     * rather than the text in the total field.
     */
    private var totalPrice: Double = 0.0
    private var totalMeter: Double = 0.0
    /**
     * Scoped to the activity, so invoiceItems, branchModel and selectedInvoiceForEdit are shared
     * with other fragments of the same activity.
     */
    private val viewModel: InvoiceViewModel by activityViewModels()
    private lateinit var waitingDialog: WaitingDialog
    private var imageUri: Uri? = null
    /**
     * Passed by reference to AdapterInvoiceImage, so each insert here must be followed by a notify
     * call on that adapter.
     */
    private val itemImages = ArrayList<ImageModel>()
    private lateinit var adapter: AdapterInvoiceImage
    private val args: AddItemToInvoiceFragmentArgs by navArgs()
    /**
     * Receives every branch-matching FactorItemResponse from both the local and the online load;
     * this class only appends to it.
     */
    private lateinit var factorItemResponse: ArrayList<FactorItemResponse>


    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; a success appends the returned image Uri to itemImages.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                imageUri = result.data?.data!!
                itemImages.add(ImageModel(uri = imageUri!!))
                // With one image already held, size becomes 2 and position 1 is announced as
                // inserted.
                adapter.notifyItemInserted(itemImages.size - 1)
            } else {
                parseError(result)
            }
        }
    /**
     * Separates a picker failure, shown with the picker's own error text, from any other non-OK
     * result, which is reported as a cancellation.
     */
    private fun parseError(activityResult: ActivityResult) {
        if (activityResult.resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(
                requireActivity(),
                ImagePicker.getError(activityResult.data),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(requireActivity(), "Task Cancelled", Toast.LENGTH_SHORT)
                .show()
        }
    }
    private lateinit var preferencesHelper: PreferencesHelper
    /**
     * Wires every view: restores an edited item, loads base data, installs the defect tokenizer,
     * and attaches the select, save, refresh and photo handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferencesHelper = PreferencesHelper(requireActivity().application)
        // The spotlight sequence runs only while this screen's key is not marked shown, and the
        // mark is set right after starting it so later visits skip it.
        var tutorialShown = preferencesHelper.isTutorialShown(SpotlightKey.AddItemToInvoiceFragment.key)
        if (!tutorialShown) {
           TutorialManager.showSpotlightSequenceOnce(
                requireActivity(),
                SpotlightKey.AddItemToInvoiceFragment,
                listOf())
            preferencesHelper.setTutorialShown(SpotlightKey.AddItemToInvoiceFragment.key)
            Log.d("tutorial",SpotlightKey.AddItemToInvoiceFragment.key.toString())
        }
        binding = FragmentAddNewItemToInvoiceBinding.bind(view)
        waitingDialog = WaitingDialog(requireActivity())
        factorItemResponse = arrayListOf()
        // These three watchers make any text change in fee, meter or count rerun calculate;
        // because they are added before the edit values below are set, restoring an edit also
        // triggers recalculation.
        binding.fee.addTextChangedListener(textChange)
        binding.meter.addTextChangedListener(textChange)
        binding.count.addTextChangedListener(textChange)
        binding.addNewDefect.setOnClickListener {
            DialogAddNewValue(AddNewValueRequest("defect"), this).show(
                childFragmentManager,
                ""
            )
        }
        // Both calculate and the save handler remove commas from fee before parsing, so a grouped
        // amount such as 1,250,000 is read as 1250000.
        binding.fee.addTextChangedListener(NumberTextWatcher(binding.fee))
        adapter = AdapterInvoiceImage(itemImages, requireActivity(), this)
        binding.images.adapter = adapter
        binding.images.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The option checks are restored before the text fields so the calculate calls fired by
        // each setText use the saved options; those calls overwrite totalPrice from fee, count and
        // meter, and the total field is then set from jamKol.
        if (args.editValue != null) {
            binding.zmf.isChecked = args.editValue!!.ZMF!!
            binding.zmt.isChecked = args.editValue!!.ZMT!!
            binding.radioTavafoghi.isChecked = args.editValue!!.FJ!!
            totalPrice = args.editValue!!.jamKol!!
            totalMeter = args.editValue!!.metraj!!
            binding.factorItems.setText(args.editValue!!.sharh!!)
            binding.fee.setText(NUMBER_FORMAT.format(args.editValue!!.ojrat))
            binding.count.setText(args.editValue!!.tedad.toString())
            binding.meter.setText(df.format(args.editValue!!.metraj))
            binding.all.setText(NUMBER_FORMAT.format(args.editValue!!.jamKol))
            if (args.editValue!!.noShostSho != null) binding.washState.setText(args.editValue!!.noShostSho)
        }
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
        // On each emission the item list is rebuilt from local base data, keeping only main items
        // in the edited invoice's branch; a null response leaves the drop-downs unchanged.
        viewModel.getLocalBaseData().observe(viewLifecycleOwner) { response ->
            if (response != null) {
                items.clear()
                for (item in response.factorItem!!) {
                    if (item.mainItem!!.branchId == viewModel.selectedInvoiceForEdit!!.branchId) {
                        factorItemResponse.add(item)
                        for (subItem in item.subItem!!) {
                            // When editing, the sub item whose code equals the saved mahCode
                            // becomes the selection, so the item can be saved again without
                            // reselecting it.
                            if (args.editValue != null) {
                                if (args.editValue!!.mahCode == subItem?.code) {
                                    itemSelected = FactorItemForAdapter(item.mainItem, subItem)
                                }
                            }
                            items.add(FactorItemForAdapter(item.mainItem, subItem))
                        }
                    }

                }

                val factorAdapter = FactorItemAdapter(
                    requireActivity(),
                    R.layout.simple_drop_down,
                    items
                )
                binding.factorItems.setAdapter(factorAdapter)

                val colors = arrayListOf<String>()
                for (color in response.color!!) colors.add(color.color!!)
                val colorAdapter =
                    ArrayAdapter(requireActivity(), R.layout.simple_drop_down, colors)
                binding.colors.setAdapter(colorAdapter)

                val washStates: ArrayList<String> = arrayListOf()
                for (washState in response.washState!!) washStates.add(washState.title!!)
                val washStateAdapter =
                    ArrayAdapter(requireActivity(), R.layout.simple_drop_down, washStates)
                binding.washState.setAdapter(washStateAdapter)

                val defect: ArrayList<String> = arrayListOf()
                for (oub in response.defect!!) defect.add(oub.oub!!)
                // Stores the first branch whose id matches the edited invoice's branch in the view
                // model; the break stops at that first match.
                for (branch in response.branches!!) {
                    if (branch.id == viewModel.selectedInvoiceForEdit!!.branchId) {
                        viewModel.branchModel = branch
                        break;
                    }
                }
                val defectAdapter = ArrayAdapter(requireActivity(), R.layout.simple_drop_down, defect)
                binding.oub.setAdapter(defectAdapter)

            }
        }

        // Defects are separated by spaces
        binding.oub.setTokenizer(object : MultiAutoCompleteTextView.Tokenizer {
            // Walks back from the cursor to just after the previous space, then skips forward over
            // spaces; for "stain tear" with the cursor at 10 it returns 6, the start of "tear".
            override fun findTokenStart(text: CharSequence, cursor: Int): Int {
                var i = cursor
                while (i > 0 && text[i - 1] != ' ')
                    i--
                while ((i < cursor) && text[i] == ' ')
                    i++
                return i
            }

            // Returns the index of the first space at or after the cursor, or the text length when
            // no space follows.
            override fun findTokenEnd(text: CharSequence, cursor: Int): Int {
                var i = cursor
                val len = text.length
                while (i < len) {
                    if (text[i] == ' ')
                        return i
                    else
                        i++
                }
                return len
            }

            // Returns the completion with one space appended so the next defect starts a new
            // token; a Spanned completion keeps its spans on the copy.
            override fun terminateToken(text: CharSequence): CharSequence {
                var i = text.length
                while (i > 0 && text[i - 1] == ' ')
                    i--
                return if (i > 0 && text[i - 1] == ' ')
                    text
                else {
                    if (text is Spanned) {
                        val sp = SpannableString("$text ")
                        TextUtils.copySpansFrom(
                            text, 0, text.length,
                            Any::class.java, sp, 0
                        )
                        return sp
                    } else {
                        return "$text "
                    }
                }
            }
        })

        // The unit label keeps its layout default when the edited invoice has no default unit.
        if (viewModel.selectedInvoiceForEdit!!.defaultUnit != null) binding.defUnit.text =
            viewModel.selectedInvoiceForEdit!!.defaultUnit

        // Picking an item shows it as "main-sub", resets count to 1, takes the sub item's meter or
        // 1 and its fee when present; when the sub item sets none of ZMF, ZMT and FJ, zmt is
        // checked and the others are left as they were, otherwise all three follow the sub item.
        binding.factorItems.setOnItemClickListener { _, _, position, _ ->
            itemSelected = items[position]
            val txt = items[position].mainItem!!.title + "-" + itemSelected!!.subItem!!.title
            binding.factorItems.setText(txt)
            binding.count.setText("1")
            if (itemSelected!!.subItem!!.meter != null) {
                binding.meter.setText(df.format(itemSelected!!.subItem!!.meter))
            } else {
                binding.meter.setText("1")
            }
            binding.count.requestFocus()
            if (itemSelected!!.subItem!!.fee != null) {
                binding.fee.setText(
                    NUMBER_FORMAT.format(
                        itemSelected!!.subItem!!.fee
                    )
                )
            }
            if (itemSelected!!.subItem!!.ZMF == null &&
                itemSelected!!.subItem!!.ZMT == null && itemSelected!!.subItem!!.FJ == null
            ) binding.zmt.isChecked = true
            else {
                binding.zmf.isChecked = itemSelected!!.subItem!!.ZMF!!
                binding.zmt.isChecked = itemSelected!!.subItem!!.ZMT!!
                binding.radioTavafoghi.isChecked = itemSelected!!.subItem!!.FJ!!
            }
            binding.factorItemsLayout.helperText = txt
        }

        // Expands or collapses the extra options panel to follow the switch.
        binding.otherOption.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                ViewAnimationUtils.expand(binding.otherOptionLyout)
            else
                ViewAnimationUtils.collapse(binding.otherOptionLyout)

        }
        // Clears the item and defect text and the color and wash state selections, then reloads
        // base data online behind a waiting dialog that is dismissed as soon as a result arrives,
        // null or not.
        binding.refreshData.setOnClickListener {
            binding.factorItems.setText("")
            binding.colors.setSelection(0)
            binding.washState.setSelection(0)
            binding.oub.setText("")
            waitingDialog.show()
            viewModel.getOnlineBaseData().observe(viewLifecycleOwner) { response ->
                waitingDialog.dismiss()
                if (response != null) {
                    // Builds the same branch-filtered item list and the same color, wash state and
                    // defect adapters as the local load, but does not set branchModel.
                    items.clear()
                    for (item in response.factorItem!!) {
                        if (item.mainItem!!.branchId == viewModel.selectedInvoiceForEdit!!.branchId) {
                            factorItemResponse.add(item)
                            for (subItem in item.subItem!!) {
                                items.add(FactorItemForAdapter(item.mainItem, subItem))
                            }
                        }
                    }

                    val factorAdapter = FactorItemAdapter(
                        requireActivity(),
                        R.layout.simple_drop_down,
                        items
                    )
                    binding.factorItems.setAdapter(factorAdapter)

                    val colors: ArrayList<String> = arrayListOf()
                    for (color in response.color!!) colors.add(color.color!!)
                    val colorAdapter =
                        ArrayAdapter(requireActivity(), R.layout.simple_drop_down, colors)
                    binding.colors.setAdapter(colorAdapter)

                    val washStates: ArrayList<String> = arrayListOf()
                    for (washState in response.washState!!) washStates.add(washState.title!!)
                    val washStateAdapter =
                        ArrayAdapter(requireActivity(), R.layout.simple_drop_down, washStates)
                    binding.washState.setAdapter(washStateAdapter)

                    val defect: ArrayList<String> = arrayListOf()
                    for (oub in response.defect!!) defect.add(oub.oub!!)
                    val defectAdapter =
                        ArrayAdapter(requireActivity(), R.layout.simple_drop_down, defect)
                    binding.oub.setAdapter(defectAdapter)


                }
            }
        }
        binding.zmt.setOnClickListener(onclick)
        binding.zmf.setOnClickListener(onclick)
        binding.radioTavafoghi.setOnClickListener(onclick)
        // Save reads every field with Persian digits converted to ASCII and commas dropped from
        // fee, then checks item, meter, count and fee in that order, marking only the first
        // missing one with an error.
        binding.addToInvoice.setOnClickListener {
            val faCount = PersianDigit.convertPersianDigitToEnglishDigit(binding.count.text.toString())
            val faMeter = PersianDigit.convertPersianDigitToEnglishDigit(binding.meter.text.toString())
            val feValue = PersianDigit.convertPersianDigitToEnglishDigit(binding.fee.text.toString()).replace(",","")

            val faFactorItems = PersianDigit.convertPersianDigitToEnglishDigit(binding.factorItems.text.toString())
            val faWashState = PersianDigit.convertPersianDigitToEnglishDigit(binding.washState.text.toString())
            val faColor = PersianDigit.convertPersianDigitToEnglishDigit(binding.colors.text.toString())
            val faOub = PersianDigit.convertPersianDigitToEnglishDigit(binding.oub.text.toString())

            if (itemSelected == null) binding.factorItemsLayout.error = "اجباری"
            else if (faMeter.isEmpty()) binding.meterLayout.error = "اجباری"
            else if (faCount.isEmpty()) binding.colorLayout.error = "اجباری"
            else if (feValue.isEmpty()) binding.feeLayout.error = "اجباری"
            else {
                // The description joins the item text with any non-empty color, wash state and
                // defect texts, e.g. "Rug-Large" with color "Red" and defect "tear" gives
                // "Rug-Large-Red-tear".
                var sharh = faFactorItems
                if (faColor.isNotEmpty()) sharh += "-" + faColor
                if (faWashState.isNotEmpty()) sharh += "-" + faWashState
                if (faOub.isNotEmpty()) sharh += "-" + faOub
                val invoiceItem = InvoiceDetailResponse()
                // An edited item keeps its id; one still marked "insert" stays an insert, and any
                // other action becomes "edit".
                if (args.editValue != null) {
                    invoiceItem.id = args.editValue!!.id
                    if (args.editValue!!.action != "insert") {
                        invoiceItem.action = "edit"
                    } else invoiceItem.action = "insert"
                } else {
                    // New items get a temporary negative id
                    invoiceItem.id = (0..9999).random() * -1
                    // The id drawn above lies in the range -9999 to 0.
                    invoiceItem.action = "insert"
                }
                invoiceItem.sharh = sharh
                invoiceItem.ZMT = binding.zmt.isChecked
                // Fee, count and meter are parsed here without the empty fallback that calculate
                // uses; validation above has already rejected empty values.
                invoiceItem.ojrat = feValue.toInt()
                invoiceItem.FJ = binding.radioTavafoghi.isChecked
                invoiceItem.noShostSho = faWashState
                invoiceItem.ZMF = binding.zmf.isChecked
                invoiceItem.metraj = PersianDigit.convertPersianDigitToEnglishDigit(binding.meter.text.toString()).toDouble()
                invoiceItem.actCount = itemSelected!!.subItem!!.actCount
                invoiceItem.tedad = faCount.toInt()
                // Copies the total from the last calculate call, e.g. count 2, meter 3.5 and fee
                // 50000 with only zmt checked gives 2 × 3.5 × 50000 = 350000.
                invoiceItem.jamKol = totalPrice
                invoiceItem.mahCode = itemSelected!!.subItem!!.code
                // Replaces every row whose id equals the edited item's id; a new item is appended
                // instead.
                if (args.editValue != null) {
                    for (i in 0 until viewModel.invoiceItems.size) {
                        if (viewModel.invoiceItems[i].id == args.editValue!!.id) {
                            viewModel.invoiceItems[i] = invoiceItem
                        }
                    }
                } else viewModel.invoiceItems.add(invoiceItem)
                findNavController().popBackStack()
            }
        }
        // Requests camera and storage access through Dexter; only a denied camera permission stops
        // the flow, otherwise the picker opens for a cropped camera shot no larger than 1080 by
        // 1920.
        binding.addPhoto.setOnClickListener {
            Dexter.withContext(activity).withPermissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                @SuppressLint("MissingPermission")
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report?.deniedPermissionResponses?.any { it.permissionName == android.Manifest.permission.CAMERA } == true) {
                        Toast.makeText(requireActivity(), "مجوز دسترسی به دوربین رد شد", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    cameraLauncher.launch(
                        ImagePicker.with(requireActivity())
                            .crop()
                            .cameraOnly()
                            .maxResultSize(1080, 1920, true)
                            .createIntent()
                    )
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the request lets the system ask again instead of showing a
                    // rationale screen first.
                    token!!.continuePermissionRequest()
                }

            }).check()
        }
    }

    /**
     * Shared by the three option buttons so any option change recomputes the totals.
     */
    private val onclick = View.OnClickListener {
        calculate()
    }

    /**
     * Only afterTextChanged acts, so calculate sees the final text of each edit.
     */
    private val textChange = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(value: Editable) {
            calculate()
        }

    }

    /**
     * Recomputes from scratch: empty fields count as zero, zmt multiplies meter by count to get
     * totalMeter, zmf prices by count instead of by meter, and radioTavafoghi overrides both with
     * the bare fee.
     */
    fun calculate() {
        val faCount = PersianDigit.convertPersianDigitToEnglishDigit(binding.count.text.toString())
        val feValue = PersianDigit.convertPersianDigitToEnglishDigit(binding.fee.text.toString()).replace(",","")
        val faMeter = PersianDigit.convertPersianDigitToEnglishDigit(binding.meter.text.toString())

        totalMeter = 0.0
        totalPrice = 0.0

        val count = if (faCount.isNotEmpty()) faCount.toInt() else 0
        val fee = if (feValue.isNotEmpty()) feValue.toInt() else 0
        val meter = if (faMeter.isNotEmpty()) faMeter.toDouble() else 0.0

        totalMeter = if (binding.zmt.isChecked) meter * count
        else meter


        // With count 2, meter 3.5 and fee 50000, zmt gives totalMeter 7.0; zmf then gives 100000,
        // otherwise 7.0 × 50000 = 350000; radioTavafoghi sets 50000 regardless.
        totalPrice = if (binding.zmf.isChecked) count.toDouble() * fee
        else totalMeter * fee

        if (binding.radioTavafoghi.isChecked) totalPrice = fee.toDouble()
        binding.all.setText(NUMBER_FORMAT.format(totalPrice) + " ")
        // Meters are shown with "/" in place of a dot, so 7.5 appears as 7/5 where the locale's
        // decimal separator is a dot.
        binding.txtAllMetraj.text = df.format(totalMeter).replace(".", "/")
        // Reads the edited invoice on every call, so calculate must not run before
        // selectedInvoiceForEdit is set in the view model.
        binding.unitValue.setText(viewModel.selectedInvoiceForEdit!!.defaultUnit.toString())
    }

    override fun onDelete(imageModel: ImageModel) {}

    /**
     * After the add-value dialog closes for "defect", the defect drop-down is rebuilt from the
     * view model's current defect items so a newly added value can be picked.
     */
    override fun onDismissDialogAdd(value: String) {
        if (value == "defect") {
            val defect = arrayListOf<String>()
            for (item in viewModel.getDefectItems()) defect.add(item.oub!!)
            val defectAdapter = ArrayAdapter(requireActivity(), R.layout.simple_drop_down, defect)
            binding.oub.setAdapter(defectAdapter)
        }
    }
}
