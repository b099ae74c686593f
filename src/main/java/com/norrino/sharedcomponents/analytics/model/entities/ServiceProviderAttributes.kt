/*
 * Describes a service provider by optional ID, name, rating, review count, pro type and access
 * level, and passes a fixed name and version string to SnowplowEntities.
 */
package com.norrino.sharedcomponents.analytics.model.entities

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities

/**
 * The rating is a Double and the review count an Int, so both serialize as JSON numbers rather
 * than strings; all six fields default to null, and data class equality compares every field.
 */
@Instrumented
data class ServiceProviderAttributes(
        @SerializedName("leads_service_provider_id")
        val leadsServiceProviderId: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("average_rating_decimal")
        val averageRatingDecimal: Double? = null,
        @SerializedName("review_count")
        val reviewCount: Int? = null,
        @SerializedName("pro_type")
        val proType: String? = null,
        @SerializedName("account_access_level")
        val accountAccessLevel: String? = null
): SnowplowEntities("service_provider_attributes", "2-0-5")
