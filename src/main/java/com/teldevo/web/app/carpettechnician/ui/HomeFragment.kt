/*
 * Builds the home screen of the technician app: today's collection, delivery and invoice counts,
 * the technician's name, a date label, navigation to the two list screens and a logout action.
 * Counts and the name come from HomeViewModel through observers that loadData registers on each
 * call. loadData runs from onViewCreated, from swipe-to-refresh and from onResume, so a fresh
 * fetch happens whenever the screen returns. A spotlight tutorial runs at most once per install,
 * gated by a flag in PreferencesHelper. Logout wipes local state and closes the app's activities.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentHomeBinding
import com.teldevo.web.app.carpettechnician.di.SecurePrefsManager
import com.teldevo.web.app.carpettechnician.model.SpotlightKey
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogAttention
import com.teldevo.web.app.carpettechnician.util.ConvertDate
import com.teldevo.web.app.carpettechnician.util.PreferencesHelper
import com.teldevo.web.app.carpettechnician.viewModel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.TutorialManager

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {

    /**
     * Assigned in onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding
    private val viewModel: HomeViewModel by viewModels()
    private lateinit var preferencesHelper: PreferencesHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentHomeBinding.bind(view)

        preferencesHelper = PreferencesHelper(requireActivity().application)

        binding.swipeContainer.apply {
            // Each pull calls loadData, which registers a new observer on the report and requests
            // user info again.
            setOnRefreshListener {
                loadData()
            }
        }

        loadData()

        // The shown flag is written right after the sequence is started, so the tutorial counts as
        // seen even if the user leaves it midway.
        if (!preferencesHelper.isTutorialShown(SpotlightKey.HomeFragment.key)) {
            TutorialManager.showSpotlightSequenceOnce(
                activity = requireActivity(),
                spotlightKey = SpotlightKey.HomeFragment,
                viewsWithKeys = listOf(
                    binding.layoutJamii to SpotlightKey.COLLECTION,
                    binding.layoutPakhshii to SpotlightKey.DELIVERY,
                    binding.logout to SpotlightKey.LOGOUT
                ),
            )

            preferencesHelper.setTutorialShown(SpotlightKey.HomeFragment.key)
            Log.d("tutorial", "home_fragment_tutorial")
        }

        // The stored value only decides whether the label is set; the text comes from
        // ConvertDate.getTodayPersianDate, and a null value leaves the layout's default text.
        val dateStr = SecurePrefsManager.getString("currentDate", null)
        dateStr?.let {
            Log.d("HomeFragment", "serverDate: $it")
            // A conversion failure is logged and leaves the label unchanged rather than crashing
            // the screen.
            try {
                binding.currentDateValue.text = ConvertDate.getTodayPersianDate()
            } catch (e: Exception) {
                Log.e("HomeFragment", "Error parsing date: ${e.message}")
            }
        }

        // Each null count shows "0"; a null result leaves every label as it was but still stops
        // the refresh spinner.
        viewModel.getTodayReport().observe(viewLifecycleOwner) { result ->
            result?.let { today_result ->
                binding.txtJamListAll.text = today_result.collectionCount?.toString() ?: "0"
                binding.txtJamListDone.text = today_result.collectionDone?.toString() ?: "0"
                binding.txtJamListCancel.text = today_result.collectionCancel?.toString() ?: "0"
                binding.txtJamListLeft.text = today_result.collectionLeft?.toString() ?: "0"

                binding.txtPakhshiListCancel.text = today_result.deliveryCancel?.toString() ?: "0"

                binding.factordaycount.text = today_result.factorCount?.toString() ?: "0"

                binding.txtPakhshiListAll.text = today_result.deliveryCount?.toString() ?: "0"
                binding.txtPakhshiListDone.text = today_result.deliveryDone?.toString() ?: "0"

                // Unlike collections, deliveries left is derived here: count 10 and done 4 gives
                // "6", done null counts as 0, a null count gives "0", and done 12 of 10 gives
                // "-2".
                binding.txtPakhshiListLeft.text =
                    today_result.deliveryCount?.let { it - (today_result.deliveryDone ?: 0) }
                        ?.toString() ?: "0"
            }
            // Here the spinner stops only once this observer receives a value.
            binding.swipeContainer.isRefreshing = false
        }

        binding.layoutJami.setOnClickListener() {
            val action = HomeFragmentDirections.actionHomeFragmentToCollectionListFragment()
            findNavController().navigate(action)
        }

        binding.layoutPakhshii.setOnClickListener() {
            val action = HomeFragmentDirections.actionHomeFragmentToDeliveryListFragment()
            findNavController().navigate(action)
        }

        binding.logout.setOnClickListener() {
            // With the cancel button hidden, the dialog offers only the accept action.
            DialogAttention.Builder(requireActivity())
                .title("خروج")
                .message("آیا مطمئن هستید که میخواهید از حساب کاربری خود خارج شوید")
                .icon(R.drawable.warning)
                .cancelVisible(View.GONE)
                .setOnAcceptClick(object : DialogAttention.OnAcceptClickListener {
                    // Logging out wipes stored prefs, the local database and the cache, then closes the app
                    override fun onClickResult(dialog: DialogAttention?) {
                        // Prefs are cleared first, then the database and cache; finishAffinity
                        // then finishes this activity and those below it in the task sharing its
                        // affinity.
                        SecurePrefsManager.clear()
                        viewModel.clearLocalDataBase()
                        requireActivity().applicationContext.cacheDir.deleteRecursively()
                        requireActivity().finishAffinity()
                    }
                }).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated on first display too, so the initial report and user info are
        // requested twice.
        loadData()
    }

    private fun loadData() {
        // Same mapping as the observer in onViewCreated, so changes to one label mapping must be
        // made in both places.
        viewModel.getTodayReport().observe(viewLifecycleOwner) { result ->
            result?.let { today_result ->
                binding.txtJamListAll.text = today_result.collectionCount?.toString() ?: "0"
                binding.txtJamListDone.text = today_result.collectionDone?.toString() ?: "0"
                binding.txtJamListCancel.text = today_result.collectionCancel?.toString() ?: "0"
                binding.txtJamListLeft.text = today_result.collectionLeft?.toString() ?: "0"

                binding.txtPakhshiListCancel.text = today_result.deliveryCancel?.toString() ?: "0"

                binding.factordaycount.text = today_result.factorCount?.toString() ?: "0"

                binding.txtPakhshiListAll.text = today_result.deliveryCount?.toString() ?: "0"
                binding.txtPakhshiListDone.text = today_result.deliveryDone?.toString() ?: "0"

                binding.txtPakhshiListLeft.text =
                    today_result.deliveryCount?.let { it - (today_result.deliveryDone ?: 0) }
                        ?.toString() ?: "0"
            }
        }
        // Set right after the observer is registered, so a swipe refresh may show its spinner only
        // briefly.
        binding.swipeContainer.isRefreshing = false

        loadUserInfo()
    }

    private fun loadUserInfo() {
        viewModel.getUserInfo().observe(viewLifecycleOwner) { userInfo ->
            userInfo?.let {
                // Firstname "A" with lastname "B" gives "A B"; a null firstname gives " B" with a
                // leading space; both null gives an empty name.
                val fullName = buildString {
                    it.firstname?.let { first -> append(first) }
                    it.lastname?.let { last -> append(" $last") }
                }

                binding.technicianName.text = fullName
            }
        }

    }

}
