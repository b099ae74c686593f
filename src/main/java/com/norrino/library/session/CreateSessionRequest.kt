/*
 * Session creation data serialized with Gson. userAgent is written under the JSON key
 * clientUseragent, and the other fields under their property names.
 */
package com.norrino.library.session

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CreateSessionRequest(
    val referralUrl: String?,
    val clientIP: String?,
    @SerializedName("clientUseragent") val userAgent: String,
    val domainUrl: String,
    val entityId: Long?,
    val affiliateCode: String,
    val entryPointId: Int?,
    val todoId: Long?
)
