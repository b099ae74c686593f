package com.norrino.pros.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kotlinx, Gson and Moshi annotations name the same keys, so each parser maps filteredLeadCount to
 * leadCount and leadList to leads.
 */
@Serializable
@Keep
data class SpLeadList(
    @SerialName("filteredLeadCount")
    @SerializedName("filteredLeadCount")
    @Json(name = "filteredLeadCount")
    val leadCount: Int,
    @SerialName("notificationCount")
    @SerializedName("notificationCount")
    val notificationCount: Int,
    @SerialName("leadList")
    @SerializedName("leadList")
    @Json(name = "leadList")
    val leads: List<SpLead>
)
