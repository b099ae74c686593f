/*
 * Reports a change to automated message settings as one required string under the toggle_settings
 * JSON key.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

@Instrumented
class AutomatedMessageToggle(
    @SerializedName("toggle_settings")
    val toggleSettings: String
) : SnowplowEvents("automated_message_toggle", "4-0-0")
