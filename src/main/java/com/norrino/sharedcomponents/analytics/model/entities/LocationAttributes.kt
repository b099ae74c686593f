/*
 * Carries a zip code, a change marker and place names as the location_attributes entity.
 */
package com.norrino.sharedcomponents.analytics.model.entities

import com.google.gson.annotations.SerializedName
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities

/**
 * Unlike the sibling entities this is not a data class, so equals compares references only.
 */
class LocationAttributes(
        @SerializedName("zip_code") val zipCode: String? = null,
        @SerializedName("zip_changed") val zipChanged: String? = null,
        @SerializedName("country") val country: String? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("city") val city: String? = null) : SnowplowEntities("location_attributes", "4-0-1")
