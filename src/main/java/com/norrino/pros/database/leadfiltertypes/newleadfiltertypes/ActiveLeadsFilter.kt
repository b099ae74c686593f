/*
 * A status filter preset to LeadStatusFilter.activeFilters(). Its label and type come from
 * FilterType.ACTIVE_PIPELINE rather than from the code count.
 */
package com.norrino.pros.database.leadfiltertypes.newleadfiltertypes

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.LeadStatusFilter
import com.norrino.pros.database.leadfiltertypes.FilterType
import com.norrino.pros.database.leadfiltertypes.LeadFilter
import com.norrino.pros.database.leadfiltertypes.StatusLeadFilter
import com.norrino.pros.utilities.di.ResourceProvider

@Instrumented
class ActiveLeadsFilter : StatusLeadFilter(LeadStatusFilter.activeFilters()), LeadFilter {

    /**
     * Overrides the parent's size check, so the label stays fixed whatever activeFilters()
     * returns.
     */
    override fun getDisplayText(provider: ResourceProvider): String = provider.getString(FilterType.ACTIVE_PIPELINE.nameResourceIdOnPage)

    override fun getType(): FilterType = FilterType.ACTIVE_PIPELINE
}
