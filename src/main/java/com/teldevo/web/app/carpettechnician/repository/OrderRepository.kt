/*
 * Wraps the order-related server calls and publishes their results through LiveData fields instead
 * of return values. Each suspend method checks connectivity first; offline, it shows a short toast
 * and returns. Several methods then read the stored user's code from the local database to fill a
 * request or query, call ApiService, and post the response body to a matching field with
 * postValue. Callers observe those fields for results. Errors and unsuccessful responses are only
 * logged, so those fields keep their previous value, except the today report, which posts an empty
 * TodayResponse on every failure path.
 */
package com.teldevo.web.app.carpettechnician.repository

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.teldevo.web.app.carpettechnician.db.AppDatabase
import com.teldevo.web.app.carpettechnician.model.CollectionAddressResponse
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.model.TodayResponse
import com.teldevo.web.app.carpettechnician.model.request.ChangeStatusRequest
import com.teldevo.web.app.carpettechnician.model.request.CreateOrderRequest
import com.teldevo.web.app.carpettechnician.model.request.DeliveryOrderRequest
import com.teldevo.web.app.carpettechnician.network.ApiService
import com.teldevo.web.app.carpettechnician.util.NetworkUtil
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a Hilt singleton, one instance and therefore one set of LiveData fields is shared by
 * everything that injects it, so a result posted for one screen is seen by every observer of that
 * field.
 */
@Singleton
class OrderRepository @Inject constructor(
    private val apiService: ApiService,
    @ApplicationContext private val context: Context,
    private val appDatabase: AppDatabase
) {

    /**
     * Sends a new order stamped with the current user's code and posts the server's Int result to
     * createOrder.
     */
    suspend fun createOrder(createOrderRequest: CreateOrderRequest) {

        // Offline, nothing is posted, so observers get no signal beyond the toast.
        if (!NetworkUtil.hasInternetConnection(context)) {
            Toast.makeText(context, "نبود اینترنت", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val userInfoDao = appDatabase.userInfoDao()
            val userInfo = userInfoDao.getUserInfo()
            // Writes into the caller's request object, so the caller sees driCode changed after
            // this call.
            createOrderRequest.driCode = userInfo.code

            Log.e("OrderRepository", "createOrder: ${Gson().toJson(createOrderRequest)}")

            val response = apiService.createOrder(createOrderRequest)

            if (response.isSuccessful) {

                // body() can be null even on success, and postValue would deliver that null to
                // observers.
                createOrder.postValue(response.body())

            } else {
                Log.e("OrderRepository", "createOrder: ${response.message()}")
            }

        } catch (e: Exception) {
            Log.e("OrderRepository", "createOrder: ${e.message}")
        }
    }

    /**
     * Sends the list exactly as given, with no user code added, and posts the server's Boolean to
     * updatePosition.
     */
    suspend fun updatePositions(listItems: ArrayList<CollectionAddressResponse>) {

        if (!NetworkUtil.hasInternetConnection(context)) {
            Toast.makeText(context, "نبود اینترنت", Toast.LENGTH_SHORT).show()
            return
        }

        try {

            val response = apiService.updatePositions(listItems)

            if (response.isSuccessful) {

                updatePosition.postValue(response.body())

            } else {
                Log.e("OrderRepository", "createOrder: ${response.message()}")
            }

        } catch (e: Exception) {
            Log.e("OrderRepository", "createOrder: ${e.message}")
        }
    }

    /**
     * Loads the collection addresses for the stored user's code. Any exception thrown by the
     * database read lands in the catch below and is only logged.
     */
    suspend fun getCollectionAddress() {

        if (!NetworkUtil.hasInternetConnection(context)) {
            Toast.makeText(context, "نبود اینترنت", Toast.LENGTH_SHORT).show()
            return
        }

        try {

            val userInfoDao = appDatabase.userInfoDao()
            val userInfo = userInfoDao.getUserInfo()

            val userCode = userInfo.code

            val response = apiService.getCollectionAddress(userCode)

            if (response.isSuccessful) {

                collectionAddress.postValue(response.body())

            } else {
                Log.e("OrderRepository", "createOrder: ${response.message()}")
            }

        } catch (e: Exception) {
            Log.e("OrderRepository", "createOrder: ${e.message}")
        }
    }

    /**
     * On success this posts to two fields: changeStatus gets the server's Boolean, and
     * orderStatusChanged is set to true as a separate signal.
     */
    suspend fun changeOrderStatus(changeStatusRequest: ChangeStatusRequest) {

        if (!NetworkUtil.hasInternetConnection(context)) {
            Toast.makeText(
                context,
                "خطا در برقراری اتصال",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        try {

            val userInfoDao = appDatabase.userInfoDao()
            val userInfo = userInfoDao.getUserInfo()
            changeStatusRequest.driCode = userInfo.code

            val response = apiService.changeOrderStatus(changeStatusRequest)

            if (response.isSuccessful) {
                changeStatus.postValue(response.body())
                // Nothing in this class sets orderStatusChanged back to false, so after the first
                // success it stays true here.
                orderStatusChanged.postValue(true)
            } else {
                Log.e("OrderRepository", "getMyInvoices: ${response.message()}")
            }
        } catch (e: Exception) {
            Log.e("OrderRepository", "getMyInvoices: ${e.message}")
        }
    }

    /**
     * Unlike the other methods, every path here posts a value, so an observer of todayReport
     * always receives one. For example, offline, a failed response or an exception each yield a
     * default TodayResponse().
     */
    suspend fun getTodayReport() {

        if (!NetworkUtil.hasInternetConnection(context)) {
            Toast.makeText(
                context,
                "خطا در برقراری اتصال",
                Toast.LENGTH_SHORT
            ).show()
            todayReport.postValue(TodayResponse())
            return
        }

        try {


            val userInfoDao = appDatabase.userInfoDao()
            val userInfo = userInfoDao.getUserInfo()
            val userCode = userInfo.code

            val response = apiService.getTodayReport(userCode)

            if (response.isSuccessful) {

                val data = response.body()

                // A successful response with a null body is replaced by an empty TodayResponse, so
                // observers never receive null from this method.
                if (data != null) {

                    todayReport.postValue(data)
                } else {
                    todayReport.postValue(TodayResponse())
                }

            } else {
                Log.e("OrderRepository", "getTodayReport: ${response.message()}")
                todayReport.postValue(TodayResponse())
            }
        } catch (e: Exception) {
            Log.e("OrderRepository", "getTodayReportException: ${e.message}")
            todayReport.postValue(TodayResponse())
        }
    }

    /**
     * Needs no stored user; the customer code comes straight from the caller.
     */
    suspend fun getCustomerOrderHistory(customerCode: Int) {

        if (!NetworkUtil.hasInternetConnection(context)) {
            Toast.makeText(
                context,
                "خطا در برقراری اتصال",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        try {
            val response = apiService.getCustomerOrderHistory(customerCode)

            if (response.isSuccessful) {
                orderHistory.postValue(response.body())
            } else {
                Log.e("OrderRepository", "getMyInvoices: ${response.message()}")
            }
        } catch (e: Exception) {
            Log.e("OrderRepository", "getMyInvoices: ${e.message}")
        }
    }

    /**
     * Submits the delivery request as given, with no user code added, and posts the server's
     * Boolean to deliveryOrder.
     */
    suspend fun deliveryOrder(deliveryOrderRequest: DeliveryOrderRequest) {

        if (!NetworkUtil.hasInternetConnection(context)) {
            Toast.makeText(
                context,
                "خطا در برقراری اتصال",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        try {

            val response = apiService.deliveryOrder(deliveryOrderRequest)

            if (response.isSuccessful) {
                deliveryOrder.postValue(response.body())
            } else {
                Log.e("OrderRepository", "getMyInvoices: ${response.message()}")
            }
        } catch (e: Exception) {
            Log.e("OrderRepository", "deliveryOrderException: ${e.message}")
        }
    }

    /**
     * These are var, so assigning a new MutableLiveData would leave existing observers watching
     * the old instance.
     */
    var createOrder = MutableLiveData<Int>()
    var collectionAddress = MutableLiveData<List<CollectionAddressResponse>>()
    var changeStatus = MutableLiveData<Boolean>()
    var orderHistory = MutableLiveData<List<DeliveryAddressResponse>>()
    var todayReport = MutableLiveData<TodayResponse>()
    var deliveryOrder = MutableLiveData<Boolean>()
    var updatePosition = MutableLiveData<Boolean>()

    /**
     * Starts as false, unlike the other fields, which hold no value until a call succeeds.
     */
    var orderStatusChanged = MutableLiveData(false)
}
