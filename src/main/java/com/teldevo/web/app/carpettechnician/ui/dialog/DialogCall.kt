/*
 * Shows a branch's phone numbers in a list and opens the phone dialer for the one tapped. The
 * adapter gets this dialog as its click callback. Meanwhile, the branch list observed from the
 * view model fills branchModel with the entry whose id equals branchId. onCallClick strips a fixed
 * marker text from the number. Once the branch is found, it puts the branch's city code in front
 * of eight-character numbers, then sends a dial intent.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.DialogCallBinding
import com.teldevo.web.app.carpettechnician.adapter.AdapterCall
import com.teldevo.web.app.carpettechnician.model.BranchModel
import com.teldevo.web.app.carpettechnician.viewModel.BaseInfoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class DialogCall(
    private val tells: ArrayList<String>,
    private val branchId: Int
) : Hilt_DialogCall(R.layout.dialog_call), AdapterCall.OnCallItemClick {

    private lateinit var binding: DialogCallBinding
    private val viewModel: BaseInfoViewModel by viewModels()
    /**
     * Set only when the observed list holds an entry with a matching id; until then it stays
     * uninitialized, which onCallClick checks before using it.
     */
    private lateinit var branchModel: BranchModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogCallBinding.bind(view)
        binding.listItem.adapter = AdapterCall(tells, this)
        binding.listItem.layoutManager = LinearLayoutManager(requireActivity())
        viewModel.branch.observe(viewLifecycleOwner) {
            // Stops at the first matching id; a null list or no match leaves branchModel unset.
            if (it != null) for (model in it) if (model.id!= null) if (model.id == branchId) {
                branchModel = model
                break
            }
        }
    }

    override fun onCallClick(tell: String) {
        // Removing the marker first means an eight-digit number followed by the marker also
        // qualifies for the city code below.
        var phone = tell.replace("(اصلی)","")
        // Short local numbers get the branch's city code in front
        if (phone.length == 8 && ::branchModel.isInitialized)
            phone = branchModel.defCityCode + phone
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call itself.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

}
