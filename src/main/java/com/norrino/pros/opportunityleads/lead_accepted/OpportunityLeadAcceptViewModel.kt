/*
 * Drives the screen shown after a pro accepts an opportunity lead. It fills a UiState with charge,
 * consumer and location text, exposes a loading flag, and sends one-off actions such as
 * navigation, dialogs, call start and zip prompts through a shared flow. The lead comes either
 * from the navigation arguments or from the lead store keyed by srOid. runWhenLeadLoaded gates
 * most user actions so that they run only once _spLead holds a lead, fetching it first if needed.
 * trackScreenView is the entry call: it sets the button label and then either applies the
 * passed-in info or loads the lead and builds the info from it.
 */
package com.norrino.pros.opportunityleads.lead_accepted

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.connectednumbers.repo.LeadCallTrackingType
import com.norrino.pros.connectednumbers.repo.LeadsConnectedNumbersRepo
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.formatCityStateZip
import com.norrino.pros.data.getConsumerFullName
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.opportunityleads.manager.ZipPromptRepository
import com.norrino.pros.spinfomanager.ProTypeManager.ProType
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.LeadCaller
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitSingleOrNull
import timber.log.Timber

@HiltViewModel
@Instrumented
class OpportunityLeadAcceptViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val leadDetailsManager: LeadDetailsManager,
    private val resourceProvider: ResourceProvider,
    val spInfoManager: SpInfoManager,
    private val dispatcherProvider: DispatcherProvider,
    private val connectedNumbersRepo: LeadsConnectedNumbersRepo,
    private val leadCaller: LeadCaller,
    private val schedulerProvider: SchedulerProvider,
    private val zipPromptRepository: ZipPromptRepository,
    private val splitRepository: SplitRepository,
    private val userPermissionManager: Provider<UserPermissionManager>,
) : ViewModel() {
    /**
     * Navigation arguments read from the saved state. acceptedInfo, srOid, isFromPushNotification
     * and outsideCoverageArea all come from here and are read again on each use.
     */
    private val safeArgs = OpportunityLeadAcceptFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Holds the loaded lead. It stays null until refreshLead succeeds, and every lead-based action
     * does nothing while it is null.
     */
    private val _spLead = MutableStateFlow<SpLead?>(null)
    /**
     * Starts with the text-button label, so the button has text before trackScreenView picks
     * between the message and text labels.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            textButton = resourceProvider.getString(R.string.opportunity_lead_text_button_text)
        )
    )

    val uiState = _uiState.asStateFlow()

    /**
     * True while refreshLead or the add-zip request runs. It is set in onStart and cleared in
     * onCompletion, so it also clears on error or cancellation.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * The flow has no replay or buffer, so an action emitted while no collector is subscribed is
     * dropped.
     */
    private val _event = MutableSharedFlow<AcceptedLeadAction>()
    val event = _event.asSharedFlow()

    /**
     * Read once at construction, so the treatment stays fixed for this view model's life.
     */
    private val showShowLeadDetailsRedesign = splitRepository
        .getTreatment(SplitTest.PRO_LEADS_LEAD_DETAILS_REDESIGN) == SplitTreatment.OnTreatment

    /**
     * Resolved from the provider on each read. Any exception is logged and treated as
     * ProType.NONE, which selects the standard charge text.
     */
    private val proType: ProType
        get() = try {
            userPermissionManager.get().proType
        } catch (e: Exception) {
            Timber.e(e)
            ProType.NONE
        }

    /**
     * A fee above zero is formatted as US dollars in the default locale's currency style, for
     * example 25.0 becomes "$25.00" in a US locale. That amount goes into the subscription or
     * standard charged string, chosen by proType. A null, zero or negative fee gets the default
     * charged text instead.
     */
    fun applyAcceptedLeadInfo(acceptedOppLeadInfo: AcceptedOppLeadInfo) {
        val chargeText =
            acceptedOppLeadInfo.leadFee?.takeIf { it > 0.0 }?.let { leadFee ->
                val chargeTextRes = if (proType == ProType.SUBSCRIPTION) {
                    R.string.opportunity_lead_you_have_been_charged_text_subscription_pros
                } else {
                    R.string.opportunity_lead_you_have_been_charged_text
                }
                NumberFormat.getCurrencyInstance().apply {
                    currency = Currency.getInstance("USD")
                }.let { chargeText ->
                    resourceProvider.getFormattedString(
                        chargeTextRes,
                        chargeText.format(leadFee)
                    )
                }
            } ?: resourceProvider.getString(
                R.string.opportunity_lead_you_have_been_charged_default_text
            )

        val wantToConnect = resourceProvider.getFormattedString(
            R.string.opportunity_lead_accepted_body_text,
            acceptedOppLeadInfo.consumerName
        )

        // Only these four fields change; textButton keeps its current value.
        _uiState.update {
            it.copy(
                wantToConnect = wantToConnect,
                taskDescription = acceptedOppLeadInfo.taskDescription.orEmpty(),
                location = acceptedOppLeadInfo.addressLine2,
                leadChargeText = chargeText,
            )
        }
    }

    private var connectedNumberCheckJob: Job? = null
    /**
     * Cancels any earlier collection first, so repeated call taps leave one collection running. A
     * type with no phone number asks the UI to connect a number; every other type starts the call
     * once the lead is loaded. Because flowOn follows onEach, this handling runs on the IO
     * dispatcher.
     */
    private fun checkConnectedNumbers() {
        connectedNumberCheckJob?.cancel()
        connectedNumberCheckJob = connectedNumbersRepo
            .leadCallTrackingType()
            .onEach { type ->
                when (type) {
                    LeadCallTrackingType.LEAD_CALL_TRACKING_V2_NO_PHONE_NUMBER -> {
                        _event.emit(AcceptedLeadAction.ShowConnectNumber)
                    }
                    else -> {
                        runWhenLeadLoaded {
                            startCall(type)
                        }
                    }
                }

            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    /** Runs [onComplete] right away if the lead is loaded, otherwise after fetching it. */
    fun runWhenLeadLoaded(onComplete: () -> Unit) {
        _spLead.value.let {
            if (it != null) {
                onComplete()
            } else {
                // Each call made while the lead is missing starts its own fetch, and the callback
                // runs only if that fetch returns a lead.
                refreshLead(onComplete)
            }
        }
    }

    /**
     * Rebuilds the accepted info from the loaded lead, using an empty zip when the lead has none.
     * Does nothing while no lead is loaded.
     */
    fun acceptLead() {
        _spLead.value?.let {
            applyAcceptedLeadInfo(
                AcceptedOppLeadInfo(
                    taskDescription = it.taskDescription,
                    leadFee = it.leadFee,
                    consumerName = it.getConsumerFullName(),
                    addressLine2 = it.formatCityStateZip(),
                    consZip = it.consumerPostalCode.orEmpty(),
                ),
            )
            // promptAddZipCoverage reads its zip and coverage flag from the navigation arguments,
            // not from the lead built above.
            promptAddZipCoverage()
        }
    }

    fun postLeadIdEvent() {
        _spLead.value?.let {
            postEvent(AcceptedLeadAction.NavigateToDetailsActivity(it.leadId))
        }
    }

    /**
     * Posts the same navigation action as postLeadIdEvent.
     */
    fun postLeadIdEventAlt() {
        _spLead.value?.let {
            postEvent(AcceptedLeadAction.NavigateToDetailsActivity(it.leadId))
        }
    }

    /**
     * The analytics action is lowercased, for example "job opportunity lead accepted: message"
     * when messaging is enabled. It then routes to chat, SMS or the not-textable dialog.
     */
    fun trackAndContact() {
        _spLead.value?.let { lead ->
            val msgType = if (spInfoManager.showTwilioMessaging()) {
                "Message"
            } else {
                "Text"
            }
            val action = "Job Opportunity Lead Accepted: $msgType".lowercase()
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.OPPORTUNITIES.description,
                action,
                mapOf("leadId" to lead.leadId)
            )
            if (spInfoManager.showTwilioMessaging()) {
                postEvent(AcceptedLeadAction.NavigateToChatActivity(lead))
            } else {
                // Without messaging, a lead with no unformatted mobile number gets the
                // not-textable dialog instead of SMS.
                val mobileNumber = lead.unformattedConsumerMobileNumber
                if (mobileNumber != null) {
                    postEvent(AcceptedLeadAction.NavigateToSmsActivity(mobileNumber))
                } else {
                    postEvent(AcceptedLeadAction.ShowNumberNotTextableDialog)
                }
            }
        }
    }

    fun trackScreenView() {
        analyticsInterface.trackScreen("Job Opportunity Lead Accepted".lowercase())
        // A push-opened view is tracked in addition to the base screen event.
        if (safeArgs.isFromPushNotification) {
            analyticsInterface.trackScreen("Job Opportunity Accepted Push Opened".lowercase())
        }
        updateButtonText()
        // Info passed in the arguments is shown at once. Otherwise the lead is loaded first and
        // acceptLead builds the info from it.
        safeArgs.acceptedInfo?.let {
            applyAcceptedLeadInfo(it)
            promptAddZipCoverage()
        } ?: refreshLead {
            acceptLead()
        }
    }

    fun trackCallClicked() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.OPPORTUNITIES.description,
            "Job Opportunity Lead Accepted: Call".lowercase()
        )
        // The call flow starts only after the tap has been tracked.
        checkConnectedNumbers()
    }

    fun onOpenLead() {
        runWhenLeadLoaded {
            postLeadIdEvent()
        }
    }

    fun dismissZipPrompt() {
        // Declines only the zip from the arguments; nothing happens when no accepted info was
        // passed.
        safeArgs.acceptedInfo?.consZip?.let { zipPromptRepository.declineZipPrompt(it) }
    }

    fun onPromptAddZipCoveragePositive() {
        // Each emission of the add-coverage flow posts a success with the zip. A thrown error
        // posts one failure action, and the loading flag brackets the request.
        safeArgs.acceptedInfo?.consZip?.let { zipCode ->
            zipPromptRepository.addZipCoverageConfirmed(zipCode)
                .onStart {
                    _isLoading.update { true }
                }
                .onCompletion {
                    _isLoading.update { false }
                }
                .onEach {
                    _event.emit(AcceptedLeadAction.InformAddZipSuccess(zipCode))
                }
                .catch {
                    _event.emit(AcceptedLeadAction.InformAddZipFailure)
                }
                .flowOn(dispatcherProvider.IO)
                .launchIn(viewModelScope)
        }
    }

    fun onMessageClicked() {
        runWhenLeadLoaded {
            trackAndContact()
        }
    }

    fun onLeadDetailsClicked() {
        runWhenLeadLoaded {
            postLeadIdEventAlt()
        }
    }

    private fun promptAddZipCoverage() {
        val args = safeArgs
        val acceptedInfo = args.acceptedInfo

        // Prompts only when the lead was outside the coverage area and accepted info was passed.
        // The repository gets the zip plus a callback that posts the prompt action.
        if (args.outsideCoverageArea && acceptedInfo != null) {
            zipPromptRepository.promptForZipCoverage(acceptedInfo.consZip) {
                postEvent(AcceptedLeadAction.PromptAddZipCoverage(acceptedInfo.consZip))
            }
        }
    }

    fun postEvent(event: AcceptedLeadAction) {
        // Launched in viewModelScope so that non-suspending callers can emit; nothing is emitted
        // once the scope is cancelled.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun refreshLead(onComplete: () -> Unit) {
        // A lead just accepted is in the local store only once the leads are synced, so a miss syncs them first
        flow { emit(leadDetailsManager.loadLeadBySrOid(safeArgs.srOid).switchIfEmpty(leadDetailsManager.syncModifiedLeads()
            .flatMapMaybe { leadDetailsManager.loadLeadBySrOid(safeArgs.srOid) }).awaitSingleOrNull()) }
            .onStart {
                _isLoading.update { true }
            }
            .onCompletion {
                _isLoading.update { false }
            }
            .onEach { spLead ->
                if (spLead != null) {
                    _spLead.update { spLead }
                    onComplete()
                } else {
                    _event.emit(AcceptedLeadAction.ShowGenericErrorDialog)
                }
            }.catch {
                // Tests the exception's cause, so only an error wrapping an IOException shows the
                // network message; everything else shows the generic dialog.
                if (it.cause is IOException) {
                    _event.emit(AcceptedLeadAction.ShowNetworkUnavailableError)
                } else {
                    _event.emit(AcceptedLeadAction.ShowGenericErrorDialog)
                }
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Emits nothing while no lead is loaded. The flag is true only for
     * LEAD_CALL_TRACKING_V2_PHONE_NUMBER, and each call gets a new CompositeDisposable.
     */
    fun startCall(type: LeadCallTrackingType) {
        viewModelScope.launch {
            _spLead.value?.let {
                _event.emit(
                    AcceptedLeadAction.StartCallLeadFlow(
                        leadCaller,
                        it,
                        CompositeDisposable(),
                        schedulerProvider,
                        type == LeadCallTrackingType.LEAD_CALL_TRACKING_V2_PHONE_NUMBER
                    )
                )
            }
        }
    }

    fun onSpLeadClicked() {
        runWhenLeadLoaded { postSpLeadEvent() }
    }

    /**
     * Passes the whole lead to the template screen; nothing is posted while no lead is loaded.
     */
    private fun postSpLeadEvent() {
        _spLead.value?.let {
            postEvent(AcceptedLeadAction.NavigateToTemplateActivity(it))
        }
    }

    private fun updateButtonText() {
        // The label follows the same messaging flag that trackAndContact uses to choose chat or
        // SMS.
        val buttonTextRes = if (spInfoManager.showTwilioMessaging()) {
            R.string.message_button
        } else {
            R.string.opportunity_lead_text_button_text
        }
        _uiState.update {
            it.copy(
                textButton = resourceProvider.getString(buttonTextRes)
            )
        }
    }

    fun isLeadDetailsRedesignEnabled(): Boolean {
        // Returns the treatment read at construction, not a fresh lookup.
        return showShowLeadDetailsRedesign
    }
}
