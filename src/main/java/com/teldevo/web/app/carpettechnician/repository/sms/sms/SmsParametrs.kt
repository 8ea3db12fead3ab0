/*
 * Holds the same five SMS values as the API form, and its Gson names match the form field keys, so
 * JSON uses identical names.
 */
package com.teldevo.web.app.carpettechnician.repository.sms.sms

import com.google.gson.annotations.SerializedName

data class SmsParametrs(
    @SerializedName("Username")
    val username: String,
    @SerializedName("Password")
    val password: String,
    @SerializedName("source_num")
    val sourceNum: String,
    @SerializedName("to_num")
    val toNum: String,
    @SerializedName("message")
    val message: String
)
