/*
 * Drives a home-screen carousel that shows up to five new opportunity leads. load checks lead
 * access and a split treatment, then either hides the section or calls loadOpportunities.
 * loadOpportunities sets LOADING, publishes cards whose lead fee shows a shimmer, logs a display
 * event, stores the full list size in totalCount and hands the same five leads to getLeadFee.
 * getLeadFee fetches each lead's details one after another, then replaces the cards with ones
 * carrying a formatted fee or a "view details" fallback. Card taps and view-all taps log analytics
 * and emit one-shot navigation events through event.
 */
package com.norrino.pros.home.newopportunities

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.opportunitycenter.OppCenterManager
import com.norrino.pros.opportunitycenter.webservice.model.OpportunityLeadsListItem
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.pros.opportunityleads.formatSubmitTimeStyled
import com.norrino.pros.opportunityleads.manager.OppLeadDisplayManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ServiceRequestAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDisplay
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import org.joda.time.DateTime

@HiltViewModel
class HomeNewOpportunitiesViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val oppCenterManager: OppCenterManager,
    private val opportunityLeadManager: OpportunityLeadManager,
    private val resourceProvider: ResourceProvider,
    private val splitRepository: SplitRepository,
    private val oppLeadDisplayManager: OppLeadDisplayManager
) : ViewModel() {

    /**
     * Starts from NewOpportunitiesState defaults. The loading steps move it between LOADING,
     * SUCCESS and HIDE.
     */
    private val _uiState = MutableStateFlow(NewOpportunitiesState())
    val uiState = _uiState.asStateFlow()

    /**
     * Holds the size of the whole lead list, not the five cards shown. It stays 0 until a non-null
     * list arrives, and a later null list leaves the old value in place.
     */
    private val _totalCount = MutableStateFlow(0)
    val totalCount = _totalCount.asStateFlow()

    /**
     * With replay 0 and no buffer, an event emitted while nothing collects is dropped rather than
     * kept for a later collector.
     */
    private val _event =
        MutableSharedFlow<NewOpportunitiesNavigation>(replay = 0)
    val event: SharedFlow<NewOpportunitiesNavigation> = _event.asSharedFlow()

    /**
     * Each call starts a new collection in viewModelScope, so calling it twice runs the flag check
     * and the load twice.
     */
    fun load(){
        getOpportunitiesFlag()
            .onEach {
                if (it)
                    // loadOpportunities launches its own collection, so it runs independently of
                    // this flow.
                    loadOpportunities()
                else
                    _uiState.update { currentState -> currentState.copy(state = LoadingState.HIDE) }
            }.catch {
                // A failure while reading access or the split treatment hides the section instead
                // of surfacing an error.
                _uiState.update { currentState -> currentState.copy(state = LoadingState.HIDE) }
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
    Load opportunities - Manages loading state for shimmer effect,
     */
    fun loadOpportunities() {
        // The Rx source is bridged to a Flow. onStart runs before the first element, so the
        // shimmer state shows while the request is pending.
        oppCenterManager.loadNewOpportunities().toObservable().asFlow()
            .onStart {
                _uiState.update { currentState ->
                    currentState.copy(state = LoadingState.LOADING)
                }
            }
            .onEach {

                // Only the first five leads become cards. A null list gives a null leadList and no
                // cards.
                val leadList =
                    it.opportunityLeadsList
                        ?.take(5)
                // For example, a list of 8 gives 5 and a list of 3 gives 3. This value is captured
                // by each card's tap handler.
                val totalDisplayed = leadList?.size ?: 0

                val opportunities = mutableListOf<NewOpportunitiesItem>()

                // This first pass has no fees yet: every card shimmers with a null leadFee until
                // getLeadFee replaces it.
                leadList?.forEachIndexed { index, opportunity ->
                    val leadTime = buildLeadTimeText(opportunity)
                    opportunities.add(
                        NewOpportunitiesItem(
                            token = opportunity.token,
                            taskDescription = opportunity.taskDescription,
                            address = opportunity.addressLine2(),
                            isLeadFeeShimmer = true,
                            leadFee = null,
                            createdDate = leadTime ?: SpannableString(""),
                            onOpportunityTap = {
                                onOpportunityTapped(
                                    srOid = opportunity.srOid,
                                    totalDisplayed = totalDisplayed,
                                    index = index
                                )
                            }
                        )
                    )
                }
                val opportunityItems = opportunities.toList()

                // Available counts the full list and displayed counts the cards, for example 8 and
                // 5.
                analyticsInterface.trackComponentDisplay(
                    ComponentDisplay(),
                    listOf(
                        ComponentAttributes(
                        componentLocation = OL_CAROUSEL,
                        totalObjectsAvailable = it.opportunityLeadsList?.size ?: 0,
                        totalObjectsDisplayed = opportunityItems.size
                    )
                    )
                )

                // The section is marked SUCCESS with shimmering fees, and getLeadFee later
                // overwrites data with the finished cards.
                _uiState.update { currentState ->
                    currentState.copy(
                        state = LoadingState.SUCCESS,
                        data = opportunityItems
                    )
                }

                // Fetch lead fee separately
                it.opportunityLeadsList?.let { lead ->
                    _totalCount.update { lead.size }
                    // getLeadFee receives the same five leads in the same order, so card indices
                    // and ranks match the first pass.
                    getLeadFee(lead.take(5))
                }

            }.catch {
                // An error from the request or from building the cards hides the whole section.
                _uiState.update { currentState ->
                    currentState.copy(state = LoadingState.HIDE)
                }
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * index is zero-based and is reported as a one-based rank, so the first card has rank 1.
     */
    fun onOpportunityTapped(srOid: Int, index: Int, totalDisplayed: Int) {
        trackAnalytics(
            analyticsUserAction = AnalyticsUserAction.ADDITIONAL_OPPORTUNITY_TAP,
            additionalProperties = null
        )
        analyticsInterface.trackComponentTap(
            description = OL_CAROUSEL_CTA_OL_CARD_TAPPED,
            entities = listOf(
                ServiceRequestAttributes(
                    srId = srOid
                ),
                ComponentAttributes(
                    componentLocation = OL_CAROUSEL,
                    totalObjectsDisplayed = totalDisplayed,
                    rank = index+1
                )
            )
        )
        postEvent(
            NewOpportunitiesNavigation.NavigateToOppLeadDetails(srOid)
        )
    }

    /**
     * totalCount comes from the caller; this method does not read the _totalCount state.
     */
    fun onViewAllClicked(totalCount: Int) {
        trackAnalytics(
            analyticsUserAction = AnalyticsUserAction.VIEW_ALL_ADDITIONAL_OPPORTUNITIES_CLICKED,
            additionalProperties = null
        )
        analyticsInterface.trackComponentTap(
            description = OL_CAROUSEL_CTA_VIEW_ALL_TAPPED,
            entities = listOf(
                ComponentAttributes(
                    componentLocation = OL_CAROUSEL,
                    totalObjectsAvailable = totalCount
                )
            )
        )
        postEvent(
            NewOpportunitiesNavigation.NavigateToOppLeadsTab
        )
    }


    /**
     * Launching in viewModelScope lets non-suspending click handlers emit into the suspending
     * SharedFlow.
     */
    fun postEvent(event: NewOpportunitiesNavigation) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Tracks the user action provided via trackUserAction() method from the shared client
     * @param analyticsUserAction analyticsUserAction by the user
     * @param additionalProperties properties set if any which needs to be tracked
     */
    private fun trackAnalytics(
        analyticsUserAction: AnalyticsUserAction,
        additionalProperties: Map<String, Any>?
    ) {
        val eventLocation: AnalyticsScreenLocation = AnalyticsScreenLocation.HOME
        // Both keys are set first, so additionalProperties with the same keys override them. Every
        // current caller passes null.
        val properties = mutableMapOf<String, Any>(
            "description" to analyticsUserAction.description,
            "activityLocation" to eventLocation.description
        )
        if (additionalProperties != null) {
            properties.putAll(additionalProperties)
        }

        analyticsInterface.trackUserAction(
            screenLocation = eventLocation.description,
            userAction = analyticsUserAction.description,
            additionalDataMap = properties
        )
    }

    /**
     * Fetches the lead fee for opportunities and updates the UI state with lead amount
     */
     fun getLeadFee(opportunities: List<OpportunityLeadsListItem>) {
        // Filled from one coroutine in lead order, so there are no concurrent writes to this list.
        val items = ArrayList<NewOpportunitiesItem>()
        val totalDisplayed = opportunities.size

        // Runs on the io dispatcher. uiState is updated only once, after every lead has been
        // handled, so no partial list is published.
        viewModelScope.launch(dispatcherProvider.io) {

            opportunities.forEachIndexed { index, opportunity ->
                try {
                    // Each async is awaited right away, so requests run one after another and the
                    // total wait is the sum of all of them.
                    val leadDetailsResultDto =
                        async {
                            opportunityLeadManager.getOpportunityLeadDetails(opportunity.srOid.toLong())
                        }

                    // Only the first emission for each lead is used, and then that lead's detail
                    // flow is cancelled.
                    leadDetailsResultDto.await().take(1).collect { leadDetailDto ->
                        val leadFeeText = leadDetailDto.opportunityLeadPotentialLeads.firstOrNull()
                            ?.leadFeeEstimate?.toDouble()
                            ?.let { formatLeadFee(it, opportunity) }

                        items.add(
                            createOpportunityItem(
                                opportunity = opportunity,
                                index = index,
                                totalDisplayed = totalDisplayed,
                                isLeadFeeShimmer = false,
                                leadFee = leadFeeText
                            )
                        )
                    }

                } catch (e: Exception) {
                    // Any exception for one lead, from the fetch or the formatting, gives that
                    // card a "view details" text in place of the fee. The loop then moves on to
                    // the next lead.
                    items.add(
                        createOpportunityItem(
                            opportunity = opportunity,
                            index = index,
                            totalDisplayed = totalDisplayed,
                            isLeadFeeShimmer = false,
                            leadFee = buildViewDetailsText()
                        )
                    )
                }
            }

            // Replaces the card list entirely and keeps SUCCESS, so the shimmering cards from
            // loadOpportunities are swapped out in one update.
            _uiState.update { current ->
                current.copy(
                    state = LoadingState.SUCCESS,
                    data = items
                )
            }
        }
    }

    /**
     * Builds the same card as the first pass but with the final shimmer flag and fee. The tap
     * closure keeps the original index and totalDisplayed.
     */
    fun createOpportunityItem(
        opportunity: OpportunityLeadsListItem,
        index: Int,
        totalDisplayed: Int,
        isLeadFeeShimmer: Boolean,
        leadFee: SpannableString? = null
    ): NewOpportunitiesItem {

        return NewOpportunitiesItem(
            token = opportunity.token,
            taskDescription = opportunity.taskDescription,
            address = opportunity.addressLine2(),
            isLeadFeeShimmer = isLeadFeeShimmer,
            leadFee = leadFee,
            createdDate = buildLeadTimeText(opportunity) ?: SpannableString(""),
            onOpportunityTap = {
                onOpportunityTapped(
                    srOid = opportunity.srOid,
                    totalDisplayed = totalDisplayed,
                    index = index
                )
            }
        )
    }

    fun formatLeadFee(leadFee: Double, opportunity: OpportunityLeadsListItem): SpannableString {
        // Uses the default locale's currency layout with the currency forced to USD; for example,
        // 12.5 in a US locale becomes "$12.50".
        val numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.currency = Currency.getInstance("USD")
        val formattedLeadFee = numberFormat.format(leadFee)
        // The consumer's opt-in flag only chooses which string resource wraps the formatted
        // amount.
        val costDescription: String = if (opportunity.isConsumerOptedIn) {
            resourceProvider.getFormattedString(
                R.string.home_opp_section_cost_opt_in,
                formattedLeadFee
            )
        } else {
            resourceProvider.getFormattedString(
                R.string.home_opp_section_cost_opt_out,
                formattedLeadFee
            )
        }
        return SpannableString(costDescription).apply {
            // The gray color spans the whole text, from 0 to its length.
            setSpan(
                ForegroundColorSpan(
                    resourceProvider.getColor(com.belnomex.ui.R.color.gray_500)
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Returns null when the lead has no expiry time, which callers turn into empty text.
     */
    fun buildLeadTimeText(opportunity: OpportunityLeadsListItem): SpannableString? {
        val createTime = opportunity.createDateTime
        val expiryTime = opportunity.expireDateTime
        expiryTime ?: return null
        // In Joda, a null instant means the current time, so a missing creation time yields an
        // elapsed time near zero.
        val dateTime = DateTime(createTime)
        val currentTimeInMs: Long = Calendar.getInstance().timeInMillis
        val timeElapsed = currentTimeInMs - dateTime.millis
        // Whole seconds until expiry, truncated toward zero and negative once expired. For
        // example, 90 500 ms ahead gives 90, and 1 500 ms ago gives -1.
        val expiryDiff = (expiryTime.time - currentTimeInMs) / TimeUnit.SECONDS.toMillis(1)
        return resourceProvider.formatSubmitTimeStyled(dateTime, timeElapsed, expiryDiff.toInt())
    }

    fun buildViewDetailsText(): SpannableString {
        // Used as the fee text when fetching a lead's details fails. The whole string is colored
        // info_blue.
        return SpannableString(
            resourceProvider.getString(R.string.view_details)
        ).apply {
            setSpan(
                ForegroundColorSpan(
                    resourceProvider.getColor(R.color.info_blue)
                ),
                0,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Get OPPORTUNITIES_ON_HOME_TAB flag for home page
     */
    fun getOpportunitiesFlag(): Flow<Boolean> = flow {
        // Emits exactly one value. The split treatment is only queried when the pro has lead
        // access; otherwise the flow emits false.
        val hasOppLeadsAccess = oppLeadDisplayManager.hasOpportunityLeadsAccess()
        if (hasOppLeadsAccess) {
            val isOpportunitiesEnabled = splitRepository.getTreatment(
                SplitTest.PRO_LEADS_APP_OPPORTUNITIESONHOMETAB
            ).isOn
            emit(isOpportunitiesEnabled)
        }
        else
        {
            emit(false)
        }
    }

    /**
     * These strings are sent as the analytics component location and the tap descriptions for the
     * carousel.
     */
    companion object {

        private const val OL_CAROUSEL = "Additional opportunities carousel"
        private const val OL_CAROUSEL_CTA_VIEW_ALL_TAPPED = "View all tapped"
        private const val OL_CAROUSEL_CTA_OL_CARD_TAPPED = "Opportunity card tapped"
    }
}
