/*
 * A lead filter that holds no status codes; it gives only the STATUS_CONNECTED type and a fixed
 * on-page label.
 */
package com.norrino.pros.database.leadfiltertypes.newleadfiltertypes

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.database.leadfiltertypes.FilterType
import com.norrino.pros.database.leadfiltertypes.LeadFilter
import com.norrino.pros.utilities.di.ResourceProvider

@Instrumented
class ConnectedFilter : LeadFilter {

    /**
     * Reads its own string resource rather than the STATUS_CONNECTED on-page resource.
     */
    override fun getDisplayText(provider: ResourceProvider): String = provider.getString(R.string.lead_filter_connected_on_page)

    override fun getType(): FilterType = FilterType.STATUS_CONNECTED
}
