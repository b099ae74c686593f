/*
 * Supplies the uncontacted lead filter: it reports the FilterType.UNCONTACTED type and takes its
 * display label from a string resource through the given ResourceProvider.
 */
package com.norrino.pros.database.leadfiltertypes.newleadfiltertypes

import com.norrino.pros.R
import com.norrino.pros.database.leadfiltertypes.FilterType
import com.norrino.pros.database.leadfiltertypes.UncontactedLeadFilter
import com.norrino.pros.utilities.di.ResourceProvider

class UncontactedFilter : UncontactedLeadFilter() {

    override fun getDisplayText(provider: ResourceProvider): String {
        return provider.getString(R.string.lead_filter_uncontacted_on_page)
    }

    override fun getType(): FilterType = FilterType.UNCONTACTED
}
