/*
 * Connects screens to OrderRepository for creating orders, saving the order of collection
 * addresses, and loading collection addresses and customer order history. Each method puts a fresh
 * MutableLiveData into a repository field, starts the repository call in viewModelScope, and
 * returns that same instance at once, so results arrive later through it.
 */
package com.teldevo.web.app.carpettechnician.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teldevo.web.app.carpettechnician.model.CollectionAddressResponse
import com.teldevo.web.app.carpettechnician.model.DeliveryAddressResponse
import com.teldevo.web.app.carpettechnician.model.request.CreateOrderRequest
import com.teldevo.web.app.carpettechnician.repository.OrderRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class OrderViewModel @Inject constructor( private val orderRepository: OrderRepository) : ViewModel() {

        fun createOrder(createOrderRequest: CreateOrderRequest): MutableLiveData<Int> {
            // This is replaced before the launch, so anything the repository posts to this field
            // afterwards reaches the instance returned below; observers from an earlier call keep
            // the old instance.
            orderRepository.createOrder = MutableLiveData()
            // Because it runs in viewModelScope, the request is cancelled when the ViewModel is
            // cleared, and the function returns before the request completes.
            viewModelScope.launch {
                orderRepository.createOrder(createOrderRequest)
            }
            return orderRepository.createOrder

        }

    fun updatePosition(listItem: ArrayList<CollectionAddressResponse>): MutableLiveData<Boolean> {
        orderRepository.updatePosition = MutableLiveData()
        viewModelScope.launch {
            orderRepository.updatePositions(listItem)
        }
        return orderRepository.updatePosition

    }

    fun getCollectionAddress(): MutableLiveData<List<CollectionAddressResponse>> {
        orderRepository.collectionAddress = MutableLiveData()
        viewModelScope.launch {
            orderRepository.getCollectionAddress()
        }
        return orderRepository.collectionAddress
    }

    /**
     * Each call replaces orderHistory, so only the most recent customerCode's results reach the
     * returned instance.
     */
    fun getCustomerOrderHistory(customerCode: Int): MutableLiveData<List<DeliveryAddressResponse>> {
        orderRepository.orderHistory = MutableLiveData()
        viewModelScope.launch {
            orderRepository.getCustomerOrderHistory(customerCode)
        }
        return orderRepository.orderHistory
    }

}
