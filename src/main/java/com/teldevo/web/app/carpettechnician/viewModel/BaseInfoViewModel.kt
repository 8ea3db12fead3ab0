package com.teldevo.web.app.carpettechnician.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teldevo.web.app.carpettechnician.model.BranchModel
import com.teldevo.web.app.carpettechnician.model.request.AddNewValueRequest
import com.teldevo.web.app.carpettechnician.repository.BaseInfoRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Catalogue values for the small dialogs: the branches (for the call dialog's city code) and
 * adding a value such as a new defect type.
 */
@HiltViewModel
class BaseInfoViewModel @Inject constructor(private val baseInfoRepository: BaseInfoRepository) : ViewModel() {

    /** The locally stored branches; a fresh LiveData on each read, filled by the repository. */
    val branch: MutableLiveData<List<BranchModel>>
        get() {
            // Replaced before the launch, so this read's result goes to a LiveData that no earlier
            // observer holds.
            baseInfoRepository.branches = MutableLiveData()
            viewModelScope.launch {
                baseInfoRepository.getLocalBranches()
            }
            return baseInfoRepository.branches
        }

    /** Sends the value to the server; the LiveData gets the new value's code (null if refused). */
    fun addValue(addNewValueRequest: AddNewValueRequest): MutableLiveData<Int?> {
        // Each request gets a fresh LiveData in the same way, so one value's code is not replayed
        // to the next caller.
        baseInfoRepository.addValue = MutableLiveData()
        viewModelScope.launch {
            baseInfoRepository.addValue(addNewValueRequest)
        }
        return baseInfoRepository.addValue
    }
}
