/*
 * A ViewModel for one help sub-screen, whose variant comes from an integer "type" read out of
 * saved state. Creating it logs a screen view for that variant, publishes a HelpScreenItem in
 * uiState, and starts filling helpData with account and device details. Some screen items get
 * callbacks bound to this ViewModel's click handlers, so clicks on the screen come back here. Each
 * click handler logs analytics for the current variant and then emits a one-shot HelpAction on
 * event, which the screen collects and acts on (navigation, dialogs, dialing, starting the mail
 * app). The feedback-email path reads the entity id once per click and turns it into either an
 * email action or an error toast.
 */
package com.norrino.pros.settings.help.subscreens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.settings.help.subscreens.HelpAction.CallCustomerSupport
import com.norrino.pros.settings.help.subscreens.HelpAction.NavigateToBillingSummaryV2
import com.norrino.pros.settings.help.subscreens.HelpAction.ShowAccountOnHoldDialog
import com.norrino.pros.settings.help.subscreens.HelpAction.ShowErrorToast
import com.norrino.pros.settings.help.subscreens.HelpAction.StartManageLeadVolumeActivity
import com.norrino.pros.settings.help.subscreens.HelpInterviewSubActivityType.ADJUST_MEMBERSHIP
import com.norrino.pros.settings.help.subscreens.HelpInterviewSubActivityType.GET_BILLING_HELP
import com.norrino.pros.settings.help.subscreens.HelpInterviewSubActivityType.OTHER
import com.norrino.pros.settings.help.subscreens.HelpInterviewSubActivityType.PAUSE_LEADS
import com.norrino.pros.settings.help.subscreens.HelpInterviewSubActivityType.REPORT_BUG
import com.norrino.pros.settings.help.subscreens.HelpInterviewSubActivityType.REQUEST_CREDIT
import com.norrino.pros.settings.help.subscreens.HelpInterviewSubActivityType.REQUEST_FEATURE
import com.norrino.pros.settings.help.subscreens.HelpScreenItem.AdjustMembership
import com.norrino.pros.settings.help.subscreens.HelpScreenItem.Billing
import com.norrino.pros.settings.help.subscreens.HelpScreenItem.PauseLeads
import com.norrino.pros.settings.help.subscreens.HelpScreenItem.ReportBug
import com.norrino.pros.settings.help.subscreens.HelpScreenItem.RequestCredit
import com.norrino.pros.settings.help.subscreens.HelpScreenItem.RequestFeature
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.DeviceInfo
import com.norrino.pros.utilities.EnvironmentInfo
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies every constructor argument. The SavedStateHandle is expected to carry the variant
 * under the "type" key, and the environment and device providers feed both helpData and the
 * feedback email body.
 */
@HiltViewModel
class HelpInterviewSubViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val resourceProvider: ResourceProvider,
    private val envUtilsProvider: EnvironmentInfo,
    private val buildInfoProvider: DeviceInfo,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * A missing "type" key falls back to OTHER's ordinal, so a screen opened without arguments
     * becomes the Other variant rather than failing here.
     */
    private val interviewType = savedStateHandle.get<Int>("type") ?: OTHER.ordinal

    /**
     * Null is only the starting value: the init block below calls setUpUiState during
     * construction, so by the time the screen can observe this flow it already holds a screen
     * item.
     */
    private val _uiState: MutableStateFlow<HelpScreenItem?> = MutableStateFlow(null)
    val uiState: StateFlow<HelpScreenItem?> = _uiState.asStateFlow()

    /**
     * Holds a default HelpData until the entity id flow first emits; after that each emission
     * replaces it wholesale via createHelpData.
     */
    private val _helpData = MutableStateFlow(HelpData())
    val helpData: StateFlow<HelpData> = _helpData.asStateFlow()

    /**
     * Created with no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped rather than kept; the screen must be subscribed for actions to reach it.
     */
    private val _event = MutableSharedFlow<HelpAction>()
    val event: SharedFlow<HelpAction> = _event.asSharedFlow()

    /**
     * The first read happens in trackScreenView during init. That works only because interviewType
     * is declared, and therefore initialized, above this property.
     */
    val type by lazy { HelpInterviewSubActivityType.fromOrdinal(interviewType) }

    /**
     * Runs after all the flow properties above are initialized, since each step writes to or reads
     * them. The three calls are independent of each other, but all three resolve the lazy type.
     */
    init {
        trackScreenView()
        setUpUiState()
        loadHelpData()
    }

    private fun loadHelpData() {
        // Collection stays active for the ViewModel's lifetime with no take, so every new entity
        // id rebuilds helpData. map is used only for its side effect of assigning the state.
        // flowOn moves the upstream, the map and the catch onto the IO dispatcher. After an error
        // is logged the collection ends, and helpData keeps its last value.
        spInfoRepository.getEntityIdFlow2()
            .map { entityId -> _helpData.value = createHelpData(entityId) }
            .catch { Timber.e(it) }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    private fun trackScreenView() {
        // Every branch sends the same name to both trackScreen and trackPageView. The when covers
        // every enum value without an else, so adding a variant forces a new branch here.
        when (type) {
            REQUEST_CREDIT -> analyticsInterface.apply {
                AnalyticsScreenLocation.REQUEST_CREDIT.also { requestCredit ->
                    trackScreen(requestCredit.description)
                    trackPageView(requestCredit.description)
                }
            }

            GET_BILLING_HELP -> analyticsInterface.apply {
                AnalyticsScreenLocation.GET_BILLING_HELP.also { billingHelp ->
                    trackScreen(billingHelp.description)
                    trackPageView(billingHelp.description)
                }
            }

            PAUSE_LEADS -> analyticsInterface.apply {
                AnalyticsScreenLocation.PAUSE_LEADS.also { pauseLeads ->
                    trackScreen(pauseLeads.description)
                    trackPageView(pauseLeads.description)
                }
            }

            ADJUST_MEMBERSHIP -> analyticsInterface.apply {
                AnalyticsScreenLocation.ADJUST_MEMBERSHIP.also { adjustMembership ->
                    trackScreen(adjustMembership.description)
                    trackPageView(adjustMembership.description)
                }
            }

            REPORT_BUG -> analyticsInterface.apply {
                AnalyticsScreenLocation.REPORT_BUG.also { reportBug ->
                    trackScreen(reportBug.description)
                    trackPageView(reportBug.description)
                }
            }

            REQUEST_FEATURE -> analyticsInterface.apply {
                AnalyticsScreenLocation.REQUEST_FEATURE.also { requestFeature ->
                    trackScreen(requestFeature.description)
                    trackPageView(requestFeature.description)
                }
            }

            OTHER -> analyticsInterface.apply {
                // Lowercased with Locale.ROOT so the result, "help: other", does not change with
                // the device's language.
                val screenName = "Help: Other".lowercase(Locale.ROOT)
                trackScreen(screenName)
                trackPageView(screenName)
            }
        }
    }

    fun onCallSupportClick() {
        // The six named variants each log a trackAction pair plus a MobileItemClick tagged with
        // the screen's description as component group. OTHER falls into the else branch and logs
        // nothing.
        when (type) {
            REQUEST_CREDIT -> analyticsInterface.apply {
                AnalyticsScreenLocation.REQUEST_CREDIT.also { requestCredit ->
                    AnalyticsUserAction.CALL_CUSTOMER_SUPPORT.also { callSupport ->
                        trackAction(requestCredit.description, callSupport.description)
                        trackEvent(
                            MobileItemClick(callSupport.description),
                            listOf(
                                ComponentAttributes(
                                    componentGroupName = requestCredit.description
                                )
                            )
                        )
                    }
                }
            }

            GET_BILLING_HELP -> analyticsInterface.apply {
                AnalyticsScreenLocation.GET_BILLING_HELP.also { billingHelp ->
                    AnalyticsUserAction.CALL_CUSTOMER_SUPPORT.also { callSupport ->
                        trackAction(billingHelp.description, callSupport.description)
                        trackEvent(
                            MobileItemClick(callSupport.description),
                            listOf(
                                ComponentAttributes(
                                    componentGroupName = billingHelp.description
                                )
                            )
                        )
                    }
                }
            }

            PAUSE_LEADS -> analyticsInterface.apply {
                AnalyticsScreenLocation.PAUSE_LEADS.also { pauseLeads ->
                    AnalyticsUserAction.CALL_CUSTOMER_SUPPORT.also { callSupport ->
                        trackAction(pauseLeads.description, callSupport.description)
                        trackEvent(
                            MobileItemClick(callSupport.description),
                            listOf(
                                ComponentAttributes(
                                    componentGroupName = pauseLeads.description
                                )
                            )
                        )
                    }
                }
            }

            ADJUST_MEMBERSHIP -> analyticsInterface.apply {
                AnalyticsScreenLocation.ADJUST_MEMBERSHIP.also { adjustMembership ->
                    AnalyticsUserAction.CALL_CUSTOMER_SUPPORT.also { callSupport ->
                        trackAction(adjustMembership.description, callSupport.description)
                        trackEvent(
                            MobileItemClick(callSupport.description),
                            listOf(
                                ComponentAttributes(
                                    componentGroupName = adjustMembership.description
                                )
                            )
                        )
                    }
                }
            }

            REPORT_BUG -> analyticsInterface.apply {
                AnalyticsScreenLocation.REPORT_BUG.also { reportBug ->
                    AnalyticsUserAction.CALL_CUSTOMER_SUPPORT.also { callSupport ->
                        trackAction(reportBug.description, callSupport.description)
                        trackEvent(
                            MobileItemClick(callSupport.description),
                            listOf(
                                ComponentAttributes(
                                    componentGroupName = reportBug.description
                                )
                            )
                        )
                    }
                }
            }

            REQUEST_FEATURE -> analyticsInterface.apply {
                AnalyticsScreenLocation.REQUEST_FEATURE.also { requestFeature ->
                    AnalyticsUserAction.CALL_CUSTOMER_SUPPORT.also { callSupport ->
                        trackAction(requestFeature.description, callSupport.description)
                        trackEvent(
                            MobileItemClick(callSupport.description),
                            listOf(
                                ComponentAttributes(
                                    componentGroupName = requestFeature.description
                                )
                            )
                        )
                    }
                }
            }

            else -> Unit
        }
        // Posted after the analytics for every variant, OTHER included, so the call action never
        // depends on which branch ran.
        postEvent(CallCustomerSupport)
    }

    /**
     * Sends no analytics; it only asks the screen to navigate back.
     */
    fun onBackClick() = postEvent(HelpAction.NavigateBack)

    /**
     * Bound as the PauseLeads item's callback in setUpUiState. The hold status is read at click
     * time, so a pro whose account went on hold after the screen opened gets the dialog instead of
     * the lead volume screen.
     */
    fun onLeadFlowManagementClick() {
        analyticsInterface.trackItemClick(
            MobileItemClick(AnalyticsUserAction.GO_LEAD_FLOW_MANAGEMENT.description)
        )
        postEvent(
            if (spInfoManager.requireSpInfo().isOnHold)
                ShowAccountOnHoldDialog
            else
                StartManageLeadVolumeActivity
        )
    }

    /**
     * The action is logged under BILLING_STATEMENT and the item click under
     * BILLING_STATEMENT_PAYMENT, both before navigation is posted. Bound as the Billing item's
     * callback.
     */
    fun onBillingStatementClick() {
        analyticsInterface.apply {
            trackAction(
                AnalyticsScreenLocation.GET_BILLING_HELP.description,
                AnalyticsUserAction.BILLING_STATEMENT.description
            )
            trackItemClick(MobileItemClick(AnalyticsUserAction.BILLING_STATEMENT_PAYMENT.description))
            postEvent(NavigateToBillingSummaryV2)
        }
    }

    private fun buildFeedbackEmailBody(entityId: Long): String {
        // An entity id of -1 means the pro's id is not known
        val spId: Any = if (entityId == -1L) "[Unknown]" else entityId
        // trimMargin removes the blank first and last lines and strips each line up to its "|".
        // The result starts with one empty line, then five "label value" lines, then two empty
        // lines. For example, entityId 12345 gives a last data line of the feedback_spid label
        // followed by " 12345", and -1 gives " [Unknown]" there instead.
        return """
            |
            |${resourceProvider.getText(R.string.feedback_email_version)} ${envUtilsProvider.getVersionName()}
            |${resourceProvider.getText(R.string.feedback_email_device)} ${buildInfoProvider.manufacturer} ${buildInfoProvider.model}
            |${resourceProvider.getText(R.string.feedback_email_os)} ${buildInfoProvider.osVersion}
            |${resourceProvider.getText(R.string.feedback_email_carrier)} ${envUtilsProvider.getCarrierName()}
            |${resourceProvider.getText(R.string.feedback_spid)} $spId
            |
            |
            """.trimMargin()
    }

    fun startFeedbackEmailActivity() {
        // Only REPORT_BUG and REQUEST_FEATURE log analytics here. OTHER is also wired to this
        // method, falls into else, and still goes on to build and post the email.
        when (type) {
            REPORT_BUG -> analyticsInterface.apply {
                AnalyticsScreenLocation.REPORT_BUG.also { reportBug ->
                    AnalyticsUserAction.EMAIL_FEEDBACK.also { emailFeedback ->
                        trackAction(reportBug.description, emailFeedback.description)
                        trackEvent(
                            MobileItemClick(emailFeedback.description),
                            listOf(
                                ComponentAttributes(
                                    componentGroupName = reportBug.description
                                )
                            )
                        )
                    }
                }
            }

            REQUEST_FEATURE -> analyticsInterface.apply {
                AnalyticsScreenLocation.REQUEST_FEATURE.also { requestFeature ->
                    AnalyticsUserAction.EMAIL_FEEDBACK.also { emailFeedback ->
                        trackAction(requestFeature.description, emailFeedback.description)
                        trackEvent(
                            MobileItemClick(emailFeedback.description),
                            listOf(
                                ComponentAttributes(
                                    componentGroupName = requestFeature.description
                                )
                            )
                        )
                    }
                }
            }

            else -> Unit
        }
        // Reads the entity id afresh on each click. Any failure upstream or in building the body
        // shows an error toast; catch runs on IO, and postEvent relaunches on viewModelScope.
        // The body goes to the mail app with the feedback recipient and subject.
        spInfoRepository.getEntityIdFlow2()
            .take(1)
            .map(::buildFeedbackEmailBody)
            .onEach { body ->
                postEvent(
                    HelpAction.StartFeedbackEmailActivity(
                        listOf(resourceProvider.getString(R.string.feedback_email_recipient)),
                        resourceProvider.getString(R.string.feedback_email_subject),
                        body
                    )
                )
            }
            .catch {
                Timber.e(it)
                postEvent(ShowErrorToast())
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    private fun setUpUiState() {
        // Each variant gets its title resource, and some get a callback bound to this instance.
        // REQUEST_CREDIT reads credit eligibility once, at construction, so a later change in sp
        // info does not reach this item until a new ViewModel is created.
        val screenItem = when (type) {
            REQUEST_CREDIT -> RequestCredit(
                R.string.request_credit,
                spInfoManager.requireSpInfo().isEligibleForCreditRequest
            )

            GET_BILLING_HELP -> Billing(R.string.get_billing_help, ::onBillingStatementClick)
            PAUSE_LEADS -> PauseLeads(R.string.pause_leads, R.color.gray_6, ::onLeadFlowManagementClick)
            ADJUST_MEMBERSHIP -> AdjustMembership(R.string.adjust_membership)
            REPORT_BUG ->
                ReportBug(R.string.report_bug, false, ::startFeedbackEmailActivity)

            REQUEST_FEATURE ->
                RequestFeature(R.string.request_feature, false, ::startFeedbackEmailActivity)

            OTHER -> HelpScreenItem.Other(R.string.other, ::startFeedbackEmailActivity)
        }
        // The lambda ignores the previous value, so this simply replaces the initial null with the
        // chosen item.
        _uiState.update { screenItem }
    }

    /**
     * Launches a separate coroutine per event so that callers, including the IO-dispatched flow in
     * startFeedbackEmailActivity, need not suspend. viewModelScope runs on the main dispatcher, so
     * emission from a main-thread click starts at once, while a call from IO is queued onto main.
     */
    private fun postEvent(event: HelpAction) {
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * The account number is the raw id text, so an unknown id of -1 shows here as "-1", while
     * buildFeedbackEmailBody prints "[Unknown]" for it. The device type is a formatted resource
     * built from manufacturer and model.
     */
    private fun createHelpData(entityId: Long) = HelpData(
        deviceType = resourceProvider.getFormattedString(
            R.string.device_type,
            buildInfoProvider.manufacturer,
            buildInfoProvider.model
        ),
        carrier = envUtilsProvider.getCarrierName(),
        accountNumber = entityId.toString(),
        osVersion = buildInfoProvider.osVersion,
        appVersion = envUtilsProvider.getVersionName()
    )

    /**
     * Recomputed on each read from the same type. These are fixed English strings, separate from
     * the title resources that setUpUiState passes into the screen items. The when must stay
     * exhaustive like the others.
     */
    val screenTitle: String
        get() = when (type) {
            REQUEST_CREDIT -> "Request Credit"
            GET_BILLING_HELP -> "Get Billing Help"
            PAUSE_LEADS -> "Pause Leads"
            ADJUST_MEMBERSHIP -> "Adjust Membership"
            REPORT_BUG -> "Report Bug"
            REQUEST_FEATURE -> "Request Feature"
            OTHER -> "Other"
        }
}
