/*
 * Lists the states a lead search can report: one updated lead, a loaded result list, an error, in
 * progress, or idle.
 */
package com.norrino.pros.leads.search

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.data.PipelineLeadList

/**
 * Being sealed lets a when over these states be exhaustive without an else.
 */
sealed class SearchState {
    @Instrumented
    data class UpdateLead(var lead: PipelineLead) : SearchState()
    @Instrumented
    data class SearchLeadsSuccess(var pipelineLeadList: PipelineLeadList) : SearchState()
    @Instrumented
    data class SearchLeadsError(var errorMessage: String?) : SearchState()
    @Instrumented
    data object Processing: SearchState()
    @Instrumented
    data object Default: SearchState()
}
