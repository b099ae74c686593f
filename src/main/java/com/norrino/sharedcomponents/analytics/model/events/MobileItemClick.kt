/*
 * Records a click on an item in the mobile app, described by one required string under the
 * click_description JSON key.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

@Instrumented
data class MobileItemClick(
    @SerializedName("click_description")
    val clickDescription: String
) : SnowplowEvents("mobile_item_click", "2-0-0")
