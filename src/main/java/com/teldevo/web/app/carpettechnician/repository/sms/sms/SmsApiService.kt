/*
 * Declares one form-encoded POST to the relative path send_sms, where each parameter becomes a
 * named form field and the raw response body is returned undecoded.
 */
package com.teldevo.web.app.carpettechnician.repository.sms.sms

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SmsApiService {
    @FormUrlEncoded
    @POST("send_sms")
    fun sendSms(
        @Field("Username") username: String,
        @Field("Password") password: String,
        @Field("source_num") source_num: String,
        @Field("to_num") toNum: String,
        @Field("message") message: String
    ): Call<ResponseBody>
}
