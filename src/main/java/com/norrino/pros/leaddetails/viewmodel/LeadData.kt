package com.norrino.pros.leaddetails.viewmodel

import android.os.Parcelable
import com.norrino.pros.data.SpLead
import kotlinx.parcelize.Parcelize

/**
 * The lead a lead details screen shows, and where it was loaded from, as LeadDetailsNewViewModel
 * and its flow helpers use it (LeadDetailsViewModel keeps its own LeadData in its companion).
 */
@Parcelize
data class LeadData(val spLead: SpLead, val loadedFrom: LoadedFrom) : Parcelable {
    /** The same lead, under the name LeadDetailsNewViewModel uses. */
    val lead: SpLead get() = spLead

    fun isLoadedFromApi() = loadedFrom == LoadedFrom.API

    enum class LoadedFrom {
        API, Persistence
    }

    companion object {
        /**
         * The lead's analytics properties; the ids keep their original types.
         */
        fun toAnalyticsMap(lead: SpLead): Map<String, Any> = mapOf("leadId" to lead.leadId, "leadTypeId" to lead.leadTypeId)
    }
}
