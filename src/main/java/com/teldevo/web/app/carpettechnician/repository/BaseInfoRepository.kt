/*
 * Keeps reference data (colors, regions, customer groups, defects, wash states, factor items and
 * branches) in the local database and refills it from the remote API. The local getters read a
 * table and call getOnlineBaseData when it is empty, then post the table's rows to a LiveData
 * field. getOnlineBaseData replaces each table that the response includes and posts the response
 * to baseData. Callers watch the LiveData fields rather than return values, because every suspend
 * method reports its result only through postValue.
 */
package com.teldevo.web.app.carpettechnician.repository

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.teldevo.web.app.carpettechnician.db.AppDatabase
import com.teldevo.web.app.carpettechnician.model.BaseDataResponse
import com.teldevo.web.app.carpettechnician.model.BranchModel
import com.teldevo.web.app.carpettechnician.model.CustomerGroupModel
import com.teldevo.web.app.carpettechnician.model.DefectItem
import com.teldevo.web.app.carpettechnician.model.RegionModel
import com.teldevo.web.app.carpettechnician.model.UserInfo
import com.teldevo.web.app.carpettechnician.model.request.AddNewValueRequest
import com.teldevo.web.app.carpettechnician.network.ApiService
import com.teldevo.web.app.carpettechnician.util.NetworkUtil
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a Hilt singleton, every injected consumer shares these same LiveData instances, so one
 * screen's refresh reaches all observers.
 */
@Singleton
class BaseInfoRepository @Inject constructor(
    private val apiService: ApiService, private val appDatabase: AppDatabase,
    @ApplicationContext private val context: Context
) {

    /**
     * Fields are written only with postValue, which lets the suspend methods run off the main
     * thread; observers see just the latest posted value.
     */
    var localRegion = MutableLiveData<List<RegionModel>>()
    var branches = MutableLiveData<List<BranchModel>>()
    val customerGroups: MutableLiveData<List<CustomerGroupModel>> = MutableLiveData()
    var userInfo = MutableLiveData<UserInfo>()
    var baseData = MutableLiveData<BaseDataResponse>()
    /**
     * Holds the body returned by addValue, which can be null when a successful response has no
     * body.
     */
    var addValue = MutableLiveData<Int?>()

    suspend fun getCustomerLocalGroups() {
        // If the cache is empty, this runs a full online refresh and then posts the table's
        // contents to customerGroups.
        if (appDatabase.CustomerGroupDao().getCustomerGroups().isEmpty()) {
            getOnlineBaseData()
        }
        // If the refresh was offline or failed, this second read is still empty and an empty list
        // is posted.
        customerGroups.postValue(appDatabase.CustomerGroupDao().getCustomerGroups())
    }

    suspend fun getLocalRegions() {
        // If the cache is empty, this runs a full online refresh and then posts the table's
        // contents to localRegion.
        if (appDatabase.RegionDao().getAllRegion().isEmpty()) {
            getOnlineBaseData()
        }
        localRegion.postValue(appDatabase.RegionDao().getAllRegion())
    }

    suspend fun getLocalBranches() {
        // If the cache is empty, this runs a full online refresh and then posts the table's
        // contents to branches.
        if (appDatabase.BranchDao().getBranches().isEmpty()) {
            getOnlineBaseData()
        }
        branches.postValue(appDatabase.BranchDao().getBranches())
    }

    suspend fun getUserInfo() {
        // Reads only the local table; nothing here falls back to the network.
        userInfo.postValue(appDatabase.userInfoDao().getUserInfo())
    }

    suspend fun getOnlineBaseData() {
        // When offline, a toast is shown and nothing is posted, so observers keep their previous
        // values.
        if (!NetworkUtil.hasInternetConnection(context)) {
            Toast.makeText(context, "خطا در برقراری اتصال", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            val body = apiService.getBaseData()
            if (body.isSuccessful) {
                Log.e("BaseInfoRepository", "getOnlineBaseData: ${Gson().toJson(body.body())}")
                body.body()?.let {
                    // A null list leaves its table untouched, while a non-null list replaces it,
                    // so an empty list clears it. For example, color = null and regions = [] keeps
                    // the colors and empties the regions.
                    if (it.color != null) {
                        appDatabase.ColorDao().deleteAllColors()
                        it.color.forEach { colorItem ->
                            appDatabase.ColorDao().insertColor(colorItem)
                        }

                    }
                    if (it.regions != null) {
                        appDatabase.RegionDao().deleteAllRegion()
                        it.regions.forEach { region ->
                            appDatabase.RegionDao().insertRegion(region)
                        }

                    }
                    if (it.customerGroup != null) {
                        appDatabase.CustomerGroupDao().deleteAllCustomerGroup()
                        it.customerGroup.forEach { group ->
                            appDatabase.CustomerGroupDao().insertCustomerGroup(group)
                        }
                    }
                    if (it.defect != null) {
                        appDatabase.DefectDao().deleteAllDefect()
                        it.defect.forEach { defect ->
                            appDatabase.DefectDao().insertDefect(defect)
                        }
                    }
                    if (it.washState != null) {
                        appDatabase.WashStateDao().deleteAllWashState()
                        it.washState.forEach { washState ->
                            appDatabase.WashStateDao().insertWashState(washState)
                        }
                    }
                    if (it.factorItem != null) {
                        appDatabase.FactorItemDao().deleteAllFactorItem()
                        it.factorItem.forEach { factorItem ->
                            appDatabase.FactorItemDao().insertFactorItem(factorItem)
                        }
                    }
                    if (it.branches != null) {
                        appDatabase.BranchDao().deleteAllBranch()
                        it.branches.forEach { branch ->
                            appDatabase.BranchDao().insertBranch(branch)
                        }
                    }

                    // baseData receives the server response itself, not a re-read of the tables.
                    // It is posted only when the body is non-null.
                    baseData.postValue(body.body())
                }
            } else {
                Log.e("BaseInfoRepository", "getOnlineBaseData: ${body.message()}")
            }
        } catch (e: Exception) {
            // Any exception from the call, the parsing or a database write is only logged. Tables
            // already rewritten stay as they are, and no LiveData is posted.
            Log.e("BaseInfoRepository", "getOnlineBaseData: ${e.message}")
        }

    }

    suspend fun addValue(addNewValueRequest: AddNewValueRequest) {
        if (!NetworkUtil.hasInternetConnection(context)) {
            Toast.makeText(context, "خطا در برقراری اتصال", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            val body = apiService.addValue(addNewValueRequest)
            if (body.isSuccessful) {
                // This value is posted before the local insert, whatever the request's action.
                addValue.postValue(body.body())
                if (addNewValueRequest.action == "defect") {
                    // Only the "defect" action is mirrored locally, by pairing the returned body
                    // with the submitted value. Other actions only update the addValue LiveData.
                    val defectItem = body.body()?.let { DefectItem(it, addNewValueRequest.value) }
                    if (defectItem != null) {
                        appDatabase.DefectDao().insertDefect(defectItem)
                    }
                }

            } else {
                Log.e("BaseInfoRepository", "getOnlineBaseData: ${body.message()}")
            }
        } catch (e: Exception) {
            Log.e("BaseInfoRepository", "getOnlineBaseData: ${e.message}")
        }

    }


    /**
     * Colors, wash states, defects, factor items and branches are checked, and any empty one
     * triggers one full refresh. Regions and customer groups are not checked, so they can be empty
     * while cached data is served.
     */
    suspend fun getLocalBaseData() {
        if (appDatabase.ColorDao().getColors().isEmpty()) {
            getOnlineBaseData()
        } else if (appDatabase.WashStateDao().getWashState().isEmpty() || appDatabase.DefectDao()
                .getDefect().isEmpty()
        ) {
            getOnlineBaseData()

        } else if (appDatabase.FactorItemDao().getFactorItem().isEmpty()) {
            getOnlineBaseData()

        } else if (appDatabase.BranchDao().getBranches().isEmpty()) {
            getOnlineBaseData()

        } else {
            // Constructor parameters not passed here keep their defaults, so this response carries
            // no cached regions or customer groups.
            baseData.postValue(
                BaseDataResponse(
                appDatabase.DefectDao().getDefect(),
                appDatabase.ColorDao().getColors(),
                appDatabase.FactorItemDao().getFactorItem(),
                appDatabase.WashStateDao().getWashState(),
                    branches = appDatabase.BranchDao().getBranches()
            )
            )
        }

    }


    /**
     * Empties the seven reference tables but not user info. LiveData fields keep their last values
     * until something posts again.
     */
    suspend fun clearLocalDataBase() {
        appDatabase.ColorDao().deleteAllColors()
        appDatabase.RegionDao().deleteAllRegion()
        appDatabase.CustomerGroupDao().deleteAllCustomerGroup()
        appDatabase.DefectDao().deleteAllDefect()
        appDatabase.WashStateDao().deleteAllWashState()
        appDatabase.FactorItemDao().deleteAllFactorItem()
        appDatabase.BranchDao().deleteAllBranch()
    }

    /**
     * Plain DAO call with no network fallback, made on the caller's thread.
     */
    fun getBranch(branchId: Int): BranchModel {
        return appDatabase.BranchDao().getBranch(branchId)
    }

    /**
     * Returns the cached defects directly rather than posting them to baseData.
     */
    fun getDefectItems(): List<DefectItem> {
        return appDatabase.DefectDao().getDefect()
    }


}

private const val TAG = "BaseInfoRepository"
