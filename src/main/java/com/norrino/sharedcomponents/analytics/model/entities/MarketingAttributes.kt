/*
 * Holds four optional marketing identifiers, each written under the snake_case key in its
 * @SerializedName, and passes a fixed name and version string to SnowplowEntities.
 */
package com.norrino.sharedcomponents.analytics.model.entities

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities

/**
 * This is a plain class, not a data class, so two instances are equal only when they are the same
 * object.
 */
@Instrumented
class MarketingAttributes(
    @SerializedName("email_template_id")
    val emailTemplateID: String? = null,
    @SerializedName("categorization_entry_point_id")
    val categorizationEntryPointID: String? = null,
    @SerializedName("comm_todo_id")
    val commTodoID: String? = null,
    @SerializedName("entity_id")
    val entityID: String? = null
) : SnowplowEntities("marketing_attributes", "1-1-1")
