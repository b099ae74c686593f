package com.norrino.pros.messaging.v2.inbox.data

import com.obridex.inbox.compose.data.ComposeMessageDetails
import com.obridex.inbox.compose.data.ComposeMessageDetailsRepository
import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType
import com.norrino.pros.data.SpLead
import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.spinfomanager.SpInfoManager
import org.joda.time.DateTime

/**
 * Provides the list of leads the pro can start a new message with.
 */
class ProComposeMessageDetailsRepository(
    private val spInfoManager: SpInfoManager,
    private val spLeadDao: SpLeadDAO
) : ComposeMessageDetailsRepository {

    /**
     * Gets the list of all leads this pro can start a new message with.
     */
    override suspend fun getComposeMessageDetails(): Result<List<ComposeMessageDetails>> = kotlin.runCatching {
        // The window runs from MONTHS before now up to now and is capped at MAX_LEADS. A failure
        // in requireSpInfo or the DAO becomes a failed Result through runCatching instead of being
        // thrown.
        val leads: List<SpLead> = spLeadDao.getRecentLeadsWithStatusForServiceProvider(
            spInfoManager.requireSpInfo(),
            DateTime.now().minusMonths(MONTHS).millis,
            DateTime.now().millis,
            MAX_LEADS
        )
        // The lead ID is passed on as a decimal string, and a missing task description becomes an
        // empty string.
        leads.map { lead ->
            ComposeMessageDetails(
                lead.leadId.toString(),
                lead.consumerNameForLead,
                lead.taskDescription ?: "",
                LeadType.ObriDex,
                null
            )
        }
    }

    private companion object {
        // Leads from this many months ago onward can be messaged.
        const val MONTHS: Int = 12

        // Maximum number of leads to fetch.
        const val MAX_LEADS: Int = 100
    }

}
