package com.teldevo.web.app.carpettechnician.viewModel

import android.graphics.Bitmap
import android.location.Location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teldevo.web.app.carpettechnician.model.BaseDataResponse
import com.teldevo.web.app.carpettechnician.model.BranchModel
import com.teldevo.web.app.carpettechnician.model.CollectionAddressResponse
import com.teldevo.web.app.carpettechnician.model.CreateInvoiceResponse
import com.teldevo.web.app.carpettechnician.model.CreateSignRequest
import com.teldevo.web.app.carpettechnician.model.DefectItem
import com.teldevo.web.app.carpettechnician.model.InvoiceItem
import com.teldevo.web.app.carpettechnician.model.request.ChangeStatusRequest
import com.teldevo.web.app.carpettechnician.model.request.CreateInvoiceRequest
import com.teldevo.web.app.carpettechnician.model.request.DeliveryOrderRequest
import com.teldevo.web.app.carpettechnician.repository.BaseInfoRepository
import com.teldevo.web.app.carpettechnician.repository.CustomerRepository
import com.teldevo.web.app.carpettechnician.repository.InvoiceRepository
import com.teldevo.web.app.carpettechnician.repository.OrderRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.RequestBody

/**
 * Holds the state of one order completion across screens; call clear() before starting another
 * order so nothing carries over.
 */
class CompleteOrderViewModel @Inject constructor(
    private val baseInfoRepository: BaseInfoRepository,
    private val invoiceRepository: InvoiceRepository,
    private val orderRepository: OrderRepository,
    private val customerRepository: CustomerRepository
) :
    ViewModel() {

    var selectedCollectionAddress: CollectionAddressResponse? = null
    /**
     * Kept as one list instance for the ViewModel's lifetime; clear() empties it rather than
     * replacing it, so holders of this reference see the reset.
     */
    val invoiceItems = ArrayList<InvoiceItem>()
    var invoiceNumber: Int = 0
    var customerSign: Bitmap? = null
    var customerSignName: String? = null
    /**
     * Not written by createInvoice(), which returns the repository's own LiveData instead.
     */
    val createInvoiceResponse = MutableLiveData<CreateInvoiceResponse>()
    var createInvoiceRequest: CreateInvoiceRequest? = null
    var branchModel: BranchModel? = null

    fun updateCustomerLocation(location: Location, code: Int): MutableLiveData<Boolean> {
        // A fresh LiveData is installed before the coroutine starts, so observers of the returned
        // object never receive a result left over from an earlier call.
        customerRepository.setUpdateCustomerLocation(MutableLiveData())

        viewModelScope.launch {
            customerRepository.updateCustomerLocation(location, code)
        }

        // Returns immediately, before the update finishes; the result arrives later through this
        // LiveData.
        return customerRepository.getUpdateCustomerLocation()
    }

    fun getLocalBaseData(): MutableLiveData<BaseDataResponse> {
        baseInfoRepository.setBaseData(MutableLiveData())
        viewModelScope.launch {
            baseInfoRepository.getLocalBaseData()
        }
        return baseInfoRepository.getBaseData()
    }

    fun getBaseData(): MutableLiveData<BaseDataResponse> {
        baseInfoRepository.setBaseData(MutableLiveData())
        viewModelScope.launch {
            baseInfoRepository.getOnlineBaseData()
        }
        return baseInfoRepository.getBaseData()
    }

    fun getBranch(): MutableLiveData<List<BranchModel>> {
        baseInfoRepository.setBranches(MutableLiveData())
        viewModelScope.launch {
            baseInfoRepository.getLocalBranches()
        }
        return baseInfoRepository.getBranches()
    }

    fun createInvoice(createInvoiceRequest: CreateInvoiceRequest): MutableLiveData<CreateInvoiceResponse> {
        // Each call replaces the repository's LiveData, so an observer still attached to the
        // previous call's object will not see this invoice's result.
        invoiceRepository.setCreateInvoice(MutableLiveData())
        viewModelScope.launch {
            invoiceRepository.crateInvoice(createInvoiceRequest)
        }
        return invoiceRepository.getCreateInvoice()
    }

    fun uploadImages(requestBody: RequestBody): MutableLiveData<Boolean> {
        invoiceRepository.setUploadImages(MutableLiveData())
        viewModelScope.launch {
            invoiceRepository.uploadImages(requestBody)
        }

        return invoiceRepository.getUploadImages()
    }

    fun uploadSignImage(createSignRequest: CreateSignRequest): MutableLiveData<Boolean> {
        invoiceRepository.setUploadSignImage(MutableLiveData())
        viewModelScope.launch {
            invoiceRepository.uploadSignImagee(createSignRequest)
        }

        return invoiceRepository.getUploadSignImage()
    }

    fun changeStatus(changeStatusRequest: ChangeStatusRequest): MutableLiveData<Boolean> {
        orderRepository.setChangeStatus(MutableLiveData())
        // Throws a NullPointerException if no collection address was selected beforehand; the
        // caller's orderId and subCode are always overwritten with the selected address's values.
        changeStatusRequest.orderId = selectedCollectionAddress!!.id
        changeStatusRequest.subCode = selectedCollectionAddress!!.subscriberCode
        viewModelScope.launch {
            orderRepository.changeOrderStatus(changeStatusRequest)
        }
        return orderRepository.getChangeStatus()
    }

    fun deliveryOrder(deliveryOrderRequest: DeliveryOrderRequest): MutableLiveData<Boolean> {
        orderRepository.setDeliveryOrder(MutableLiveData())
        viewModelScope.launch {
            orderRepository.deliveryOrder(deliveryOrderRequest)
        }
        return orderRepository.getDeliveryOrder()
    }

    /**
     * Synchronous, unlike the other loaders; it runs on the calling thread.
     */
    fun getDefectItems(): List<DefectItem> {
        return baseInfoRepository.getDefectItems()
    }

    /**
     * Resets every field to its initial value; repository LiveData objects and in-flight
     * coroutines are left alone.
     */
    fun clear() {
        selectedCollectionAddress = null
        invoiceItems.clear()
        invoiceNumber = 0
        customerSign = null
        customerSignName = null
        createInvoiceRequest = null
        branchModel = null
    }


}
