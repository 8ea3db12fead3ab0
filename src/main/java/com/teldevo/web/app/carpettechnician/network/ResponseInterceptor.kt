/*
 * OkHttp interceptor that adds a Token header and a JSON Accept header to every outgoing request.
 * The token is read from SecurePrefsManager. The rewritten request is passed down the chain, and
 * the status code is logged. On 401 it clears the stored prefs and opens LoginActivity. The
 * response is always returned unchanged, so callers still see every status code, including 401.
 */
package com.teldevo.web.app.carpettechnician.network

import android.content.Context
import android.content.Intent
import android.util.Log

import com.teldevo.web.app.carpettechnician.LoginActivity
import com.teldevo.web.app.carpettechnician.di.SecurePrefsManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ResponseInterceptor @Inject constructor(
    @ApplicationContext val context: Context
 ) : Interceptor {

     override fun intercept(chain: Interceptor.Chain): Response {

         SecurePrefsManager.init(context)
         val token =  SecurePrefsManager.getString( "token")
         val originalRequest: Request = chain.request()

         // Requests are immutable, so a rebuilt copy carries the headers. A missing token still
         // sends a Token header, with an empty value.
         val request: Request = originalRequest.newBuilder()
             .addHeader("Token", token ?: "")
             .addHeader("Accept", "application/json")
             .build()

         // The modified request, not originalRequest, must be the one proceeded with, or the
         // headers never reach the server.
         val response: Response = chain.proceed(request)

         // Codes not listed here, such as 201 or 400, pass through with no logging or action.
         when (response.code) {
             200 -> {
                 Log.e("interceptor", "200")
             }

             // Session rejected: drop stored credentials and return to login
             401 -> {
                 Log.e("interceptor", response.code.toString())
                 // Clearing comes before the redirect, so LoginActivity opens with no stored
                 // token.
                 SecurePrefsManager.clear()
                 redirectToLogin()
             }

             403 -> {
                 Log.e("interceptor", "403")
             }

             404 -> {
                 Log.e("interceptor", "404")
             }

             500 -> {
                 Log.e("interceptor", "500")
             }

             502 -> {
                 Log.e("interceptor", "502")
             }

             503 -> {
                 Log.e("interceptor", "503")
             }

             504 -> {
                 Log.e("interceptor", "504")
             }
         }

         return response
     }

     private fun redirectToLogin() {
         val intent = Intent(context, LoginActivity::class.java)
         // NEW_TASK is required to start an activity from the application context. CLEAR_TASK
         // removes the existing task's activities, so Back does not return to the screen that
         // received the 401.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
         context.startActivity(intent)
    }
 }
