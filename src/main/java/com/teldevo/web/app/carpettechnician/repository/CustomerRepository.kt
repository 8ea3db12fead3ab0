/*
 * Wraps the customer API calls and publishes each successful result into its own MutableLiveData
 * field, which callers observe. Every suspend method follows the same path. It checks connectivity
 * through NetworkUtil. When offline, it posts a short toast to the main looper and returns without
 * touching any field. Otherwise it calls ApiService and calls postValue with the body only when
 * the HTTP response is successful. Unsuccessful responses and thrown exceptions are only logged,
 * so observers get no new value when a call fails and cannot tell a failure from a call that never
 * ran.
 */
package com.teldevo.web.app.carpettechnician.repository

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.teldevo.web.app.carpettechnician.model.CustomerModel
import com.teldevo.web.app.carpettechnician.model.request.AddNewValueRequest
import com.teldevo.web.app.carpettechnician.model.request.CheckTellRequest
import com.teldevo.web.app.carpettechnician.model.request.CreateCustomerRequest
import com.teldevo.web.app.carpettechnician.network.ApiService
import com.teldevo.web.app.carpettechnician.util.NetworkUtil
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "CustomerRepository"

/**
 * Hilt shares one instance across its injection sites, so every screen observing these fields sees
 * the same streams and the last posted value.
 */
@Singleton
class CustomerRepository @Inject constructor(
    private val apiService: ApiService,
    @ApplicationContext private val context: Context
) {

    /**
     * These fields are public vars, and each holds one operation's stream. Reassigning a field
     * cuts off observers attached to the old instance, so callers observe the existing object
     * rather than replacing it.
     */
    var createCustomer = MutableLiveData<CustomerModel>()
    var checkTell = MutableLiveData<CustomerModel>()
    var updateCustomer = MutableLiveData<String>()
    var updateCustomerLocation = MutableLiveData<Boolean>()
    var addNewTell = MutableLiveData<String>()

    /**
     * postValue is used because the API call can resume off the main thread. A successful response
     * with an empty body posts null to observers.
     */
    suspend fun createCustomer(createCustomerRequest: CreateCustomerRequest)  {
        if (NetworkUtil.hasInternetConnection(context)) {
            // The request is serialised with Gson only to build this log line; the API call
            // receives the object itself.
            Log.e(TAG, "createCustomer: ${Gson().toJson(createCustomerRequest)}1")
            try {
                val response = apiService.createCustomer(createCustomerRequest)
                if (response.isSuccessful) {


                    createCustomer.postValue(response.body())

                } else {
                    Log.e(TAG, "createCustomer: ${response.message()}2")
                }
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "createCustomer: ${e.message}3")
            }
        } else {
            showOfflineToast()
        }
    }

    /**
     * Follows the same flow as createCustomer. The String body of the response goes to addNewTell,
     * so observers of createCustomer are not notified.
     */
    suspend fun addNewTell(addNewValueRequest: AddNewValueRequest)  {
        if (NetworkUtil.hasInternetConnection(context)) {
            Log.e(TAG, "createCustomer: ${Gson().toJson(addNewValueRequest)}4")
            try {
                val response = apiService.addNewTell(addNewValueRequest)
                if (response.isSuccessful) {


                    addNewTell.postValue(response.body())

                } else {
                    Log.e(TAG, "createCustomer: ${response.message()}5")
                }
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "createCustomer: ${e.message}6")
            }
        } else {
            showOfflineToast()
        }
    }

    /**
     * The whole CustomerModel is sent, and the server's String reply is published on
     * updateCustomer.
     */
    suspend fun updateCustomer(customerModel: CustomerModel) {
        if (NetworkUtil.hasInternetConnection(context)) {
            Log.e(TAG, "updateCustomer: ${Gson().toJson(customerModel)}7")
            try {
                val response = apiService.updateCustomer(customerModel)
                if (response.isSuccessful) {

                    updateCustomer.postValue(response.body())

                } else {
                    Log.e(TAG, "createCustomer: ${response.message()}8")
                }
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "createCustomer: ${e.message}9")
            }
        } else {
            showOfflineToast()
        }
    }

    /**
     * Only the latitude and longitude of the Location are sent, as separate arguments together
     * with the customer code. Other Location data, such as accuracy or time, does not reach the
     * server.
     */
    suspend fun updateCustomerLocation(location: Location, code: Int)  {
        if (NetworkUtil.hasInternetConnection(context)) {
            Log.e(TAG, "updateCustomer: ${location.latitude},${location.longitude}99")
            try {
                val response = apiService.updateCustomerLocation(
                    location.latitude,
                    location.longitude,
                    code
                )
                if (response.isSuccessful) {
                    updateCustomerLocation.postValue(response.body())
                } else {
                    Log.e(TAG, "createCustomer: ${response.message()}88")
                }
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "createCustomer: ${e.message}77")
            }
        }else{
            showOfflineToast()
        }
    }

    /**
     * No request is logged before this call. A successful reply is published on checkTell as a
     * CustomerModel.
     */
    suspend fun checkMobileAndPhone(checkTellRequest: CheckTellRequest)  {
        if (NetworkUtil.hasInternetConnection(context)) {
            try {
                val response = apiService.checkMobile(checkTellRequest)
                if (response.isSuccessful) {


                    checkTell.postValue(response.body())

                } else {
                    Log.e(TAG, "createCustomer: ${response.message()}66")
                }
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "createCustomer: ${e.message}55")
            }
        }else{
            showOfflineToast()
        }
    }

    /**
     * Toast needs a thread with a Looper. Posting to the main looper lets the suspend methods
     * above call this from any dispatcher without crashing.
     */
    private fun showOfflineToast() {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, "نبود اینترنت", Toast.LENGTH_SHORT).show()
        }
    }
}
