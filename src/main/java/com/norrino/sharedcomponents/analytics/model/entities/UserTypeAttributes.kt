/*
 * Carries an optional user type string, serialized as user_type, with a fixed name and version for
 * SnowplowEntities.
 */
package com.norrino.sharedcomponents.analytics.model.entities

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities

/**
 * As a data class with one nullable field, two instances are equal when their userType values
 * match, including when both are null.
 */
@Instrumented
data class UserTypeAttributes(
        @SerializedName("user_type")
val userType: String? = null
) : SnowplowEntities("user_type_attributes","1-0-2")
