/*
 * Translates lead data from the API into UI values. Status strings become a filter, a display
 * state and a label; source strings become a type state and a quote check; activities yield their
 * lead id and source; addresses become multi-line text. The same six API statuses appear in
 * getStatusFilter, displayStatusState and leadStatusLabels, so a new status belongs in each.
 * Unknown values throw in getStatusFilter and in the Activity properties, but fall back to NONE or
 * null elsewhere.
 */
package com.pelvatia.sp.util

import androidx.annotation.StringRes
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Activity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.DealRedeemedActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.LeadAddress
import com.pelvatia.mobile.api.gateway.messagecenter.vo.LeadAssignedActivity
import com.pelvatia.sp.R
import com.pelvatia.sp.ui.leads.LeadListLead
import com.pelvatia.sp.ui.leads.LeadStatusState
import com.pelvatia.sp.ui.leads.StatusFilter
import com.pelvatia.sp.ui.misc.LeadTypeState

/**
 * Throws for any status outside the six known ones, and the message names the status and lead id.
 */
fun LeadListLead.getStatusFilter(): StatusFilter {
    return when (status) {
        "Initial"           -> StatusFilter.NEW
        "ContactAndQualify" -> StatusFilter.NOT_CONTACTED
        "Selling"           -> StatusFilter.CONTACTED
        "InProgressWon"     -> StatusFilter.SCHEDULED
        "ClosedWon"         -> StatusFilter.CLOSED_WON
        "ClosedDidntWin"    -> StatusFilter.CLOSED_LOST
        else ->
            throw IllegalStateException("Unknown status '$status' for lead with ID $leadId")
    }
}

/**
 * The second line and its line break are left out when that line is null or blank.
 */
fun LeadAddress.getFormattedString() = "$firstLine\n" +
        "${if (!secondLine.isNullOrBlank()) "$secondLine\n" else ""}" +
        "$city, $region $postalCode"

val LeadListLead.displayedTypeState: LeadTypeState
    get() = convertToLeadTypeState(source)

val LeadListLead.displayStatusState: LeadStatusState
    get() = when (status) {
        "Initial" -> LeadStatusState.NEW
        "ContactAndQualify" -> LeadStatusState.NOT_CONTACTED
        "Selling" -> LeadStatusState.CONTACTED
        "InProgressWon" -> LeadStatusState.SCHEDULED
        "ClosedWon" -> LeadStatusState.CLOSED_WON
        "ClosedDidntWin" -> LeadStatusState.CLOSED_LOST

        else -> LeadStatusState.NONE
    }

/**
 * Only assigned and deal-redeemed activities carry a lead; any other activity throws.
 */
val Activity.leadId: Long
    get() = when (this) {
        is LeadAssignedActivity -> activityTypeEntityId
        is DealRedeemedActivity -> lead.id
        else -> throw IllegalStateException("activity is not associated with a lead: ActivityType=$activityType")
    }

/**
 * Follows the same branches as leadId, with the source fixed by the activity type.
 */
val Activity.leadSource: String
    get() = when (this) {
        is LeadAssignedActivity -> LeadSource.REQUEST_A_QUOTE.serializedName
        is DealRedeemedActivity -> LeadSource.REDEMPTION.serializedName
        else -> throw IllegalStateException("activity is not associated with a lead: ActivityType=$activityType")
    }

/**
 * SR_RAQ maps to QUOTE like REQUEST_A_QUOTE. HA_OL_RAQ has no branch and gives NONE.
 */
fun convertToLeadTypeState(source: String): LeadTypeState {
    return when (source) {
        LeadSource.REDEMPTION.serializedName -> LeadTypeState.DEAL
        LeadSource.REQUEST_A_QUOTE.serializedName -> LeadTypeState.QUOTE
        LeadSource.SR_RAQ.serializedName -> LeadTypeState.QUOTE
        else -> LeadTypeState.NONE
    }
}

/**
 * Three sources count as a request for a quote.
 */
val LeadListLead.isRaq: Boolean
    get() = when (source) {
        LeadSource.REQUEST_A_QUOTE.serializedName -> true
        LeadSource.SR_RAQ.serializedName -> true
        LeadSource.HA_OL_RAQ.serializedName -> true
        else -> false
    }

/**
 * Any source that is not a quote, unknown ones included, gets the deal title.
 */
@StringRes
fun LeadListLead.getLeadTypeStrResId(): Int {
    return if (isRaq) {
        R.string.quote_title
    } else {
        R.string.deal_title
    }
}

/** The lead statuses as the status dialog and lead details show them, by their API value. */
private val leadStatusLabels = linkedMapOf(
    "Initial" to "New",
    "ContactAndQualify" to "Not Contacted",
    "Selling" to "Contacted",
    "InProgressWon" to "Scheduled",
    "ClosedWon" to "Closed Won",
    "ClosedDidntWin" to "Closed Lost"
)

/** The label of the lead's status; null for an unknown status. */
fun LeadListLead.displayStatus(): String? = leadStatusLabels[status]

/** The API status of a label [displayStatus] gives; null for any other text. */
fun toLeadStatus(displayStatus: String): String? =
    leadStatusLabels.entries.firstOrNull { it.value == displayStatus }?.key
