/*
 * Shows the delivery addresses from DeliveryAddressViewModel in a list that can be searched,
 * refreshed by swiping and reordered by dragging. getData fills listItem, the full list shared
 * with AdapterDelivery, and then re-applies the current search text through filter and
 * adapter.filter. The adapter reports taps back through the OnDeliveryItemClick methods:
 * completing an item opens the invoice screen, calling one opens a number picker, and tapping an
 * address opens a map. After a reorder, onItemChange sends listItem to the view model.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentDeliveryListBinding
import com.teldevo.web.app.carpettechnician.adapter.AdapterDelivery
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogCall
import com.teldevo.web.app.carpettechnician.util.DeliveryMoveCallback
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.viewModel.DeliveryAddressViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt supplies the view model, the layout is inflated from fragment_delivery_list, and the
 * fragment is the adapter's click listener.
 */
@AndroidEntryPoint(Fragment::class)
class DeliveryListFragment : Hilt_DeliveryListFragment(R.layout.fragment_delivery_list),
    AdapterDelivery.OnDeliveryItemClick {
    private val viewModel: DeliveryAddressViewModel by viewModels()
    private lateinit var binding: FragmentDeliveryListBinding
    /**
     * Holds the whole unfiltered result. The same instance is given to the adapter, and filter
     * always searches this list rather than whatever the adapter currently shows.
     */
    private var listItem = ArrayList<DeliveryAddressResponse>()
    private lateinit var adapter: AdapterDelivery
    private lateinit var touchHelper: ItemTouchHelper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDeliveryListBinding.bind(view)
        binding.swipeRefreshLayout.setOnRefreshListener {
            getData()
        }
        // The adapter and touch helper must exist before getData runs, because its observer uses
        // both of them.
        adapter = AdapterDelivery(listItem, this, requireContext())
        touchHelper = ItemTouchHelper(DeliveryMoveCallback(adapter))
        getData()
        binding.searchValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Each edit filters again from the full listItem, so deleting characters brings back
            // items that an earlier search had hidden.
            override fun afterTextChanged(p0: Editable?) {
                val filteredList = filter(p0.toString())
                adapter.filter(filteredList)
            }

        })
    }

    // Fields are normalized (Arabic yeh to Persian yeh, Persian digits to English) before matching
    fun filter(searchValue: String): ArrayList<DeliveryAddressResponse> {
        val filteredItem = ArrayList<DeliveryAddressResponse>()
        // The fields are tested in a fixed order: name, mobile, mantaghe, tell, then address. The
        // first match adds the item and skips the remaining checks, so each item is added at most
        // once. For example, the search text "0912" matches a mobile of "۰۹۱۲۳..." after digit
        // conversion. An empty search text matches every item at the name check, because
        // contains("") is true. Of these fields, only tell allows null, through orEmpty.
        listItem.forEach {
            val name =
                PersianDigit.convertPersianDigitToEnglishDigit(
                    it.name!!.replace(
                        "ي",
                        "ی",
                    ),
                )
            if (name.contains(searchValue)) {
                filteredItem.add(it)
            } else {
                val mobile = PersianDigit.convertPersianDigitToEnglishDigit(it.mobile!!)
                if (mobile.contains(searchValue)) {
                    filteredItem.add(it)
                } else {
                    val area =
                        PersianDigit.convertPersianDigitToEnglishDigit(
                            it.mantaghe!!.replace(
                                "ي",
                                "ی",
                            ),
                        )
                    if (area.contains(searchValue)) {
                        filteredItem.add(it)
                    } else {
                        val tell =
                            PersianDigit.convertPersianDigitToEnglishDigit(
                                it.tell.orEmpty().replace(
                                    "ي",
                                    "ی",
                                ),
                            )
                        if (tell.contains(searchValue)) {
                            filteredItem.add(it)
                        } else {
                            val address =
                                PersianDigit.convertPersianDigitToEnglishDigit(
                                    it.address!!.replace(
                                        "ي",
                                        "ی",
                                    ),
                                )
                            if (address.contains(searchValue)) {
                                filteredItem.add(it)
                            }
                        }
                    }
                }
            }
        }
        return filteredItem
    }

    private fun getData() {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. A
        // null emission leaves the list and views unchanged.
        viewModel.getDeliveryAddress().observe(viewLifecycleOwner) {
            if (it != null) {
                listItem.clear()
                listItem.addAll(it)
                // The current search text is applied again, so a refresh keeps the user's filter
                // instead of showing the whole list.
                adapter.filter(filter(binding.searchValue.text.toString()))
                // The empty message depends on the full list, not the filtered one. A search with
                // no matches therefore still shows the empty RecyclerView.
                if (listItem.isEmpty()) {
                    binding.listItems.visibility = View.GONE
                    binding.emptyListMessage.visibility = View.VISIBLE
                } else {
                    binding.listItems.visibility = View.VISIBLE
                    binding.emptyListMessage.visibility = View.GONE
                    // The same ItemTouchHelper is attached on every non-empty emission; attaching
                    // it again to the same RecyclerView has no effect.
                    touchHelper.attachToRecyclerView(binding.listItems)
                    binding.listItems.adapter = adapter
                    binding.listItems.layoutManager = LinearLayoutManager(requireContext())
                }
            }

        }
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onCompleteClick(deliveryAddressResponse: DeliveryAddressResponse) {
        // Passes the chosen item along with the "delivery" tag to the invoice detail destination.
        val action =
            DeliveryListFragmentDirections.actionDeliveryListFragmentToInvoiceDetailFragment(
                deliveryAddressResponse,
                "delivery",
            )
        findNavController().navigate(action)
    }

    override fun onCallClick(deliveryAddressResponse: DeliveryAddressResponse) {
        // The numbers are offered in this order: mobMosh, tell, then any otherTells. The dialog
        // also receives branchId converted to Int.
        val tells = ArrayList<String>()
        tells.add(deliveryAddressResponse.mobMosh.toString())
        tells.add(deliveryAddressResponse.tell.toString())
        deliveryAddressResponse.otherTells?.forEach {
            tells.add(it)
        }
        val dialog =
            DialogCall(tells, deliveryAddressResponse.branchId!!.toInt())
        dialog.show(
            childFragmentManager,
            "",
        )
    }

    override fun onAddressClick(deliveryAddressResponse: DeliveryAddressResponse) {
        // Builds a geo URI such as "geo:35.7,51.4" from lat and lon and hands it to any app that
        // handles ACTION_VIEW. A missing lat shows a toast instead. A lat that is present but not
        // above 0.0 does nothing.
        if (deliveryAddressResponse.lat != null) {
            if (deliveryAddressResponse.lat!! > 0.0) {
                val location =
                    "geo:" + deliveryAddressResponse.lat + "," + deliveryAddressResponse.lon
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(location))
                requireActivity().startActivity(mapIntent)
            }
        } else {
            Toast.makeText(
                requireActivity(),
                "لوکیشن برای این آدرس ثبت نشده است",
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    override fun onItemChange() {
        // Sends the current order of listItem to updatePosition. The observer body is empty, so
        // the request matters and its result is ignored.
        viewModel.updatePosition(listItem).observe(viewLifecycleOwner) {
        }
    }
}

private const val TAG = "DeliveryListFragment"
