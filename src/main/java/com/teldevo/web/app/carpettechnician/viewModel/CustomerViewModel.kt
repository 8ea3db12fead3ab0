/*
 * Connects customer screens to two repositories. Each method starts a repository call in
 * viewModelScope and at once returns a MutableLiveData held by that repository, which the caller
 * observes for the result. The object is returned before the launched call has run, so it usually
 * holds no result yet. Most methods first put a fresh MutableLiveData in the repository field, so
 * a new observer gets no earlier result. check and addNewTell record their job so cancelSearch can
 * stop it, and all launched work ends when the ViewModel is cleared.
 */
package com.teldevo.web.app.carpettechnician.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldevo.web.app.carpettechnician.model.BranchModel
import com.teldevo.web.app.carpettechnician.model.CustomerGroupModel
import com.teldevo.web.app.carpettechnician.model.CustomerModel
import com.teldevo.web.app.carpettechnician.model.RegionModel
import com.teldevo.web.app.carpettechnician.model.request.AddNewValueRequest
import com.teldevo.web.app.carpettechnician.model.request.CheckTellRequest
import com.teldevo.web.app.carpettechnician.model.request.CreateCustomerRequest
import com.teldevo.web.app.carpettechnician.repository.BaseInfoRepository
import com.teldevo.web.app.carpettechnician.repository.CustomerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CustomerViewModel  @Inject constructor(
    private val baseInfoRepository : BaseInfoRepository,
    private val customerRepository : CustomerRepository,
) : ViewModel() {

    /**
     * The branches LiveData is returned without being reset, so a new observer may first receive
     * the list it already holds before the reload finishes.
     */
    fun getBranches(): MutableLiveData<List<BranchModel>> {
        viewModelScope.launch {
            baseInfoRepository.getLocalBranches()
        }
        return baseInfoRepository.branches
    }

    /**
     * Customer groups work the same way as branches: the shared LiveData is not replaced, so an
     * earlier list can be delivered first.
     */
    fun getCustomerGroups(): MutableLiveData<List<CustomerGroupModel>> {
        viewModelScope.launch {
            baseInfoRepository.getCustomerLocalGroups()
        }
        return baseInfoRepository.customerGroups
    }

    fun getRegions(): MutableLiveData<List<RegionModel>> {
        // The instance is replaced before the launch so the caller never gets the object that
        // carried an earlier region list.
        baseInfoRepository.localRegion = MutableLiveData()
        viewModelScope.launch {
            baseInfoRepository.getLocalRegions()
        }
        return baseInfoRepository.localRegion
    }


    fun createCustomer(createCustomerRequest: CreateCustomerRequest): MutableLiveData<CustomerModel>{
        // The fresh instance is created before launching, so the object returned below is the one
        // in place while createCustomer runs.
        customerRepository.createCustomer = MutableLiveData()
        viewModelScope.launch {
            customerRepository.createCustomer(createCustomerRequest)
        }
        Log.d("createCustomerRequest", "$createCustomerRequest")
        Log.d("createCustomerRequest", customerRepository.createCustomer.toString())
        return customerRepository.createCustomer
    }


    /**
     * A new LiveData per call keeps the String result of one update from reaching the observer of
     * the next.
     */
    fun updateCustomer(customerModel: CustomerModel): MutableLiveData<String>{
        customerRepository.updateCustomer = MutableLiveData()
        viewModelScope.launch {
            customerRepository.updateCustomer(customerModel)
        }
        return customerRepository.updateCustomer
    }

    // Shared by check and addNewTell so cancelSearch stops whichever ran last
    private var checkTellJob: Job? = null

    fun check(checkTellRequest: CheckTellRequest): MutableLiveData<CustomerModel>{
        customerRepository.checkTell = MutableLiveData()
        checkTellJob = viewModelScope.launch{
            // withContext runs the repository lookup on the IO dispatcher, while the outer job
            // stays in viewModelScope and can still be cancelled.
            withContext(Dispatchers.IO) {
                customerRepository.checkMobileAndPhone(checkTellRequest)
            }
        }
        return customerRepository.checkTell
    }

    fun addNewTell(addNewValueRequest: AddNewValueRequest): MutableLiveData<String>{
        customerRepository.addNewTell= MutableLiveData()
        // Assigning to checkTellJob replaces the job stored by any earlier check or addNewTell
        // call.
        checkTellJob = viewModelScope.launch{
            withContext(Dispatchers.IO) {
                customerRepository.addNewTell(addNewValueRequest)
            }
        }
        return customerRepository.addNewTell
    }

    /**
     * Only the job stored last is cancelled. A job whose reference was overwritten runs until it
     * finishes or the scope is cleared, and calling this with no stored job does nothing.
     */
    fun cancelSearch() {
        checkTellJob?.cancel()
    }
}
