package com.norrino.pros.opportunitycenter

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.database.LeadMetadataDao
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.enrollment.online.EnrollmentEligibility
import com.norrino.pros.opportunitycenter.webservice.model.OppLeadCenterLeadModel
import com.norrino.pros.opportunitycenter.webservice.model.OpportunityLeadsListItem
import com.norrino.pros.opportunityleads.OpportunityIntentReader
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.OpportunityLeadHelper
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDismiss
import com.norrino.sharedcomponents.analytics.model.events.ComponentDisplay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class OpportunityCenterViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val oppCenterManager: OppCenterManager,
    private val resourceProvider: ResourceProvider,
    private val oppLeadMetadataDao: LeadMetadataDao,
    private val oppLeadLauncher: OpportunityIntentReader,
    private val analyticsInterface: AnalyticsInterface,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val onlineEnrollManager: EnrollmentEligibility,
    private val dataStore: PreferenceStore,
    private val consumerNameRedactor: OpportunityLeadHelper,
) : ViewModel() {

    private var opportunityLeads: List<OpportunityLeadsListItem> = emptyList()
    private var secondsElapsed: Int = 0
    private var initialTime: Long = -1
    private var timerJob: Job? = null
    private val _event = MutableSharedFlow<OpportunityCenterEvent>()
    private val _uiState = MutableStateFlow(
        OpportunityCenterUiState(
            isLoading = false,
            opportunities = null,
            isOptedInToOppLeads = null,
            emptyDetailText = null,
            isOnlineEnrollEligible = false
        )
    )

    fun loadData() {

        _uiState.update {
            it.copy(isLoading = true)
        }
        flow {
            emit(
                oppCenterManager
                    .loadNewOpportunities()
                    .blockingGet()
            )
        }
            .flowOn(dispatcherProvider.io) // loads the opportunities on a background thread
            .onEach { setData(it) } // setData creates flows and launches them within the viewModelScope
            .flowOn(dispatcherProvider.main) // returns collection on UI thread
            .catch {
                Timber.e(it, "Error loading opportunity center leads")
                postEvent(
                    OpportunityCenterEvent.ShowLoadErrorDialogEvent(
                        opportunityLeads,
                        spInfoManager.requireSpInfo().isOptedInToOppLeads
                    )
                )
                _uiState.update {
                    it.copy(isLoading = false)
                }
            }
            .launchIn(viewModelScope)
    }

    fun beginTimer() {
        if (initialTime == -1L) {
            initialTime = System.currentTimeMillis()
        }
        timerJob?.cancel()
        timerJob = flow<Unit> {
            while (true) {
                tickTimer()
                delay(1_000) // 1s
            }
        }
            .flowOn(dispatcherProvider.main)
            .launchIn(viewModelScope)
        timerJob?.start()
    }

    fun cancelTimer() {
        if (timerJob?.isActive == true) {
            timerJob?.cancel()
        }
    }

    fun refresh() {
        beginTimer()
        tickTimer()
        if (spInfoManager.isLoggedIn()) loadData()
    }

    fun onOpportunityTapped(opportunity: OpportunityLeadsListItem) {
        val screenLocation = AnalyticsScreenLocation.OPPORTUNITIES
        analyticsInterface.trackClick(screenLocation.description, AnalyticsUserAction.OPPORTUNITY_TAB_TAP_AN_OL.description)
        if (opportunity.isInstantConnect) {
            analyticsInterface.trackEvent(screenLocation.description, "View IC Lead".lowercase())
            postEvent(OpportunityCenterEvent.LaunchInstantConnectActivityEvent(opportunity.token))
        } else if (opportunity.isRegularOpportunity) {
            val analyticsAction = if (opportunity.isPending) "View Pending OL Lead".lowercase() else "View OL Lead".lowercase()

            analyticsInterface.trackEvent(screenLocation.description, analyticsAction)
            analyticsInterface.trackComponentTap(
                AnalyticsUserAction.SNOWPLOW_EVENT_OL_CARD_TAPPED.description,
                listOf(
                    ComponentAttributes(
                        componentType =
                        if (opportunity.isConsumerOptedIn) {
                            AnalyticsUserAction.SNOWPLOW_EVENT_HOMEOWNER_INITIATED.description
                        } else {
                            AnalyticsUserAction.SNOWPLOW_EVENT_AVAILABLE_LEAD.description
                        }
                    )
                )
            )
            postEvent(OpportunityCenterEvent.LaunchOpportunityLeadDetailsActivityEvent(opportunity.token, oppLeadLauncher, opportunity.srOid))
        } else {
            Timber.d("Unhandled type!")
        }
    }

    fun trackOpportunitiesScreen() {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.OPPORTUNITIES.description)
    }

    fun trackAboutTapped() {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.OPPORTUNITIES_ABOUT.description)
    }

    fun trackEmptyModalShown() {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.OPPORTUNITIES_EMPTY_MODAL.description)
        analyticsInterface.trackComponent(
            ComponentDisplay(),
            listOf(
                ComponentAttributes(
                    componentType = AnalyticsUserAction.SNOWPLOW_EVENT_OL_HOW_IT_WORKS_MODAL.description
                )
            )

        )
    }

    fun trackTimeExpired() {
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.OPPORTUNITIES.description,
            eventName = "Time Expired".lowercase()
        )
    }

    fun trackHowItWorksTapped(fromEmptyList: Boolean = false) {
        analyticsInterface.trackClick(
            screenName = AnalyticsScreenLocation.OPPORTUNITIES.description,
            description = LEARN_MORE_BUTTON
        )

        if (fromEmptyList) {
            analyticsInterface.trackComponentTap(
                description = AnalyticsUserAction.SNOWPLOW_EVENT_OL_HOW_IT_WORKS_MODAL_TAPPED.description,
                entities = listOf(
                    ComponentAttributes(
                        AnalyticsUserAction.SNOWPLOW_EVENT_OL_HOW_IT_WORKS_MODAL_FROM_OPP_CENTER_EMPTY.description,
                        AnalyticsUserAction.SNOWPLOW_EVENT_OPP_CENTER_EMPTY.description
                    )
                )
            )
        } else {
            analyticsInterface.trackComponentTap(
                description = AnalyticsUserAction.SNOWPLOW_EVENT_OL_HOW_IT_WORKS_MODAL_TAPPED.description,
                entities = listOf(
                    ComponentAttributes(
                        AnalyticsUserAction.SNOWPLOW_EVENT_OL_HOW_IT_WORKS_MODAL_FROM_OPP_CENTER_LIST.description,
                        AnalyticsUserAction.SNOWPLOW_EVENT_OPP_CENTER_LIST.description
                    )
                )
            )
        }

        postEvent(OpportunityCenterEvent.LearnMoreClick)
    }

    fun trackHowItWorksDismissed() {
        analyticsInterface.trackComponent(
            ComponentDismiss(),
            listOf(
                ComponentAttributes(
                    AnalyticsUserAction.SNOWPLOW_EVENT_EXIT_ICON.description,
                    AnalyticsUserAction.SNOWPLOW_EVENT_OL_HOW_IT_WORKS_MODAL.description
                )
            )
        )
    }

    fun trackGotItTapped() {
        analyticsInterface.trackClick(
            screenName = AnalyticsScreenLocation.OPPORTUNITIES_EMPTY_MODAL.description,
            description = GOT_IT
        )
        analyticsInterface.trackComponent(
            ComponentDismiss(),
            listOf(
                ComponentAttributes(
                    AnalyticsUserAction.SNOWPLOW_EVENT_DONE.description,
                    AnalyticsUserAction.SNOWPLOW_EVENT_OL_HOW_IT_WORKS_MODAL.description
                )
            )
        )
    }

    fun isActionable(item: OpportunityLeadsListItem): Boolean {
        return (item.isRegularOpportunity || item.isProSelectOpportunity) && !item.isPending
    }

    fun showOnlineEnrollPage() {
        analyticsInterface.trackClick(
            screenName = AnalyticsScreenLocation.OPPORTUNITIES.description,
            description = FINISH_ACCOUNT_SETUP_TAPPED_EVENT
        )
        spInfoRepository.getEntityIdFlow().map { entityId ->
            postEvent(OpportunityCenterEvent.ShowOnlineEnrollPageEvent(entityId))
        }.catch {
            // failures are ignored
        }.flowOn(
            dispatcherProvider.io
        ).launchIn(viewModelScope)
    }

    fun postEvent(event: OpportunityCenterEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun tickTimer() {
        secondsElapsed = (System.currentTimeMillis() - initialTime).toInt() / 1000
        postEvent(OpportunityCenterEvent.NotifyDataSetChangedEvent)
    }

    fun setData(response: OppLeadCenterLeadModel) {
        flow<Unit> {
            opportunityLeads = (response.opportunityLeadsList ?: emptyList())
                .filterNot { it.isProSelectOpportunity } // filter out Pro Select leads
                .toList()
                .sortedWith { a, b -> b.createDateTime!!.compareTo(a.createDateTime) }

            val oppLeadMetaData = oppLeadMetadataDao.getAll()

            // Remove from persistent storage any lead that is no longer in our list
            for (oppLead in oppLeadMetaData) {
                var found = false
                for (item in opportunityLeads) {
                    if (oppLead.srOid == item.srOid) {
                        found = true
                        break
                    }
                }
                if (!found) {
                    oppLeadMetadataDao.deleteByOid(oppLead.srOid)
                }
            }

            if (opportunityLeads.isEmpty()) {
                analyticsInterface.trackEvent(AnalyticsScreenLocation.OPPORTUNITIES.description, "Empty State".lowercase())
                analyticsInterface.trackComponent(
                    ComponentDisplay(),
                    listOf(
                        ComponentAttributes(
                            componentType = AnalyticsUserAction.SNOWPLOW_EVENT_OPP_CENTER_EMPTY.description
                        )
                    )
                )
            } else {
                analyticsInterface.trackComponent(
                    ComponentDisplay(),
                    listOf(ComponentAttributes(componentType = AnalyticsUserAction.SNOWPLOW_EVENT_OPP_CENTER_LIST.description, totalObjectsDisplayed = opportunityLeads.size))
                )
            }

            // Save the count of unread opportunity leads to the data store
            val unreadCount = opportunityLeads.count { !it.read }
            dataStore.put(intPreferencesKey("UNREAD_OPP_LEADS_COUNT"), unreadCount)

            val wasLoading = _uiState.value.isLoading
            _uiState.update {
                it.copy(
                    opportunities = opportunityLeads,
                    isLoading = false,
                    isOptedInToOppLeads = spInfoManager.requireSpInfo().isOptedInToOppLeads,
                    isOnlineEnrollEligible = onlineEnrollManager.isProspectEligible()
                )
            }
            // Reset the timer after a load
            if (wasLoading) {
                secondsElapsed = 0
                initialTime = System.currentTimeMillis()
                _uiState.update { it.copy(isLoading = false) }
            }
        }.catch {
            Timber.e(it, "Error setting opportunity center data")
            _uiState.update { it.copy(isLoading = false) }
        }.flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun showNotOptedInState() {
        if (!spInfoManager.requireSpInfo().isOptedInToOppLeads) {
            _uiState.update {
                it.copy(
                    emptyDetailText = resourceProvider.getString(R.string.opportunity_center_not_opted_in_detail),
                )
            }
        }
    }

    fun getEvents(): SharedFlow<OpportunityCenterEvent> {
        return _event.asSharedFlow()
    }

    fun getUiState(): StateFlow<OpportunityCenterUiState> {
        return _uiState.asStateFlow()
    }

    fun getSecondsElapsed(): Int {
        return secondsElapsed
    }

    fun getTimerJob(): Job? {
        return timerJob
    }

    fun redactConsumerName(srOid: String): String {
        return consumerNameRedactor.formatLeadNumber(srOid)
    }

    fun isNameRedactionEnabled(): Boolean {
        return consumerNameRedactor.isRedactHomeownerPiiEnabled
    }

    fun getResourceProvider(): ResourceProvider {
        return resourceProvider
    }

    companion object {
        const val FINISH_ACCOUNT_SETUP_TAPPED_EVENT = "finish account setup"
        const val GOT_IT = "got it"
        const val LEARN_MORE_BUTTON = "learn more"
    }
}
