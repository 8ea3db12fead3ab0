/*
 * Signs the user in with a mobile number and password, after converting any Persian digits to
 * English ones. The form first posts the credentials to a bootstrap endpoint, which returns a
 * server address; that address is stored before the real login runs through the view model. When
 * both username and password are already saved, a fingerprint prompt opens on start, and a
 * successful scan skips the form. Both paths end in autoLogin, which stores the token, date and
 * credentials and then waits for checkUser before opening MainActivity. OkHttp callbacks arrive
 * off the main thread, so every view change is posted with runOnUiThread.
 */
package com.teldevo.web.app.carpettechnician

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import com.teldevo.web.app.c.databinding.ActivityLoginBinding
import com.teldevo.web.app.carpettechnician.di.SecurePrefsManager
import com.teldevo.web.app.carpettechnician.model.IpResponse
import com.teldevo.web.app.carpettechnician.model.LoginRequest
import com.teldevo.web.app.carpettechnician.util.PersianDigit
import com.teldevo.web.app.carpettechnician.viewModel.LoginViewModel

import dagger.hilt.android.AndroidEntryPoint

import com.google.gson.GsonBuilder

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class) // Annotate with AndroidEntryPoint for Hilt injection
class LoginActivity : Hilt_LoginActivity() {

    lateinit var binding: ActivityLoginBinding

    // Use the viewModels delegate to get the ViewModel
    private val viewModel: LoginViewModel by viewModels()

    // Companion object to hold constants
    companion object {
        // These are keys into SecurePrefsManager, not values; autoLogin writes under them after
        // each successful login, and onCreate reads them on the next launch.
        private const val SAVED_USERNAME = "SAVED_USERNAME"
        private const val SAVED_PASSWORD = "SAVED_PASSWORD"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize the secure preferences manager
        SecurePrefsManager.init(this)

        // Get credentials from secure preferences
        val savedUsername: String? = SecurePrefsManager.getString(SAVED_USERNAME, null)
        val savedPassword: String? = SecurePrefsManager.getString(SAVED_PASSWORD, null)

        // A saved username alone only pre-fills the field; a password is also needed before the
        // fingerprint prompt is offered.
        if (!savedUsername.isNullOrEmpty()) {
            binding.username.setText(savedUsername)
        }

        if (!savedUsername.isNullOrEmpty() && !savedPassword.isNullOrEmpty()) {
            startBiometricAuth(savedUsername, savedPassword)
        }

        binding.login.setOnClickListener {
            val username = PersianDigit.convertPersianDigitToEnglishDigit(binding.username.text.toString())
            val password = PersianDigit.convertPersianDigitToEnglishDigit(binding.password.text.toString())

            // The check runs on the digit-converted text, so any input shorter than 11 characters
            // is rejected before a request is made.
            if (username.isEmpty() || username.length < 11) {
                binding.usernameLayout.error = "موبایل معتبر نمی‌باشد"
            } else if (password.isEmpty()) {
                binding.passwordLayout.error = "رمز عبور را وارد کنید"
            } else {
                // The button stays disabled until a network callback re-enables it, which prevents
                // duplicate requests while one is in flight.
                binding.progressBar.visibility = View.VISIBLE
                binding.login.isEnabled = false

                val client = OkHttpClient()
                val json = JSONObject()
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                json.put("mobile", username)
                json.put("password", password)
                val requestBody = json.toString().toRequestBody(mediaType)
                // The base address comes from the carpet.bootstrap system property and falls back
                // to the built-in default when the property is unset.
                val callRequest = Request.Builder()
                    .post(requestBody)
                    .url(System.getProperty("carpet.bootstrap", "http://203.0.113.10:59468") + "/api/delivery/checkUserActiveOrNot")
                    .build()

                // Use OkHttp's asynchronous enqueue
                client.newCall(callRequest).enqueue(object : Callback {
                    // This handles transport failures only; HTTP error statuses arrive in
                    // onResponse and are handled there.
                    override fun onFailure(call: Call, e: IOException) {
                        runOnUiThread {
                            binding.progressBar.visibility = View.GONE
                            binding.login.isEnabled = true
                            Toast.makeText(this@LoginActivity, "درخواست ناموفق. لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
                        }
                    }

                    // This runs on an OkHttp worker thread, so only the view updates are posted to
                    // the UI thread; the body is read and parsed here.
                    override fun onResponse(call: Call, response: Response) {
                        runOnUiThread {
                            binding.progressBar.visibility = View.GONE
                            binding.login.isEnabled = true
                        }

                        if (response.isSuccessful) {
                            val responseBody = response.body?.string()
                            val gson = GsonBuilder().create()
                            // Gson returns null for a null or empty body, which is how an
                            // unregistered number is detected below.
                            val ipResponse = gson.fromJson(responseBody, IpResponse::class.java)

                            if (ipResponse == null) {
                                runOnUiThread {
                                    Toast.makeText(this@LoginActivity, "این شماره در سیستم ثبت نشده است", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                // Save the URL
                                SecurePrefsManager.putString("CARPET_URL", ipResponse.PDSWE)
                                // autoLogin is called from the worker thread; it switches to the
                                // UI thread itself before observing, so it needs no runOnUiThread
                                // wrapper here.
                                autoLogin(username, password)
                            }
                        } else {
                            runOnUiThread {
                                Toast.makeText(this@LoginActivity, "خطای سرور. لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The parameters share the companion constants' names and shadow them inside this method, so
     * here they carry the saved username and password, not the keys.
     */
    private fun startBiometricAuth(
        SAVED_USERNAME: String,
        SAVED_PASSWORD: String
    ) {
        // The main executor delivers the callbacks on the UI thread; the runOnUiThread calls
        // inside them then run immediately.
        val executor = ContextCompat.getMainExecutor(this)
        val biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                runOnUiThread {
                    binding.progressBar.visibility = View.VISIBLE
                }
                autoLogin(SAVED_USERNAME, SAVED_PASSWORD)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                runOnUiThread {
                    Toast.makeText(applicationContext, "خطا در اثر انگشت: $errString", Toast.LENGTH_SHORT).show()
                    binding.progressBar.visibility = View.GONE
                }
            }

            // A rejected fingerprint only shows a message, while the prompt stays open for another
            // try; unrecoverable errors and cancellation arrive in onAuthenticationError instead.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                runOnUiThread {
                    Toast.makeText(applicationContext, "اثر انگشت اشتباه است", Toast.LENGTH_SHORT).show()
                    binding.progressBar.visibility = View.GONE
                }
            }
        })

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("ورود با اثر انگشت")
            .setSubtitle("اثر انگشت خود را اسکن کنید")
            .setNegativeButtonText("لغو")
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * This is shared by the form flow and the fingerprint flow. Observing must happen on the main
     * thread with this activity as the lifecycle owner, so the whole body is posted there.
     */
    fun autoLogin(username: String, password: String) {
        val loginRequest = LoginRequest(0, username, password)
        runOnUiThread {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.login(loginRequest).observe(this@LoginActivity) { loginResponse ->
                binding.progressBar.visibility = View.GONE
                loginResponse?.let {
                    // The server signals wrong credentials with this literal token value rather
                    // than an error status, so nothing is saved in that case.
                    if (it.token == "not found") {
                        Toast.makeText(this@LoginActivity, "نام کاربری یا رمز عبور اشتباه است", Toast.LENGTH_LONG).show()
                    } else {
                        SecurePrefsManager.putString("token", it.token)
                        SecurePrefsManager.putString("currentDate", it.date)
                        // Save credentials
                        SecurePrefsManager.putString(SAVED_USERNAME, username)
                        SecurePrefsManager.putString(SAVED_PASSWORD, password)
                        // Navigation waits for checkUser to emit; any non-null result opens
                        // MainActivity, and finish removes this screen from the back stack.
                        viewModel.checkUser().observe(this@LoginActivity) { goal ->
                            binding.progressBar.visibility = View.GONE
                            goal?.let {
                                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
