/*
 * Drives the opportunity lead detail screen. It works out which lead to show from navigation
 * arguments or push and deep-link intent data, then loads the lead through OpportunityLeadManager.
 * The loaded lead becomes a UiState, a list of LeadSection items and one-off RedesignEvents for
 * the view. applyOpportunityDetails stores the loaded DTO in the data field, and later accept and
 * decline calls, error handling and expiry events read it back from there. On resume, onResumeLoad
 * loads only while the section list is still empty; otherwise it re-checks the expiry timestamp
 * that countDownFrom set. Failures, status changes and most user actions end in a posted
 * RedesignEvent, with analytics calls along the way.
 */
package com.norrino.pros.opportunityleads.redesign

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.apprating.RateThisAppRepository
import com.norrino.pros.opportunitycenter.OppCenterManager
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.pros.opportunityleads.formatSubmitTime
import com.norrino.pros.opportunityleads.lead_accepted.AcceptedOppLeadInfo
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import com.norrino.pros.opportunityleads.webservice.model.OpportunityLeadDTO
import com.norrino.pros.opportunityleads.webservice.model.QuestionAnswerDto
import com.norrino.pros.opportunityleads.webservice.model.toOpportunityDetailDto
import com.norrino.pros.payment.error.PaymentErrorType
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.sync.PeriodicSyncManager
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.Result
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.pros.utilities.geolocator.LocationResult
import com.norrino.pros.webservice.models.ApiResponse
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ErrorPresent
import com.norrino.sharedcomponents.repromptreview.RatingDecision
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.pros.utilities.OpportunityLeadHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.joda.time.DateTime
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Hilt injects every dependency. SavedStateHandle supplies both the generated navigation args read
 * into safeArgs and the fromHomePage flag.
 */
@HiltViewModel
class OppLeadViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val splitRepository: SplitRepository,
    internal val opportunityLeadManager: OpportunityLeadManager,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val oppCenterManager: OppCenterManager,
    private val syncManager: PeriodicSyncManager,
    private val userPermissionManager: UserPermissionManager,
    internal val geoLocatorHelper: GeoLocatorHelper,
    private val staticMapBuilder: MapboxStaticMap.Builder,
    private val spInfoManager: SpInfoManager,
    private val rateThisAppRepository: RateThisAppRepository,
    private val crashlytics: FirebaseCrashlytics,
    private val consumerNameRedactor: OpportunityLeadHelper,
    private val json: Json,
) : ViewModel() {

    /**
     * Runs the manager's blocking call on the io dispatcher inside a flow launched in
     * viewModelScope. Any failure is only logged, so the screen never reacts to it.
     * applyOpportunityDetails calls this on every apply.
     */
    fun markOpportunityAsRead(srOid: Long) {
        flow {
            val response = oppCenterManager.markOpportunityAsRead(srOid).blockingAwait()
            emit(response)
        }.catch {
            Timber.e(it)
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    /**
     * The last lead passed to applyOpportunityDetails, null until the first one arrives. Until
     * then, acceptOrDeclineLead does nothing and the expiry and error paths fall back to an empty
     * OpportunityDetailDto.
     */
    private var data: OpportunityDetailDto? = null
    /**
     * Set in handleDeepLinkAndSrOid from intent extras, or from the URI when the extra is null.
     * Sent with every details and accept or decline request.
     */
    internal var entryPointId: String? = null
    internal var templateId: String? = null
    /**
     * Kept as a string. handleDeepLinkAndSrOid sets it from safeArgs.srOid and, on the intent
     * path, overwrites it with the URI value. It is also interpolated into the apiPath of payment
     * error events.
     */
    private var srOid: String? = null
    private val safeArgs: OppLeadFragmentArgs =
        OppLeadFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Epoch millis at which the lead expires, written by countDownFrom and read by checkExpiry; it
     * stays -1 until a countdown starts.
     */
    private var spExpiryTimeStamp = -1L

    fun trackBackNavigation() {
        analyticsInterface.trackComponentTap(AnalyticsUserAction.SNOWPLOW_EVENT_BACK_NAVIGATION_TAPPED.description)
    }

    companion object {
        /**
         * onScrolled tracks only deltas strictly above this value, so dy 61 tracks and dy 60 does
         * not.
         */
        private const val SCROLL_THRESHOLD = 60
        /**
         * A deep link URI that contains this value is tracked as an email link; any other URI is
         * tracked as an SMS link.
         */
        private const val OL_EMAIL_EPID = "33025084"
    }

    /**
     * Every qualifying call tracks again. Unlike onMapScrolled, there is no once-only guard.
     */
    fun onScrolled(dy: Int) {
        if (dy > SCROLL_THRESHOLD) {
            analyticsInterface.trackAction(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description, "Redesigned Screen Scroll".lowercase())
        }
    }

    /**
     * Passes isInitialLoad false, so an ACTIVE or unrecognised status after an accept or decline
     * posts Close instead of keeping the screen open.
     */
    fun onOpportunityUpdated(data: OpportunityDetailDto) {
        handleOpportunityStatus(data, false)
    }

    /**
     * An empty section list means nothing has rendered yet, so the lead id is resolved and the
     * details are loaded. Once sections exist, a resume only re-checks whether the lead expired
     * while the screen was away. When handleDeepLinkAndSrOid returns false, it has already posted
     * an error event and nothing loads.
     */
    fun onResumeLoad() {
        if (source.value.isEmpty()) {
            if (handleDeepLinkAndSrOid()) {
                loadData()
            }
        } else {
            checkExpiry()
        }
    }

    /**
     * Created with no replay and no extra buffer, so an event emitted while nothing collects is
     * dropped.
     */
    private val _event = MutableSharedFlow<RedesignEvent>()
    val event: SharedFlow<RedesignEvent> get() = _event.asSharedFlow()

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> get() = _uiState.asStateFlow()

    /**
     * Starts at FULL_SCREEN_LOADING. It reaches IDLE only at the end of applyOpportunityDetails
     * for an active lead. The accept and decline request toggles it between ACTION_LOADING and
     * ACTION_IDLE.
     */
    private val _loadingState = MutableStateFlow(LoadingState.FULL_SCREEN_LOADING)
    val loadingState: StateFlow<LoadingState> get() = _loadingState.asStateFlow()

    /**
     * Runs for each value the details flow emits in loadData. It fills UiState first and marks the
     * lead read, then lets handleOpportunityStatus decide. Any lead that is not active ends with
     * that method's event, and the loading state is left untouched. Only an active lead goes on to
     * screen tracking, the countdown, the section list and the IDLE state.
     */
    fun applyOpportunityDetails(data: OpportunityDetailDto) {
        this.data = data
        // A consumer status of ACCEPTED means the homeowner opted in. That choice selects the
        // message, the fee fallback text and the positive button label.
        val isOptedIn =
            "ACCEPTED".equals(data.getFirstPotentialLead().consumerPotentialLeadStatus, ignoreCase = true)
        val oppMessage = buildOppMessage(isOptedIn)
        val canActionOpportunityLeads = data.canActionOpportunityLeads
        // Formats the first potential lead's estimate as US dollars in the device locale's
        // currency style; in a US locale, 45.5 gives $45.50 inside the lead fee string. With no
        // lead or no estimate, it falls back to the unknown-cost text that matches the opt-in
        // state.
        val finaLABel = data.opportunityLeadPotentialLeads.firstOrNull()?.leadFeeEstimate?.let {
            val formattedCurrency = NumberFormat.getCurrencyInstance().apply {
                this.currency = Currency.getInstance("USD")
            }.format(it)
            resourceProvider.getFormattedString(R.string.opp_details_lead_fee, formattedCurrency)
        } ?: if (isOptedIn) {
            resourceProvider.getString(R.string.opp_cost_unknown_cost_consumer_opt_in_message)
        } else {
            resourceProvider.getString(R.string.opp_cost_unknown_cost_pro_opt_in_message)
        }
        val positiveButtonText = if (isOptedIn) {
            resourceProvider.getString(R.string.ol_redesign_consumer_opt_in_possitive_button)
        } else {
            resourceProvider.getString(R.string.ol_redesign_pro_opt_in_possitive_button)
        }
        // A new UiState replaces the old one whole, so any field not passed here returns to its
        // default.
        _uiState.value = UiState(
            paymentInfo = finaLABel,
            olRedesignNegativeButtonText = resourceProvider.getString(R.string.ol_redesign_negative_text),
            olRedesignImInterestedButtonText = positiveButtonText,
            oppMessage = oppMessage,
            canActionOpportunityLeads = canActionOpportunityLeads
        )
        // Marks the lead read before status handling, so expired or already answered leads are
        // marked too.
        markOpportunityAsRead(data.srOid.toLong())

        // Handles initial load only
        val handleStatus = handleOpportunityStatus(data, true)
        // True means an event such as pending, declined, matched, expired or too slow has already
        // taken over. Tracking, the countdown and the sections are then skipped.
        if (handleStatus) return

        // Tracking
        if (data.srUserDescription.isNullOrEmpty() || data.srUserDescription.contains("customer did not provide additional comments")) {
            // Fires when the description is missing or carries the placeholder text for no
            // additional comments.
            analyticsInterface.trackEvent(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description,"Hide Project Description".lowercase())
        }
        if (data.getFirstPotentialLead().isServiceProfileFive) {
            analyticsInterface.trackEvent(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description, "Outside ZIP Coverage".lowercase())
        }
        // fromHomePage is nullable, and a missing saved-state key counts as not from home. A
        // missing potentialLeadId is sent as 0.
        if (fromHomePage == true) {
            analyticsInterface.trackScreenView(
                AnalyticsScreenLocation.HOME_OPPORTUNITY_LEAD_DETAILS.description,
                mapOf("potLeadId" to (data.getFirstPotentialLead().potentialLeadId ?: 0))
            )
        } else {
            analyticsInterface.trackScreenView(
                AnalyticsScreenLocation.OPPORTUNITY_LEAD_DETAILS.description,
                mapOf("potLeadId" to (data.getFirstPotentialLead().potentialLeadId ?: 0))
            )

        }
        // The component type is homeowner-initiated for opted-in leads and available lead
        // otherwise. It is reported under the lead details location even when the lead was opened
        // from the home page.
        analyticsInterface.trackDescribed(
            AnalyticsScreenLocation.OPPORTUNITY_LEAD_DETAILS.description, listOf(
                ComponentAttributes(
                    componentType = if (isOptedIn) AnalyticsUserAction.SNOWPLOW_EVENT_HOMEOWNER_INITIATED.description
                    else AnalyticsUserAction.SNOWPLOW_EVENT_AVAILABLE_LEAD.description
                )
            )
        )

        // Countdown timers
        countDownFrom(data.spExpireTimeInSeconds?.toLong() ?: 0)

        // Build list of sections and emit to adapter
        updateSource(data)

        trackOptInStatus(data)
        // IDLE is set only after the sections are in place, just before the done-loading animation
        // event.
        _loadingState.value = LoadingState.IDLE
        postEvent(RedesignEvent.AnimateDoneLoading)
    }

    /**
     * Holds the sections in the fixed order freshness, task info, project details. The project
     * details entry is swapped for a map-bearing copy once geocoding resolves. An empty list is
     * what makes onResumeLoad load.
     */
    private val _source = MutableStateFlow<List<LeadSection>>(emptyList())
    val source: StateFlow<List<LeadSection>> get() = _source.asStateFlow()

    /**
     * Fetched once at construction; getRatingDecisionFlow hands the same flow to every caller.
     */
    private val ratingDecision = rateThisAppRepository.getRatingDecision()
    fun getRatingDecisionFlow(): Flow<RatingDecision> = ratingDecision

    // Redacts the homeowner's name when enabled
    private val isOppLeadRedactionOn = consumerNameRedactor.isRedactHomeownerPiiEnabled

    // Intent data from push notifications and deep links
    private val intentData = safeArgs.data

    // Whether the lead was opened from the home page
    private val fromHomePage = savedStateHandle.get<Boolean>("fromHomePage")

    /**
     * Requests details for srOid, or 0 when srOid is null; a non-numeric string throws from toLong
     * before any flow is built. onStart, onEach and catch all sit upstream of flowOn, so
     * applyOpportunityDetails runs on the io dispatcher. On error, the dialog's dismiss posts
     * Close and its retry starts a fresh collection through loadData.
     */
    private fun loadData() {
        opportunityLeadManager.getOpportunityLeadDetails(
            srOid?.toLong() ?: 0,
            templateId,
            entryPointId
        ).onStart {
            _loadingState.value = LoadingState.FULL_SCREEN_LOADING
        }.onEach {
            println(it)
            applyOpportunityDetails(it)
        }.catch { err ->
            Timber.e(err, "OL data load failed!")
            handleError(err, {
                postEvent(RedesignEvent.Close)
            }, {
                loadData()
            })
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    /**
     * Does nothing until data is loaded. It takes only the first value of the manager's flow and
     * fails with TimeoutCancellationException after 7000 ms. The result goes through
     * onOpportunityUpdated, so its status picks the next screen. A retry repeats the whole call,
     * including the interested or dismiss tracking.
     */
    fun acceptOrDeclineLead(accept: Boolean) {
        if (accept) {
            analyticsInterface.trackAction(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description, "Interested".lowercase())
        } else {
            analyticsInterface.trackAction(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description, "Dismiss".lowercase())
        }
        data?.let {
            val srOid = it.srOid
            // Captured before the request and passed as handlePaymentError, so only opted-in leads
            // turn a 402 or a timeout into a payment error.
            val isOptedIn = isAccepted(this@OppLeadViewModel.data)
            flow<OpportunityLeadDTO> {
                withTimeout(7000L) {
                    emit(opportunityLeadManager.acceptOrDeclineOpportunityLead(srOid, accept, templateId, entryPointId).first())
                }
            }.onStart {
                _loadingState.value = LoadingState.ACTION_LOADING
            }.onCompletion {
                // onCompletion sits before catch and runs on success, failure or cancellation, so
                // ACTION_IDLE always follows ACTION_LOADING.
                _loadingState.value = LoadingState.ACTION_IDLE
            }.onEach { lead ->
                onOpportunityUpdated(lead.toOpportunityDetailDto())
            }.catch { err ->
                handleError(err, {
                    postEvent(RedesignEvent.Close)
                }, {
                    acceptOrDeclineLead(accept)
                }, isOptedIn)
            }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
        }
    }

    fun logOut() {
        // The Crashlytics log is written on every call, but LogOut is posted only while the user
        // is logged in.
        crashlytics.log("Log out - normal")
        if (spInfoManager.isLoggedIn) {
            postEvent(RedesignEvent.LogOut)
        }
    }

    private fun postEvent(event: RedesignEvent) {
        // Each event is emitted from its own coroutine in viewModelScope, so callers never suspend
        // and may post from the io dispatcher.
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * compareAndSet lets the map-in-view event fire at most once per view model instance.
     */
    private val scrolledToMap = AtomicBoolean(false)

    fun onMapScrolled(visiblePercent: Float) {
        // visiblePercent is a fraction. A value of 0.8 tracks the first time only, and 0.7 never
        // tracks.
        if (visiblePercent >= 0.75) {
            if (scrolledToMap.compareAndSet(false, true)) {
                analyticsInterface.trackEvent(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description, "Map Scrolled in View".lowercase())
            }
        }
    }

    /**
     * Tracks accept for opted-in leads and show-interest otherwise, then sends the accept request.
     * Before data loads, isAccepted logs and returns false, and the request does nothing.
     */
    fun onAcceptCtaClicked() {
        val isOptedIn = isAccepted(data)
        analyticsInterface.trackComponentTap(
            AnalyticsUserAction.SNOWPLOW_EVENT_CTA_SELECTED.description, listOf(
                ComponentAttributes(
                    label = if (isOptedIn) AnalyticsUserAction.SNOWPLOW_EVENT_CTA_ACCEPT.description
                    else AnalyticsUserAction.SNOWPLOW_EVENT_CTA_SHOW_INTEREST.description,
                    componentType = if (isOptedIn) AnalyticsUserAction.SNOWPLOW_EVENT_HOMEOWNER_INITIATED.description
                    else AnalyticsUserAction.SNOWPLOW_EVENT_AVAILABLE_LEAD.description
                )
            )
        )
        acceptOrDeclineLead(true)
    }

    fun onSeeMapClicked() {
        analyticsInterface.trackAction(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description, AnalyticsUserAction.OPPORTUNITIES_OL_DETAILS_SEE_MAP.description)
        // The task info section's map click also routes here.
        postEvent(RedesignEvent.ScrollToMap)
    }

    /**
     * onDeclineClicked only posts the pass dialog event; the decline request itself goes out from
     * here.
     */
    fun onPassAgainClicked() {
        analyticsInterface.trackAction(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description, AnalyticsUserAction.OPPORTUNITY_TAB_PASS_AGAIN.description)
        acceptOrDeclineLead(false)
    }
    /**
     * Tracks twice, once as a click carrying potLeadId (0 before load) and once as a CTA decline,
     * then only posts the dialog event.
     */
    fun onDeclineClicked() {
        analyticsInterface.trackClick(
            screenName = AnalyticsScreenLocation.OPP_LEAD_DETAILS.description,
            description = AnalyticsUserAction.OPPORTUNITIES_OL_DETAILS_NOT_INTERESTED.description,
            additionalProperties = mapOf(
                "potLeadId" to (data?.getFirstPotentialLead()?.potentialLeadId ?: 0)
            )
        )

        val isOptedIn = isAccepted(data)
        analyticsInterface.trackComponentTap(
            AnalyticsUserAction.SNOWPLOW_EVENT_CTA_SELECTED.description, listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.SNOWPLOW_EVENT_CTA_DECLINE.description,
                    componentType = if (isOptedIn) AnalyticsUserAction.SNOWPLOW_EVENT_HOMEOWNER_INITIATED.description
                    else AnalyticsUserAction.SNOWPLOW_EVENT_AVAILABLE_LEAD.description
                )
            )
        )

        postEvent(RedesignEvent.ShowPassOnOppLeadDialog)
    }

    // ========== ADAPTER ==========
    fun mapQuestionAnswers(qa: List<QuestionAnswerDto>): List<Pair<String, String>> =
        qa.map { it.questionText.orEmpty() to it.answerText.orEmpty() }

    // ========== NOTIFICATIONS ==========
    private fun postOpportunityError() {
        // Tracked under the lead-expired category with the event name error. It is used for
        // unmatched 4xx responses, for a 402 without payment handling, and for a deep link without
        // srOid.
        analyticsInterface.trackEvent(
            "Job Opportunity Lead Expired".lowercase(),
            eventName = "Error".lowercase(),
        )
        postEvent(RedesignEvent.ShowOpportunityError)
    }

    fun postOpportunityExpired(data: OpportunityDetailDto) {
        // Callers pass an empty OpportunityDetailDto when no lead has loaded, so the event always
        // carries a value.
        analyticsInterface.trackEvent(
            "Job Opportunity Lead Expired".lowercase(),
            eventName = "Expiration".lowercase(),
        )
        postEvent(RedesignEvent.ShowOpportunityExpired(data))
    }

    // Tracking for payment errors
    fun postPaymentError(errorType: PaymentErrorType) {
        // The analytics event is sent before the dialog event is posted.
        trackPaymentError(errorType)
        postEvent(RedesignEvent.ShowPaymentError(errorType))
    }

    fun postTooSlow() {
        analyticsInterface.trackEvent(
            "Job Opportunity Lead Expired".lowercase(),
            eventName = "Too Slow".lowercase(),
        )
        postEvent(RedesignEvent.ShowOpportunityTooSlow)
    }

    // ========== COUNTDOWN ==========
    fun checkExpiry() {
        // Compares the current time with spExpiryTimeStamp in epoch millis and posts expired with
        // the loaded lead or an empty DTO.
        val remaining = DateTime.now()

        if (remaining.isAfter(spExpiryTimeStamp)) {
            postEvent(RedesignEvent.ShowOpportunityExpired(data ?: OpportunityDetailDto()))
        }
    }

    /**
     * Checks the potential-lead status first, then the opportunity status, in a fixed order, and
     * the first match posts its event. It returns false only for an initial load of an ACTIVE lead
     * with nothing matched earlier, which tells the caller to render. For example, MATCHED posts
     * ShowInvitationAccepted whatever oppStatus says. An empty status with oppStatus CLOSED on an
     * initial load posts expired.
     */
    fun handleOpportunityStatus(data: OpportunityDetailDto, isInitialLoad: Boolean): Boolean {
        val oppStatus = data.oppLeadStatus ?: ""
        // Any throw while reading the first potential lead counts as an empty status, leaving the
        // decision to the opportunity status.
        val status = try {
            data.getFirstPotentialLead().spPotentialLeadStatus ?: ""
        } catch (e: Throwable) {
            ""
        }

        if (status.equals("ACCEPTED", ignoreCase = true)) {
            analyticsInterface.trackScreenView("Job Opportunity Lead Pending".lowercase())
            postEvent(RedesignEvent.ShowOpportunityPending(data))
        } else if (status.equals("DECLINED", ignoreCase = true)) {
            postEvent(RedesignEvent.ShowOpportunityDeclined(data.getFirstPotentialLead().potentialLeadId ?: 0))
        } else if (status.equals("MATCHED", ignoreCase = true)) {
            // The consumer name joins first and last with a space and trims the result, so a
            // missing last name leaves just the first name.
            postEvent(
                RedesignEvent.ShowInvitationAccepted(
                    data.srOid.toLong(),
                    data.getFirstPotentialLead().isServiceProfileFive,
                    AcceptedOppLeadInfo(
                        taskDescription = data.taskDescription,
                        leadFee = data.getFirstPotentialLead().leadFeeEstimate,
                        consumerName = "${data.consumerFirstName.orEmpty()} ${data.consumerLastName.orEmpty()}".trim(),
                        addressLine2 = data.formatAddress(),
                        consZip = data.consumerZip.orEmpty()
                    )
                )
            )
        } else if (status.equals("EXPIRED", ignoreCase = true)) {
            postOpportunityExpired(data)
        } else if (status.equals("TOO_SLOW", ignoreCase = true)) {
            postTooSlow()
        } else if (oppStatus.equals("SP_OPTIN_GOAL_ACHIEVED", ignoreCase = true)) {
            postTooSlow()
        } else if (isInitialLoad && !oppStatus.equals("ACTIVE", ignoreCase = true)) {
            // On an initial load, any opportunity status other than ACTIVE, including an empty
            // one, is shown as expired.
            postOpportunityExpired(data)
        } else if (isInitialLoad) {
            analyticsInterface.trackScreenView("Job Opportunity Lead".lowercase())
            return false
        } else {
            // After an update, an ACTIVE or unrecognised state closes the screen.
            postEvent(RedesignEvent.Close)
        }
        return true
    }

    fun updateSource(data: OpportunityDetailDto) {
        // Sections are built synchronously, and a throw in any builder leaves the list unset.
        // Building project details also starts its own map lookup.
        val indicator = freshnessIndicator(data)
        val taskInfo = buildTaskInfo(data)
        val projectDetails = buildProjectDetails(data)

        val list = listOf<LeadSection>(indicator, taskInfo, projectDetails)
        _source.value = list
    }

    fun trackOptInStatus(data: OpportunityDetailDto) {
        if ("ACCEPTED".equals(data.getFirstPotentialLead().consumerPotentialLeadStatus, ignoreCase = true)) {
            analyticsInterface.trackEvent(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description, "consumer Has Opted In".lowercase())
        } else {
            analyticsInterface.trackEvent(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description, "Consumer Has Not Opted In".lowercase())
        }
    }

    /**
     * Sets spExpiryTimeStamp to now plus the seconds: 3600 seconds at 12:00 gives 13:00 in millis,
     * with the seconds narrowed to Int. It then collects the sync manager's interval flow, and
     * expired is posted whenever that collection completes for any reason.
     */
    fun countDownFrom(initialSeconds: Long) {
        val now = DateTime.now()
        spExpiryTimeStamp = now.plusSeconds(initialSeconds.toInt()).millis
        syncManager.intervalFlow(initialSeconds.toInt())
            .onCompletion {
                postOpportunityExpired(data ?: OpportunityDetailDto())
            }
            .catch {
                Timber.e(it)
            }.launchIn(viewModelScope)
    }

    // ========== SECTIONS ==========
    fun freshnessIndicator(data: OpportunityDetailDto): LeadSection.FreshnessIndicator {
        // A submitDateTime that does not parse throws here. During a load, that exception ends
        // the collection in loadData's catch. The difference from now is in millis, for example a
        // submission 90 minutes ago gives 5,400,000.
        val timeStamp =
            DateTime.parse(data.submitDateTime)
        // Uses the device clock, so a submit time in the future gives a negative difference.
        val currentTimeStamp = Calendar.getInstance().timeInMillis
        val timeInMillis = currentTimeStamp - timeStamp.millis
        // Only submittedText carries content; the icon and red tint are fixed, and the bold and
        // normal text are empty.
        return LeadSection.FreshnessIndicator(
            iconRes = R.drawable.ic_appointment_time,
            drawableTint = com.belnomex.ui.R.color.red_400,
            boldText = "",
            normalText = "",
            submittedText = resourceProvider.formatSubmitTime(
                timeStamp,
                timeInMillis,
                data.spExpireTimeInSeconds ?: 0
            )
        )
    }

    fun feeEstimate(data: OpportunityDetailDto): Double? {
        // The estimate is read but not shown yet
        data.getFirstPotentialLead().leadFeeEstimate
        return null
    }

    fun getMapLocation(data: OpportunityDetailDto): Flow<LocationResult?> = flow {
        // Geocodes city, state and zip as one string, for example "Austin, TX 78701". It runs only
        // when collected, and buildProjectDetails drops null results.
        emit(geoLocatorHelper.geocodeAddress("${data.consumerCity}, ${data.consumerState} ${data.consumerZip}"))
    }

    fun getMapResult(locationResult: LocationResult): Result<LeadSection.MapData, Throwable> {
        // Configures the injected builder with a fixed street style, zoom 10.7 and retina, centred
        // on the point. The result is always Ok, and the home icon shows only for a precise
        // location.
        val builder =
            staticMapBuilder
                .styleId("streets-v11")
                .cameraPoint(locationResult.point)
                .retina(true).cameraZoom(10.7)
        val mapData = LeadSection.MapData(mapImageBuilder = builder, showHomeIcon = locationResult.isPrecise)
        return Result.Ok(mapData)
    }

    fun isLeadPresentationEnabled(proType: ProTypeManager.ProType): Boolean {
        // Only subscription pros consult the split treatment; every other pro type gets false
        // without a lookup.
        return when (proType) {
            ProTypeManager.ProType.SUBSCRIPTION -> splitRepository.getTreatment(SplitTest.PRO_LEADS_OL_LEAD_PRESENTATION).isOn()
            else -> false
        }
    }

    /**
     * Picks a message by pro type and opt-in. OPPORTUNITY_LEADS uses its own pair of texts.
     * SUBSCRIPTION uses the subscription pair only while lead presentation is on, and otherwise
     * uses the default pair that all other types share. A subscription pro with presentation on
     * also gets the yellow background; every other case gets the default background.
     */
    fun buildOppMessage(consumerOptIn: Boolean): OppMessage {
        val proType = userPermissionManager.proType
        val isPresentationEnabled = isLeadPresentationEnabled(proType)

        val message = when (proType) {
            ProTypeManager.ProType.OPPORTUNITY_LEADS -> {
                if (consumerOptIn) R.string.opp_cost_consumer_opt_in_detail_olo_pros
                else R.string.opp_details_consumer_not_opted_in_olo_pros
            }

            ProTypeManager.ProType.SUBSCRIPTION -> {
                if (isPresentationEnabled) {
                    if (consumerOptIn) R.string.opp_cost_consumer_opt_in_detail_subscription_pros
                    else R.string.opp_details_consumer_not_opted_in_subscription_pros
                } else {
                    if (consumerOptIn) R.string.opp_cost_consumer_opt_in_detail
                    else R.string.opp_details_consumer_not_opted_in
                }
            }

            else -> {
                if (consumerOptIn) R.string.opp_cost_consumer_opt_in_detail
                else R.string.opp_details_consumer_not_opted_in
            }
        }

        val backgroundRes = if (proType == ProTypeManager.ProType.SUBSCRIPTION && isPresentationEnabled) {
            R.drawable.opp_lead_background_messaging_yellow
        } else {
            R.drawable.opp_lead_background_messaging
        }

        return OppMessage(resourceProvider.getString(message), backgroundRes)
    }

    /**
     * An empty description becomes null. The lead number shows only while redaction is on, and is
     * empty otherwise. The details are returned without a map right away. The launched lookup
     * later swaps this instance in _source for a copy holding the map, which relies on
     * replaceElement finding this same value in the current list.
     */
    fun buildProjectDetails(data: OpportunityDetailDto): LeadSection.ProjectDetails {
        val details = LeadSection.ProjectDetails(
            description = data.srUserDescription?.ifEmpty { null },
            leadNumber = if (consumerNameRedactor.isRedactHomeownerPiiEnabled) data.srOid.toString() else "",
            feeIfVisible = feeEstimate(data),
            questionsAndAnswers = mapQuestionAnswers(data.questionsAndAnswersDto),
            mapData = null,
        )
        // Fills in the map once the location is resolved
        getMapLocation(data).filterNotNull().onEach {
            // Runs on the io dispatcher because of flowOn, replacing the whole list value each
            // time.
            _source.value = _source.value.replaceElement(
                details,
                details.copy(mapData = getMapResult(it))
            )
        }.catch {
            Timber.e(it)
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
        return details
    }

    fun buildTaskInfo(data: OpportunityDetailDto): LeadSection.TaskInfo {

        // With redaction on, only city, state and zip are shown. Otherwise it adds the first name
        // and the last initial with a period, joined by a non-breaking space; a missing last name
        // adds nothing after the space. The redaction flag used here was read once at
        // construction, while buildProjectDetails reads it on every call.
        val address = if (isOppLeadRedactionOn) {"${data.consumerCity}, ${data.consumerState} ${data.consumerZip}"
        } else {
            "${data.consumerCity}, ${data.consumerState} ${data.consumerZip} | ${data.consumerFirstName}\u00A0${data.consumerLastName?.firstOrNull()?.let { "$it." } ?: ""}"
        }

        return LeadSection.TaskInfo(
            title = data.taskDescription ?: "",
            locationAndConsumerName = address,
            outsideZipCoverage = data.getFirstPotentialLead().isServiceProfileFive,
            consumerOptIn = "ACCEPTED".equals(data.getFirstPotentialLead().consumerPotentialLeadStatus, ignoreCase = true),
            onMapClicked = {
                onSeeMapClicked()
            },
        )
    }

    /**
     * Turns a failure into exactly one event. An IOException gives the network dialog with the
     * dismiss and retry callbacks. HTTP 401 gives the unauthorized dialog, 410 expired, 412 too
     * slow, and 5xx the internal error dialog with the callbacks. HTTP codes outside 400 to 599
     * post nothing.
     */
    fun handleError(
        throwable: Throwable,
        onDismiss: (() -> Unit),
        onRetry: (() -> Unit),
        handlePaymentError: Boolean = false
    ) {
        when (throwable) {
            is IOException -> {
                postEvent(RedesignEvent.ShowNetworkErrorDialog(onDismiss, onRetry))
            }

            is HttpException -> when (throwable.code()) {
                401 -> {
                    postEvent(
                        RedesignEvent.ShowUnauthorizedDialog(
                            onNegative = { postEvent(RedesignEvent.Close) },
                            onLogout = {
                                logOut()
                            }
                        )
                    )
                }

                410 -> {
                    val data = data ?: OpportunityDetailDto()
                    postOpportunityExpired(data)
                }

                412 -> {
                    postTooSlow()
                }
                // This is the error code for payment required
                // It is used to show the payment error message
                // when the SP tries to accept a lead
                402 -> {
                    // Only acceptOrDeclineLead passes true, and only for opted-in leads; loadData
                    // always uses the default false.
                    if (handlePaymentError) {
                        try {
                            // A null body becomes an empty string, which fails to decode. Any
                            // exception in reading or decoding lands in the catch and reports
                            // GENERIC_ERROR.
                            val message =
                                throwable.response()?.errorBody()?.string().orEmpty()

                            val response = json.decodeFromString<ApiResponse>(message)
                            postPaymentError(PaymentErrorType.fromErrorMessage(response.message))
                        } catch (e: Exception) {
                            Timber.e(e)
                            postPaymentError(PaymentErrorType.GENERIC_ERROR)
                        }
                    } else {
                        postOpportunityError()
                    }
                }

                in 400..499 -> {
                    // Reached only by 4xx codes not matched above, because when tests its branches
                    // in order.
                    postOpportunityError()
                }
                in 500..599 -> {
                    postEvent(RedesignEvent.ShowInternalErrorDialog(onDismiss, onRetry))
                }
            }

            is TimeoutCancellationException -> {
                // The 7000 ms limit in acceptOrDeclineLead raises this exception. Opted-in leads
                // get a payment error, and others get the generic dialog.
                if (handlePaymentError) {
                    postPaymentError(PaymentErrorType.GENERIC_ERROR)
                } else {
                    postEvent(RedesignEvent.ShowGenericErrorDialog)
                }
            }

            else -> postEvent(RedesignEvent.ShowGenericErrorDialog)
        }
    }

    /**
     * checkNotNull throws on null, and the catch logs it and yields false. Any other throw while
     * reading the lead also yields false.
     */
    fun isAccepted(data: OpportunityDetailDto?) = try {
        checkNotNull(data)
        "ACCEPTED".equals(
            data.getFirstPotentialLead().consumerPotentialLeadStatus,
            ignoreCase = true
        )
    } catch (e: Exception) {
        Timber.e(e)
        false
    }

    /**
     * Uses safeArgs.srOid when it is nonzero. Only when that is 0 and intent data exists does it
     * track the push or link and take srOid, templateId and entryPointId from the intent, with
     * extras winning over URI values. It returns false only when that path finds no srOid, after
     * posting the opportunity error. With srOid 0 and no intent data, it returns true, and
     * loadData then requests id 0.
     */
    fun handleDeepLinkAndSrOid(): Boolean {
        srOid = safeArgs.srOid.toString()
        if (safeArgs.srOid == 0) {
            intentData?.let {
                // Fire a tracking event for the push that opened the lead
                if (it.regularPush) {
                    analyticsInterface.trackScreenView("New Job Opportunity Push Opened".lowercase())
                } else if (it.chasePush) {
                    analyticsInterface.trackScreenView("Job Opportunity Chase Push Opened".lowercase())
                }
                val intentUriString = it.intentUriString
                if (intentUriString != null) {
                    // Every deep link is tracked with its full URI before the email or SMS split.
                    analyticsInterface.trackEvent(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description, "Deep Link Opened".lowercase(), mapOf("url" to intentUriString) )
                    if (intentUriString.contains(OL_EMAIL_EPID)) {
                        // fire tracking pixel for email
                        analyticsInterface.trackEvent(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description, "New Job Opportunity Email Link Opened".lowercase(), mapOf("url" to intentUriString))

                    } else {
                        // fire tracking pixel for sms
                        analyticsInterface.trackEvent(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description, "New Job Opportunity SMS Link Opened".lowercase(), mapOf("url" to intentUriString))

                    }
                }


                // The URI value replaces the args value even when it is null; the check below then
                // rejects it.
                srOid = it.srOidFromUri
                templateId = it.templateIdFromExtra ?: it.templateIdFromUri
                entryPointId = it.entryPointIdFromExtra ?: it.entryPointIdFromUri

                Timber.d("OL srOid: $srOid")
                Timber.d("OL template: $templateId")
                Timber.d("OL entry point: $entryPointId")

                if (srOid.isNullOrEmpty()) {
                    postOpportunityError()
                    return false
                }
            }
        }
        return true
    }

    fun trackCancel() {
        analyticsInterface.trackAction(AnalyticsScreenLocation.OPP_LEAD_DETAILS.description, AnalyticsUserAction.OPPORTUNITY_TAB_CANCEL.description)
    }

    /**
     * This method and trackIntroOk report under the introducing-jobs location, not the lead
     * details location.
     */
    fun trackIntroducing() {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.OPPORTUNITIES_INTRODUCING_JOBS.description)
    }
    fun trackIntroOk() {
        analyticsInterface.trackAction(AnalyticsScreenLocation.OPPORTUNITIES_INTRODUCING_JOBS.description, AnalyticsUserAction.OPPORTUNITIES_INTRODUCING_JOBS_OK.description)
    }

    fun trackPaymentError(errorType: PaymentErrorType) {
        // Each payment error type sends an event with its own title resource and error code. All
        // of them share the 402 description and an opt-in apiPath built from the current srOid.
        when (errorType) {
            PaymentErrorType.FAILED_PAYMENT -> {
                analyticsInterface.trackSnowplowEvent(
                    ErrorPresent(
                        errorMessage = resourceProvider.getString(R.string.ol_accept_error_failed_payment_title),
                        errorType = "Payment error",
                        errorCode = "DECLINED",
                        errorDescription = "402",
                        apiPath = "/resource/proandroid/opplead/${srOid}/sp-optin"
                    )
                )
            }

            PaymentErrorType.ACH_PAYMENT -> {
                analyticsInterface.trackSnowplowEvent(
                    ErrorPresent(
                        errorMessage = resourceProvider.getString(R.string.ol_accept_error_ach_failure_title),
                        errorType = "Payment error",
                        errorCode = "NOT_CHARGED",
                        errorDescription = "402",
                        apiPath = "/resource/proandroid/opplead/${srOid}/sp-optin"
                    )
                )
            }

            PaymentErrorType.GENERIC_ERROR -> {
                analyticsInterface.trackSnowplowEvent(
                    ErrorPresent(
                        errorMessage = resourceProvider.getString(R.string.ol_accept_error_generic_message),
                        errorType = "Payment error",
                        errorCode = "ERROR",
                        errorDescription = "402",
                        apiPath = "/resource/proandroid/opplead/${srOid}/sp-optin"
                    )
                )
            }
        }
    }
}
