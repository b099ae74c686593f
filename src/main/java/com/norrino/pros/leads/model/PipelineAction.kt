/*
 * Defines the closed set of actions a pipeline screen can be asked to perform, so a `when` over
 * PipelineAction can cover every case without an else branch. Actions without input are singleton
 * data objects, and those needing input carry it as data class fields, such as a search context, a
 * lead or a lead id.
 */
package com.norrino.pros.leads.model

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.database.LeadSearchContext

@Instrumented
sealed class PipelineAction {
    /**
     * Data class equality includes the callback, so two instances are equal only when they hold
     * the same lambda reference.
     */
    data class CheckPlayServices(val callback: (isGoogleAvailabilityPresent: Boolean) -> Unit) : PipelineAction()
    data class ShowFilterActivity(val leadSearchContext: LeadSearchContext) : PipelineAction()
    data class ShowSortActivity(val leadSearchContext: LeadSearchContext) : PipelineAction()

    data object DismissLoadingMessages : PipelineAction()
    data object GetBanners : PipelineAction()
    data object RemoveAllBanners : PipelineAction()
    data object RefreshAdapter : PipelineAction()
    data object HideInitialLoading : PipelineAction()
    data object RetryAdapterFetchCall : PipelineAction()
    data object ShowInitialLoading : PipelineAction()
    data object ShowLoadingMessages : PipelineAction()
    data object FetchLeads: PipelineAction()
    data object ShowCancelPauseLeadsFailedDialog : PipelineAction()
    data object ShowMessageLoadFailedDialog : PipelineAction()
    data object ShowNoActiveLeadsView : PipelineAction()
    data object ShowNoLeadsView : PipelineAction()
    data object ScrollToTop : PipelineAction()

    data class StartChatActivity(val lead: PipelineLead) : PipelineAction()
    data class StartLeadDetailsActivity(val leadId: Long) : PipelineAction()
    data class StartOpportunityLeadDetailsActivity(val leadId: Int) : PipelineAction()
}
