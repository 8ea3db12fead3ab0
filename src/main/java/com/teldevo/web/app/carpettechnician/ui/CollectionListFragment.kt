/*
 * Shows the technician's collection addresses in a searchable, reorderable list and routes item
 * actions to dialogs and navigation. getData observes OrderViewModel.getCollectionAddress, refills
 * collectionList in place and passes the entries that match the current search text to the
 * adapter. Typing in the search box runs the same filter. collectionList is shared by reference
 * with AdapterCollection, and onItemChange sends it to updatePosition. Dialogs opened from here
 * report back through onDismissDialog, which reloads the data, while item clicks either open the
 * order detail screen or a DialogCall with the customer's numbers.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentCollectionListBinding
import com.teldevo.web.app.carpettechnician.adapter.AdapterCollection
import com.teldevo.web.app.carpettechnician.model.CollectionAddressResponse
import com.teldevo.web.app.carpettechnician.model.SpotlightKey
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogCall
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogCreateOrder
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogSearchCustomer
import com.teldevo.web.app.carpettechnician.util.CollectionMoveCallback
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.util.PreferencesHelper
import com.teldevo.web.app.carpettechnician.viewModel.CustomerViewModel
import com.teldevo.web.app.carpettechnician.viewModel.OrderViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.TutorialManager

@AndroidEntryPoint(Fragment::class)
class CollectionListFragment : Hilt_CollectionListFragment(R.layout.fragment_collection_list), DialogCreateOrder.OnDialogCreateOrderDismiss,

        AdapterCollection.OnAdapterCollectionItemClick {

    private val viewModel: OrderViewModel by viewModels()
    private val customerViewModel: CustomerViewModel by viewModels()

    private lateinit var binding: FragmentCollectionListBinding
    /**
     * Master copy of the fetched addresses. The adapter gets this same instance, and getData
     * clears and refills it instead of replacing it, so that reference stays valid. filter always
     * reads from here, never from what the adapter currently shows.
     */
    private val collectionList = arrayListOf<CollectionAddressResponse>()
    private lateinit var adapter: AdapterCollection
    private lateinit var preferencesHelper: PreferencesHelper
    private lateinit var itemTouchHelper: ItemTouchHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCollectionListBinding.bind(view)

        // Enable SwipeRefreshLayout
        binding.swipeRefreshLayout.setOnRefreshListener {
            getData()
        }
        // Initial load. The observer's callback uses adapter and itemTouchHelper, which are
        // assigned further down, so both must be set before the first response is delivered.
        getData()

        // Show the tutorial spotlight only the first time
        preferencesHelper =PreferencesHelper(requireActivity().application)
    // Runs only when no flag is stored for this screen's key. Setting the flag below keeps later
    // visits from starting the sequence again.
    if (!preferencesHelper.isTutorialShown(SpotlightKey.CollectionListFragment.key)) {
        TutorialManager.showSpotlightSequenceOnce(
            activity = requireActivity(),
            spotlightKey = SpotlightKey.CollectionListFragment,
            viewsWithKeys = listOf(
                binding.addNewOrder to SpotlightKey.ddNewOrder,

                )
        )
        preferencesHelper.setTutorialShown(SpotlightKey.CollectionListFragment.key)
        Log.d("tutorial",SpotlightKey.CollectionListFragment.key.toString())
    }
        adapter = AdapterCollection(collectionList,requireActivity(),this)
        itemTouchHelper = ItemTouchHelper(CollectionMoveCallback(adapter))

        binding.searchValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Recomputed from the full list on every edit. An empty box matches every record
            // because contains("") is true, so clearing the search restores the whole list.
            override fun afterTextChanged(p0: Editable?) {
                val filteredList = filter(p0.toString())
                adapter.filter(filteredList)
            }

        })

        binding.addNewOrder.setOnClickListener {

            // This fragment is passed in as the callback, so when the dialog reports its
            // dismissal, onDismissDialog reloads the list.
            val dialogCreateOrder = DialogSearchCustomer(customerViewModel,viewModel,this)
            dialogCreateOrder.show(childFragmentManager, "")
        }

    }


    /**
     * Case-sensitive substring match over lastname, mobile, regionName, tell and address, joined
     * with OR. A record is added once even if several fields match. The result keeps
     * collectionList's order and leaves that list unchanged.
     */
    fun filter(searchValue :String) : ArrayList<CollectionAddressResponse> {
        val filteredList = ArrayList<CollectionAddressResponse>()
        for (collection in collectionList) {
            // Each field has its Arabic yeh replaced with the Persian one and Persian digits
            // turned into English ones, so "۰۹۱" in a record matches a typed "091". A null field
            // is treated as empty.
            if (PersianDigit.convertPersianDigitToEnglishDigit(collection.lastname.orEmpty().replace("ي", "ی")).contains(searchValue) ||
                PersianDigit.convertPersianDigitToEnglishDigit(collection.mobile.orEmpty()).contains(searchValue) ||
                PersianDigit.convertPersianDigitToEnglishDigit(collection.regionName.orEmpty().replace("ي", "ی")).contains(searchValue) ||
                PersianDigit.convertPersianDigitToEnglishDigit(collection.tell.orEmpty().replace("ي", "ی")).contains(searchValue) ||
                PersianDigit.convertPersianDigitToEnglishDigit(collection.address.orEmpty().replace("ي", "ی")).contains(searchValue)
            ) {
                filteredList.add(collection)
            }
        }
        return  filteredList
    }
    fun getData() {

        // Fetch Collection Address data
        viewModel.getCollectionAddress().observe(viewLifecycleOwner) { response ->
            response?.let {
                // Update the UI with the response data
                Log.e("CollectionListFragment", "onViewCreated: ${Gson().toJson(response)}")

                collectionList.clear()
                collectionList.addAll(response)
                // Reapplies whatever is in the search box, so a pull-to-refresh keeps the user's
                // filter. For example, with "رضا" typed, only records containing it reach the
                // adapter.
                adapter.filter(filter(binding.searchValue.text.toString()))

                // Emptiness is judged on the full response, not the filtered list, so a search
                // with no hits still shows the list view rather than the empty message.
                if (collectionList.isEmpty()){
                    binding.collectionList.visibility = View.GONE
                    binding.emptyListMessage.visibility = View.VISIBLE
                }
                else{
                    binding.collectionList.visibility = View.VISIBLE
                    binding.emptyListMessage.visibility = View.GONE
                    // The helper is created once per view; attaching it again to the same list
                    // does nothing.
                    itemTouchHelper.attachToRecyclerView(binding.collectionList)

                    // Adapter and layout manager are set only once a non-empty response arrives,
                    // and again on each later non-empty one.
                    binding.collectionList.adapter = adapter
                    binding.collectionList.layoutManager = LinearLayoutManager(activity)
                }



            }
        }


        // Stop the refresh indicator
        binding.swipeRefreshLayout.isRefreshing = false
    }
    override fun onDismissDialog(orderId: Int) {
        // orderId is not used; any dismissal triggers a full reload.
        getData() // Refresh the collection list
    }

    override fun showDetailClick(collectionAddress: CollectionAddressResponse) {
        val action = CollectionListFragmentDirections.actionCollectionListFragmentToOrderDetailFragment(collectionAddress)
    findNavController().navigate(action)
    }

    override fun onCallClick(collectionAddress: CollectionAddressResponse) {
        // mobile and tell get the same label suffix. Entries from otherTells are added after them,
        // unchanged.
        val telephoneNumbers : ArrayList<String> = arrayListOf()
        if (collectionAddress.mobile != null)
        telephoneNumbers.add(collectionAddress.mobile + " (اصلی)")
        if (collectionAddress.tell != null)
            telephoneNumbers.add(collectionAddress.tell + " (اصلی)")
        collectionAddress.otherTells?.forEach {  telephoneNumbers.add(it)  }
        // The !! throws if branchId is null, so every record whose call button is pressed must
        // carry a branch id.
        val branchId = collectionAddress.branchId!!.toInt()
val dialogSelection =  DialogCall(telephoneNumbers, branchId)
        dialogSelection.show(childFragmentManager, "")


    }

    override fun onItemChange() {
// Guards lifecycleScope use against callbacks arriving after the fragment is detached or its view
// is gone. updatePosition receives collectionList as it currently stands.
if (isAdded && view != null) {
lifecycleScope.launch {
   viewModel.updatePosition(collectionList)
}
     }

    }
}
