/*
 * Reports a presented error as an analytics event, carrying its message, type, description, an
 * optional code and the related API path.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

/**
 * errorCode is the only nullable field, and apiPath follows it without a default, so omitting the
 * code means passing apiPath by name.
 */
@Instrumented
data class ErrorPresent(
    @SerializedName("error_message")
    val errorMessage: String,
    @SerializedName("error_type")
    val errorType: String,
    @SerializedName("error_description")
    val errorDescription: String,
    @SerializedName("error_code")
    val errorCode: String? = null,
    @SerializedName("api_path")
    val apiPath: String
) : SnowplowEvents("error_present", "2-1-0")
