package com.norrino.pros.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kotlinx and Gson annotations name the same keys, so either parser maps filteredLeadCount to
 * leadCount and leadList to leads.
 */
@Serializable
@Keep
data class SpLeadList(
    @SerialName("filteredLeadCount")
    @SerializedName("filteredLeadCount")
    val leadCount: Int,
    @SerialName("notificationCount")
    @SerializedName("notificationCount")
    val notificationCount: Int,
    @SerialName("leadList")
    @SerializedName("leadList")
    val leads: List<SpLead>
)
