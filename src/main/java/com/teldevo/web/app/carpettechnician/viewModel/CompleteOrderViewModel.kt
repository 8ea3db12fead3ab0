/*
 * Keeps the state of one order-completion session (chosen collection address, invoice items and
 * number, customer signature, invoice request, branch) and forwards server and local-data calls to
 * four repositories. Every call method follows one order: it puts a new MutableLiveData into the
 * matching repository field, starts the repository call in viewModelScope, and returns that new
 * object at once, so the caller observes it and sees a value only after the coroutine runs. The
 * calls are tied to the ViewModel's lifetime. changeStatus depends on selectedCollectionAddress
 * being set first, and clear resets the session fields between orders.
 */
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

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.RequestBody

@HiltViewModel
class CompleteOrderViewModel @Inject constructor(
    private val baseInfoRepository: BaseInfoRepository,
    private val invoiceRepository: InvoiceRepository,
    private val orderRepository: OrderRepository,
    private val customerRepository: CustomerRepository
) :
    ViewModel() {

    /**
     * Must be set before changeStatus, which reads it with !! and throws NullPointerException when
     * it is null.
     */
    var selectedCollectionAddress: CollectionAddressResponse? = null
    /**
     * A val list changed in place. clear empties it rather than replacing it, so anyone holding
     * this list keeps the same object.
     */
    val invoiceItems = ArrayList<InvoiceItem>()
    var invoiceNumber: Int = 0
    var customerSign: Bitmap? = null
    var customerSignName: String? = null
    val createInvoiceResponse = MutableLiveData<CreateInvoiceResponse>()
    var createInvoiceRequest: CreateInvoiceRequest? = null
    var branchModel: BranchModel? = null

    /**
     * The repository field is replaced before launching, so the object returned is the one in the
     * repository when the coroutine starts. A second call before the first finishes replaces the
     * field again, and the first caller's object is then no longer held by the repository.
     */
    fun updateCustomerLocation(location: Location, code: Int): MutableLiveData<Boolean> {
        customerRepository.updateCustomerLocation = MutableLiveData()

        viewModelScope.launch {
            customerRepository.updateCustomerLocation(location, code)
        }

        return customerRepository.updateCustomerLocation
    }

    /**
     * Shares baseData with getBaseData. Calling one after the other swaps the field, so only the
     * latest returned object stays linked to the repository.
     */
    fun getLocalBaseData(): MutableLiveData<BaseDataResponse> {
        baseInfoRepository.baseData = MutableLiveData()
        viewModelScope.launch {
            baseInfoRepository.getLocalBaseData()
        }
        return baseInfoRepository.baseData
    }

    fun getBaseData(): MutableLiveData<BaseDataResponse> {
        baseInfoRepository.baseData = MutableLiveData()
        viewModelScope.launch {
            baseInfoRepository.getOnlineBaseData()
        }
        return baseInfoRepository.baseData
    }

    fun getBranch(): MutableLiveData<List<BranchModel>> {
        baseInfoRepository.branches = MutableLiveData()
        viewModelScope.launch {
            baseInfoRepository.getLocalBranches()
        }
        return baseInfoRepository.branches
    }

    fun createInvoice(createInvoiceRequest: CreateInvoiceRequest): MutableLiveData<CreateInvoiceResponse> {
        invoiceRepository.createInvoice = MutableLiveData()
        viewModelScope.launch {
            invoiceRepository.crateInvoice(createInvoiceRequest)
        }
        return invoiceRepository.createInvoice
    }

    fun uploadImages(requestBody: RequestBody): MutableLiveData<Boolean> {
        invoiceRepository.uploadImages = MutableLiveData()
        viewModelScope.launch {
            invoiceRepository.uploadImages(requestBody)
        }

        return invoiceRepository.uploadImages
    }

    fun uploadSignImage(createSignRequest: CreateSignRequest): MutableLiveData<Boolean> {
        invoiceRepository.uploadSignImage = MutableLiveData()
        viewModelScope.launch {
            invoiceRepository.uploadSignImagee(createSignRequest)
        }

        return invoiceRepository.uploadSignImage
    }

    fun changeStatus(changeStatusRequest: ChangeStatusRequest): MutableLiveData<Boolean> {
        orderRepository.changeStatus = MutableLiveData()
        // Overwrites whatever orderId and subCode the caller put in the request, and changes the
        // passed object itself.
        changeStatusRequest.orderId = selectedCollectionAddress!!.id
        changeStatusRequest.subCode = selectedCollectionAddress!!.subscriberCode
        viewModelScope.launch {
            orderRepository.changeOrderStatus(changeStatusRequest)
        }
        return orderRepository.changeStatus
    }

    fun deliveryOrder(deliveryOrderRequest: DeliveryOrderRequest): MutableLiveData<Boolean> {
        orderRepository.deliveryOrder = MutableLiveData()
        viewModelScope.launch {
            orderRepository.deliveryOrder(deliveryOrderRequest)
        }
        return orderRepository.deliveryOrder
    }

    /**
     * Unlike the other calls, this runs synchronously on the caller's thread and returns the list
     * directly.
     */
    fun getDefectItems(): List<DefectItem> {
        return baseInfoRepository.getDefectItems()
    }

    /**
     * Resets only the session fields. createInvoiceResponse and the repositories' LiveData fields
     * are left as they are.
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
