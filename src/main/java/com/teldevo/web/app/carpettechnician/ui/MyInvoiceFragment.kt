/*
 * Shows the invoice list and routes row actions. onViewCreated binds the layout, then observes the
 * view model's invoice list; each emission either rebuilds the adapter, with this fragment as its
 * click listener, or shows the empty message. A row tap opens the invoice detail screen through
 * MyInvoiceFragmentDirections, and a call tap collects phone numbers into a DialogCall.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentMyInvoiceBinding
import com.teldevo.web.app.carpettechnician.adapter.AdapterInvoice
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogCall
import com.teldevo.web.app.carpettechnician.viewModel.InvoiceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MyInvoiceFragment  : Hilt_MyInvoiceFragment(R.layout.fragment_my_invoice)
    , AdapterInvoice.OnDeliveryItemClick{
    /**
     * Assigned in onViewCreated before the observer is registered, so observer callbacks always
     * find it set.
     */
    private lateinit var binding: FragmentMyInvoiceBinding
    private val viewModel: InvoiceViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMyInvoiceBinding.bind(view)

        // Tied to viewLifecycleOwner, so callbacks stop when the view is destroyed; every emission
        // builds a fresh adapter and layout manager.
        viewModel.getMyInvoice().observe(viewLifecycleOwner){
            // A null list and an empty list both count as empty.
            if (it != null && it.isNotEmpty()){
                binding.emptyListMessage.isVisible =false
                binding.listItems.isVisible =true
                // Passing this routes the adapter's clicks to the two overrides below.
                binding.listItems.adapter = AdapterInvoice(it,requireContext(),this)
                binding.listItems.layoutManager = LinearLayoutManager(requireContext())
            }
            else{
                binding.emptyListMessage.isVisible =true
                binding.listItems.isVisible =false
            }
        }
    }

    override fun onclickDeliveryItem(deliveryAddressResponse: DeliveryAddressResponse) {
        val action = MyInvoiceFragmentDirections.actionMyInvoiceFragmentToInvoiceDetailFragment(deliveryAddressResponse)
        findNavController().navigate(action)
    }

    override fun onCallClick(deliveryAddressResponse: DeliveryAddressResponse) {
        // Numbers are listed in order: mobMosh, then tell, then each of otherTells; a null
        // otherTells adds nothing.
        val phoneNumbers = ArrayList<String>()
        phoneNumbers.add(deliveryAddressResponse.mobMosh.toString())
        phoneNumbers.add(deliveryAddressResponse.tell.toString())
        deliveryAddressResponse.otherTells?.forEach {
            phoneNumbers.add(it)
        }
        // branchId!! throws NullPointerException when branchId is null, so no dialog appears.
        DialogCall(phoneNumbers,deliveryAddressResponse.branchId!!).show(childFragmentManager,"")

    }
}
