/*
 * Records that a deep link was opened, carrying the link as a required string under the url JSON
 * key.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

@Instrumented
class DeepLinkOpen(
    @SerializedName("url")
    val url: String,
) : SnowplowEvents("deep_link_open", "1-0-0")
