/*
 * Starts login and user-info requests through LoginRepository and returns LiveData the caller
 * observes for the result. Each method first replaces the repository's LiveData with a new
 * instance, then launches the call in viewModelScope, so the returned object holds no earlier
 * result.
 */
package com.teldevo.web.app.carpettechnician.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldevo.web.app.carpettechnician.model.LoginRequest
import com.teldevo.web.app.carpettechnician.model.LoginResponse
import com.teldevo.web.app.carpettechnician.model.UserInfo
import com.teldevo.web.app.carpettechnician.repository.LoginRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(private val loginRepository: LoginRepository) : ViewModel() {




    /**
     * Observers of the LiveData returned by an earlier login call get nothing from this one.
     */
    fun login(loginRequest: LoginRequest): MutableLiveData<LoginResponse>{
        loginRepository.login = MutableLiveData()
            viewModelScope.launch {
                loginRepository.login(loginRequest)
            }
        return loginRepository.login
    }


    fun checkUser(): MutableLiveData<UserInfo>{
        loginRepository.userInfo = MutableLiveData()
            viewModelScope.launch{
                loginRepository.getUserInfo()
            }
        return loginRepository.userInfo
    }
}
