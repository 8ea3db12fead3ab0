/*
 * Hosts the app's navigation graph behind a bottom navigation bar and adds count badges to two of
 * its items from the home view model's daily report. onCreate sets up the view model first, then
 * inflates the layout, connects the nav controller to the bar, and registers observers on
 * getTodayReport. Each non-null report goes to updateBottomNavigation, which calls updateBadge. A
 * destination listener shows the bar only on four top-level screens and, on its first call, adds a
 * second report observer that builds the same badges inline. Badge positions are child indexes in
 * the bar's menu view, not menu item ids.
 */
package com.teldevo.web.app.carpettechnician

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.ActivityMainBinding
import com.teldevo.web.app.carpettechnician.model.TodayResponse
import com.teldevo.web.app.carpettechnician.viewModel.HomeViewModel
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Assigned in onCreate before any listener or observer that reads it runs.
     */
    private lateinit var binding: ActivityMainBinding
    private lateinit var viewModel: HomeViewModel
    /**
     * Makes sure the destination listener registers its report observer only once, however many
     * destinations are visited.
     */
    private var badgeObserverAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the ViewModel and observe order status changes
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        // Called before any report observer is registered.
        viewModel.observeOrderStatusChanged()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Finds the controller through the content view, so it must run after setContentView.
        val navHostFragment = findNavController(R.id.mainNavHost)
        binding.bottomNavigationView.setupWithNavController(navHostFragment)

        // The activity is the lifecycle owner, so updates arrive only while it is at least
        // started. Null reports are skipped.
        viewModel.getTodayReport().observe(this) { data ->
            data?.let {
                updateBottomNavigation(it)
            }
        }

        // Runs on every navigation, including the start destination once the graph is set.
        navHostFragment.addOnDestinationChangedListener { _, destination, _ ->
            Log.d("destination", "onCreate: $destination")

            if (!badgeObserverAdded) {
            badgeObserverAdded = true
            // Each report inflates new badge layouts and adds them to items 1 and 3, in the same
            // way updateBadge does.
            viewModel.getTodayReport().observe(this@MainActivity) { data ->
                data?.let {
                    data.collectionLeft?.let {
                        val bottomMenuView =
                            binding.bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
                        val badgeLayout = LayoutInflater.from(this@MainActivity)
                            .inflate(R.layout.bage_count, bottomMenuView, false)

                        val bottomMenuItem =
                            bottomMenuView.getChildAt(1) as BottomNavigationItemView
                        val badgeTextView =
                            badgeLayout.findViewById<TextView>(R.id.notificationsBadge)
                        badgeTextView.text = it.toString()

                        bottomMenuItem.addView(
                            badgeLayout
                        )
                    }

                    // Both values are needed. With deliveryCount 5 and deliveryDone 2, the badge
                    // on item 3 reads 3.
                    if (data.deliveryCount != null && data.deliveryDone != null) {
                        val bottomMenuView =
                            binding.bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
                        val badgeLayout = LayoutInflater.from(this@MainActivity)
                            .inflate(R.layout.bage_count, bottomMenuView, false)

                        val bottomMenuItem =
                            bottomMenuView.getChildAt(3) as BottomNavigationItemView
                        val badgeTextView =
                            badgeLayout.findViewById<TextView>(R.id.notificationsBadge)
                        badgeTextView.text = (data.deliveryCount!! - data.deliveryDone!!).toString()

                        bottomMenuItem.addView(
                            badgeLayout
                        )
                    }


                }
            }
            }

            // Only these four destinations keep the bar. GONE also gives its layout space to other
            // screens.
            if (destination.id == R.id.collectionListFragment || destination.id == R.id.deliveryListFragment
                || destination.id == R.id.homeFragment || destination.id == R.id.myInvoiceFragment
            ) {
                binding.bottomNavigationView.visibility = View.VISIBLE
            } else {
                binding.bottomNavigationView.visibility = View.GONE
            }
        }

        // Replaces the selection listener set by setupWithNavController. It navigates by the
        // tapped item's id, which must match a destination id in the graph.
        binding.bottomNavigationView.setOnItemSelectedListener {
            navHostFragment.navigate(it.itemId)
            // Returning false leaves the tapped item unselected here. The highlight follows the
            // destination listener that setupWithNavController registered.
            false
        }
    }

    /**
     * Puts the collections-left count on position 1 and the outstanding deliveries on position 3.
     * A missing field skips that badge.
     */
    private fun updateBottomNavigation(data: TodayResponse) {


        // Update badge for different items in the bottom navigation
        data.collectionLeft?.let { updateBadge(1, it) }
        // If either delivery field is null, no badge is added to position 3.
        data.deliveryCount?.let { deliveryCount ->
            data.deliveryDone?.let { deliveryDone ->
                updateBadge(3, deliveryCount - deliveryDone)
            }
        }




    }

    /**
     * itemId is a child index in the menu view, not a menu item id. An out-of-range index makes
     * getChildAt return null, and the cast then throws.
     */
    private fun updateBadge(itemId: Int, badgeCount: Int) {
        // Add a badge view to the bottom navigation item at the given position
        val bottomMenuView =
            binding.bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        // The menu view is passed as parent only for layout params and the layout is not attached,
        // so addView below attaches it to the item.
        val badgeLayout = LayoutInflater.from(this)
            .inflate(R.layout.bage_count, bottomMenuView, false)

        val bottomMenuItem =
            bottomMenuView.getChildAt(itemId) as BottomNavigationItemView
        val badgeTextView =
            badgeLayout.findViewById<TextView>(R.id.notificationsBadge)
        // Shown as plain decimal text, including zero or negative values.
        badgeTextView.text = badgeCount.toString()

        bottomMenuItem.addView(badgeLayout)
    }
}
