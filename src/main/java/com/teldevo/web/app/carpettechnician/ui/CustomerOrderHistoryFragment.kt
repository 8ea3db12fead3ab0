/*
 * Shows one customer's details and order history, starting from a collection address passed as a
 * navigation argument. Its fields fill the header labels, and its subscriber code drives a history
 * request to OrderViewModel that is observed for the view's lifetime. Each history row calls back
 * through OnHistoryItemClick into historyItem, which navigates to the invoice detail screen. The
 * back button pops the back stack.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentCustomerOrderHistoryBinding
import com.teldevo.web.app.carpettechnician.adapter.AdapterCustomerOrderHistory
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.viewModel.OrderViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CustomerOrderHistoryFragment : Hilt_CustomerOrderHistoryFragment(R.layout.fragment_customer_order_history),
    AdapterCustomerOrderHistory.OnHistoryItemClick {

    private val viewModel: OrderViewModel by viewModels()

    private val args: CustomerOrderHistoryFragmentArgs by navArgs()

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws.
     */
    private lateinit var binding: FragmentCustomerOrderHistoryBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentCustomerOrderHistoryBinding.bind(view)

        val collectionAddressData = args.collectionAddress

        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        // For regionName "North" and address "12 Elm" this shows "North-12 Elm". A null or empty
        // region drops both the prefix and the dash, and a null address is replaced by the
        // placeholder.
        binding.customerAddress.text =
            (if ((collectionAddressData.regionName?.length ?: 0) > 0) collectionAddressData.regionName + "-" else "") + (collectionAddressData.address
                ?: "ثبت نشده")

        binding.customerName.text = collectionAddressData.lastname ?: "ثبت نشده"

        binding.customerMobile.text = collectionAddressData.mobile ?: "ثبت نشده"

        binding.customerPhone.text = collectionAddressData.tell ?: "ثبت نشده"

        binding.customerCode.text = "${collectionAddressData.subscriberCode ?: "ثبت نشده"}"

        // The history is only requested when a subscriberCode is present; the label above
        // shows a placeholder for null.
        args.collectionAddress.subscriberCode?.let { viewModel.getCustomerOrderHistory(it) }
            ?.observe(viewLifecycleOwner) { historyList ->
                if (historyList != null) {
                    // Each non-null emission builds a new adapter and layout manager from the
                    // whole list. A null emission leaves the current list unchanged.
                    binding.lstFactorList.apply {
                        adapter = AdapterCustomerOrderHistory(historyList, this@CustomerOrderHistoryFragment)
                        layoutManager = LinearLayoutManager(requireContext())
                    }
                }
            }
    }

    /**
     * Passes the tapped response together with the fixed string "history" as the invoice detail
     * screen's two arguments.
     */
    override fun historyItem(deliveryAddressResponse: DeliveryAddressResponse) {
        val action = CustomerOrderHistoryFragmentDirections.actionCustomerOrderHistoryFragmentToInvoiceDetailFragment(
            deliveryAddressResponse, "history"
        )
        findNavController().navigate(action)
    }
}
