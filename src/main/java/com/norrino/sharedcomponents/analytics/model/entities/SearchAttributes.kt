/*
 * Records an optional keyword and an optional search term under their snake_case keys, with a
 * fixed name and version for SnowplowEntities.
 */
package com.norrino.sharedcomponents.analytics.model.entities

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities

/**
 * Both fields default to null, so a caller may set either one alone.
 */
@Instrumented
data class SearchAttributes(
        @SerializedName("keyword")
        val keyword: String? = null,
        @SerializedName("search_term")
        val searchTerm: String? = null
): SnowplowEntities("search_attributes", "1-2-1")
