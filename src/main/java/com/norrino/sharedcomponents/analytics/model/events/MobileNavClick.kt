/*
 * Records a navigation click with where it happened and what was clicked, using the same
 * click_description key as MobileItemClick plus click_location.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

@Instrumented
data class MobileNavClick(
    @SerializedName("click_location")
    val clickLocation: String,
    @SerializedName("click_description")
    val clickDescription: String
) : SnowplowEvents("mobile_nav_click", "1-0-0")
