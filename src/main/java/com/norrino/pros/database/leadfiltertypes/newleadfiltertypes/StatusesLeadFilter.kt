/*
 * Extends the status filter by deriving a specific FilterType from a single code. It also gives
 * the unassigned code the STATUS_NONE on-page label. In every other case it defers to the parent's
 * display text.
 */
package com.norrino.pros.database.leadfiltertypes.newleadfiltertypes

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.LeadStatusFilter
import com.norrino.pros.database.leadfiltertypes.FilterType
import com.norrino.pros.database.leadfiltertypes.StatusLeadFilter
import com.norrino.pros.utilities.di.ResourceProvider

@Instrumented
open class StatusesLeadFilter(vararg filterCodes: LeadStatusFilter) : StatusLeadFilter(filterCodes.toList()) {

    override fun getDisplayText(provider: ResourceProvider): String {
        // Only a lone UNASSIGNED code gets the enum resource. Any other single code, for example
        // CLOSED_901, still shows its own displayText through super.
        return if (filterCodes.size == 1 && filterCodes[0] == LeadStatusFilter.UNASSIGNED) {
            provider.getString(FilterType.STATUS_NONE.nameResourceIdOnPage)
        } else {
            super.getDisplayText(provider)
        }
    }

    override fun getType(): FilterType {
        // With zero or several codes, the mapping is skipped.
        if (filterCodes.size == 1) {
            // Maps one code to its enum constant, for example CLOSED_902 becomes
            // STATUS_CLOSED_LOST. Codes not listed here, such as any connected code, fall to
            // STATUS.
            return when (filterCodes[0]) {
                LeadStatusFilter.UNASSIGNED -> FilterType.STATUS_NONE
                LeadStatusFilter.INITIAL -> FilterType.STATUS_INITIAL
                LeadStatusFilter.CONTACT -> FilterType.STATUS_CONTACT
                LeadStatusFilter.SELLING -> FilterType.STATUS_SELLING
                LeadStatusFilter.IN_PROGRESS -> FilterType.STATUS_IN_PROGRESS
                LeadStatusFilter.INVOICE_SENT -> FilterType.STATUS_INVOICE_SENT
                LeadStatusFilter.PAYMENT_RECEIVED -> FilterType.STATUS_PAYMENT_RECEIVED
                LeadStatusFilter.CLOSED_901 -> FilterType.STATUS_CLOSED_WON
                LeadStatusFilter.CLOSED_902 -> FilterType.STATUS_CLOSED_LOST
                LeadStatusFilter.CLOSED_905 -> FilterType.STATUS_CLOSED_CANCELED
                else -> FilterType.STATUS
            }
        }
        // Returns STATUS from the parent for any list whose size is not one.
        return super.getType()
    }
}
