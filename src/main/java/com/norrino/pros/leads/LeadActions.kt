/*
 * Callbacks a lead list uses to report taps, menu opens, refreshes and loading visibility.
 */
package com.norrino.pros.leads

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.PipelineLead

@Instrumented
interface LeadActions {
  fun onLeadClicked(spLead: PipelineLead)
  fun onLeadMenuOpened(lead: PipelineLead)
  fun onRefresh()
  fun showLoading()
  fun hideLoading()
}
