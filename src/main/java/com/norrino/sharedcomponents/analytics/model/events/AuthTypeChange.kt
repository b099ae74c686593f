/*
 * Records a switch of authentication type as an analytics event, holding both the current and the
 * previous type as required strings.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

/**
 * Being a data class, two events with the same pair of types compare equal.
 */
@Instrumented
data class AuthTypeChange(
    @SerializedName("current_auth_type")
    val currentAuthType: String,

    @SerializedName("previous_auth_type")
    val previousAuthType: String
) : SnowplowEvents("auth_type_change", "2-0-0")
