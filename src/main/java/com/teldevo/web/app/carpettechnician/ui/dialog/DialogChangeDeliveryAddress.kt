/*
 * Lets the user type a new delivery address and optionally pick a region, then hands both to the
 * caller through OnDismissDialogChangeAddress. Regions come from the view model's base data:
 * non-null entries fill regionList, and their non-null names fill the drop-down. Picking an item
 * stores the region at that position. Accept converts Persian digits to English and refuses an
 * empty address with a toast. Otherwise it calls back and dismisses.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.DialogChangeDeliveryAddressBinding
import com.teldevo.web.app.carpettechnician.model.RegionModel
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.viewModel.CompleteOrderViewModel

class DialogChangeDeliveryAddress(
    private val viewModel: CompleteOrderViewModel,
    private val onDismissDialogChangeAddress: OnDismissDialogChangeAddress
) : DialogFragment(R.layout.dialog_change_delivery_address) {

    private lateinit var binding: DialogChangeDeliveryAddressBinding

    /**
     * Stays null when nothing is picked, and that null is passed to the callback as is.
     */
    private var regionSelected: RegionModel? = null
    /**
     * Read by drop-down position in the click listener, so it must line up index for index with
     * the name list.
     */
    private var regionList: ArrayList<RegionModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies when the dialog window is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogChangeDeliveryAddressBinding.bind(view)
        val list = ArrayList<String>()
        // Each emission appends to list and regionList rather than replacing their contents.
        viewModel.getBaseData().observe(viewLifecycleOwner) {
            it?.let { responseBaseData ->
                responseBaseData.regions?.let { regions ->
                    for (model in regions)
                        model?.let { regionModel ->
                            regionList.add(regionModel)
                            if (regionModel.name != null)
                                list.add(regionModel.name)
                        }
                    binding.selectRegion.setAdapter(ArrayAdapter(
                        requireActivity(),
                        R.layout.simple_drop_down,
                        list
                    ))
                }
            }
        }
        // i is the drop-down position; it points at the right region only while every region added
        // also had a name added.
        binding.selectRegion.setOnItemClickListener { _, _, i, _ -> regionSelected = regionList[i] }
        binding.close.setOnClickListener { dismiss() }
        binding.accept.setOnClickListener {
            val address =
                PersianDigit.convertPersianDigitToEnglishDigit(binding.newAddress.text.toString())
            // Only a completely empty field is refused; an address of spaces passes.
            if (address.isEmpty())
                Toast.makeText(requireActivity(), "آدرس را وارد کنید", Toast.LENGTH_SHORT).show()
            else {
                onDismissDialogChangeAddress.onDismissDialog(regionSelected, address)
                dismiss()
            }
        }
    }

    /**
     * Implemented by the opener to receive the selected region, possibly null, and the converted
     * address.
     */
    interface OnDismissDialogChangeAddress {
        fun onDismissDialog(regionModel: RegionModel?, address: String)
    }

}
