/*
 * Sends one SMS through the shared Retrofit service held by SmsRepository and logs how it went,
 * while onCreate only inflates a layout. sendSms fills the five form fields and enqueues the call.
 * Retrofit later calls back with either an HTTP response, which is a success body or an error
 * body, or a transport failure.
 */
package com.teldevo.web.app.carpettechnician.repository.sms.sms

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.teldevo.web.app.c.R
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SmsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_home)
    }

    fun sendSms() {
        val username = "SMS_USERNAME"
        val password = "SMS_PASSWORD"
        val source = "1000000000"
        val to = "09000000000"
        val messages = "تعیذلتبسیذ"

        // ارسال درخواست
        val call = SmsRepository.smsApiService.sendSms(username,password,source,to,messages)
        // enqueue returns at once, and one of the two callbacks below runs later.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // isSuccessful covers status codes 200 to 299, and any other code goes to the else
                // branch with the error body.
                if (response.isSuccessful) {
                    // string() reads the whole body once, and a null body logs the text "null".
                    Log.d("SMS", "Message sent successfully: ${response.body()?.string()}")
                } else {
                    Log.e("SMS", "Failed to send message: ${response.errorBody()?.string()}")
                }
            }

            // Reached when no HTTP response arrived at all, such as a network error, so there is
            // no status code to log.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("SMS", "Error sending SMS: ${t.message}")
            }
        })

    }



}
