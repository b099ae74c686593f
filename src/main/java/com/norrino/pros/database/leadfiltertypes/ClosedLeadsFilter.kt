/*
 * Pipeline filter for closed leads that builds on the closedFilters status set and adds an SQL
 * constraint with one bound argument and a localized label.
 */
package com.norrino.pros.database.leadfiltertypes

import com.norrino.pros.R
import com.norrino.pros.data.LeadStatusFilter
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.utilities.di.ResourceProvider

class ClosedLeadsFilter : StatusLeadFilter(LeadStatusFilter.closedFilters) {
  /**
   * Matches every status code numerically at or above the Closed code.
   */
  fun getConstraintText(): String = "LEAD_MANAGEMENT_STATUS >= ?"

  fun getConstraintArgs(): List<String> = listOf(LeadStatus.Closed.code.toString())

  override fun getDisplayText(provider: ResourceProvider): String =
      provider.getString(R.string.leads_pipeline_closed)

  override fun getType() = FilterType.CLOSED_PIPELINE
}
