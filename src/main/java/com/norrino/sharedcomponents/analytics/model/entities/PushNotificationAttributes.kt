/*
 * Holds optional push notification details (title, body, campaign and deep link) under the keys in
 * each @SerializedName, and passes a fixed name and version string to SnowplowEntities.
 */
package com.norrino.sharedcomponents.analytics.model.entities

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities

/**
 * As a data class it gets equals, hashCode, toString and copy over all five properties, and every
 * property defaults to null, so it can be built with no arguments.
 */
@Instrumented
data class PushNotificationAttributes(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("campaign_id")
        val campaignId: String? = null,
        @SerializedName("message_body")
        val messageBody: String? = null,
        @SerializedName("campaign_name")
        val campaignName: String? = null,
        @SerializedName("deep_link_url")
        val deepLinkUrl: String? = null): SnowplowEntities("push_notification_attributes", "1-0-0")
