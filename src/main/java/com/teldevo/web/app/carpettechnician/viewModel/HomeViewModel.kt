package com.teldevo.web.app.carpettechnician.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teldevo.web.app.carpettechnician.model.TodayResponse
import com.teldevo.web.app.carpettechnician.model.UserInfo
import com.teldevo.web.app.carpettechnician.repository.BaseInfoRepository
import com.teldevo.web.app.carpettechnician.repository.OrderRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val baseInfoRepository: BaseInfoRepository,
    internal val orderRepository: OrderRepository
) :
    ViewModel() {

    init {
        viewModelScope.launch {
            baseInfoRepository.getLocalBaseData()
        }
    }

    fun clearLocalDataBase() {
        viewModelScope.launch {
            baseInfoRepository.clearLocalDataBase()
            // Posted only after the clear finishes, so a null user means the local data is gone.
            baseInfoRepository.userInfo.postValue(null)
        }
    }

    fun getUserInfo(forceRefresh: Boolean = false): LiveData<UserInfo> {
        // Fetch only when forced or nothing is cached yet
        if (forceRefresh || baseInfoRepository.userInfo.value == null) {
            viewModelScope.launch {
                baseInfoRepository.getUserInfo()
            }
        }
        return baseInfoRepository.userInfo
    }

    fun getTodayReport(): LiveData<TodayResponse> {
        viewModelScope.launch {
            // The repository posts every answer to its shared stream, an empty TodayResponse when
            // the fetch produced nothing; reading its value right after the fetch would still see
            // the previous one, since a posted value arrives later.
            orderRepository.getTodayReport()
        }
        return orderRepository.todayReport
    }

    private val orderStatusObserver = Observer<Boolean> {
        if (it) {
            viewModelScope.launch {
                orderRepository.getTodayReport()
                // Resetting to false stops the same change from triggering another fetch.
                orderRepository.orderStatusChanged.postValue(false)
            }
        }
    }

    fun observeOrderStatusChanged() {
        // A single observer instance is registered, so repeated calls add nothing; it is removed
        // when the ViewModel is cleared.
        orderRepository.orderStatusChanged.observeForever(orderStatusObserver)
    }

    override fun onCleared() {
        orderRepository.orderStatusChanged.removeObserver(orderStatusObserver)
        super.onCleared()
    }

    fun startAutoUpdate() {
        viewModelScope.launch {
            orderRepository.getTodayReport()
            val todayReport = orderRepository.todayReport.value
            // Calling getTodayReport here starts another fetch and returns a new LiveData whose
            // value is still null, so this comparison holds whenever a report exists.
            if ((todayReport != null) && (getTodayReport().value != todayReport))
                orderRepository.todayReport.postValue(todayReport!!)
        }
    }

}
