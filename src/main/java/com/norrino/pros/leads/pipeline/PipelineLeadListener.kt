/*
 * Callbacks reporting that a pipeline lead was selected or dismissed.
 */
package com.norrino.pros.leads.pipeline

import com.norrino.pros.data.PipelineLead

interface PipelineLeadListener {
    fun onLeadSelected(lead: PipelineLead)
    fun onLeadDismissed(lead: PipelineLead)
}
