/*
 * Base of events; Gson serializes its eventName and version alongside subclass fields.
 */
package com.norrino.sharedcomponents.analytics.model.base

import com.google.gson.annotations.SerializedName

open class SnowplowEvents(
    @SerializedName("eventName") val eventName: String,
    @SerializedName("version") val version: String
)
