/*
 * A filter over a list of lead status codes, with the type always reported as STATUS.
 */
package com.norrino.pros.database.leadfiltertypes

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.data.LeadStatusFilter
import com.norrino.pros.utilities.di.ResourceProvider

@Instrumented
open class StatusLeadFilter(val filterCodes: List<LeadStatusFilter>) : LeadFilter {

    constructor(vararg filterCodes: LeadStatusFilter) : this(filterCodes.toList())

    override fun getDisplayText(provider: ResourceProvider): String {
        // A single code shows that code's own text; zero or several codes show the generic
        // custom-filter string.
        return if (filterCodes.size == 1) {
            filterCodes[0].displayText
        } else {
            provider.getString(R.string.leads_filter_custom_filter)
        }
    }

    override fun getType(): FilterType = FilterType.STATUS
}
