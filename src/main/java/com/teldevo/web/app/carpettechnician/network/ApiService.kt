/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions, which are called from
 * coroutines. Paths are relative to the base URL of whichever Retrofit instance creates the
 * service. @Body arguments are serialized by that instance's converter, and @Query and @Path
 * values go into the URL. Each call returns retrofit2.Response rather than a bare body, so callers
 * check the status code and handle a null body themselves.
 */
package com.teldevo.web.app.carpettechnician.network

import com.teldevo.web.app.carpettechnician.model.BaseDataResponse
import com.teldevo.web.app.carpettechnician.model.CollectionAddressResponse
import com.teldevo.web.app.carpettechnician.model.CreateInvoiceResponse
import com.teldevo.web.app.carpettechnician.model.CreateSignRequest
import com.teldevo.web.app.carpettechnician.model.CustomerModel
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.model.InvoiceDetailResponse
import com.teldevo.web.app.carpettechnician.model.LoginRequest
import com.teldevo.web.app.carpettechnician.model.LoginResponse
import com.teldevo.web.app.carpettechnician.model.TodayResponse
import com.teldevo.web.app.carpettechnician.model.UserInfo
import com.teldevo.web.app.carpettechnician.model.request.AddNewValueRequest
import com.teldevo.web.app.carpettechnician.model.request.CancelDeliveryAddressRequest
import com.teldevo.web.app.carpettechnician.model.request.ChangeStatusRequest
import com.teldevo.web.app.carpettechnician.model.request.CheckTellRequest
import com.teldevo.web.app.carpettechnician.model.request.CreateCustomerRequest
import com.teldevo.web.app.carpettechnician.model.request.CreateInvoiceRequest
import com.teldevo.web.app.carpettechnician.model.request.CreateOrderRequest
import com.teldevo.web.app.carpettechnician.model.request.DeliveryOrderRequest

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @POST("login/login")
    suspend fun login(
        @Body
        loginRequest: LoginRequest
    ): Response<LoginResponse>

    @GET("login/getUserInfo")
    suspend fun getUserInfo(): Response<UserInfo>

    @POST("customer/checkTell")
    suspend fun checkMobile(
        @Body
        checkTellRequest: CheckTellRequest
    ): Response<CustomerModel>

    @POST("customer/createCustomer")
    suspend fun createCustomer(
        @Body
        createCustomerRequest: CreateCustomerRequest
    ): Response<CustomerModel>

    @POST("customer/addNewTell")
    suspend fun addNewTell(
        @Body
        addNewValueRequest: AddNewValueRequest
    ): Response<String>

    @POST("customer/updateCustomer")
    suspend fun updateCustomer(
        @Body
        customerModel: CustomerModel
    ): Response<String>


    /**
     * This POST sends no body: lat, lon and code travel only in the query string, so lat 35.7, lon
     * 51.4 and code 12 produce updateCustomerLocation?lat=35.7&lon=51.4&code=12.
     */
    @POST("customer/updateCustomerLocation")
    suspend fun updateCustomerLocation(
        @Query("lat")
        lat: Double,
        @Query("lon")
        lon: Double,
        @Query("code")
        code: Int,
    ): Response<Boolean>

    @GET("baseInfo/getBaseData")
    suspend fun getBaseData(): Response<BaseDataResponse>

    @POST("baseInfo/addValue")
    suspend fun addValue(
        @Body
        addNewValueRequest: AddNewValueRequest
    ): Response<Int>

    /**
     * The created order comes back as a bare Int in the response body.
     */
    @POST("order/createOrder")
    suspend fun createOrder(
        @Body
        createOrderRequest: CreateOrderRequest
    ): Response<Int>


    @GET("order/getTodayTechnicianReport")
    suspend fun getTodayReport(
        @Query("userCode")
        userCode: Int
    ): Response<TodayResponse>

    /**
     * The query key sent is state, not step. If step is omitted, Kotlin supplies the default, so
     * state=0 is sent.
     */
    @GET("order/getCollectionAddress")
    suspend fun getCollectionAddress(
        @Query("userCode")
        userCode: Int,
        @Query("state")
        step:Byte=0
    ): Response<List<CollectionAddressResponse>>

    /**
     * Uses the same path as getMyInvoice; only the default state differs (1 here, 3 there), so an
     * explicit step makes the two calls send identical requests.
     */
    @GET("invoice/getDeliveryAddress")
    suspend fun getDeliveryAddress(
        @Query("userCode")
        userCode: Int,
        @Query("state")
        step:Byte=1
    ): Response<List<DeliveryAddressResponse>>

    /**
     * invoiceId is placed into the path, so invoiceId 42 requests invoice/invoiceDetail/42.
     */
    @GET("invoice/invoiceDetail/{invoiceId}")
    suspend fun getInvoiceDetail(
        @Path("invoiceId")
        invoiceId:Int
    ): Response<List<InvoiceDetailResponse>>

    @POST("order/cancelDeliveryAddress")
    suspend fun cancelDeliveryAddress(
        @Body
        cancelDeliveryAddressRequest: CancelDeliveryAddressRequest
    ): Response<Boolean>
    
    /**
     * Same endpoint and response type as getDeliveryAddress, with state defaulting to 3.
     */
    @GET("invoice/getDeliveryAddress")
    suspend fun getMyInvoice(
        @Query("userCode")
        userCode: Int,
        @Query("state")
        step:Byte=3
    ): Response<List<DeliveryAddressResponse>>

    /**
     * The list is sent as a JSON array in iteration order, so the server receives the items in the
     * order the caller arranged them.
     */
    @POST("order/updatePositions")
    suspend fun updatePositions(
        @Body
        listItems: ArrayList<CollectionAddressResponse>
    ): Response<Boolean>

    /**
     * Like updatePositions, but for delivery items on the invoice path.
     */
    @POST("invoice/updateDeliveryPositions")
    suspend fun updateDeliveryPositions(
        @Body
        listItems: ArrayList<DeliveryAddressResponse>
    ): Response<Boolean>

    @POST("order/changeOrderStatus")
    suspend fun changeOrderStatus(
        @Body
        changeStatusRequest: ChangeStatusRequest
    ): Response<Boolean>

    /**
     * The customer history reuses DeliveryAddressResponse as its item type.
     */
    @GET("order/getSubHistory")
    suspend fun getCustomerOrderHistory(
        @Query("customerCode")
        customerCode: Int
    ): Response<List<DeliveryAddressResponse>>

    @POST("invoice/createInvoice")
    suspend fun createInvoice(
        @Body
        createInvoiceRequest: CreateInvoiceRequest
    ): Response<CreateInvoiceResponse>

    /**
     * A raw okhttp3 RequestBody skips the converter, so the caller controls both the bytes and the
     * content type.
     */
    @POST("invoice/uploadImages")
    suspend fun uploadImages(
        @Body
        requestBody: RequestBody
    ): Response<Boolean>

    @POST("order/deliveryorder")
    suspend fun deliveryOrder(
        @Body
        deliveryOrderRequest: DeliveryOrderRequest
    ): Response<Boolean>

    @POST("invoice/uploadSignImage")
    suspend fun uploadSignImage(
        @Body
        signRequest:CreateSignRequest
    ): Response<Boolean>
}
