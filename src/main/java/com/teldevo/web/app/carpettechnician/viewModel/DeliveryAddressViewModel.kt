/*
 * Delegates delivery-address loading, cancellation and reordering to InvoiceRepository, launching
 * each call in viewModelScope and returning the repository's LiveData at once. The result arrives
 * later, so callers must observe the returned object rather than read its value.
 */
package com.teldevo.web.app.carpettechnician.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.model.request.CancelDeliveryAddressRequest
import com.teldevo.web.app.carpettechnician.repository.InvoiceRepository

import java.util.ArrayList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class DeliveryAddressViewModel @Inject constructor(
    private val invoiceRepository: InvoiceRepository
) :
    ViewModel() {

    fun getDeliveryAddress(): MutableLiveData<List<DeliveryAddressResponse>> {
        viewModelScope.launch {
            invoiceRepository.getDeliveryAddress()
        }
        // No new LiveData is set here, unlike the other two methods, so an observer may first
        // receive a list stored earlier.
        return invoiceRepository.deliveryAddress
    }

    fun cancelDeliveryAddress(cancelDeliveryAddressResponse: CancelDeliveryAddressRequest): MutableLiveData<Boolean> {
        // The fresh instance is assigned before launching, so the returned object holds no result
        // from an earlier call.
        invoiceRepository.cancelDeliveryAddress = MutableLiveData()
        viewModelScope.launch {
            invoiceRepository.cancelDeliveryAddress(cancelDeliveryAddressResponse)
        }
        return invoiceRepository.cancelDeliveryAddress
    }

    fun updatePosition(listItem: ArrayList<DeliveryAddressResponse>): MutableLiveData<Boolean> {
        invoiceRepository.updatePosition = MutableLiveData()
        viewModelScope.launch {
            invoiceRepository.updatePositions(listItem)
        }
        return invoiceRepository.updatePosition
    }

}
