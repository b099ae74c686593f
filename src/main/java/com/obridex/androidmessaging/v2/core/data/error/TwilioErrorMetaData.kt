/*
 * Holds a Twilio error's reason, code, HTTP status and message, and toMap turns it into a map,
 * logging and returning an empty map on failure.
 */
package com.obridex.androidmessaging.v2.core.data.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog

data class TwilioErrorMetaData(
    val reason: TwilioErrorReason,
    val errorCode: Int,
    val httpStatus: Int,
    val message: String,
) {
    fun toMap(): Map<String, Any> {
        val gson = Gson()
        return try {
            val json = gson.toJson(this)
            // Gson reads untyped numbers as Double, so errorCode 20404 returns as 20404.0, and
            // reason becomes a nested map.
            gson.fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
        } catch (e: Exception) {
            messagingLog.w(e, "Failed to convert TwilioErrorMetaData to JSON")
            mapOf()
        }
    }
}
