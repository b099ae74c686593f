/*
 * Tags an event with a lead's id and type under the lead_attributes entity name.
 */
package com.norrino.sharedcomponents.analytics.model.entities

import com.google.gson.annotations.SerializedName
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities

data class LeadAttributes(
    @SerializedName("lead_id") val leadId: String? = null,
    @SerializedName("lead_type") val leadType: String? = null
) : SnowplowEntities("lead_attributes", "1-0-0")
