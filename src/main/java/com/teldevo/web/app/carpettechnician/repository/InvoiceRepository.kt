/*
 * Runs the invoice and delivery API calls and publishes each result into a per-operation
 * MutableLiveData field. Several methods fill or key their requests from the user record stored in
 * the local AppDatabase, read through userInfoDao. Every network method first checks NetworkUtil;
 * when offline it shows a toast and returns. Otherwise it calls ApiService, posts the body when
 * the response is successful, and logs the message or the exception in other cases. getUserInfo
 * skips the network and posts the stored user record. Because failures are only logged, observers
 * of a field receive nothing when its call fails.
 */
package com.teldevo.web.app.carpettechnician.repository

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.teldevo.web.app.carpettechnician.db.AppDatabase
import com.teldevo.web.app.carpettechnician.model.CreateInvoiceResponse
import com.teldevo.web.app.carpettechnician.model.CreateSignRequest
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.model.InvoiceDetailResponse
import com.teldevo.web.app.carpettechnician.model.UserInfo
import com.teldevo.web.app.carpettechnician.model.request.CancelDeliveryAddressRequest
import com.teldevo.web.app.carpettechnician.model.request.CreateInvoiceRequest
import com.teldevo.web.app.carpettechnician.network.ApiService
import com.teldevo.web.app.carpettechnician.util.NetworkUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.RequestBody
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

private const val TAG = "InvoiceRepository"

@Singleton
class InvoiceRepository @Inject constructor(private val apiService: ApiService,
                                            private val appDatabase: AppDatabase,
                                            @ApplicationContext private val context: Context
) {
    /**
     * These fields are public vars. myInvoice and deliveryAddress carry the same element type but
     * are fed by different endpoints, so observers must pick the field that matches the screen.
     */
    var createInvoice=MutableLiveData<CreateInvoiceResponse>()
    var uploadImages=MutableLiveData<Boolean>()
    var uploadSignImage=MutableLiveData<Boolean>()
    var cancelDeliveryAddress=MutableLiveData<Boolean>()
    var myInvoice=MutableLiveData<List<DeliveryAddressResponse>>()
    var deliveryAddress=MutableLiveData<List<DeliveryAddressResponse>>()
    var invoiceDetail=MutableLiveData<List<InvoiceDetailResponse>>()
    var userInfo=MutableLiveData<UserInfo>()
    var updatePosition=MutableLiveData<Boolean>()

    /**
     * Sends the whole ordered list in one request and posts the server's Boolean result to
     * updatePosition. A failure leaves the previous value in place.
     */
    suspend fun updatePositions(listItems: ArrayList<DeliveryAddressResponse>) {
        if (!NetworkUtil.hasInternetConnection(context)) {
            // Show a message to the user when there is no internet connection
            Toast.makeText(context, "نبود اینترنت", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val response = apiService.updateDeliveryPositions(listItems)
            if (response.isSuccessful){
                updatePosition.postValue(response.body())
            }
            else{
                Log.e("InvoiceRepository", "createOrder: ${response.message()}1" )
            }

        }
        catch (e:Exception){
            Log.e("InvoiceRepository", "createOrder: ${e.message}2" )

        }
    }

    /**
     * The request object is changed in place when actionType is 1, so the caller's instance holds
     * the filled user fields after this returns. For any other actionType, the request is sent
     * with the values the caller set.
     */
    suspend fun crateInvoice(createInvoiceRequest: CreateInvoiceRequest){
        if (!NetworkUtil.hasInternetConnection(context)) {
            // Show a message to the user when there is no internet connection
            Toast.makeText(context, "عدم اتصال به اینترنت", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            // actionType is a Byte, so the literal is converted before comparing. The stored
            // user's code becomes both the creator and collector id. Both name fields become
            // firstname, a space, and lastname; for example, firstname "A" and lastname "B" give
            // "A B".
            if (createInvoiceRequest.actionType==1.toByte()){
                    createInvoiceRequest.userCreateId=appDatabase.userInfoDao().getUserInfo().code
                    createInvoiceRequest.userCollectionId=appDatabase.userInfoDao().getUserInfo().code
                    createInvoiceRequest.userCollectionName=appDatabase.userInfoDao().getUserInfo().firstname+" "+appDatabase.userInfoDao().getUserInfo().lastname
                    createInvoiceRequest.userCreateNamed=appDatabase.userInfoDao().getUserInfo().firstname+" "+appDatabase.userInfoDao().getUserInfo().lastname

            }
            val response=apiService.createInvoice(createInvoiceRequest)
            
            if (response.isSuccessful){
                // Only a non-null body is posted here, so observers of createInvoice never receive
                // null from this path.
                if (response.body() != null){
                createInvoice.postValue(response.body())
                Log.e("InvoiceRepository", "crateInvoice: ${response.body()}" )
            }

            }

            else{
                Log.e("InvoiceRepository", "crateInvoice: ${response.message()}" )
            }

        }
        catch (e:Exception){
            // Retry the request when it timed out
            if (e.message=="timeout"){
                // The repeated call runs inside this catch and completes before the log line
                // below. Because actionType is unchanged, the user fields are set again to the
                // same values before resending.
                crateInvoice(createInvoiceRequest)
            }
            Log.e("InvoiceRepository", "crateInvoice: ${e.message}" )

        }
    }

    /**
     * The caller builds the RequestBody, so its encoding and parts are decided outside this class.
     * The raw Response is logged before the success check, so both outcomes appear in the log.
     */
    suspend fun uploadImages(requestBody: RequestBody){
        if (!NetworkUtil.hasInternetConnection(context)) {
            // Show a message to the user when there is no internet connection
            Toast.makeText(context, "خطا در اتصال به شبکه", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val response=apiService.uploadImages(requestBody)
            Log.e("InvoiceRepository", "uploadImages: ${response}11.2" )

            if (response.isSuccessful){
                uploadImages.postValue(response.body())
            }

            else{
                Log.e("InvoiceRepository", "uploadImages: ${response.message()}11.1" )
            }

        }
        catch (e:Exception){
            Log.e("InvoiceRepository", "uploadImages: ${e.message}11.33" )

        }
    }

    /**
     * Unlike the other methods here, an unsuccessful response or an exception leaves no log and
     * posts nothing, so uploadSignImage stays unchanged on any failure.
     */
    suspend fun uploadSignImagee(createSignRequest: CreateSignRequest){
        if (!NetworkUtil.hasInternetConnection(context)) {
            // Show a message to the user when there is no internet connection
            Toast.makeText(context, "خطا در اتصال به شبکه", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val response=apiService.uploadSignImage(createSignRequest)
            if (response.isSuccessful){
                uploadSignImage.postValue(response.body())
            }

        }
        catch (e:Exception){

        }
    }

    /**
     * The request depends only on the stored user's code. The date read from "myPrefs" and the
     * PersianDate formatting feed only the debug log, and the formatted string is not kept.
     */
    suspend fun getMyInvoices(){
        if (!NetworkUtil.hasInternetConnection(context)) {
            // Show a message to the user when there is no internet connection
            Toast.makeText(context, "خطا در برقراری اتصال", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
            // When "currentDate" is absent, getString returns null and toString turns it into the
            // text "null". The log then shows that word instead of throwing.
            val serverDate = (sharedPreferences.getString("currentDate", null) as String?).toString()
            val currentDate=PersianDate()
            val pDateFormatter = PersianDateFormat("Ymd")
            pDateFormatter.format(currentDate)
            Log.d("InvoiceRepository", "HomeFragment serverDate: $serverDate")

            // The user record is read from the local database inside the try, so an exception from
            // that read is caught and logged like a network error.
            val response=apiService.getMyInvoice(appDatabase.userInfoDao().getUserInfo().code)
            if (response.isSuccessful){
                myInvoice.postValue(response.body())
                Log.e("InvoiceRepository", "getMyInvoices: ${response.body()}6.1" )

            }

            else{
                Log.e("InvoiceRepository", "getMyInvoices: ${response.message()}" )
            }
        }
        catch (e:Exception){
            Log.e("InvoiceRepository", "getMyInvoices: ${e.message}7" )

        }
    }
    /**
     * Follows the same flow as getMyInvoices against the delivery endpoint, keyed by the stored
     * user code, and posts to deliveryAddress instead.
     */
    suspend fun getDeliveryAddress(){
        if (!NetworkUtil.hasInternetConnection(context)) {
            // Show a message to the user when there is no internet connection
            Toast.makeText(context, "خطا در برقراری اتصال", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val response=apiService.getDeliveryAddress(appDatabase.userInfoDao().getUserInfo().code)
            if (response.isSuccessful){
                deliveryAddress.postValue(response.body())
            }

            else{
                Log.e("InvoiceRepository", "getMyInvoices: ${response.message()}8" )

            }
        }
        catch (e:Exception){
            Log.e("InvoiceRepository", "getMyInvoices: ${e.message}9" )

        }
    }

    /**
     * The detail rows for a single invoice id arrive as a list and are posted to invoiceDetail.
     * The response is logged both before and after the success check.
     */
    suspend fun getInvoiceDetail(invoiceId: Int){
        if (!NetworkUtil.hasInternetConnection(context)) {
            // Show a message to the user when there is no internet connection
            Toast.makeText(context, "خطا در برقراری اتصال", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val response=apiService.getInvoiceDetail(invoiceId)
            Log.e("InvoiceRepository", "getMyInvoices: ${response}10.1" )
            if (response.isSuccessful){
                invoiceDetail.postValue(response.body())
                Log.e("InvoiceRepository", "getMyInvoices: ${response}10.1" )
                Log.e("InvoiceRepository", "getMyInvoices: ${response.body()}10.1" )


            }

            else{
                Log.e("InvoiceRepository", "getMyInvoices: ${response.message()}10" )

            }
        }
        catch (e:Exception){
            Log.e("InvoiceRepository", "getMyInvoices: ${e.message}11" )

        }
    }

    /**
     * Copies the stored user's first and last name onto the caller's request object before
     * sending. Any exception while reading the user record is caught and logged the same way as a
     * network failure.
     */
    suspend fun cancelDeliveryAddress(cancelDeliveryAddressRequest: CancelDeliveryAddressRequest){
        if (!NetworkUtil.hasInternetConnection(context)) {
            // Show a message to the user when there is no internet connection
            Toast.makeText(context, "خطا در برقراری اتصال", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            cancelDeliveryAddressRequest.firstname= appDatabase.userInfoDao().getUserInfo().firstname
            cancelDeliveryAddressRequest.lastname= appDatabase.userInfoDao().getUserInfo().lastname
            val response=apiService.cancelDeliveryAddress(cancelDeliveryAddressRequest)
            if (response.isSuccessful){
                cancelDeliveryAddress.postValue(response.body())
            }

            else{
                Log.e("InvoiceRepository", "getMyInvoices: ${response.message()}12" )

            }
        }
        catch (e:Exception){
            Log.e("InvoiceRepository", "getMyInvoices: ${e.message}13" )

        }
    }

    /**
     * Makes no connectivity check and no API call, so this still posts the stored user while
     * offline. The database read runs in the caller's coroutine context.
     */
    suspend fun getUserInfo() {
        userInfo.postValue(appDatabase.userInfoDao().getUserInfo())
    }
}
