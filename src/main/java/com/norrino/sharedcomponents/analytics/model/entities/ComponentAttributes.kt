/*
 * Describes a UI component for analytics as an entity named component_attributes with a fixed
 * version string.
 */
package com.norrino.sharedcomponents.analytics.model.entities

import com.google.gson.annotations.SerializedName
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities

/**
 * Every field defaults to null, so callers set only what applies; Gson omits null fields by
 * default, so unset ones are absent from the JSON.
 */
data class ComponentAttributes(
    @SerializedName("label") val label: String? = null,
    @SerializedName("component_type") val componentType: String? = null,
    @SerializedName("component_screen") val componentScreen: String? = null,
    @SerializedName("component_location") val componentLocation: String? = null,
    @SerializedName("total_objects_available") val totalObjectsAvailable: Int? = null,
    @SerializedName("total_objects_displayed") val totalObjectsDisplayed: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("component_subtype") val componentSubtype: String? = null,
    @SerializedName("rank") val rank: Int? = null,
    @SerializedName("component_group_name") val componentGroupName: String? = null,
) : SnowplowEntities("component_attributes", "6-0-4")
