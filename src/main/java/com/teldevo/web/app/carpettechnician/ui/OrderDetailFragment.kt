/*
 * Shows one collection order's customer data, which arrives through navigation arguments. From
 * here the technician can open the saved spot in a map app, add extra phone numbers, or replace
 * the saved location with the device's own. The location update runs in steps: a tap checks the
 * fine-location permission, getDeviceLocation reads the fused provider's last fix,
 * getAddressFromLocation reverse-geocodes it through the injected ReverseServiceMap, and a
 * DialogConfirmGps shows the resulting address. onGpsConfirmed then reads the last fix again, and
 * updateCustomerLocation sends it through the shared view model. State lives in
 * collectionAddressResponse and in the activity-scoped CompleteOrderViewModel, which onDestroy
 * clears.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentOrderDetailBinding
import com.teldevo.web.app.carpettechnician.adapter.AdapterCall
import com.teldevo.web.app.carpettechnician.model.CollectionAddressResponse
import com.teldevo.web.app.carpettechnician.model.NeshanAddress
import com.teldevo.web.app.carpettechnician.model.SpotlightKey
import com.teldevo.web.app.carpettechnician.model.request.AddNewValueRequest
import com.teldevo.web.app.carpettechnician.network.ReverseServiceMap
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogAddNewValue
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogConfirmGps
import com.teldevo.web.app.carpettechnician.util.PreferencesHelper
import com.teldevo.web.app.carpettechnician.viewModel.CompleteOrderViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.TutorialManager

@AndroidEntryPoint(Fragment::class)
class OrderDetailFragment : Hilt_OrderDetailFragment(R.layout.fragment_order_detail), AdapterCall.OnCallItemClick,
    DialogAddNewValue.OnDialogAddValueDismiss {

    private lateinit var binding: FragmentOrderDetailBinding
    private lateinit var preferencesHelper: PreferencesHelper
    private lateinit var adapterOtherTell: AdapterCall
    /**
     * Backing list held by adapterOtherTell. Every change to it must be followed by a notify call,
     * or the RecyclerView does not redraw.
     */
    private lateinit var otherTells: ArrayList<String>
    /**
     * Order data read from the navigation arguments. updateCustomerLocation writes new lat and lon
     * into it, so a later map tap uses the updated spot.
     */
    private lateinit var collectionAddressResponse: CollectionAddressResponse

    /**
     * Scoped to the host activity, so it outlives this fragment. Its selectedCollectionAddress
     * stays readable by other destinations in the same activity until clear runs.
     */
    private val viewModel: CompleteOrderViewModel by activityViewModels()
    private val args: OrderDetailFragmentArgs by navArgs()
    /**
     * Reassigned from the activity each time a location read starts, before it is used.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    @Inject
    lateinit var reverseService: ReverseServiceMap

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize binding
        binding = FragmentOrderDetailBinding.bind(view)
        // Initialize PreferencesHelper
        preferencesHelper = PreferencesHelper(requireActivity().application)

// Check if tutorial has been shown
        val isTutorialShown = preferencesHelper.isTutorialShown(SpotlightKey.OrderDetailFragment.key)

        // The flag is stored right after the sequence call returns, not when the sequence ends.
        // Leaving mid-tutorial still marks it shown, and this branch is skipped on later visits.
        if (!isTutorialShown) {
            // Show Spotlight tutorial
            TutorialManager.showSpotlightSequenceOnce(
                activity = requireActivity(),
                spotlightKey = SpotlightKey.TUTORIAL,
                viewsWithKeys = listOf(
                    binding.customerOrderHistory to SpotlightKey.customerOrderHistory,
                    binding.addNewTell to SpotlightKey.addNewTell,
                    binding.updateLocation to SpotlightKey.updateLocation,
                    binding.updateLocation to SpotlightKey.updateLocation
                )
            )

            // Mark tutorial as complete
            preferencesHelper.setTutorialShown(SpotlightKey.OrderDetailFragment.key)
            Log.d("tutorial", SpotlightKey.OrderDetailFragment.key.toString())

        }


        // The list and adapter are set up before the order data is read, so filling otherTells
        // afterwards only needs a notify call.
        otherTells = arrayListOf()
        adapterOtherTell = AdapterCall(otherTells, this@OrderDetailFragment)
        binding.otherTells.adapter = adapterOtherTell
        binding.otherTells.layoutManager = LinearLayoutManager(requireActivity())

        // The selected order is kept in the activity-scoped view model as well as in the local
        // field. The navigation to the actions dialog under next carries no arguments.
        viewModel.selectedCollectionAddress = args.collectionAddress
        collectionAddressResponse = args.collectionAddress
        viewModel.selectedCollectionAddress = args.collectionAddress
        if (viewModel.selectedCollectionAddress != null) {
            Log.e("TAG", "onViewCreated: " + viewModel.selectedCollectionAddress!!.id)
        }
        // For lat 35.7 and lon 51.4 the URI becomes geo:35.7,51.4. A lat of -33.9 is refused by
        // the check below, while a lon of -0.5 passes, because only a missing or zero lon is
        // refused.
        binding.imgGoToMap.setOnClickListener {
            // A missing latitude or one of zero or below, or a missing or zero longitude, is treated
            // as "no location saved". A message is shown and the map intent is never started.
            if ((collectionAddressResponse.lat ?: 0.0) <= 0.0 || (collectionAddressResponse.lon ?: 0.0) == 0.0) {
                Toast.makeText(
                    requireContext(),
                    "موقعیت مکانی برای این آدرس ثبت نشده است",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            val gmmIntentUri =
                Uri.parse(
                    "geo:${collectionAddressResponse.lat},${collectionAddressResponse.lon}"
                )
            // ACTION_VIEW with a geo: URI lets the system pick any installed app that handles geo
            // URIs.
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

            startActivity(mapIntent)
        }
        collectionAddressResponse = args.collectionAddress
        // Each field is set only when present; a null leaves whatever text the layout gives that
        // view. Region instead gets a fixed placeholder text.
        collectionAddressResponse.subscriberCode?.let {
            binding.customerCode.text = collectionAddressResponse.subscriberCode.toString()
        }
        collectionAddressResponse.mobile?.let {
            binding.customerMobile.text = collectionAddressResponse.mobile
        }
        collectionAddressResponse.tell?.let {
            binding.customertell.text = collectionAddressResponse.tell
        }
        collectionAddressResponse.address?.let {
            binding.address.text = collectionAddressResponse.address
        }
        collectionAddressResponse.orderDetail?.let {
            binding.orderDetail.text = collectionAddressResponse.orderDetail
        }
        collectionAddressResponse.lastname?.let {
            binding.customerFullName.text = collectionAddressResponse.lastname
        }
        if (collectionAddressResponse.regionName != null) {
            binding.region.text = collectionAddressResponse.regionName
        }
// اگر regionName نال بود
        else {
            binding.region.text = "ثبت نشده"
        }
        // The whole order object is passed to the history screen as a navigation argument.
        binding.customerOrderHistory.setOnClickListener {
            val action =
                OrderDetailFragmentDirections.actionOrderDetailFragmentToCustomerOrderHistoryFragment(
                    collectionAddressResponse
                )
            findNavController().navigate(action)
        }
        binding.addNewTell.setOnClickListener {
            // This needs subscriberCode and branchId, so tapping here on an order without them
            // does nothing.
            val request = AddNewValueRequest(
                "newTell",
                id = collectionAddressResponse.subscriberCode ?: return@setOnClickListener,
                branchId = collectionAddressResponse.branchId ?: return@setOnClickListener
            )
            // This fragment is passed as the dismiss listener, so onDismissDialogAdd receives the
            // entered number.
            DialogAddNewValue(request, this).show(childFragmentManager, "")
        }

        binding.updateLocation.setOnClickListener {
            // The check runs on every tap, because the user can revoke the permission in system
            // settings at any time.
            val isPermission = ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            // Request code 101 is also used in getLocation. onRequestPermissionsResult does not
            // compare codes; it re-checks the permission directly.
            if (isPermission) {
                // فراخوانی تابع دریافت موقعیت مکانی
                getLocation()
            } else {
                // درخواست دسترسی به موقعیت مکانی
                requestPermissions(
                    arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                    101
                )
            }
        }
        // A null otherTells hides the list view, while an empty non-null list keeps it visible
        // with no rows.
        if (collectionAddressResponse.otherTells != null) {
            otherTells.addAll(collectionAddressResponse.otherTells!!)
            adapterOtherTell.notifyDataSetChanged()
        } else {
            binding.otherTells.visibility = View.GONE
        }

        binding.next.setOnClickListener {
            findNavController().navigate(
                OrderDetailFragmentDirections.actionOrderDetailFragmentToDialogActions()
            )
        }
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // This runs in onDestroy rather than onDestroyView. It fires only when the fragment itself
        // goes away, not when just its view is torn down while the fragment sits on the back
        // stack.
        viewModel.clear()
    }

    override fun onCallClick(tell: String) {
    }
    /**
     * Entry point after a tap with permission already granted. It checks once more and either
     * requests the permission, leaving onRequestPermissionsResult to continue, or goes straight to
     * getDeviceLocation.
     */
    fun getLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        fusedLocationClient.lastLocation
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // اگر دسترسی نداشته باشیم، درخواست می‌کنیم
            requestPermissions(
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                101
            )
            return
        }

        getDeviceLocation()
    }

    // گرفتن موقعیت مکانی و آدرس
    private fun getDeviceLocation() {
        // The last known fix is read rather than a fresh one. The result is whatever the provider
        // has cached and is null when no recent fix exists.
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        val locationTask = fusedLocationClient.lastLocation

        // Task listeners run on the main thread and can fire after the view is destroyed, so each
        // one returns early when view is null.
        locationTask.addOnSuccessListener { location ->
            if (view == null) return@addOnSuccessListener
            if (location != null) {
                // گرفتن عرض و طول جغرافیایی
                val latitude = location.latitude
                val longitude = location.longitude

                // تبدیل به آدرس از طریق Geocoding
                getAddressFromLocation(latitude, longitude)

                Log.e("getUserLocation", "getLocation: $latitude,$longitude")
            } else {
                Toast.makeText(
                    requireActivity(),
                    "موقعیت مکانی در دسترس نیست", Toast.LENGTH_SHORT
                ).show()
            }
        }.addOnFailureListener { e ->
            if (view == null) return@addOnFailureListener
            Toast.makeText(
                requireActivity(),
                "خطا در دریافت موقعیت مکانی: ${e.message}", Toast.LENGTH_SHORT
            ).show()
            Log.e("getUserLocation", "Error getting location: ${e.message}")
        }
    }

    private fun updateCustomerLocation(lat: Double, lng: Double) {
        // The Location object only bundles the two coordinates for the view model call.
        val location = Location("").apply {
            latitude = lat
            longitude = lng
        }
        // The location is saved against the subscriber code, so an order without one shows the
        // failure toast and nothing is saved.
        val subscriberCode = collectionAddressResponse.subscriberCode ?: run {
            Toast.makeText(requireActivity(), "خطا در بروزرسانی اطلاعات", Toast.LENGTH_SHORT).show()
            return
        }
        // The observer is bound to viewLifecycleOwner, so it stops once the view is destroyed. A
        // null result and a false result both show the failure toast; only true updates the local
        // order.
        viewModel.updateCustomerLocation(location, subscriberCode).observe(viewLifecycleOwner) { result ->
            if (result != null) {
                if (result) {
                    // Updating the local object makes a later imgGoToMap tap open the new
                    // coordinates without reloading the order.
                    collectionAddressResponse.lat = lat
                    collectionAddressResponse.lon = lng
                    Toast.makeText(requireActivity(), "تغییرات با موفقیت انجام شد", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireActivity(), "خطا در بروزرسانی اطلاعات", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(requireActivity(), "خطا در بروزرسانی اطلاعات", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // استفاده از Retrofit برای تبدیل موقعیت مکانی به آدرس
    private fun getAddressFromLocation(latitude: Double, longitude: Double) {
        // The call is enqueued, so the reply comes back asynchronously. A successful HTTP reply
        // still counts as a failure unless the body is non-null and its status is "OK".
        reverseService.getReverse(
            latitude,
            longitude
        ).enqueue(object : Callback<NeshanAddress> {
            // Retrofit delivers these callbacks on the main thread. Once the fragment's view is
            // gone, the result is dropped.
            override fun onResponse(call: Call<NeshanAddress>, response: Response<NeshanAddress>) {
                if (view == null) return
                // بررسی موفق بودن پاسخ
                if (response.isSuccessful) {
                    val neshanAddress = response.body()
                    if (neshanAddress != null && neshanAddress.status == "OK") {
                        // The dialog receives only the resolved address text and this fragment,
                        // not coordinates. onGpsConfirmed therefore reads the location again.
                        DialogConfirmGps(
                            neshanAddress.address.toString(),
                            this@OrderDetailFragment
                        ).show(childFragmentManager, "ConfirmGps")
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            "خطا در دریافت آدرس", Toast.LENGTH_LONG
                        ).show()
                        Log.e("NeshanAddress", "Error: ${neshanAddress?.status}")
                    }
                } else {
                    Toast.makeText(
                        requireActivity(),
                        "خطا در دریافت آدرس", Toast.LENGTH_LONG
                    ).show()
                    // errorBody().string() reads the error body stream so its text can be logged.
                    Log.e("Neshan Address", "Request failed: ${response.errorBody()?.string()}")
                }
            }

            override fun onFailure(call: Call<NeshanAddress>, t: Throwable) {
                if (view == null) return
                Toast.makeText(
                    requireActivity(),
                    "خطا در دریافت آدرس", Toast.LENGTH_LONG
                ).show()
                Log.e("Neshan Address", "Network error: ${t.message}")
            }
        })

    }

    // پردازش تأیید موقعیت مکانی و آدرس
    fun onGpsConfirmed(gpsAddress: String) {
        // گرفتن موقعیت مکانی برای ارسال مختصات به سرور
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        // The coordinates that get saved come from this new lastLocation read, not from the fix
        // geocoded earlier.
        val locationTask = fusedLocationClient.lastLocation

        locationTask.addOnSuccessListener { location ->
            if (view == null) return@addOnSuccessListener
            if (location != null) {
                val latitude = location.latitude
                val longitude = location.longitude

                Log.e("onGpsConfirmed", "Device location: $latitude , $longitude")
                updateCustomerLocation(
                    lat = latitude, lng = longitude
                )
            } else {
                Toast.makeText(
                    requireActivity(),
                    "موقعیت مکانی در دسترس نیست", Toast.LENGTH_SHORT
                ).show()
            }
        }.addOnFailureListener { e ->
            if (view == null) return@addOnFailureListener
            Toast.makeText(
                requireActivity(),
                "خطا در دریافت موقعیت مکانی: ${e.message}", Toast.LENGTH_SHORT
            ).show()
            Log.e("onGpsConfirmed", "Error getting location: ${e.message}")
        }
    }


    /**
     * Only shows a toast; no order data or view model state is changed.
     */
    fun onGpsRejected() {
        // نمایش پیام به کاربر
        Toast.makeText(
            requireActivity(),
            "موقعیت مکانی رد شد", Toast.LENGTH_SHORT
        ).show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission state is read again instead of using grantResults. Once the permission is
        // held, any request code leads to getDeviceLocation.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            getDeviceLocation()
        } else {
            Toast.makeText(
                requireActivity(),
                "مجوز دسترسی به موقعیت مکانی رد شد", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The new number is appended to the local list only. The order object's otherTells was copied
     * into this list earlier and is left unchanged.
     */
    override fun onDismissDialogAdd(value: String) {
        otherTells.add(value)
        adapterOtherTell.notifyDataSetChanged()
    }


}
