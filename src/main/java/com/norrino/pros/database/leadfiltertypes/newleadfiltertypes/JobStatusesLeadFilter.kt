/*
 * Wraps one status code but takes both its label and its type from the FilterType passed in,
 * skipping the parent's code-based mapping.
 */
package com.norrino.pros.database.leadfiltertypes.newleadfiltertypes

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.LeadStatusFilter
import com.norrino.pros.database.leadfiltertypes.FilterType
import com.norrino.pros.utilities.di.ResourceProvider

@Instrumented
class JobStatusesLeadFilter(private val filterType: FilterType, leadStatusCode: LeadStatusFilter) :
        StatusesLeadFilter(leadStatusCode) {

    override fun getDisplayText(provider: ResourceProvider): String {
        return provider.getString(filterType.nameResourceIdOnPage)
    }

    override fun getType(): FilterType = filterType
}
