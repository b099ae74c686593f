/*
 * Declares the contract for the leads pipeline presenter. It pairs bottom-nav presentation of a
 * LeadsPipelineView with lead click handling. It adds entry points for pagination, banners, filter
 * and sort, payment-method dialogs, lifecycle events and manual refresh, which implementations
 * must supply.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.contentproviders.SpLeadContentObserver
import com.norrino.pros.contentproviders.SpLeadContentObserverActivity
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.leads.LeadClickHandler
import com.norrino.pros.leads.view.LeadsPipelineView
import com.norrino.pros.proalerts.model.ProAlert

interface LeadsViewPresenter : BottomNavPresenter<LeadsPipelineView>, LeadClickHandler {
    /**
     * The page number and the swap flag are both chosen by the caller.
     */
    fun fetchLeads(page: Int, shouldSwapLeadSets: Boolean)
    fun logSegmentLeadsSearchBtnTapped()
    fun shouldShowMessaging(): Boolean
    fun retryLoadingInPaginatedAdapter()
    fun hideLoadingProgressBar()
    fun userClickedCancelPauseLeads()
    fun userClickedAppointmentBanner()
    fun userClickedProAlertBanner(title: String, url: String, proAlert: ProAlert)
    fun handleNotLoadingStateAtEndOfPagination()
    fun userClickedClearFilters()
    fun onPaymentsOnboardingFinished()
    fun filterClicked()
    fun sortClicked()
    fun setFilterName(leadSearchContext: LeadSearchContext)
    /**
     * Filter name, search context and sort type are each set from a LeadSearchContext.
     */
    fun setSearchContext(leadSearchContext: LeadSearchContext)
    fun setSortedByName()
    fun setSortType(leadSearchContext: LeadSearchContext)
    /**
     * Returns the sort as an Int, while setSortType takes a whole search context.
     */
    fun getSortType(): Int
    fun userClickedPastDueBanner()
    fun logReturnFromWebView()
    /**
     * The Boolean result lets the caller know whether the presenter handled back.
     */
    fun onBackPressed(): Boolean
    fun onViewPaused()
    fun onViewStopped()
    /**
     * Receives the current item count and a content observer bound to an
     * SpLeadContentObserverActivity subtype.
     */
    fun onViewResumed(itemCount: Int, observer: SpLeadContentObserver<out SpLeadContentObserverActivity>)
    fun manuallyRefreshLeads()
    fun onVideoCallEnded(srOid: Long)
    fun removePastDueBanner()
    fun showTour()
    fun onMissingPaymentMethodInfoDialogGetStartedClicked()
    fun onMissingPaymentMethodInfoDialogRemindMeLaterClicked()
    fun onMissingPaymentMethodInfoDialogXClicked()
    fun handleReturnFromLeadDetails()
}
