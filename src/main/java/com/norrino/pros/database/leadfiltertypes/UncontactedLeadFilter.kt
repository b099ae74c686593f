/*
 * Filter for leads with no contact yet, given as a raw SQL constraint plus a localized label.
 */
package com.norrino.pros.database.leadfiltertypes

import com.norrino.pros.R
import com.norrino.pros.utilities.di.ResourceProvider

open class UncontactedLeadFilter : LeadFilter {
  /**
   * There are no placeholders, so the argument list is empty, and a NULL channel message count is
   * treated like zero.
   */
  fun getConstraintText(): String = "(CALLED=0 AND MARKED_AS_CALLED=0) and EXTENSION_MAPPED=1 and LEAD_STATUS !=1 and sp_lead.MESSAGES_COUNT =0 and (MESSAGE_CHANNEL.MC_MESSAGES_COUNT =0 or MESSAGE_CHANNEL.MC_MESSAGES_COUNT IS NULL)"

  fun getConstraintArgs(): List<String> = emptyList()

  override fun getDisplayText(provider: ResourceProvider): String =
      provider.getString(R.string.lead_filter_uncontacted_on_page)

  override fun getType(): FilterType = FilterType.UNCONTACTED
}
