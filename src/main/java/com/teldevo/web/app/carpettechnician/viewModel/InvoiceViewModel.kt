/*
 * Holds invoice-editing state for the UI and forwards invoice and base-data requests to two
 * repositories. Each fetch starts a coroutine in viewModelScope and returns the repository's
 * LiveData at once, so callers must observe it rather than read a result. The coroutines are
 * cancelled when the ViewModel is cleared, while the editing fields live as long as the ViewModel
 * does.
 */
package com.teldevo.web.app.carpettechnician.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldevo.web.app.carpettechnician.model.BaseDataResponse
import com.teldevo.web.app.carpettechnician.model.BranchModel
import com.teldevo.web.app.carpettechnician.model.CreateInvoiceResponse
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.model.InvoiceDetailResponse
import com.teldevo.web.app.carpettechnician.model.UserInfo
import com.teldevo.web.app.carpettechnician.model.request.CreateInvoiceRequest
import com.teldevo.web.app.carpettechnician.repository.BaseInfoRepository
import com.teldevo.web.app.carpettechnician.repository.InvoiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class InvoiceViewModel @Inject constructor(private val invoiceRepository: InvoiceRepository,
private val baseInfoRepository: BaseInfoRepository) : ViewModel() {

    /**
     * Working list of invoice lines, kept apart from originalItems; clear empties both in place,
     * so code holding either list sees it emptied.
     */
    var invoiceItems : ArrayList<InvoiceDetailResponse> = arrayListOf()
    var originalItems : ArrayList<InvoiceDetailResponse> = arrayListOf()
    var branchModel: BranchModel? = null
    val defects = MutableLiveData<List<String>>()
    var selectedInvoiceForEdit: DeliveryAddressResponse? = null
    var originalValue: DeliveryAddressResponse? = null

    /**
     * Returns the repository's shared LiveData before the fetch finishes; because it is never
     * replaced, a new observer first receives any list left from an earlier call.
     */
    fun getMyInvoice(): MutableLiveData<List<DeliveryAddressResponse>>{
        viewModelScope.launch {
            invoiceRepository.getMyInvoices()
        }
        return invoiceRepository.myInvoice
    }

    fun getBranches(branchId: Int) = baseInfoRepository.getBranch(branchId)


    fun getInvoiceDetail(invoiceId: Int): MutableLiveData<List<InvoiceDetailResponse>>{
        viewModelScope.launch {
            invoiceRepository.getInvoiceDetail(invoiceId)
        }
        return invoiceRepository.invoiceDetail
    }


    fun getUserIno(): MutableLiveData<UserInfo> {
        viewModelScope.launch {
            invoiceRepository.getUserInfo()
        }
        return invoiceRepository.userInfo
    }

    fun getLocalBaseData(): MutableLiveData<BaseDataResponse>{
        // A fresh MutableLiveData is swapped in before launching, so the returned object carries
        // no earlier base-data result; observers of the old instance are left behind.
        baseInfoRepository.baseData = MutableLiveData()
        viewModelScope.launch {
            baseInfoRepository.getLocalBaseData()
        }
        return baseInfoRepository.baseData
    }


    fun getOnlineBaseData(): MutableLiveData<BaseDataResponse>{
        baseInfoRepository.baseData = MutableLiveData()
        viewModelScope.launch {
            baseInfoRepository.getOnlineBaseData()
        }

        return baseInfoRepository.baseData
    }


    fun createInvoice(createInvoiceRequest: CreateInvoiceRequest): MutableLiveData<CreateInvoiceResponse> {
        viewModelScope.launch {
            invoiceRepository.crateInvoice(createInvoiceRequest)
        }
        return invoiceRepository.createInvoice
    }


    fun getDefectItems() = baseInfoRepository.getDefectItems()


    /**
     * Resets all editing state; the defects LiveData is left as it is.
     */
    fun clear() {
        invoiceItems.clear()
        originalItems.clear()
        selectedInvoiceForEdit = null
        originalValue = null
        branchModel = null
    }

}
