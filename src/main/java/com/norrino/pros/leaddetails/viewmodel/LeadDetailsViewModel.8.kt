package com.norrino.pros.leaddetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.connectednumbers.repo.LeadCallTrackingType
import com.norrino.pros.connectednumbers.repo.LeadsConnectedNumbersRepo
import com.norrino.pros.data.isWinJobs
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.views.LeadActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.combine
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class LeadDetailsViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val connectedNumbersRepo: LeadsConnectedNumbersRepo,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel(), LeadDetailsAdapter2.Listener, LeadActionsView.MoreActionsListener {

    private var connectedNumberCheckJob: Job? = null
    private var loadLeadDetailsJob: Job? = null
    private var itemsJob: Job? = null
    private var loadMapJob: Job? = null

    fun checkConnectedNumbers(){
        connectedNumberCheckJob?.cancel()
        // Cancelling first keeps repeated calls from stacking collectors that would each post call
        // events. This job runs in its own scope, not viewModelScope, so only the next call's
        // cancel stops it.
        connectedNumberCheckJob = connectedNumbersRepo.leadCallTrackingType()
            .onEach { type: LeadCallTrackingType ->
                when (type) {
                    LeadCallTrackingType.LEAD_CALL_TRACKING_V2_NO_PHONE_NUMBER -> {
                        analyticsInterface.trackAction(
                            AnalyticsScreenLocation.LEAD_DETAILS.description,
                                AnalyticsUserAction.LEADS_DETAILS_SHOW_PHONE_NUMBER.description
                        )
                        postEvent(LeadDetailsAction.ShowConnectNumber)
                    }
                    else -> {
                        val lead = leadData?.spLead
                        if (lead != null) {
                                // The prompt is shown only for LEAD_CALL_TRACKING_V2_PHONE_NUMBER;
                                // any other non-missing-number type starts the call directly.
                                postEvent(LeadDetailsAction.StartCallLeadFlow(
                                    caller = leadCaller,
                                    lead = lead,
                                    disposables = CompositeDisposable(),
                                    schedulerProvider = schedulerProvider,
                                    withPrompt = type == LeadCallTrackingType.LEAD_CALL_TRACKING_V2_PHONE_NUMBER
                                ))
                        } else {
                            // Without a loaded lead there is nothing to call, so the emission is
                            // dropped.
                            Timber.d("no lead data")
                        }
                    }
                }
            }
            .flowOn(dispatcherProvider.main)
            .launchIn(CoroutineScope(dispatcherProvider.main))
    }

    fun handleStatusChange(updatedStatus: LeadStatus) {
        // Only ClosedWon reacts; every other status is ignored.
        when(updatedStatus){
            LeadStatus.ClosedWon -> {
                AnalyticsScreenLocation.REQUEST_REVIEW_MODAL.let {
                    analyticsInterface.trackScreen(it.description)
                    analyticsInterface.trackScreenAction(it.description)
                }

                sendEvent(LeadDetailsAction.PromptReviewOnClosedWon({
                    onSendRequestReviewClicked()
                }, {
                    onReviewNoThanksClicked()
                }))
            }
            else -> {}
        }
    }

    fun refreshAllData(
        scrollToTop: Boolean = false
    ) {
        // All three jobs are cancelled so collectors from an earlier load cannot overwrite the
        // newer data.
        loadLeadDetailsJob?.cancel()
        itemsJob?.cancel()
        loadMapJob?.cancel()

        loadLeadDetailsJob = loadLeadData()
            .onEach { leadData ->
                this.leadData = leadData
                this.isWinJobs = this.leadData?.spLead?.isWinJobs() == true
                if (this.readWinJobs) {
                    trackWinJobsLead()
                    // Tracking runs on every emission, but the viewed log runs once until
                    // logWinJobs is set again.
                    if (logWinJobs) {
                        logWinJobsViewed()
                        logWinJobs = false
                    }
                }
                updateLeadViews()
                // The title is left unchanged when leadData is null.
                _leadDetailsState.update { state ->
                    this.leadData?.let { data ->
                        state.copy(title = getLeadDataSummary(data))
                    } ?: state
                }
                // Anything not loaded from the API counts as possibly outdated.
                if (this.leadData?.isLoadedFromApi == true) {
                    postEvent(LeadDetailsAction.HideOutdatedInfoMessage)
                } else {
                    postEvent(LeadDetailsAction.ShowOutdatedInfoMessage)
                }
                this.updateLeadHeader()
                this.updateLeadActions()
                postEvent(LeadDetailsAction.EnableToolbarItems)
                this.refreshAfterUpdate()
                // combine waits until each of the five flows has emitted once, then passes their
                // latest values as a list in this order.
                itemsJob = combine(
                    adapterActivity,
                    events,
                    adapterItems,
                    leadPhotos,
                    leadLogs,
                ) { values: Array<Any?> ->
                    values.toList()
                }.onEach { items ->
                    submitAdapterItems(items, scrollToTop)
                }.catch { e ->
                    Timber.e(e)
                }.flowOn(dispatcherProvider.IO)
                    .launchIn(viewModelScope)
            }
            .catch { e ->
                trackLeadLoadError(e, leadId)
                // This also catches exceptions thrown in the onEach above, because it sits
                // upstream of this catch.
                Timber.e(e, "Error loading lead")
                postEvent(LeadDetailsAction.HideLoading)
                // Offers a retry that reloads without scrolling to the top
                postEvent(LeadDetailsAction.ShowLoadError { refreshAllData() })
            }
            .onStart {
                // Runs before the first emission, so loading shows while the lead is fetched.
                postEvent(LeadDetailsAction.ShowLoading)
                postEvent(LeadDetailsAction.DisableToolbarItems)
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }
}
