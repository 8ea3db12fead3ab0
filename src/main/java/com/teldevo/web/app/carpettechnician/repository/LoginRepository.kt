package com.teldevo.web.app.carpettechnician.repository

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.teldevo.web.app.carpettechnician.db.AppDatabase
import com.teldevo.web.app.carpettechnician.model.LoginRequest
import com.teldevo.web.app.carpettechnician.model.LoginResponse
import com.teldevo.web.app.carpettechnician.model.UserInfo
import com.teldevo.web.app.carpettechnician.network.ApiService
import com.teldevo.web.app.carpettechnician.util.NetworkUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * مدیریت درخواست‌های ورود کاربر به سیستم
 *
 * @property apiService سرویس API برای ارتباط با سرور
 * @property appDatabase دیتابیس محلی برنامه
 */
@Singleton
class LoginRepository @Inject constructor(
    private val apiService: ApiService,
    private val appDatabase: AppDatabase,
    @ApplicationContext private val context: Context
) {

    // LiveData برای مشاهده پاسخ ورود
    var login = MutableLiveData<LoginResponse>()
    /**
     * Posted only after the local copy has been replaced, so observers never see a user that is
     * not yet stored.
     */
    var userInfo = MutableLiveData<UserInfo>()
    /**
     * Counts timeout retries made by getUserInfo; at most maxRetryCount extra attempts are made.
     */
    private var retryCount = 0
    private val maxRetryCount = 3


    /**
     * ارسال درخواست ورود به سیستم
     * @param loginRequest اطلاعات ورود شامل نام کاربری و رمز عبور
     *
     * نتایج:
     * 1. موفق: انتشار پاسخ ورود در login
     * 2. ناموفق: نام کاربری یا رمز عبور اشتباه
     * 3. خطای غیرمنتظره: نمایش پیام خطا
     */
    suspend fun login(loginRequest: LoginRequest) {
        Toast.makeText(context, "وارد تابع لاگین شد", Toast.LENGTH_SHORT)
        // بررسی دسترسی به اینترنت
        if (!NetworkUtil.hasInternetConnection(context)) {
            Toast.makeText(context, "اینترنت خود را بررسی کنید", Toast.LENGTH_SHORT).show()
            // Returns without posting, so observers of login receive no value when offline.
            return
        }
        try {
            // ارسال درخواست
            val response = apiService.login(loginRequest)
            Log.e("LoginRepository", "login1: ${response.code()}")
            // Any non-2xx code is reported as wrong credentials, and no value is posted to login.
            if (response.isSuccessful) {
                // ذخیره اطلاعات ورود
                login.postValue(response.body())
            } else {
                Log.e("LoginRepository", "login2: ${response.message()}")
                Toast.makeText(
                    context,
                    "نام کاربری یا رمز عبور اشتباه است",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            // مدیریت خطاهای غیرمنتظره
            Log.e("LoginRepository", "login3: ${e.message}")
            Toast.makeText(
                context,
                "مشکلی پیش آمده، لطفا دوباره تلاش کنید" + e.message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Fetches the technician's profile, replaces the stored copy, then publishes it to userInfo.
     */
    suspend fun getUserInfo() {
        Toast.makeText(context, "وارد تابع getUserInfo شد", Toast.LENGTH_SHORT)
        if (!NetworkUtil.hasInternetConnection(context)) {
            Toast.makeText(
                context,
                "نبود اینترنت",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        try {
            // دریافت اطلاعات تکنسین
            val response: Response<UserInfo> = apiService.getUserInfo()
            // A successful response with a null body skips the database write but still posts
            // null.
            if (response.isSuccessful) {
                // ذخیره اطلاعات در دیتابیس محلی
                response.body()?.let { insertUserInfo(it) }
                // Update LiveData for UI observation
                userInfo.postValue(response.body())
            } else {
                Log.e("LoginRepository", "getUserInfo: ${response.message()}")
            }
        } catch (e: Exception) {
            // مدیریت خطاها و تلاش مجدد در صورت timeout
            if (e.message == "timeout" && retryCount < maxRetryCount) {
                // The retry calls getUserInfo again, so the connectivity check runs again before
                // each attempt.
                retryCount++
                getUserInfo() // Recursive call for retry
            } else {
                Log.e("LoginRepository", "getUserInfoException: ${e.message}")
                Toast.makeText(
                    context,
                    "خطا در دریافت اطلاعات کاربر. لطفا دوباره تلاش کنید",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // تابع کمکی برای ذخیره اطلاعات در دیتابیس محلی
    private suspend fun insertUserInfo(userInfo: UserInfo) {
        // حذف اطلاعات قبلی کاربر از دیتابیس

        appDatabase.userInfoDao().deleteUserInfo()

        // ذخیره اطلاعات جدید در دیتابیس
        appDatabase.userInfoDao().insertUserInfo(userInfo)
    }
}

/**
 * Private to this file, so the same name elsewhere in the package does not clash.
 */
private const val TAG = "LoginRepository"
