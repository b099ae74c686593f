/*
 * Drives the lead details screen: it loads one lead, caches it in leadData, turns it into the
 * screen's sections and status, picks the bottom sheet to show, and answers the adapter's and the
 * more-actions menu's callbacks. The main path is refreshAllData: it loads the lead on the IO
 * dispatcher, stores it, rebuilds the info section, title and outdated-info message, marks the
 * lead viewed, chooses a bottom sheet, and then combines five section flows into uiState.items.
 * One-off UI effects go out as LeadDetailsAction values through sendEvent and the events flow,
 * while lasting state lives in uiState and asyncInfoSection. Most actions read leadData and only
 * log "no lead data" when it is null, so a load or restoreInstanceState must come first. Each
 * refresh cancels the previous load, item and map jobs so that only the newest load writes state.
 */
package com.norrino.pros.leaddetails.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.calendar.CalendarEventCreator
import com.norrino.pros.connectednumbers.repo.LeadsConnectedNumbersRepo
import com.norrino.pros.contactsmanager.LeadContactExporter
import com.norrino.pros.data.isCalled
import com.norrino.pros.data.isEmailed
import com.norrino.pros.leaddetails.AutoDismissNotificationUseCase
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem
import com.norrino.pros.leaddetails.data.LeadDetailsUiState
import com.norrino.pros.leaddetails.survey.ProLeadQualitySurveyTracker
import com.norrino.pros.leaddetails.views.LeadDetailsFragmentArgs
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.LeadCaller
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.sharedcomponents.QuickMessageUseCase
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import androidx.annotation.ColorRes
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.utilities.Result
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDisplay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import java.util.LinkedHashMap
import androidx.lifecycle.viewModelScope
import com.karumi.dexter.PermissionToken
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import com.norrino.sharedcomponents.analytics.model.events.ReviewRequest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.geolocator.LocationResult
import com.norrino.pros.utilities.kotlinextensions.ifNullOrEmpty
import com.norrino.sharedcomponents.analytics.model.events.ComponentDismiss
import io.reactivex.Single
import kotlinx.coroutines.flow.update
import android.view.View
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.leaddetails.data.ConfirmDialogContent
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.HistorySection.HistoryItem
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.NotesSection
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.NotesSection.NoteItem
import com.norrino.pros.utilities.kotlinextensions.prependText
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import androidx.annotation.VisibleForTesting
import com.norrino.pros.data.LeadCreditRequest.CreditRequestStatus
import com.norrino.pros.data.isExtensionMapped
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.Banner2Section
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.InfoSection
import kotlinx.coroutines.flow.map
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.formatFullAddress
import com.norrino.pros.utilities.DisplayFormats
import com.norrino.pros.utilities.Utility
import com.norrino.sharedcomponents.analytics.model.entities.LeadAttributes
import java.net.URLEncoder
import com.norrino.pros.connectednumbers.repo.LeadCallTrackingType
import com.norrino.pros.data.isWinJobs
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.combine
import android.os.Build
import android.os.Bundle
import com.norrino.pros.data.formatAddressLine
import com.norrino.pros.data.formatCityStateZip
import com.norrino.pros.data.isAngi
import com.norrino.pros.data.isFirstResponder
import com.norrino.pros.data.encourageOutreachEligible
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.flowOf
import org.joda.time.DateTime
import org.joda.time.Days
import com.norrino.pros.data.isClosed
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.utilities.kotlinextensions.formatWithPattern
import com.norrino.sharedcomponents.PhoneCallLog
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.math.max
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat
import retrofit2.HttpException
import com.norrino.pros.utilities.kotlinextensions.longOrZero
import com.norrino.pros.data.CallTrackingState
import com.norrino.pros.data.callTrackingState
import com.norrino.pros.data.isUncalled
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem.NextSteps
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem.NextSteps.Variant.FinalUpdate
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem.NextSteps.Variant.PostCall
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem.NextSteps.Variant.PostMessage
import com.norrino.pros.utilities.kotlinextensions.capitalizeWords
import com.norrino.pros.utilities.kotlinextensions.titleCase
import com.norrino.pros.data.LeadActivityType
import com.norrino.pros.utilities.ApiConstants
import android.os.Parcelable
import com.norrino.pros.leaddetails.data.LeadDetailsButtonsItem
import kotlinx.parcelize.Parcelize


/**
 * Implements the adapter's and the more-actions view's listener interfaces, so taps on list items
 * and menu options call these methods directly. userPermissionManager is injected as a Provider
 * and resolved by getProType on each call.
 */
@HiltViewModel
class LeadDetailsViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val schedulerProvider: SchedulerProvider,
  private val resourceProvider: ResourceProvider,
  private val dispatcherProvider: DispatcherProvider,
  private val spInfoManager: SpInfoManager,
  private val spInfoRepository: SpInfoRepository,
  internal val leadDetailsManager: LeadDetailsManager,
  private val reviewsManager: ReviewsManager,
  internal val oppLeadManager: OpportunityLeadManager,
  private val contactsManager: LeadContactExporter,
  private val dateUtility: DateFormatter,
  private val geoLocatorHelper: GeoLocatorHelper,
  private val staticMapBuilder: com.mapbox.api.staticmap.v1.MapboxStaticMap.Builder,
  private val eventCreator: CalendarEventCreator,
  private val leadCaller: LeadCaller,
  private val localPushNotificationManager: LocalPushNotificationManager,
  private val shouldShowSendQuickMessageView: QuickMessageUseCase,
  private val connectedNumbersRepo: LeadsConnectedNumbersRepo,
  private val analyticsInterface: AnalyticsInterface,
  private val proLeadQualitySurveyManager: ProLeadQualitySurveyTracker,
  private val userPermissionManager: Provider<UserPermissionManager>,
  private val autoDismissNotificationUseCase: AutoDismissNotificationUseCase,
) : ViewModel(), LeadDetailsAdapter2.Listener, LeadDetailsMoreActionsView.MoreActionsListener {

  /**
   * Navigation arguments are read once at construction. They fix the template id, entry point and
   * push flags for the view model's life; only leadId can later be replaced, by loadLead.
   */
  private val safeArgs: LeadDetailsFragmentArgs =
    LeadDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

  /**
   * Holds the title, the item list and the scrollToTop flag. loadLead resets it to defaults, and
   * refreshAllData fills it in; the UI sees it only through uiState.
   */
  private val _uiState = MutableStateFlow(LeadDetailsUiState())

  /**
   * The one cached lead that nearly every method reads. refreshAllData, updateLeadStatus,
   * onClickMarkAsCalled and restoreInstanceState replace it. It is null until the first of these
   * completes, and it is written from coroutines running on the IO dispatcher.
   */
  internal var leadData: LeadData? = null
  /**
   * The collector that combines the five section flows into uiState.items. refreshAllData cancels
   * it before starting a new one, so an older lead's sections cannot overwrite the newer list.
   */
  var itemsJob: Job? = null
  /**
   * Geocoding job for the map; loadMap and refreshAllData cancel it before starting another.
   */
  private var loadMapJob: Job? = null
  /**
   * The running lead fetch from refreshAllData. refreshAllData and cancelJobs cancel it.
   */
  private var loadLeadDetailsJob: Job? = null
  /**
   * This job is launched in a fresh CoroutineScope rather than viewModelScope, so it stops only
   * when checkConnectedNumbers, onPauseCleanup or cancelJobs cancels it.
   */
  private var connectedNumberCheckJob: Job? = null

  /**
   * A var because loadLead can switch the screen to another lead. initialAdditionalProperties
   * below keeps the id from construction.
   */
  private var leadId = safeArgs.leadId
  /**
   * hasPushTemplate treats any value above zero as "opened from a push template".
   */
  private val pushTemplateId = safeArgs.templateId
  private val entryPointId = safeArgs.entryPointId
  private val isJobDetails: Boolean = safeArgs.isJobDetails
  /**
   * Starts from the isJobDetails argument. refreshAllData then overwrites it from the loaded lead,
   * and from that point it renames analytics events and routes determineWhichBottomSheetToShow to
   * the actions sheet.
   */
  var isWinJobs = isJobDetails
  /**
   * The three push flags only choose the event name in trackScreenOpened. isStatusChange also
   * makes isActionEnabled true, which selects the FinalUpdate next-steps card.
   */
  val isChasePush: Boolean = safeArgs.isChasePush
  val isStatusChange: Boolean = safeArgs.isStatusChange
  val isChangedPro: Boolean = safeArgs.changedPro

  // Send Event
  private val _events = MutableSharedFlow<LeadDetailsAction>()

  /**
   * Set to true after a text or contact action, and reset to false each time the next-steps card
   * is built. While true, shouldShowNextStepsBottomSheet answers true and
   * shouldShowContactBottomSheet answers false.
   */
  private var showNextStepsBottomSheet = false
  /**
   * Passed as addToContacts in ShowMoreActions. determineWhichMenuItemsToShow sets it to true; a
   * found contact or a declined permission request sets it back to false.
   */
  private var showMenuItemAddToContacts = false

  /**
   * The seven statuses offered in the status popup, each prebuilt with its label and color. They
   * are built during construction, so the labels are resolved once. findCurrentStatusItem reuses
   * these entries whenever the lead's status is one of them.
   */
  private val selectableStatuses =
    listOf(
        LeadStatus.Initial,
        LeadStatus.ContactAndQualify,
        LeadStatus.Selling,
        LeadStatus.Connected,
        LeadStatus.InProgressWon,
        LeadStatus.ClosedWon,
        LeadStatus.ClosedLost
    ).map {
      LeadDetailsAdapterItem.InfoSection.StatusInfo(
        it,
        displayText = it.getStatusLabel(),
        color = it.getStatusColor()
      )
    }

  /**
   * Keeps logWinJobsEvent to one call per view model, even across refreshes. trackScreenOpened, by
   * contrast, runs on every refresh of a win-jobs lead.
   */
  var logWinJobs = true

  /**
   * The sheet most recently passed to showBottomSheet(changeMonetizationType, data). The
   * two-argument showBottomSheet(sheetToShow, onShow) compares against it to skip sending the same
   * sheet twice.
   */
  private var bottomSheetData: LeadDetailsBottomSheetItem = LeadDetailsBottomSheetItem.Empty

  /**
   * The top info section. refreshLeadInfoSection replaces it whole, refreshInfoSection changes
   * only the status, loadMap changes only mapResult, and the banner dismissal changes only
   * showAutoStatusBanner. Since itemsJob collects it, each change rebuilds the item list.
   */
  private val _asyncInfoSection = MutableStateFlow(LeadDetailsAdapterItem.InfoSection())

  val asyncInfoSection = _asyncInfoSection.asStateFlow()

  /**
   * Captured at construction with the navigation lead id. trackScreenOpened drops null values from
   * it before sending.
   */
  var initialAdditionalProperties: Map<String, Any?> = mapOf("leadId" to leadId)

  /**
   * loadLead only resets state and the bottom sheet; fetching starts with refreshAllData, for
   * example from onResumeCleanup. init runs before hasContacted below is assigned, so nothing
   * reached from here may read it.
   */
  init {
    loadLead(leadId)
  }

  // A lead counts as contacted once it was called, e-mailed, otherwise reached,
  // or its status has reached Connected.
  val hasContacted: Flow<Boolean> = flow {
    // The flow is cold, so these checks run again on every collection against whatever leadData
    // holds at that moment. The cheap flags on the cached lead come first, and the network-backed
    // leadHasMessages runs only when both are false. With no lead, leadHasMessages emits false and
    // the status defaults to 0, so the result is false.
    when {
      leadData?.spLead?.isCalled == true -> emit(true)
      leadData?.spLead?.isEmailed == true -> emit(true)
      // leadHasMessages turns any error, including having no lead, into false, so this branch
      // never throws.
      leadHasMessages().first() -> emit(true)
      (leadData?.spLead?.leadMgmtStatusId ?: 0) >= LeadStatus.Connected.code -> emit(true)
      else -> emit(false)
    }
  }

  companion object {
    /**
     * "LEAD" is the same literal key that saveInstanceState and restoreInstanceState use for the
     * parcelled LeadData.
     */
    const val LEAD_DATA = "LEAD"
    private const val LEAD_DETAILS_APPOINTMENT_UPDATE_EXCEPTION = "lead details appointment update exception"
    const val LEAD_DETAILS_ENTRY_POINT_ID = "ENTRY_POINT_ID"
    const val LEAD_DETAILS_IS_CHANGED_PRO = "IS_CHANGED_PRO"
    const val LEAD_DETAILS_IS_JOB_DETAILS = "IS_JOB_DETAILS"
    const val LEAD_DETAILS_IS_STATUS_CHANGE = "IS_STATUS_CHANGE"
    const val LEAD_DETAILS_LEAD_ID = "LEAD_ID"
    const val LEAD_DETAILS_MODAL_SHEET_LISTENER = "LEAD_DETAILS_MODAL_SHEET_LISTENER"
    const val LEAD_DETAILS_MODAL_SHEET_LISTENER_EXPAND_BOTTOM_SHEET =
      "LEAD_DETAILS_MODAL_SHEET_LISTENER_EXPAND_BOTTOM_SHEET"
    const val LEAD_DETAILS_MODAL_SHEET_LISTENER_PROGRESS_STATUS_CODE =
      "LEAD_DETAILS_MODAL_SHEET_LISTENER_PROGRESS_STATUS_CODE"
    const val LEAD_DETAILS_MODAL_SHEET_LISTENER_REFRESH_SCROLL_TO_TOP =
      "LEAD_DETAILS_MODAL_SHEET_LISTENER_REFRESH_SCROLL_TO_TOP"
    const val LEAD_DETAILS_MODAL_SHEET_LISTENER_SEND_MESSAGE_EVENT =
      "LEAD_DETAILS_MODAL_SHEET_LISTENER_SEND_MESSAGE_EVENT"
    const val LEAD_DETAILS_PUSH_NOTIF_CHASE = "PUSH_NOTIF_CHASE"
    const val LEAD_DETAILS_TEMPLATE_ID = "TEMPLATE_ID"

        /**
         * A one-element list with both ids turned into strings. getLeadAttributes passes it to
         * page-view events.
         */
        fun toLeadAttributes(lead: SpLead) = listOf(LeadAttributes(leadId = lead.leadId.toString(), leadType = lead.leadTypeId.toString()))

        /**
         * The leadId/leadTypeId pair that buildLeadMap attaches to click and screen events.
         */
        fun toAnalyticsMap(lead: SpLead) = mapOf("leadId" to lead.leadId, "leadTypeId" to lead.leadTypeId)

        @Parcelize
        data class LeadData(val spLead: SpLead, val loadedFrom: LoadedFrom) : Parcelable {
            fun isLoadedFromApi() = loadedFrom == LoadedFrom.API
            enum class LoadedFrom {
                API, Persistence
            }
        }
}

    private fun getMapResult(addressData: String): Flow<Result<LeadDetailsAdapterItem.InfoSection.MapData, Throwable>> {
        // A geocoding failure is caught and logged and answered as an error result (the map is
        // hidden), and no map-view event is logged. The geocoding and the analytics call both run
        // on the IO dispatcher.
        return flow {
            // buildStaticMap always wraps the builder in Ok, so the Error result below can only
            // come from an exception thrown by geocoding or by the analytics call.
            val result = buildStaticMap(geoLocatorHelper.geocodeAddress(addressData))

            analyticsInterface.trackSnowplowEvent(
                ComponentDisplay(),
                listOf(ComponentAttributes(label = AnalyticsUserAction.JOB_LOCATION_MAP_VIEW.description))
            )
            emit(result)
        }.catch { Timber.e(it); emit(Result.Error(it)) }
            .flowOn(dispatcherProvider.IO)
    }

    /**
     * Gives an empty map before the lead loads, so analytics calls can pass it without a null
     * check.
     */
    private fun buildLeadMap(): Map<String, Any> {
        return leadData?.spLead?.let { toAnalyticsMap(it) } ?: LinkedHashMap()
    }

    /**
     * Resolves the Provider on every call, so each check sees the current proType.
     */
    private fun getProType(): ProTypeManager.ProType {
        return userPermissionManager.get().proType
    }

    @ColorRes
    private fun LeadStatus?.getStatusColor(): Int {
        // A null status (none set yet) gets its own unassigned color. Any status not listed, such
        // as ClosedLost, falls back to gray.
        return when (this) {
            LeadStatus.Initial -> R.color.status_initial
            LeadStatus.Selling -> R.color.status_selling
            LeadStatus.ContactAndQualify -> R.color.status_contact_qualify
            LeadStatus.Connected -> R.color.status_connected
            LeadStatus.InProgressWon -> R.color.haOrange
            LeadStatus.EstimateSent -> R.color.status_estimate_sent
            LeadStatus.InvoiceSent -> R.color.status_invoice_sent
            LeadStatus.PaymentReceived -> R.color.status_payment_received
            LeadStatus.ClosedWon -> R.color.status_closed_won_job
            null -> R.color.statusUnassignedStroke
            else -> R.color.gray_6
        }
    }

    /**
     * A null status gives the "set status" prompt. Any status not listed gets the generic closed
     * label. The string is resolved through resourceProvider when the method is called.
     */
    private fun LeadStatus?.getStatusLabel(): String {
        val setStatus = when (this) {
            LeadStatus.Initial -> R.string.lead_status_initial
            LeadStatus.Selling -> R.string.lead_status_selling
            LeadStatus.ContactAndQualify -> R.string.lead_status_contact
            LeadStatus.Connected -> R.string.lead_status_connected
            LeadStatus.EstimateSent -> R.string.lead_status_estimate_sent
            LeadStatus.InProgressWon -> R.string.lead_status_in_progress
            LeadStatus.InvoiceSent -> R.string.lead_status_invoice_sent
            LeadStatus.PaymentReceived -> R.string.lead_status_payment_received
            LeadStatus.ClosedWon -> R.string.lead_status_closed_won
            LeadStatus.ClosedLost -> R.string.lead_status_closed_lost
            LeadStatus.ClosedCancelled -> R.string.lead_status_closed_cancelled
            null -> R.string.set_status
            else -> R.string.closed
        }
        return resourceProvider.getString(setStatus)
    }

    // Builds a map from alternating key/value arguments; odd or empty input gives an empty map
    private fun toParamMap(vararg args: Any): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        // Keys are turned into strings in pairs. For example, ("leadId", 42) gives {leadId=42},
        // while ("a", 1, "b") has an odd size and gives an empty map, as does a call with no
        // arguments.
        if (args.isNotEmpty() && args.size % 2 == 0) {
            var i = 0
            while (i < args.size) {
                map[args[i].toString()] = args[i + 1]
                i += 2
            }
        }
        return map
    }

    /**
     * Sends two click events at once, then runs the requestClosedReview call on the IO dispatcher
     * with a loading dialog around it. The call ends in a ShowReviewRequestSent event on every
     * path; only an explicit success == false shows the server's message and does nothing on
     * dismiss.
     */
    private fun handleRequestClosedReview() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.REQUEST_REVIEW_MODAL.description,
            AnalyticsUserAction.SEND_REQUEST_REVIEW.description
        )
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(
                clickDescription = AnalyticsUserAction.REQUEST_REVIEW_CTA_TAPPED.description
            ),
            listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.SEND_REQUEST.description,
                    componentScreen = AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )
        flow<Unit> {
            // Throwing here sends control to the catch below, which still shows the sent message.
            val data = leadData ?: throw Exception("no lead data")
            // blockingGet waits for the Rx call inside the flow, which flowOn below places on the
            // IO dispatcher.
            val response = reviewsManager.requestClosedReview(
                data.spLead.serviceRequestId,
                data.spLead.consumerId
            ).blockingGet()
            // an explicit failure shows the server message, anything else counts as sent
            if (response?.success == false) {
                sendEvent(
                    LeadDetailsAction.ShowReviewRequestSent(
                        message = response?.message.orEmpty(),
                        onDismiss = {}
                    )
                )
            } else {
                val location = AnalyticsScreenLocation.REVIEW_REQUEST_SENT_MODAL
                analyticsInterface.trackScreenView(location.description)
                analyticsInterface.trackScreenView(location.description)
                analyticsInterface.trackClick(ReviewRequest())

                sendEvent(
                    LeadDetailsAction.ShowReviewRequestSent(
                        message = resourceProvider.getQuantityString(
                            R.plurals.review_request_comm_sent,
                            1
                        ),
                        onDismiss = { refreshAllData() }
                    )
                )
            }
        }.catch {
            // Any error, from the request or from missing data, still shows the sent message.
            // Dismissing it refreshes the lead data.
            Timber.e(it)
            sendEvent(
                LeadDetailsAction.ShowReviewRequestSent(
                    message = resourceProvider.getQuantityString(
                        R.plurals.review_request_comm_sent,
                        1
                    ),
                    onDismiss = { refreshAllData() }
                )
            )
        }.onStart {
            // onStart runs before the request, and onCompletion runs after success or after the
            // catch, so the dialog is dismissed on every path.
            sendEvent(LeadDetailsAction.ShowLoadingDialog(R.string.rating_request_send_dialog))
        }.onCompletion {
            sendEvent(LeadDetailsAction.DismissLoadingDialog)
        }.flowOn(dispatcherProvider.IO).launchIn(viewModelScope)
    }

    private fun closeBottomSheet() {
        // Sends an Empty sheet directly, without updating bottomSheetData.
        sendEvent(LeadDetailsAction.ShowBottomSheet(LeadDetailsBottomSheetItem.Empty, false))
    }

    private fun onNextStepsStatusUpdateError(throwable: Throwable) {
        Timber.e(throwable, "Error updating lead status from 'next steps'")
    }

    /**
     * Runs when the user agrees in the prompt that handleStatusChange raises for ClosedWon.
     */
    private fun onStatusReviewAlertSendRequest() {
        trackEvent("Lead Details Status Review Alert: Send Request")
        handleRequestClosedReview()
    }

    /**
     * By this point updateLeadStatus has already replaced leadData with the refetched lead, so
     * findCurrentStatusItem reports the status the server returned. A ClosedWon status then leads
     * to the prompt in handleStatusChange.
     */
    private fun onStatusUpdateSuccess(status: LeadDetailsAdapterItem.InfoSection.StatusInfo) {
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(
                clickDescription = AnalyticsUserAction.LEAD_STATUS_SELECTED.description
            ),
            listOf(
                ComponentAttributes(
                    label = status.status?.name
                )
            )
        )
        sendEvent(LeadDetailsAction.UpdateStatusSuccess(findCurrentStatusItem()))
        status.status?.let { handleStatusChange(it) }
    }

    private fun onStatusReviewAlertNoThanks() {
        trackEvent("Lead Details Status Review Alert: No Thanks")
    }

    private fun onStatusUpdateError(status: LeadDetailsAdapterItem.InfoSection.StatusInfo) {
        // the failure event offers a retry with the same status
        sendEvent(LeadDetailsAction.UpdateStatusFailed { notifyStatusChanged(status) })
    }

    /**
     * True when a lookup key is found. findContactIdForLead already turns a failure into "", which
     * gives false here; an exception thrown anyway is treated as "exists", which hides the
     * add-to-contacts item in updateMenuItems.
     */
    private fun contactExists(): Flow<Boolean> = flow {
        val contactStatus = findContactIdForLead().blockingGet()
        emit(!contactStatus.isBlank())
    }.catch { emit(true) }

    /**
     * Hands the user's choice back to the Dexter token so the pending permission request either
     * resumes or ends.
     */
    private fun showPermissionRationale(token: PermissionToken) {
        sendEvent(
            LeadDetailsAction.ShowContactsPermissionRationale(
                onContinue = { token.continuePermissionRequest() },
                onCancel = { token.cancelPermissionRequest() }
            )
        )
    }

    private fun trackInsightView() {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.LEAD_DETAILS_INSIGHT.description)
        analyticsInterface.trackEvent(eventName = AnalyticsScreenLocation.LEAD_DETAILS_INSIGHT.description)
    }

    /**
     * Sends the same rationale event as showPermissionRationale, bound to the given token.
     */
    private fun emitPermissionEvent(permissionToken : PermissionToken) =
        sendEvent(LeadDetailsAction.ShowContactsPermissionRationale(
            onContinue = { permissionToken.continuePermissionRequest() },
            onCancel = { permissionToken.cancelPermissionRequest() }
        ))

    /**
     * Only a permanent denial produces a dialog, which offers to open the app's permission
     * settings; a temporary denial sends nothing.
     */
    private fun showPermissionDeniedDialog(permanentlyDenied: Boolean) {
        if (permanentlyDenied) {
            sendEvent(
                LeadDetailsAction.ShowContactsPermissionRationale(
                    onSettings = { sendEvent(LeadDetailsAction.NavigateToContactsPermissionSettings) },
                    onCancel = { }
                )
            )
        }
    }

    /**
     * Runs after permission is granted. If a matching contact already exists, it tells the user
     * and re-runs the menu decision; otherwise it opens the insert-contact screen with the lead's
     * details.
     */
    private fun contactPermissionGranted() {
        flow<Unit> {
            val contactExists = contactExists()
                .first()
            if (contactExists) {
                sendEvent(LeadDetailsAction.InformContactAlreadyExists)
                determineWhichMenuItemsToShow()
            } else {
                emitContactsEvent()
            }
        }
            .catch { Timber.e(it) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    private fun loadLeadData(): Flow<LeadData> = flow {
        // The !! turns a null result into a NullPointerException. refreshAllData's catch reports
        // it like any other load error and offers a retry.
        val lead = leadDetailsManager.getLead(leadId).blockingGet()!!

        // Every load through this path is marked API, so refreshAllData hides the outdated-info
        // message after it.
        val leadData = LeadData(lead, Companion.LeadData.LoadedFrom.API)
        emit(leadData)
    }.flowOn(dispatcherProvider.io)

    /**
     * Shows the item first, then asks the UI to check the contacts permission with updateMenuItems
     * as the callback. That callback hides the item again if the contact exists.
     */
    private fun determineWhichMenuItemsToShow() {
        showMenuItemAddToContacts = true
        sendEvent(LeadDetailsAction.CheckPermissionToReadContacts(::updateMenuItems))
    }

    /**
     * Credit requests are offered unless the SP carries the BlockCreditsForSP attribute.
     */
    private fun canRequestCredits(): Boolean = !spInfoManager.userAttribute(UserAttribute.BlockCreditsForSP)

    private fun buildStaticMap(
        locationResult: LocationResult
    ): Result<LeadDetailsAdapterItem.InfoSection.MapData, Throwable> {
        // Sets the style, zoom and retina options on the injected builder, with the camera
        // centered on the geocoded point. The result is always Ok.
        val mapBuilder = staticMapBuilder
            .styleId("light-v10")
            .cameraPoint(locationResult.point)
            .retina(true)
            .cameraZoom(10.7)
        return Result.Ok(LeadDetailsAdapterItem.InfoSection.MapData(mapBuilder, true))
    }

    private fun onAutoStatusBannerClicked() {
        sendEvent(LeadDetailsAction.ShowAutoStatusUpdatesInfo)
    }

    private fun onAutoStatusBannerDismissed() {
        // The banner is hidden locally first, so it disappears at once, before the use case and
        // the analytics calls run.
        _asyncInfoSection.update { it.copy(showAutoStatusBanner = false) }
        autoDismissNotificationUseCase.dismissBannerIfSplitEnabled()
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEADS_DETAILS.description,
            AnalyticsScreenLocation.LEADS_DETAILS_AUTO_STATUS_DISMISSAL.description
        )
        analyticsInterface.trackSnowplowEvent(
            ComponentDismiss(),
            listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.AUTOMATED_STATUS_UPDATES_BANNER.description
                )
            )
        )
    }

    private fun callFromLeadDetails() {
        handleContactEvent("Lead Details: Call")
    }

    private fun messageFromLeadDetails() {
        trackLeadEvent("Lead Details: Message button")
    }

    private fun textFromLeadDetails() {
        trackPhoneCallEvent("Lead Details: Text")
    }

    private fun emailFromLeadDetails() {
        trackEvent("Lead Details: Email")
        onEmailClicked()
    }

    // Falls back to a generic "homeowner" label when the consumer's first name is missing
    private fun newPhotoMessage(): String =
        resourceProvider.getString(
            R.string.pipeline_new_photo_message,
            leadData?.spLead?.consumerFirstName.ifNullOrEmpty { resourceProvider.getString(R.string.homeowner) }
        )

    private fun findContactIdForLead(): Single<String> {
        // A lead that is not loaded searches with empty first and last names.
        val firstName = leadData?.spLead?.consumerFirstName ?: ""
        val lastName = leadData?.spLead?.consumerLastName ?: ""
        // An empty result and an error both become "", so contactExists sees a blank key and
        // answers false.
        return contactsManager.findContactLookupKeyAsync(firstName, lastName).map { it.orEmpty() }
            .toSingle("")
            .onErrorReturnItem("")
    }

    private fun emitContactsEvent() {
        // Copied to a local value so the null check and the use below see the same lead.
        val currentLeadData = leadData
        if (currentLeadData != null) {
            this.sendEvent(LeadDetailsAction.NavigateToAddContact(contactsManager.buildInsertContactIntent(currentLeadData.spLead)))
        } else Timber.d("no lead data")
    }

    private fun emitLeadDataEvent() {
        val currentLeadData = leadData
        if (currentLeadData != null) {
            // Opens the credit ticket request screen for the cached lead.
            sendEvent(LeadDetailsAction.NavigateToCreditTicketRequest(currentLeadData.spLead))
        } else Timber.d("no lead data")
    }

    /**
     * The callback from CheckPermissionToReadContacts. With false nothing happens; with true the
     * contact lookup runs on the IO dispatcher and hides the menu item if a contact is found or
     * the lookup throws.
     */
    internal fun updateMenuItems(updateMenuItems: Boolean) {
        if (updateMenuItems) {
            flow<Unit> {
                val isGranted = contactExists().first()
                if (isGranted) {
                    showMenuItemAddToContacts = false
                }
            }
                .catch { Timber.e(it) }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)
        }
    }

    fun showBottomSheet(
        changeMonetizationType: () -> Unit = {},
        data: LeadDetailsBottomSheetItem
    ) {
        // Stored before the event is sent, so the de-duplicating overload compares later sheets
        // against this one. The second ShowBottomSheet flag is true only for ConfirmDialogContent
        // whose isEnabled is true.
        this.bottomSheetData = data
        sendEvent(
            LeadDetailsAction.ShowBottomSheet(
                data,
                (data as? ConfirmDialogContent)?.isEnabled ?: false
            )
        )
        // sendEvent only launches a coroutine, so this callback can run before the UI receives the
        // sheet. runCatching swallows any exception it throws.
        runCatching {
            changeMonetizationType.invoke()
        }
    }

    override fun onStatusClicked(
        statusView: View,
        currentStatus: LeadDetailsAdapterItem.InfoSection.StatusInfo
    ) {
        trackEvent("Lead Details: Status")
        trackPageView("Lead Details Status")
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.LEAD_DETAILS_SET_STATUS_DROP_DOWN.description,
            buildLeadMap()
        )

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.SET_STATUS_DROPDOWN_TAPPED.description)
        )

        // The popup lists the seven selectable statuses minus the current one. remove drops an
        // entry only if one equals currentStatus, so a current status outside the seven leaves all
        // seven in the list.
        val previouslySelectableStatuses = selectableStatuses.toMutableList().apply {
            remove(currentStatus)
        }
        sendEvent(
            LeadDetailsAction.ShowStatusPopup(statusView, currentStatus, previouslySelectableStatuses)
        )
    }

    override fun onMessageClicked() {
        // trackLeadEvent also clears the guided call reminder and sends NavigateToChat, so this
        // opens the chat before the analytics below are sent.
        trackLeadEvent("Lead Details: Message button")
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.MESSAGE.description,
            buildLeadMap()
        )

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.CUSTOMER_CONTACT_BUTTON_TAPPED.description),
            listOf(
                ComponentAttributes(
                    AnalyticsUserAction.BUTTON_TEXT_MESSAGE.description,
                    AnalyticsUserAction.HEADER.description,
                    AnalyticsScreenLocation.LEADS_DETAILS.description
                )
            )
        )
    }

    override fun onEmailClicked() {
        // Navigation is sent first and analytics after. Without a lead neither happens, only a
        // debug log.
        leadData?.let {
            sendEvent(LeadDetailsAction.NavigateToEmail(it.spLead))
            analyticsInterface.trackClick(
                AnalyticsScreenLocation.LEAD_DETAILS.description,
                AnalyticsUserAction.EMAIL.description,
                buildLeadMap()
            )

            analyticsInterface.trackSnowplowEvent(
                MobileItemClick(AnalyticsUserAction.HOMEOWNER_EMAIL_TAPPED.description)
            )
        } ?: Timber.d("no lead data")
    }

    /**
     * With permission, it opens the insert-contact screen. Without it, it asks again: granting
     * opens the screen, and either of the other two outcomes hides the menu item.
     */
    private fun onMoreActionsAddToContactsPermissionResponse(allowed: Boolean) {
        if (allowed) {
            emitContactsEvent()
        } else {
            sendEvent(
                LeadDetailsAction.RequestPermissionToReadContacts(
                    { emitContactsEvent() },
                    { showMenuItemAddToContacts = false },
                    { showMenuItemAddToContacts = false }
                )
            )
        }
    }

    fun getNotesSection(): Flow<NotesSection> =
        flow {
            val spLead = leadData?.spLead
            // Newest notes come first. With no lead, or a lead whose notes are null, the exception
            // goes to the catch, which only logs, so the flow completes without emitting anything.
            val sortedNotes = spLead?.notes?.sortedByDescending { it.createDate } ?: run {
                throw Exception("no lead data")
            }

            val notes = sortedNotes.map {
                NoteItem(it.activityId, formatActivityDate(it), it.message.orEmpty())
            }

            emit(NotesSection(notes))
        }.catch {
            Timber.e("emitNotesSection exception ${it.localizedMessage}")
        }

    private fun formatActivityDate(leadActivity: LeadActivity): String {
        // Prefers the edit date over the creation date; with neither, the note has an empty
        // timestamp.
        val activityDate = leadActivity.modifyDate ?: (leadActivity.createDate)

        return activityDate?.let {
            dateUtility.formatLeadDateTime(it)
        }.orEmpty()
    }

    fun createActivityItem(
        item: LeadActivity,
        formattedDate: String
    ): HistoryItem {
        // Falls back to the current time so the item always has a date. The activity's details
        // text becomes the item's message.
        val date = item.modifyDate ?: item.createDate ?: Date()
        val subject = item.subject.orEmpty()
        val details = item.details.orEmpty()

        return HistoryItem(date, formattedDate, subject, details)
    }

    fun createActivityItemWithAction(item: LeadActivity, formattedDate: String) =
        item.run {
            // The message body becomes the item's text, and the tap action reads leadData when
            // tapped to open that message's detail.
            HistoryItem(
                modifyDate ?: createDate ?: Date(),
                formattedDate,
                subject.orEmpty(),
                message.orEmpty(),
                { leadData?.let { data -> sendEvent(LeadDetailsAction.NavigateToHistoryMessageDetail(data.spLead, this)) } }
            )
        }

    private fun formatTalkTime(callDuration: Long): String {
        // Each unit is taken modulo the next larger one, so whole days are dropped. 3725 seconds
        // gives hours 1, minutes 2 and seconds 5, built as "1 hr 2 min 5 sec"; 120 seconds gives
        // "2 min 0 sec".
        val hours = TimeUnit.SECONDS.toHours(callDuration) % 24
        val minutes = TimeUnit.SECONDS.toMinutes(callDuration) % 60
        val seconds = TimeUnit.SECONDS.toSeconds(callDuration) % 60
        val formattedDurationString = buildString {
            if (hours > 0) {
                append("$hours hr ")
            }
            if (minutes > 0) {
                append("$minutes min ")
            }
            // A zero duration is shown as "1 sec"
            append("${if (hours <= 0 && minutes <= 0 && seconds <= 0) 1 else seconds} sec")
        }

        return formattedDurationString.prependText("Talk Time: ")
    }

    fun markJobCompleted() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEADS_DETAILS_NEXT_STEPS.description,
            "Guided Final Update Card: Mark as Job Completed".lowercase(Locale.ROOT),
            buildLeadMap()
        )

        // Moves the lead to ClosedWon with loading events around the request. On success, the
        // ClosedWon prompt is raised.
        updateLeadStatus(
            LeadStatus.ClosedWon,
            { sendEvent(LeadDetailsAction.ShowLoading) },
            { sendEvent(LeadDetailsAction.HideLoading) },
            { lead ->
                handleStatusChange(LeadStatus.ClosedWon)

                // The refresh runs only if the returned lead is still the one the view model is
                // showing; loadLead may have switched leadId while the request was running.
                if (lead.leadId == leadId) {
                    refreshInfoSection()
                }
            },
            {
                Timber.e(it)
            }
        )
    }

    fun buildCallActivityItem(activity: LeadActivity, date: String): HistoryItem? {
        val activityText = activity.subject.orEmpty()

        // A subject containing "called", in any case, marks a call record. It is kept only when
        // the lead is loaded and not extension-mapped. Any other note is kept with its subject as
        // the title and no message.
        if (activityText.contains("called", ignoreCase = true)) {
            val spLead = leadData?.spLead

            if (spLead != null && !spLead.isExtensionMapped) {
                val activityDate = activity.modifyDate ?: activity.createDate ?: Date()
                val subject = activity.subject.orEmpty()
                return HistoryItem(activityDate, date, subject)
            } else {
                // Filter out call records for extension-mapped leads
                Timber.w("Ignoring call record for extension-mapped lead")
                return null
            }
        }

        val activityDate = activity.modifyDate ?: activity.createDate ?: Date()
        val subject = activity.subject.orEmpty()
        return HistoryItem(activityDate, date, subject)
    }

    fun onNextStepsNotPursuingJobs() {
        analyticsInterface.trackClick(
            screenName = AnalyticsScreenLocation.LEADS_DETAILS_NEXT_STEPS.description,
            description = AnalyticsUserAction.LEADS_NEXT_STEPS_NOT_PURSUING_JOBS.description,
            additionalProperties = buildLeadMap(),
        )
        // Opens the close-lead flow; nothing is sent without a loaded lead.
        leadData?.spLead?.let {
            sendEvent(LeadDetailsAction.NavigateToCloseLead(leadId = it.leadId))
        } ?: Timber.d("no lead data")
    }

    fun launchQualitySurvey() {
        // Only logged-in users get the survey. One ShowLeadQualitySurvey event is sent for each
        // value the entity id flow emits; the id itself is not used.
        if (spInfoManager.isLoggedIn()) {
            leadData?.spLead?.let { lead ->
                spInfoRepository.entityIdFlow
                    .map { sendEvent(LeadDetailsAction.ShowLeadQualitySurvey(lead)) }
                    .catch { Timber.e(it) }
                    .flowOn(dispatcherProvider.IO)
                    .launchIn(viewModelScope)
            } ?: Timber.d("ProLeadQualitySurvey: no lead data")
        }
    }

    fun trackQuickMessagePermissionsShown() {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.QUICK_MESSAGE_PERMISSIONS.description
        )
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.QUICK_MESSAGE_PERMISSIONS.description
        )
    }

    /**
     * Questions are ordered by displaySequence, with multiple answers joined by new lines. Five
     * fixed rows follow: date received, email, lead number, lead fee and lead type. Any row whose
     * question or answer is blank is dropped, so a lead with no display email has no Email row.
     */
    fun buildInfoSections(): List<InfoSection.QuestionAnswerViewObject> {
        val spLead = leadData?.spLead
        val emailLabel = resourceProvider.getString(R.string.email)

        return spLead?.let { lead ->
            val questions = lead.questions
                .orEmpty()
                .sortedBy { it.displaySequence }
                .map { question ->
                    InfoSection.QuestionAnswerViewObject(
                        question = question.displayText.orEmpty(),
                        answer = question.answers.joinToString("\n") { it.screenText },
                        tag = null,
                    )
                }

            // A lead with no creation date shows the current time as its date received.
            val date = lead.leadCreateDateTime ?: Date()
            val email = lead.consumerEmailForDisplay.orEmpty()
            val leadType = lead.leadTypeDisplayName.orEmpty()

            (questions + listOf(
                InfoSection.QuestionAnswerViewObject(
                    question = resourceProvider.getString(R.string.date_received),
                    answer = dateUtility.formatLeadDateTime(date),
                    tag = null,
                ),
                InfoSection.QuestionAnswerViewObject(
                    question = emailLabel,
                    answer = email,
                    tag = InfoSection.Tag.Email,
                ),
                InfoSection.QuestionAnswerViewObject(
                    question = resourceProvider.getString(R.string.lead_number),
                    answer = lead.serviceRequestId.toString(),
                    tag = InfoSection.Tag.Lead_Number,
                ),
                InfoSection.QuestionAnswerViewObject(
                    question = resourceProvider.getString(R.string.lead_fee),
                    answer = lead.toLeadFee(),
                    tag = InfoSection.Tag.Lead_Fee,
                    questionInfoToolTip = resourceProvider.getString(R.string.lead_details_question_tooltip)
                ),
                InfoSection.QuestionAnswerViewObject(
                    question = resourceProvider.getString(R.string.lead_type),
                    answer = leadType,
                    tag = InfoSection.Tag.Lead_Type,
                    answerInfoToolTip = if (isOpportunityLeadType(leadType))
                        resourceProvider.getString(R.string.lead_details_answer_tooltip) else ""
                )
            )).filter {
                it.question.isNotBlank() && it.answer.isNotBlank()
            }
        } ?: let {
            // With no lead, the info section gets no question rows at all.
            Timber.d("no lead data")
            emptyList()
        }
    }

    fun trackQuickMessagePermissionResult(isGranted: Boolean) {
        analyticsInterface.trackClick(
            screenName = AnalyticsScreenLocation.QUICK_MESSAGE_PERMISSIONS.description,
            description = if (isGranted)
                AnalyticsUserAction.QUICK_MESSAGE_PERMISSIONS_GRANTED.description
            else
                AnalyticsUserAction.QUICK_MESSAGE_PERMISSIONS_DENIED.description,
        )
    }

    fun refreshLeadDetails() {
        // Reloads without scrolling to the top; refreshLeadDetails2 only delegates here.
        refreshAllData()
    }

    fun buildLeadActivityItem(activity: LeadActivity, date: String): HistoryItem {
        val leadDate = activity.modifyDate ?: activity.createDate ?: Date()
        // Unlike createHistoryItem, the activity name becomes the title and the subject becomes
        // the message.
        val leadSubject = activity.activity.orEmpty()
        val leadDescription = activity.subject.orEmpty()
        return HistoryItem(leadDate, date, leadSubject, leadDescription)
    }

    fun onLeadDetailsClosed() {
        // The outdated-info message is hidden before the reload starts.
        sendEvent(LeadDetailsAction.HideOutdatedInfoMessage)
        refreshAllData()
    }

    fun getSecondBannerSection(): Flow<Banner2Section> = flow {
        val lead = leadData?.spLead
        // A credit status that fromId cannot map gives null here, which skips the credit banner.
        val creditStatus = lead?.leadCreditStatus?.let { CreditRequestStatus.fromId(it.toLong()) }
        val emergency = lead?.emergency == true
        // A submitted, approved or ineligible credit request outranks the emergency flag. The tint
        // and message below are picked in the same order: submitted, then approved, then
        // ineligible.
        val secondaryBannerSection = if (creditStatus != null && (creditStatus.isSubmitted()
            || creditStatus.isApproved()
            || creditStatus.isIneligible())) {
            Banner2Section(
                icon = R.drawable.ic_flag_blue,
                iconTint = when {
                    creditStatus.isSubmitted() -> R.color.credit_request_under_review
                    creditStatus.isApproved() -> R.color.credit_request_approved
                    else -> R.color.credit_request_ineligible
                },
                message = when {
                    creditStatus.isSubmitted() -> R.string.credit_request_banner_pending
                    creditStatus.isApproved() -> R.string.credit_request_banner_approved
                    else -> R.string.credit_request_banner_ineligible
                },
                isWinJobs = isWinJobs
            )
        } else if (emergency) {
            Banner2Section(icon = R.drawable.ic_emergency, message = R.string.emergency, isWinJobs = isWinJobs)
        } else {
            // An empty Banner2Section is emitted instead of nothing, so a collector always receives
            // exactly one value.
            Banner2Section()
        }
        emit(secondaryBannerSection)
    }

    /**
     * Clears the guided call reminder, starts the connected-number check that leads to the call
     * flow, builds the next-steps card and sets showNextStepsBottomSheet. All of this is skipped
     * without a lead; only the analytics event is still sent.
     */
    @VisibleForTesting
    fun trackContactEvent(event: String) {
        trackEvent(event)
        leadData?.spLead?.let {
            localPushNotificationManager.removeGuidedSuccessCallReminder(it.leadId, removeTimes = true)
            checkConnectedNumbers()
            onNextStepsContactAndQualify()
            showNextStepsBottomSheet = true
        } ?: Timber.d("no lead data")
    }

    /**
     * Clears the reminder and opens the chat for the loaded lead. Without a lead, only the
     * analytics event is sent.
     */
    fun trackLeadEvent(event: String) {
        trackEvent(event)
        leadData?.spLead?.let {
            localPushNotificationManager.removeGuidedSuccessCallReminder(it.leadId, removeTimes = true)
            sendEvent(LeadDetailsAction.NavigateToChat(it))
        } ?: Timber.d("no lead data")
    }

    @VisibleForTesting
    fun trackPhoneCallEvent(event: String) {
        // The extra arguments become {leadId=<id>} through toParamMap.
        trackEvent(event, "leadId", leadId)
        leadData?.spLead?.let { lead ->
            localPushNotificationManager.removeGuidedSuccessCallReminder(lead.leadId, removeTimes = true)
            // Only digits are kept, so "(12) 34-5" is sent as "12345". An absent mobile number
            // sends an empty string.
            sendEvent(LeadDetailsAction.SendText(lead.unformattedConsumerMobileNumber.orEmpty().filter { it.isDigit() }))
            onNextStepsContactAndQualify()
            showNextStepsBottomSheet = true
        } ?: Timber.d("no lead data")
    }

    /**
     * If the lead's status is one of the seven selectable ones, the prebuilt entry is returned.
     * Otherwise, for example EstimateSent, a fresh entry is built with its own label and color.
     * With no lead, the status is null and gets the "set status" label and the unassigned color.
     */
    fun findCurrentStatusItem(): LeadDetailsAdapterItem.InfoSection.StatusInfo {
        val currentStatus = leadData?.spLead?.let { LeadStatus.findByLeadMgmtStatus(it) }

        return selectableStatuses.firstOrNull { it.status == currentStatus }
                ?: LeadDetailsAdapterItem.InfoSection.StatusInfo(
                    status = currentStatus,
                    displayText = currentStatus.getStatusLabel(),
                    color = currentStatus.getStatusColor()
                )

    }

    fun onStatusSelected(status: LeadDetailsAdapterItem.InfoSection.StatusInfo) {
        // Statuses without an analytics name here are still sent to the server below, just without
        // a click event.
        val analyticsEventName = when(status.status) {
            LeadStatus.Selling -> "Lead Details Status: Selling"
            LeadStatus.InProgressWon -> "Lead Details Status: In Progress - Won Job"
            LeadStatus.InvoiceSent -> "Lead Details Status: Invoice Sent"
            LeadStatus.PaymentReceived -> "Lead Details Status: Payment Received"
            LeadStatus.ClosedWon -> "Lead Details Status: Closed - Won Job"
            LeadStatus.ClosedLost -> "Lead Details Status: Closed - Did Not Win Job"
            LeadStatus.Initial -> "Lead Details Status: Initial"
            LeadStatus.ContactAndQualify -> "Lead Details Status: Contact & Qualify"
            LeadStatus.Connected -> "Lead Details Status: Connected"
            else -> null
        }

        analyticsEventName?.let {
            trackEvent(it)
        }

        notifyStatusChanged(status)
    }

    fun toActivityItem(item: LeadActivity, formattedDate: String): LeadDetailsAdapterItem.HistorySection.HistoryItem {
        val modifyDate = item.modifyDate ?: item.createDate ?: Date()
        // The activity name becomes the title and the subject becomes the message; null values
        // become empty strings.
        val title = item.activity ?: ""
        val subTitle = item.subject ?: ""
        return LeadDetailsAdapterItem.HistorySection.HistoryItem(
            date = modifyDate,
            timestamp = formattedDate,
            title = title,
            message = subTitle)
    }

    fun refreshLeadDetails2() {
        refreshLeadDetails()
    }

    /*
    CUSTOMER DETAILS SECTION
     */

    fun LeadData.buildConsumerName(): String {
        // Only the first letter of each part is upper-cased, and the rest is left as is. An empty
        // last name leaves a trailing space, and an empty first name leaves a leading one.
        val first = spLead.consumerFirstName.orEmpty()
        val last = spLead.consumerLastName.orEmpty()
        val formattedFirst = first.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
        val formattedLast = last.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
        return "$formattedFirst $formattedLast"
    }

    fun openExternalMapWithHistoryRecord() {
        flow<Unit> {
            val lead = leadData?.spLead ?: throw Exception("no lead data")

            // A history record is created before any map is opened. An exception from this call,
            // or having no lead, ends in the catch, and no geo intent is sent.
            val lid = leadDetailsManager.createHistoryRecord(
                lead   = lead,
                subject = "Mapped address",
                message = "Address has been located on the map"
            )
            val locationIdResponse = lid.blockingGet()

            // The geo intent is sent only when blockingGet yields null. The full address is
            // URL-encoded as UTF-8 and placed after "geo:0,0?q=".
            if (locationIdResponse == null) {
                val uriString = "geo:0,0?q=${URLEncoder.encode(leadData?.spLead?.formatFullAddress(), "UTF-8")}"
                sendEvent(LeadDetailsAction.LaunchGeoIntent(uriString))
            }

        }.catch { Timber.e(it) }.flowOn(dispatcherProvider.IO).launchIn(viewModelScope)

    }

    fun SpLead.toLeadFee(): String {
        // Subscription pros see a fixed fee text on every lead type other than "Opportunity".
        // Everyone else sees an error text when the fee is zero or below, and the formatted cost
        // otherwise.
        val returnString = if (getProType() == ProTypeManager.ProType.SUBSCRIPTION && leadTypeDisplayName !="Opportunity") {
            resourceProvider.getString(R.string.lead_details_fee_text)
        } else {

            // This return leaves the function directly, so returnString is only ever set by the
            // subscription branch.
            return if (leadFee <= 0.0) {
                resourceProvider.getString(R.string.lead_details_fee_text_error)
            } else {
                resourceProvider.getFormattedString(R.string.lead_details_lead_fee, Utility.getFormattedCost(leadFee))
            }
        }
        return returnString
    }

    /**
     * Moves the status only forward along the listed order. If current is Initial and the new
     * status is Connected, indexOf gives 3, the range is [null, Initial, ContactAndQualify], and
     * the update runs. If current is Selling and the new status is ContactAndQualify, the range is
     * [null, Initial] and nothing happens.
     */
    fun updateLeadStatus(newStatus: LeadStatus) {
        leadData?.let { leadData ->
            val currentStatus = LeadStatus.findByLeadMgmtStatus(leadData.spLead)
            if (currentStatus != newStatus) {
                // The status is only moved forward along this order
                val allowedStatuses = listOf(
                        null,
                        LeadStatus.Initial,
                        LeadStatus.ContactAndQualify,
                        LeadStatus.Connected,
                        LeadStatus.Selling,
                        LeadStatus.InProgressWon)
                // newStatus must be one of the listed statuses. indexOf returns -1 for any other,
                // and subList(0, -1) throws. A null current status counts as the earliest stage.
                val allowedRange = allowedStatuses.subList(0, allowedStatuses.indexOf(newStatus))

                if (allowedRange.contains(currentStatus)) {
                    updateLeadStatus(
                            newStatus = newStatus,
                            onStart = {},
                            onFinish = {},
                            onSuccess = {},
                            onFailure = { Timber.e(it) }
                    )
                }
            }
        } ?: Timber.d("no lead data")
    }

    /**
     * A status-change push picks one of four click events, depending on the changed-pro and chase
     * flags. The screen and page views are sent on every call, and refreshAllData calls this on
     * each load of a win-jobs lead.
     */
    fun trackScreenOpened() {
        if (isStatusChange) {
            if (isChangedPro) {
                if (isChasePush) {
                    analyticsInterface.trackClick(AnalyticsScreenLocation.LEADS_DETAILS.description,"Win Jobs Changed Pro Chase Push Opened".lowercase())
                } else {
                    analyticsInterface.trackClick(AnalyticsScreenLocation.LEADS_DETAILS.description,"Win Jobs Changed Pro Push Opened".lowercase())
                }
            } else {
                if (isChasePush) {
                    analyticsInterface.trackClick(AnalyticsScreenLocation.LEADS_DETAILS.description,"Win Jobs Status Job Chase Push Opened".lowercase())
                } else {
                    analyticsInterface.trackClick(AnalyticsScreenLocation.LEADS_DETAILS.description,"Win Jobs Status Job Push Opened".lowercase())
                }
            }
        }
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.LEADS_DETAILS.description,
            initialAdditionalProperties.filterValues { it != null } as Map<String, Any>
        )
        analyticsInterface.trackPageView(
            AnalyticsScreenLocation.LEADS_DETAILS.description,
            listOf(LeadAttributes(leadId.toString(),""))
        )
    }

    fun notifyStatusChanged(status: LeadDetailsAdapterItem.InfoSection.StatusInfo) {
        updateLeadStatus(
                newStatus = status.status!!,
                onStart = { sendEvent(LeadDetailsAction.ShowUpdatingStatusInProgress) },
                onFinish = {},
                onSuccess = { onStatusUpdateSuccess(status) },
                onFailure = { onStatusUpdateError(status) }
        )
    }

    fun checkConnectedNumbers(){
        connectedNumberCheckJob?.cancel()
        // Cancels any earlier check first. For each call-tracking type emitted: a tracked lead
        // with no phone number gets the connect-number prompt; every other type starts the call
        // flow, and the prompt is suppressed for all types except
        // LEAD_CALL_TRACKING_V2_PHONE_NUMBER.
        connectedNumberCheckJob = connectedNumbersRepo.leadCallTrackingType()
            .onEach { type: LeadCallTrackingType ->
                when (type) {
                    LeadCallTrackingType.LEAD_CALL_TRACKING_V2_NO_PHONE_NUMBER -> {
                        analyticsInterface.trackClick(
                            AnalyticsScreenLocation.LEAD_DETAILS.description,
                                AnalyticsUserAction.LEADS_DETAILS_SHOW_PHONE_NUMBER.description
                        )
                        sendEvent(LeadDetailsAction.ShowConnectNumber)
                    }
                    else -> {
                        val lead = leadData?.spLead
                        if (lead != null) {
                                // Each call flow gets a new CompositeDisposable. The view model
                                // keeps no reference to it, so whatever receives the event decides
                                // when it is disposed.
                                sendEvent(LeadDetailsAction.StartCallLeadFlow(
                                    leadCaller = leadCaller,
                                    lead = lead,
                                    disposables = CompositeDisposable(),
                                    schedulerProvider = schedulerProvider,
                                    suppressPrompt = type != LeadCallTrackingType.LEAD_CALL_TRACKING_V2_PHONE_NUMBER
                                ))
                        } else {
                            Timber.d("no lead data")
                        }
                    }
                }
            }
            .flowOn(dispatcherProvider.main)
            .launchIn(CoroutineScope(dispatcherProvider.main))
    }

    fun handleStatusChange(updatedStatus: LeadStatus) {
        // Only ClosedWon has an effect: a screen view plus a prompt whose two buttons send the
        // request or record "No Thanks".
        when(updatedStatus){
            LeadStatus.ClosedWon -> {
                AnalyticsScreenLocation.REQUEST_REVIEW_MODAL.let {
                    analyticsInterface.trackScreenView(it.description)
                    analyticsInterface.trackEvent(eventName = it.description)
                }

                sendEvent(LeadDetailsAction.PromptReviewOnClosedWon({
                    onStatusReviewAlertSendRequest()
                }, {
                    onStatusReviewAlertNoThanks()
                }))
            }
            else -> {}
        }
    }

    fun refreshAllData(
        scrollToTop: Boolean = false
    ) {
        // Cancels the previous load, items and map jobs before anything starts, so a slow earlier
        // load cannot write over this one.
        loadLeadDetailsJob?.cancel()
        itemsJob?.cancel()
        loadMapJob?.cancel()

        loadLeadDetailsJob = loadLeadData()
            .onEach { leadData ->
                this.leadData = leadData
                // The loaded lead decides win-jobs mode, replacing the value taken from
                // navigation.
                this.isWinJobs = this.leadData?.spLead?.isWinJobs == true
                if (this.isWinJobs) {
                    trackScreenOpened()
                    if (logWinJobs) {
                        logWinJobsEvent()
                        logWinJobs = false
                    }
                }
                // Must follow the leadData assignment, since the info section, the title and the
                // bottom-sheet choice below all read the new lead.
                refreshLeadInfoSection()
                _uiState.update { state ->
                    this.leadData?.let { data ->
                        state.copy(title = data.buildConsumerName())
                    } ?: state
                }
                // Every load through loadLeadData is marked API, so this path hides the
                // outdated-info message.
                if (this.leadData?.isLoadedFromApi() == true) {
                    sendEvent(LeadDetailsAction.HideOutdatedInfoMessage)
                } else {
                    sendEvent(LeadDetailsAction.ShowOutdatedInfoMessage)
                }
                // These run in order on the IO dispatcher, because flowOn below also covers this
                // onEach block.
                this.markLeadAsViewed()
                sendEvent(LeadDetailsAction.EnableToolbarItems)
                this.determineWhichBottomSheetToShow()
                // combine emits only after each of the five flows has emitted once. After that,
                // only asyncInfoSection keeps emitting, so later status, map or banner updates
                // rebuild the list using the last values of the other four. Sections that are not
                // enabled are dropped, and EmptySpace is always added last.
                itemsJob = combine(
                    getAsyncInfoSection(),
                    getSecondBannerSection(),
                    getUnreadMessageFlow(),
                    getNotesSection(),
                    getHistorySection(),
                ) { info, banner, chat, notes, history ->
                    listOf(info, banner, chat, notes, history).filter { it.isEnabled } + LeadDetailsAdapterItem.EmptySpace()
                }.onEach { items ->
                    _uiState.update { it.copy(items = items, scrollToTop = scrollToTop) }
                }.catch { e ->
                    Timber.e(e)
                }.flowOn(dispatcherProvider.IO)
                    .launchIn(viewModelScope)
            }
            .catch { e ->
                reportLoadError(e, leadId)
                Timber.e(e, "Error loading lead")
                sendEvent(LeadDetailsAction.HideLoading)
                // Offers a retry that reloads without scrolling to the top
                sendEvent(LeadDetailsAction.ShowRetryRefreshDialog { refreshAllData() })
            }
            .onStart {
                sendEvent(LeadDetailsAction.ShowLoading)
                sendEvent(LeadDetailsAction.DisableToolbarItems)
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Builds the whole info section from the cached lead: status, address, questions, buttons and
     * banner flags. When the outreach nudge shows, it takes the place of project details. With no
     * lead, nothing is replaced.
     */
    fun refreshLeadInfoSection() {
        val lead = leadData?.spLead
        val showTwilioNudge = spInfoManager.showTwilioMessaging() && lead != null && lead.encourageOutreachEligible
        // runBlocking waits on the current thread for the use case's answer; when called from
        // refreshAllData, that thread belongs to the IO dispatcher.
        val showAutoBanner = runBlocking { autoDismissNotificationUseCase.isBannerVisible() }
        if (showAutoBanner) {
            analyticsInterface.trackSnowplowEvent(ComponentDisplay(), listOf(ComponentAttributes(null, AnalyticsUserAction.AUTOMATED_STATUS_UPDATES_BANNER.description)))
        }
        if (showTwilioNudge) {
            analyticsInterface.trackSnowplowEvent(ComponentDisplay(), listOf(ComponentAttributes(null, AnalyticsUserAction.QUICK_REPLY_BANNER.description)))
        }
        if (lead != null) {
            // mapResult starts as null here; the loadMap call just below fills it in on the new
            // value.
            _asyncInfoSection.value = LeadDetailsAdapterItem.InfoSection(
                status = findCurrentStatusItem(),
                isAngi = lead.isAngi,
                title = lead.taskDescription ?: "",
                addressLine1 = lead.formatAddressLine(),
                addressLine2 = lead.formatCityStateZip(),
                projectDetails = lead.consumerComment ?: "",
                questionsAndAnswers = buildInfoSections(),
                mapResult = null,
                hideStatusBar = isWinJobs,
                leadDetailsButtonsItem = buildUiState(),
                isProApproved = spInfoManager.requireSpInfo().isApproved,
                showFirstResponder = lead.isFirstResponder,
                showEncourageOutreachNudge = showTwilioNudge,
                showProjectDetails = !showTwilioNudge,
                showAutoStatusBanner = showAutoBanner
            )
            // Must run after the assignment above. If it ran first, the whole-section replacement
            // would discard the map it writes.
            loadMap()
            // For example, three matched pros give matchedPros=3 alongside the two badge flags and
            // the lead id/type pair.
            val properties = mutableMapOf<String, Any>().apply {
                lead.matchedPros?.let { put("matchedPros", it.toInt()) }
                put("firstToRespondBadge", lead.isFirstResponder)
                put("getMoreDetailsNudge", lead.encourageOutreachEligible)
                putAll(buildLeadMap())
            }
            analyticsInterface.trackScreenView(
                AnalyticsScreenLocation.LEAD_DETAILS_INSIGHT.description,
                properties
            )
        } else {
            // Created but never invoked
            val onMissingLead = { trackInsightView() }
        }
    }

    fun loadLead(leadId: Long) {
        // Resets the id, the info section, the UI state and the sheet, but does not clear leadData
        // or fetch; refreshAllData does the load.
        this.leadId = leadId
        _asyncInfoSection.value = LeadDetailsAdapterItem.InfoSection()

        _uiState.value = LeadDetailsUiState()

        // Also sets bottomSheetData to Empty, so the next non-empty sheet is not taken for a
        // duplicate.
        showBottomSheet(data = LeadDetailsBottomSheetItem.Empty)
    }

    fun isOnlineBookingAvailable(): Boolean {
        // Online booking needs an approved or on-hold SP with online booking active.
        return (spInfoManager.requireSpInfo().isApproved || spInfoManager.requireSpInfo().isOnHold) &&
            spInfoManager.requireSpInfo().isOnlineBookingActive
    }

    // -----------------------------------------------------------------------------------------
    // save/restore instance state
    // -----------------------------------------------------------------------------------------

    fun restoreInstanceState(state: Bundle) {
        // On API 33 and above, the typed getParcelable is used, and the deprecated form is used
        // below that. Only a non-null value replaces leadData.
        if (state.containsKey("LEAD")) {
            val ld = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                state.getParcelable("LEAD", LeadData::class.java)
            else @Suppress("DEPRECATION") state.getParcelable<LeadData>("LEAD")
            ld?.let { leadData = it }
        }
    }

    /**
     * Returns the navigation argument, not isWinJobs as updated from the loaded lead.
     */
    fun isJobDetails() = isJobDetails

    fun saveInstanceState(state: Bundle) {
        // Stored under the same "LEAD" key that restoreInstanceState reads.
        leadData?.let {
            state.putParcelable("LEAD", it)
        } ?: Timber.d("no lead data")
    }

    /**
     * Check if the current lead is older than 7 days
     */
    fun isLeadOlderThanSevenDays(): Boolean {
        // Counts whole days with Joda: a lead created 6 days and 23 hours ago gives 6 and false,
        // and exactly 7 days gives true. No lead or no creation date gives false.
        leadData?.spLead?.let { spLead ->
            spLead.leadCreateDateTime?.let { createDate ->
                val leadCreationDateTime = DateTime(createDate)
                val currentDateTime = DateTime.now()
                val daysDifference = Days.daysBetween(leadCreationDateTime, currentDateTime).days
                return daysDifference >= 7
            }
        }
        return false
    }

    // Emits true when the lead hasn't been contacted and the next-steps sheet isn't to be shown
    fun shouldShowContactBottomSheet(): Flow<Boolean> {
        return flow {
            // Reads showNextStepsBottomSheet when the flow is collected; any error from
            // hasContacted becomes false.
            val hasContacted = this@LeadDetailsViewModel.hasContacted.first()
            if (!hasContacted && !showNextStepsBottomSheet) {
                emit(true)
            } else {
                emit(false)
            }
        }.catch { emit(false) }
            .flowOn(dispatcherProvider.io)
    }

    fun sendEvent(event: LeadDetailsAction) {
        // Each event is emitted from its own coroutine on viewModelScope. _events has no replay,
        // so an event sent while nothing collects is dropped.
        viewModelScope.launch { _events.emit(event) }
    }

    override fun onMapClicked() {
        trackEvent("Lead Details: Map")
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.MAP_VIEW_TAPPED.description),
            listOf(ComponentAttributes(null, null, AnalyticsScreenLocation.LEAD_DETAILS.description))
        )

        // Map taps go through the same history-record path as address taps.
        openExternalMapWithHistoryRecord()
    }

    fun onSeeLessClick() {
        trackEvent("Lead Details: See less")
    }

    fun isOpportunityLeadType(leadTypeDisplayName: String) =
        getProType() != ProTypeManager.ProType.OPPORTUNITY_LEADS && leadTypeDisplayName == "Opportunity"

    fun hasPushTemplate() = pushTemplateId > 0

    fun shouldShowCallReminderTopCard(): Flow<Boolean> {
        // True only when a reminder trigger time exists and is still in the future. With no
        // reminder flow it is false, and a null time is false as well.
        return localPushNotificationManager.getGuidedSuccessCallReminderTriggerTime(leadId)?.map { triggerTime -> triggerTime?.isAfterNow == true } ?: flowOf(false)
    }

    override fun onRequestReview() {
        trackEvent("Lead Details More: Request Review")
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.REQUEST_REVIEWS_CLICKED.description
        )

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.MORE_MENU_OPTION_TAPPED.description),
            listOf(
                ComponentAttributes(
                    AnalyticsUserAction.REQUEST_REVIEWS_CLICKED.description,
                    null,
                    AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )

        // The confirmation's accept action sends the request, and its other action only records
        // the cancel tap.
        sendEvent(LeadDetailsAction.ConfirmRequestReview({ handleRequestClosedReview() }, { trackRequestReviewTapped() }))

        analyticsInterface.trackScreenView(AnalyticsScreenLocation.REQUEST_REVIEW_MODAL.description)
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.REQUEST_REVIEW_MODAL.description)
    }

    val events: SharedFlow<LeadDetailsAction>
        get() = _events

    val uiState: StateFlow<LeadDetailsUiState>
        get() = _uiState

    fun shouldShowContactNowBottomSheet(): Flow<Boolean> {
        // True when the lead's guided call reminder is overdue by less than 24 hours and no call
        // record exists since it was scheduled. Errors and a missing lead give false.
        return leadData?.let {
            combine(
                localPushNotificationManager.hasGuidedSuccessCallReminderOverdueByLessThan24Hours(it.spLead.leadId),
                localPushNotificationManager.hasCallRecordAfterSchedulingGuidedSuccessCallReminder(it.spLead)
            ) { isReminderOverdue, hasCallRecord ->
                isReminderOverdue && hasCallRecord.not()
            }.catch { emit(false) }
        } ?: flow { emit(false) }
    }

    override fun onAddNoteClicked() {
        trackEvent("Lead Details: Add Note")
        leadData?.let {
            sendEvent(LeadDetailsAction.NavigateToAddNote(it.spLead))
        } ?: Timber.d("no lead data")

        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.NOTES.description,
            buildLeadMap()
        )
        analyticsInterface.trackSnowplowEvent(MobileItemClick(AnalyticsUserAction.ADD_NOTE_TAPPED.description))
    }

    fun onEmailClick() {
        // Analytics only; unlike onEmailClicked, this opens nothing.
        trackEvent("Lead Details: Email")
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.EMAIL.description,
            buildLeadMap()
        )
    }

    fun leadHasMessages(): Flow<Boolean> {
        return flow {
            leadData?.let {
                // Each collection makes a blocking network call. A missing lead throws, and the
                // catch turns that into false.
                emit(leadDetailsManager.hasMessages(it.spLead.leadId).blockingGet())
            } ?: throw Exception("no lead data")
        }.catch { emit(false) }.flowOn(dispatcherProvider.io)
    }

    fun shouldShowNextStepsBottomSheet(): Flow<Boolean> {
        return flow {
            // A set flag wins outright. Otherwise the card shows once the lead has been contacted,
            // as long as it is not closed.
            val leadClosed = leadData?.spLead?.isClosed == true
            emit(
                if (showNextStepsBottomSheet) true
                else hasContacted.first() && leadClosed.not()
            )
        }.catch { emit(false) }.flowOn(dispatcherProvider.io)
    }

    /*
        * Determine which bottom sheet to show based on the lead state
        * */
    fun determineWhichBottomSheetToShow() {
        flow<Unit> {
        // Branches are checked in order and only the first match shows a sheet, so win jobs wins
        // even on a closed lead.
        when {
            isWinJobs -> tryToShowActionsBottomSheet()
            leadData?.spLead?.isClosed == true -> showBottomSheet(data = LeadDetailsBottomSheetItem.Empty) // If the lead is closed...display nothing
            // A future call reminder suppresses every sheet by showing Empty. Since when tests its
            // branches lazily, the later flows are collected only when the earlier checks fail.
            // When no branch matches, the current sheet stays as it is.
            shouldShowCallReminderTopCard().first() -> showBottomSheet(data = LeadDetailsBottomSheetItem.Empty)
            // firstOrNull lets an empty flow count as false here instead of throwing.
            shouldShowContactNowBottomSheet().firstOrNull() == true -> tryToShowContactBottomSheet(true)
            shouldShowContactBottomSheet().first() -> tryToShowContactBottomSheet(false)
            shouldShowNextStepsBottomSheet().first() -> onNextStepsContactAndQualify()
        }
        }.catch { Timber.e(it) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun loadMap() {
        loadMapJob?.cancel()
        loadMapJob = flow<Unit> {
            // With no lead, address is null and mapResult is set to null, which clears any map
            // shown earlier.
            val address = leadData?.spLead?.formatFullAddress()
            val result = address?.let {
                // getMapResult catches its own errors and emits Result.Error, so this await does
                // not throw for geocoding failures.
                getMapResult(it).first()
            }
            _asyncInfoSection.update {
                it.copy(
                    mapResult = result
                )
            }
        }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    override fun onEmail() {
        trackEvent("Lead Details More: Send Email")
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS_MENU.description,
            AnalyticsUserAction.SEND_EMAIL.description,
            buildLeadMap()
        )
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.MORE_MENU_OPTION_TAPPED.description),
            listOf(
                ComponentAttributes(
                    AnalyticsUserAction.SEND_EMAIL.description,
                    null,
                    AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )
        // Analytics are sent even without a lead; only the navigation needs one.
        val lead = leadData
        if (lead != null) {
            sendEvent(LeadDetailsAction.NavigateToEmail(lead.spLead))
        } else {
            Timber.d("no lead data")
        }
    }

    fun refreshInfoSection() {
        // Changes only the status in the info section; the rest, including the map, stays as it
        // is.
        _asyncInfoSection.update { it.copy(status = findCurrentStatusItem()) }
    }

    @VisibleForTesting
    fun trackEvent(event: String, vararg parameters: Any) {
        // In win-jobs mode, "Lead Details: Call" becomes "Job Details: Call". "Mobile Payments" is
        // replaced before "Mobile Payment"; in the reverse order, "Mobile Payments" would become
        // "Win Jobs Paymentss".
        val eventName = if (isWinJobs) {
            event.replace("Lead Details", "Job Details")
                .replace("Mobile Payments", "Win Jobs Payments")
                .replace("Mobile Payment", "Win Jobs Payments")
        } else {
            event
        }
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            eventName,
            toParamMap(*parameters)
        )
    }

    /**
     * Runs on the IO dispatcher and sends the quick-message view only when a lead is loaded,
     * Twilio messaging is on, and the use case approves this call log for this lead.
     */
    fun showSendQuickMessageView(phoneCallLog: PhoneCallLog) {
        flow<Unit> {
            val leadSubmission = leadData
            if (leadSubmission == null) {
                Timber.w("Lead data not initialized, leaving automated message flow")
                return@flow
            }
            if (!spInfoManager.showTwilioMessaging()) {
                return@flow
            }
            if (shouldShowSendQuickMessageView
                    .shouldSendQuickMessage(leadSubmission.spLead.leadId, phoneCallLog)) {
                val data = leadSubmission.spLead
                // requireSpInfo supplies the company name used as a placeholder in the message.
                val autoGeneratedProviderInformation = spInfoManager.requireSpInfo()
                sendEvent(
                    LeadDetailsAction.ShowSendQuickMessageView(
                        quickMessagePlaceholders = QuickMessagePlaceholders(
                            consumerName = data.consumerFirstName.orEmpty(),
                            taskName = data.taskDescription.orEmpty(),
                            companyName = autoGeneratedProviderInformation.companyName
                        ),
                        lead = data
                    )
                )
            }
        }
            .catch { Timber.e(it) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    override fun onNoteClicked(note: LeadDetailsAdapterItem.NotesSection.NoteItem) {
        trackEvent("Lead Details: Edit Note")
        analyticsInterface.trackClick(
            MobileItemClick(AnalyticsUserAction.EDIT_NOTE_TAPPED.description)
        )
        val lead = leadData
        if (lead != null) {
            // first throws NoSuchElementException unless the note's id matches an activity on the
            // cached lead; the exception is not caught here.
            sendEvent(
                LeadDetailsAction.NavigateToEditNote(
                    lead.spLead,
                    lead.spLead.activities.first { it.activityId == note.id }
                )
            )
        } else {
            Timber.d("no lead data")
        }
    }

    /*
     * Future dates read as today or tomorrow with the time, or as a full date.
     * Past dates read as yesterday, minutes ago, hours ago, or as a short date.
     */
    fun formatCreateDate(createDate: DateTime): String {
        if (createDate.isAfterNow) {
            // Future times before 23:59:59.999 today read as today, those before the end of
            // tomorrow read as tomorrow, and anything later shows its weekday and date, as in
            // "Today @ 3:15 PM".
            val endOfDay = DateTime.now().withTime(23, 59, 59, 999)
            val endOfTomorrow = DateTime.now().plusDays(1).withTime(23, 59, 59, 999)
            return if (createDate.isBefore(endOfDay)) {
                resourceProvider.getString(R.string.today) + " @ " + createDate.formatWithPattern("h:mm a")
            } else if (createDate.isBefore(endOfTomorrow)) {
                resourceProvider.getString(R.string.tomorrow) + " @ " + createDate.formatWithPattern("h:mm a")
            } else {
                createDate.formatWithPattern("EEE, MMM d '@' h:mm a")
            }
        } else {
            // Yesterday is checked first, so an event at 23:50 yesterday seen at 00:05 reads
            // "yesterday" rather than "15 minutes ago".
            val yesterday = Interval(DateTime.now().minusDays(1).withTimeAtStartOfDay(), Days.ONE)
            val duration = Duration(createDate, DateTime.now())
            // The minute count is at least 1, so 30 seconds ago reads as 1 minute ago and 45
            // minutes ago reads as 45. At 3 hours, the minute count is 180, which falls out of
            // range, and the hour count of 3 is used.
            val minutesDiff = max(1L, duration.standardMinutes)
            val hoursDiff = duration.standardHours

            return when {
                yesterday.contains(createDate) -> resourceProvider.getString(R.string.yesterday)
                minutesDiff in 0..59L ->
                    resourceProvider.getQuantityString(
                        R.plurals.minutes_ago,
                        minutesDiff.toInt(),
                        minutesDiff
                    )
                hoursDiff in 1..23L ->
                    resourceProvider.getQuantityString(
                        R.plurals.hours_ago,
                        hoursDiff.toInt(),
                        hoursDiff
                    )
                else -> DateTimeFormat.shortDate().print(createDate)
            }
        }
    }

    /**
     * Describes a load exception to analytics. Network errors also report the lost connectivity.
     */
    fun reportLoadError(throwable: Throwable, spLeadId: Long) {
        // kotlinx's CancellationException is this JVM class, so jobs cancelled by refreshAllData
        // or cancelJobs are not reported.
        when (throwable) {
            // Cancellation is NOT an error
            is CancellationException -> Unit
            is HttpException -> {
                analyticsInterface.trackScreenView(
                    AnalyticsScreenLocation.LEAD_DETAILS_ERROR_DIALOG_HTTP_ERROR.description,
                    mapOf("loadingException" to throwable, "leadId" to spLeadId)
                )
            }
            is UnknownHostException,
            is SocketTimeoutException,
            is ConnectException -> {
                analyticsInterface.trackScreenView(
                    AnalyticsScreenLocation.LEAD_DETAILS_ERROR_DIALOG_NETWORK_ERROR.description,
                    mapOf("loadingException" to throwable, "leadId" to spLeadId)
                )
                // Only network failures also tell the UI that connectivity is lost.
                sendEvent(LeadDetailsAction.InformConnectivity(connected = false))
            }
            else -> {
                analyticsInterface.trackScreenView(
                    AnalyticsScreenLocation.LEAD_DETAILS_ERROR_DIALOG.description,
                    mapOf("loadingException" to throwable, "leadId" to spLeadId)
                )
            }
        }
    }

    override fun onEncourageOutreachClicked() {
        // Sends two click events, then opens the outreach sheet filled with the consumer's first
        // name, the task and the company name. With no lead, it only logs.
        leadData?.run {
            analyticsInterface.trackClick(
                AnalyticsScreenLocation.LEAD_DETAILS.description,
                AnalyticsUserAction.LEAD_DETAILS_ENCOURAGE_OUTREACH_SEND_QUICK_REPLY_TAPPED.description,
                buildLeadMap()
            )
            analyticsInterface.trackSnowplowEvent(
                MobileItemClick(
                    clickDescription = AnalyticsUserAction.SEND_QUICK_REPLY_TAPPED.description
                ),
                listOf(
                    ComponentAttributes(
                        label = AnalyticsUserAction.QUICK_REPLY_BANNER.description
                    )
                )
            )
            val spInfo = spInfoManager.requireSpInfo()
            sendEvent(
                LeadDetailsAction.ShowOutReachBottomSheet(
                    QuickMessagePlaceholders(
                        consumerName = spLead.consumerFirstName.orEmpty(),
                        taskName = spLead.taskDescription.orEmpty(),
                        companyName = spInfo.companyName
                    ),
                    spLead
                )
            )
        } ?: run {
            Timber.w("Lead data not initialized, leaving automated message flow")
        }
    }

    /**
     * The JvmName keeps this function from clashing with the getter generated for the
     * asyncInfoSection property.
     */
    @JvmName("getAsyncInfoSectionFlow")
    fun getAsyncInfoSection() = asyncInfoSection

    fun trackMapViewTapped() {
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(
                clickDescription = AnalyticsUserAction.MAP_VIEW_ACTION_TAPPED.description
            ),
            listOf(
                ComponentAttributes(
                    componentScreen = AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )
    }

    /**
     * Win-jobs leads fetch the estimate for each entity id and show the actions sheet from it. A
     * failure shows an error whose dismissal sends ErrorDismissed(true). Other leads get the sheet
     * right away, and their call button also needs a consumer phone number.
     */
    fun tryToShowActionsBottomSheet() {
        val buttonsViewData = buildUiState()

        if (isWinJobs) {
            spInfoRepository.getEntityIdFlow()
                .mapToEstimateInfo(this, buttonsViewData)
                .catch { e ->
                    sendEvent(
                        LeadDetailsAction.ShowGetEstimateError {
                            sendEvent(LeadDetailsAction.ErrorDismissed(true))
                        }
                    )
                    Timber.e(e, "Error getting estimate information")
                }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)

        } else {
            showBottomSheet(
                data = LeadDetailsBottomSheetItem.Actions(
                    call = buttonsViewData.call && leadData?.spLead?.let { spLead ->
                        leadDetailsManager.getConsumerPhoneNumbers(spLead).isNotEmpty()
                    } == true,
                    text = buttonsViewData.text,
                    message = buttonsViewData.message,
                    email = buttonsViewData.email,
                    onCall = { onCallClicked() },
                    onMessage = { onMessageClicked() },
                    onText = { onTextClicked() },
                    onEmail = { onEmailClicked() }
                ))
        }

    }

    /**
     * For each entity id, fetches the lead's estimate and shows the actions sheet: each button needs
     * its flag and a consumer who has contacted the pro (call also needs a phone number).
     */
    private fun Flow<Long>.mapToEstimateInfo(viewModel: LeadDetailsViewModel, buttonsViewData: LeadDetailsButtonsItem): Flow<Unit> =
        map { spId ->
            val lead = viewModel.leadData?.spLead
            // A blocking estimate fetch on the IO dispatcher. With no lead, the estimate is null,
            // hasContactedSp is false, and every button is off.
            val estimate = lead?.let { oppLeadManager.getEstimate(it.serviceRequestId, spId).blockingGet() }
            val hasContactedSp = estimate?.hasConsContactedSp == true
            viewModel.showBottomSheet(
                data = LeadDetailsBottomSheetItem.Actions(
                    call = buttonsViewData.call && hasContactedSp && lead?.let { leadDetailsManager.getConsumerPhoneNumbers(it).isNotEmpty() } == true,
                    text = buttonsViewData.text && hasContactedSp,
                    message = buttonsViewData.message && hasContactedSp,
                    email = buttonsViewData.email && hasContactedSp,
                    onCall = { onCallClicked() },
                    onMessage = { onMessageClicked() },
                    onText = { onTextClicked() },
                    onEmail = { onEmailClicked() }
                )
            )
        }

    override fun onEmailLongClicked(email: String) {
        // Copies the tapped email text under the "Email" label.
        sendEvent(LeadDetailsAction.CopyToClipboard(label = "Email", text = email))
    }

    fun createCallItem(item: LeadActivity, formattedDate: String) = LeadDetailsAdapterItem.HistorySection.HistoryItem(
        date = item.modifyDate ?: item.createDate ?: Date(),
        timestamp = formattedDate,
        title = "Called ${leadData?.spLead?.consumerFirstName.orEmpty()} ${leadData?.spLead?.consumerLastName.orEmpty()}",
        message = formatTalkTime(item.duration?.toLong().longOrZero)
    )

    @VisibleForTesting
    fun trackPageView(page: String) {
        val replacements = listOf("Lead Details" to "Job Details", "Mobile Payments" to "Win Jobs Payments", "Mobile Payment" to "Win Jobs Payments")
        val newPageName = if (isWinJobs) {
            // Applies the same three replacements as trackEvent, left to right, and the page name
            // is then lower-cased on every path.
            replacements.fold(page) { acc, (original, replacement) ->
                acc.replace(original, replacement)
            }
        } else {
            page
        }
        analyticsInterface.trackScreenView(newPageName.lowercase())
    }

    override fun onAddToContacts() {
        val actionName = AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_CONTACTS
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS_MENU.description,
            actionName.description,
            buildLeadMap()
        )

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(
                clickDescription = AnalyticsUserAction.MORE_MENU_OPTION_TAPPED.description
            ),
            listOf(
                ComponentAttributes(
                    label = actionName.description,
                    componentScreen = AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )
        trackEvent("Lead Details More: Add to Contacts")
        // The permission result goes to onMoreActionsAddToContactsPermissionResponse.
        sendEvent(
            LeadDetailsAction.CheckPermissionToReadContacts(
                ::onMoreActionsAddToContactsPermissionResponse
            )
        )
    }

    /**
     * A one-value flow built when called, so it captures the lead as it was at that moment.
     * latestMessage is empty unless the lead has new messages; blank unread text falls back to the
     * new-photo message.
     */
    fun getUnreadMessageFlow() = flowOf(
        LeadDetailsAdapterItem.ChatSection(
            latestMessage = if (leadData?.spLead?.hasNewMessages == true) {
                leadData?.spLead?.unreadMessageText.ifNullOrEmpty {
                    newPhotoMessage()
                }
            } else {
                ""
            }
        )
    )

    fun trackRequestReviewTapped() {
        // Records the cancel choice from the confirmation that onRequestReview shows.
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(
                clickDescription = AnalyticsUserAction.REQUEST_REVIEW_CTA_TAPPED.description
            ),
            listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.CANCEL.description,
                    componentScreen = AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )
    }

    fun logWinJobsEvent() {
        spInfoRepository.getEntityIdFlow()
            .map { spId ->
                trackEvent("Lead Details: Win Jobs", "SP ID", spId, "Lead ID", leadData?.spLead?.serviceRequestId ?: 0L)
            }
            .catch { throwable -> Timber.e(throwable) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    override fun onOptionSelected() {
        // The menu opens only with a lead loaded. The email option is hidden when the consumer has
        // no email, and credit requests depend on canRequestCredits.
        leadData?.run {
            trackEvent("Lead Details: More")
            trackPageView("Lead Details More")

            analyticsInterface.trackClick(
                AnalyticsScreenLocation.LEAD_DETAILS.description,
                AnalyticsUserAction.LEAD_DETAILS_MENU.description,

                buildLeadMap()
            )

            sendEvent(
                LeadDetailsAction.ShowMoreActions(
                    requestCredit = canRequestCredits(),
                    addToContacts = showMenuItemAddToContacts,
                    shouldHideEmail = spLead.consumerEmail.isNullOrEmpty()
                )
            )
        } ?: run {
            Timber.d("no lead data")
        }
    }

    fun markLeadAsViewed() {
        val spLead = leadData?.spLead ?: return
        // Only an explicit false triggers the request; a null viewed flag does nothing.
        if (spLead.viewed == false) {
            flow<Unit> {
                // The unread count is adjusted whenever no error was returned
                val error = leadData?.spLead?.let { lead ->
                    leadDetailsManager.markLeadAsRead(lead).blockingGet()
                }
                // A null result, including one caused by leadData turning null in the meantime,
                // decrements the unread count by one.
                if (error == null) {
                    leadDetailsManager.adjustLeadUnreadCount(-1)
                }
            }.catch { e ->
                Timber.e(e)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
        }
    }

    override fun onCallClicked() {
        // handleContactEvent clears the reminder and starts the connected-number check, which
        // leads to the call flow; the analytics are sent afterwards.
        handleContactEvent("Lead Details: Call")
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.CALL.description,
            buildLeadMap()
        )
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(
                clickDescription = AnalyticsUserAction.CUSTOMER_CONTACT_BUTTON_TAPPED.description
            ),
            listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.BUTTON_TEXT_CONTACT.description,
                    componentLocation = AnalyticsUserAction.HEADER.description,
                    componentScreen = AnalyticsScreenLocation.LEADS_DETAILS.description
                )
            )
        )
    }

    fun showBottomSheet(sheetToShow: LeadDetailsBottomSheetItem, onShow: (() -> Unit)? = null) {
        // A sheet equal to the current one is neither sent again nor followed by onShow, so the
        // onShow analytics run only for a new sheet.
        if (sheetToShow != bottomSheetData) {
            showBottomSheet(changeMonetizationType = { onShow?.invoke() }, data = sheetToShow)
        }
    }

    override fun onQaAnswerClicked() {
        trackEvent("Lead Details: See more")
    }

    fun getFormattedCreateDate(): String {
        return leadData?.let {
            val createDate = it.spLead.leadCreateDateTime
            // Joda reads a null date as now, so a lead with no creation date shows as one minute
            // ago.
            val dateTime = DateTime(createDate)
            formatCreateDate(dateTime)
        } ?: ""
    }

    fun LeadActivity.toGenericActivityItem(formattedDate: String): LeadDetailsAdapterItem.HistorySection.HistoryItem {
        // The activity name becomes the title and the subject becomes the message.
        return LeadDetailsAdapterItem.HistorySection.HistoryItem(
            date = this.modifyDate ?: this.createDate ?: Date(),
            timestamp = formattedDate,
            title = this.activity ?: "",
            message = this.subject ?: ""
        )
    }

    fun LeadActivity.toStatusActivityItem(formattedDate: String): LeadDetailsAdapterItem.HistorySection.HistoryItem? {
        val activity = (this.activity ?: "").lowercase(Locale.US)
        // "status" is checked first, so an activity containing both phrases becomes a status item.
        // Request-reason items drop the message, and any other text gives null, which mapNotNull
        // removes.
        when {
            "status" in activity -> {
                return LeadDetailsAdapterItem.HistorySection.HistoryItem(
                    date = this.modifyDate ?: this.createDate ?: Date(),
                    timestamp = formattedDate,
                    title = this.activity ?: "",
                    message = this.subject ?: ""
                )
            }

            "request reason" in activity -> {
                return LeadDetailsAdapterItem.HistorySection.HistoryItem(
                    date = this.modifyDate ?: this.createDate ?: Date(),
                    timestamp = formattedDate,
                    title = this.activity ?: "",
                    message = ""
                )
            }

            else -> {
                Timber.w("Unknown credit request item: \"$activity\"")
                return null
            }
        }
    }

    fun trackBackNavigationTap() {
        analyticsInterface?.let {
            it.trackComponent(
                MobileItemClick(
                    clickDescription = AnalyticsUserAction.BACK_NAVIGATION_TAPPED.description
                ),
                listOf(
                    ComponentAttributes(
                        componentScreen = AnalyticsScreenLocation.LEADS_DETAILS.description
                    )
                )
            )
        }
    }

    override fun onChatClicked() {
        trackEvent("Lead Details: Open New Message")
        // Opens the chat for the loaded lead.
        leadData?.let { data ->
            sendEvent(LeadDetailsAction.NavigateToChat(data.spLead))
        } ?: Timber.d("no lead data")
    }

    override fun onAddressLongClicked() {
        leadData?.let { data ->
            val address = data.spLead.formatFullAddress()
            // Copies the full formatted address under the "Address" label.
            sendEvent(LeadDetailsAction.CopyToClipboard("Address", address))
        } ?: Timber.d("no lead data")
    }

    override fun onAddressClicked() {
        trackEvent("Lead Details: Address")
        // The tap goes through the history-record path before any map intent.
        openExternalMapWithHistoryRecord()
    }

    fun onPhoneCallLogged(phoneCallLog: PhoneCallLog) {
        // Only entry point for the quick-message check after a phone call is logged.
        showSendQuickMessageView(phoneCallLog)
    }

    fun tryToShowContactBottomSheet(showContactNow: Boolean) {
        // Runs on viewModelScope's main dispatcher. The first consumer phone number becomes both
        // timestamps, and the reminder trigger time, formatted by formatCreateDate, becomes the
        // reminder text, or "" if there is none.
        viewModelScope.launch {
            val phoneNumber = leadData?.spLead?.let { leadDetailsManager.getConsumerPhoneNumbers(it).firstOrNull()?.number }.orEmpty()
            val lastSeenDateText = localPushNotificationManager.getGuidedSuccessCallReminderTriggerTime(leadId)
                ?.map {
                    it?.let(::formatCreateDate)
                }
                ?.first() ?: ""
            // The message, text and email buttons follow buildUiState, and showContactNow switches
            // each button's analytics name to the guided-followup card.
            val item = buildUiState()
            analyticsInterface?.let {
                it.trackScreenView(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description,buildLeadMap())
                it.trackPageView(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description, getLeadAttributes())
                it.trackComponent(
                    ComponentDisplay(),
                    listOf(
                        ComponentAttributes(
                            componentType = AnalyticsUserAction.CONTACT_NOW_BANNER.description
                        )
                    )
                )

            }

            val collapsedTitle = resourceProvider.getString(R.string.contact_now)
            val expandedTitle = resourceProvider.getString(R.string.contact_now)
            val showMessageButton = item.message
            val showTextButton = item.text
            val showEmailButton = item.email
            // The masked number is hidden only when call tracking is known to be inactive.
            val showMaskedPhoneNumber = if(!isWinJobs || leadData == null) {
                false
            } else {
                leadData?.spLead?.let { lead ->
                        lead.callTrackingState
                    } != CallTrackingState.MaskedInactive
            }
            val data = LeadDetailsBottomSheetItem.Contact(
                collapsedTimestamp = phoneNumber,
                collapsedTitle = collapsedTitle,
                expandedTimestamp = phoneNumber,
                expandedTitle = expandedTitle,
                showMessage = showMessageButton,
                onMessage = {
                    analyticsInterface?.let {
                        it.trackScreenAction(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description,AnalyticsUserAction.MESSAGE.description, buildLeadMap())
                        it.trackComponent(
                            MobileItemClick(
                                clickDescription = AnalyticsUserAction.CUSTOMER_CONTACT_BUTTON_TAPPED.description
                            ),
                            listOf(
                                ComponentAttributes(
                                    label = AnalyticsUserAction.BUTTON_TEXT_MESSAGE.description,
                                    componentType = AnalyticsUserAction.BOTTOM_NAVIGATION.description,
                                    componentScreen = AnalyticsScreenLocation.LEADS_DETAILS.description
                                 )
                            )
                        )
                    }
                    trackLeadEvent(if(showContactNow) "Guided Followup Contact Now Card: Message" else "Lead Details: Message button")
                },
                showText = showTextButton,
                onText = {
                    trackPhoneCallEvent(if(showContactNow) "Guided Followup Contact Now Card: Text" else  "Lead Details: Text")
                },
                showEmail = showEmailButton,
                onEmail = {
                    analyticsInterface?.let {
                        it.trackScreenAction(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description,AnalyticsUserAction.EMAIL.description, buildLeadMap())
                    }
                    trackEvent(if(showContactNow) "Guided Followup Contact Now Card: Email" else  "Lead Details: Email")
                    onEmailClicked()

                },
                onCall = {
                    analyticsInterface?.let {
                        it.trackScreenAction(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description,AnalyticsUserAction.CALL.description, buildLeadMap())
                        it.trackComponent(
                            MobileItemClick(
                                clickDescription = AnalyticsUserAction.CUSTOMER_CONTACT_BUTTON_TAPPED.description
                            ),
                            listOf(
                                ComponentAttributes(
                                    label = AnalyticsUserAction.BUTTON_TEXT_CONTACT.description,
                                    componentType = AnalyticsUserAction.BOTTOM_NAVIGATION.description,
                                    componentScreen = AnalyticsScreenLocation.LEADS_DETAILS.description
                                )
                            )
                        )
                    }
                    handleContactEvent(if(showContactNow) "Guided Followup Contact Now Card: Call" else  "Lead Details: Call")
                },
                showReminder = showContactNow,
                timeSinceReminderText = lastSeenDateText,
                hasConsumerPhoneNumber = showMaskedPhoneNumber,
                onExpand = {
                    analyticsInterface?.let {
                        it.trackScreenAction(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description, AnalyticsUserAction.LEADS_CONTACT_NOW_EXPAND.description, buildLeadMap())
                    }
                },
                onCollapse = {
                    analyticsInterface?.let {
                        it.trackScreenAction(AnalyticsScreenLocation.LEADS_CONTACT_NOW.description, AnalyticsUserAction.LEADS_CONTACT_NOW_COLLAPSE.description, buildLeadMap())
                        it.trackComponent(
                            ComponentDisplay(),
                            listOf(
                                ComponentAttributes(
                                    componentType = AnalyticsUserAction.CONTACT_NOW_BANNER_TAPPED.description
                                )
                            )
                        )
                    }
                }

            )

            // Goes through the storing overload, so bottomSheetData becomes this Contact sheet.
            showBottomSheet(data = data)
        }
    }

    @VisibleForTesting
    fun handleContactEvent(event: String) {
        // The reminder is cleared only with a lead. The event and the connected-number check run
        // either way, and the check itself logs when there is no lead.
        val spLead = leadData?.spLead
        if(leadData != null && spLead != null) {
            localPushNotificationManager.removeGuidedSuccessCallReminder(spLead.leadId, removeTimes = true)
        } else {
            Timber.d("no lead data")
        }
        trackEvent(event)
        checkConnectedNumbers()
    }

    fun hasLeadDetails(): Boolean {
        // True when the consumer has at least one phone number; buildUiState uses it for the call
        // button.
        return when {
            leadData != null -> {
                val phoneNumbers = leadDetailsManager.getConsumerPhoneNumbers(leadData!!.spLead)
                return phoneNumbers.isNotEmpty()
            }
            else -> false
        }
    }

    fun onClickMarkAsCalled(event: String) {
        trackEvent(event)
        // Shows a loading dialog while it runs on the IO dispatcher. An error sends
        // ShowMarkAsCalledError, and the dialog closes on every path.
        flow<Unit> {
            // Only ask the server to mark the lead when the cached one is not yet marked as called
            var lead = leadData?.spLead?.takeIf { it.isCalled }
            if (lead == null) {
                lead = leadData?.spLead?.let {
                    leadDetailsManager.markLeadAsCalledAndRefetch(it).blockingGet()
                }
            }
            // The lead is rewrapped as API-loaded. If the refetch gives null, leadData becomes
            // null, and the code below logs "no lead data".
            leadData = lead?.let { LeadData(it, LeadData.LoadedFrom.API) }
            leadData?.spLead?.let {
                localPushNotificationManager.removeGuidedSuccessCallReminder(it.leadId, removeTimes = true)
            } ?: kotlin.run {
                Timber.d("no lead data")
            }
            // After the update, the status chip and the choice of bottom sheet are refreshed from
            // the new lead.
            refreshInfoSection()
            determineWhichBottomSheetToShow()
        }
            .catch { e ->
                Timber.e(e, "Error marking lead as called")
                sendEvent(LeadDetailsAction.ShowMarkAsCalledError)
            }
            .onStart {
                sendEvent(LeadDetailsAction.ShowLoadingDialog(R.string.loading_dialog))
            }
            .onCompletion {
                sendEvent(LeadDetailsAction.DismissLoadingDialog)
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    fun onNextStepsContactAndQualify() {

        // Clears the flag, then asks to move the status forward to ContactAndQualify, which
        // updateLeadStatus does only from an earlier stage.
        showNextStepsBottomSheet = false
        updateLeadStatus(LeadStatus.ContactAndQualify)
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.LEADS_DETAILS_NEXT_STEPS.description,
            buildLeadMap()
        )
        analyticsInterface.trackPageView(
            AnalyticsScreenLocation.LEADS_DETAILS_NEXT_STEPS.description,
            getLeadAttributes())

        flow<Unit> {

            // A status-change push always gives the final-update card. Otherwise an uncalled lead
            // gets the post-message card, and every other lead gets the post-call card.
            val variant: NextSteps.Variant =
                if (isActionEnabled()) {
                    NextSteps.Variant.FinalUpdate
                } else if (leadData?.spLead?.isUncalled == true) {
                    NextSteps.Variant.PostMessage
                }
                else NextSteps.Variant.PostCall
            // The map keys are button labels and the values are their actions. The post-message
            // card has no extra actions; it uses the message and call buttons instead.
            val actions: Map<String, () -> Unit> = when (variant) {
                PostCall -> mapOf(
                    resourceProvider.getString(R.string.did_not_win_job)
                        .capitalizeWords() to {
                            handleDidNotWinJob()
                        }
                )
                PostMessage -> emptyMap()
                FinalUpdate -> mapOf(
                    resourceProvider.getString(R.string.mark_as_job_completed)
                        .titleCase() to {
                            markJobCompleted()
                        },
                    resourceProvider.getString(R.string.not_pursuing_job)
                        .capitalizeWords() to {
                            onNextStepsNotPursuingJobs()
                        }
                )
            }
            val cardName = when (variant) {
                PostCall -> "Guided Post Call Card"
                PostMessage -> "Guided Post-Message Card"
                FinalUpdate -> "Guided Final Update Card"
            }
            val expand = when (variant) {
                PostCall -> "Guided Post Call Card: Expand"
                PostMessage -> "Guided Post-Message Card: Expanded"
                FinalUpdate -> "Guided Final Update Card: Expand"
            }
            val collapse = when (variant) {
                PostCall -> "Guided Post Call Card: Collapse"
                PostMessage -> "Guided Post-Message Card: Collapsed"
                FinalUpdate -> "Guided Final Update Card: Collapse"
            }
            // The card stays hidden for leads whose call tracking is masked and inactive
            val isCardShown = isWinJobs && leadData != null && (leadData?.spLead?.callTrackingState != CallTrackingState.MaskedInactive)
            val nextSteps = NextSteps(
                variant = variant,
                expandedTitle = resourceProvider.getString(R.string.next_steps)
                    .capitalizeWords(),
                collapsedTitle = resourceProvider.getString(R.string.next_steps)
                    .capitalizeWords(),
                actions = actions,
                onExpand = {
                    analyticsInterface.trackClick(
                        AnalyticsScreenLocation.LEADS_DETAILS.description,
                        expand.lowercase()
                    )
                },
                onCollapse = {
                    analyticsInterface.trackClick(
                        AnalyticsScreenLocation.LEADS_DETAILS.description,
                        collapse.lowercase()
                    )
                },
                showMessage = variant == PostMessage,
                onMessage = { trackLeadEvent("Guided Post-Message Card: Message") },
                onCall = { handleContactEvent("Guided Post-Message Card: Call") },
                hasConsumerPhoneNumber = isCardShown
            )

            // The onShow block sends the lower-cased card name as an event and a screen view, but
            // only when this card differs from the sheet already shown.
            showBottomSheet(
                nextSteps
            ) {
                cardName.lowercase().run {
                    analyticsInterface.trackEvent(eventName = this)
                    analyticsInterface.trackScreenView(this)
                }
            }
        }.catch { Timber.e(it) }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    override fun onAddNote() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS_MENU.description,
            AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_NOTE.description,
            buildLeadMap()
        )
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.MORE_MENU_OPTION_TAPPED.description),
            listOf(
                ComponentAttributes(
                    AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_NOTE.description,
                    null,
                    AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )

        trackEvent("Lead Details More: Add Note")

        // The return only ends the method early; nothing follows it.
        leadData?.let {
            sendEvent(LeadDetailsAction.NavigateToAddNote(it.spLead))
        }?: run {
            Timber.d("no lead data")
            return
        }
    }

    internal fun getHistorySection(): Flow<LeadDetailsAdapterItem.HistorySection> {
        return flow {
            val leadData = leadData ?: throw Exception("no lead data")

            // Each activity becomes an item according to its app type and subtype, or is dropped
            // as null. Dates fall back from the edit date to the creation date to now.
            val historyItems: List<HistoryItem> = leadData.spLead.activities
                .mapNotNull { activity ->
                    val formattedDate =
                        dateUtility.formatLeadDateTime(
                            activity.modifyDate ?: activity.createDate ?: Date()
                        )
                    when (activity.appActivityType) {
                        LeadActivityType.NOTE -> {
                            when (activity.activitySubType) {
                                ApiConstants.LeadNoteType.Other.id -> buildCallActivityItem(
                                    activity, formattedDate
                                )

                                ApiConstants.LeadNoteType.Feedback.id -> createActivityItem(
                                    activity, formattedDate
                                )

                                ApiConstants.LeadNoteType.Rating.id -> {
                                    toActivityItem(activity, formattedDate)
                                }

                                ApiConstants.LeadNoteType.MarkAsCalled.id -> {
                                    toActivityItem(activity, formattedDate)
                                }

                                else -> null
                            }
                        }

                        LeadActivityType.MESSAGE -> createActivityItemWithAction(activity, formattedDate)
                        LeadActivityType.OTHER -> {
                            val activityType = activity.activityType?.toLong()
                            // Any other activity that carries details is shown as-is
                            when {
                                activityType == ApiConstants.LeadActivityType.JobOpportunityUpdate.id -> buildLeadActivityItem(
                                    activity, formattedDate
                                )

                                // This check comes before the call-tracking, status and credit
                                // checks, so any of those activities that carry details shows as a
                                // generic details item.
                                !activity.details.isNullOrEmpty() -> createHistoryItem(activity, formattedDate)

                                activityType == ApiConstants.LeadActivityType.CallTrackingRecord.id -> {
                                    createCallItem(activity, formattedDate)
                                }

                                activityType == ApiConstants.LeadActivityType.UpdateStatus.id -> activity.toGenericActivityItem(formattedDate)

                                activityType == ApiConstants.LeadActivityType.CreditRequestStatus.id -> activity.toStatusActivityItem(formattedDate)

                                else -> {
                                    Timber.w("Unknown history item type: ${activity.activityType}")
                                    null
                                }
                            }
                        }

                        else -> null
                    }
                }

            // Items with neither a title nor a message are dropped.
            val validItems = historyItems.filterNot {
                it.title.isBlank() && it.message.isBlank()
            }

            // A title of "Status Updated" with message "Closed" becomes "Status updated to Closed"
            // with no message. Titles are compared after lower-casing in the default locale.
            val updatedHistoryItems = validItems.map { item ->
                when (item.title.lowercase(Locale.getDefault())) {
                    "lead marked as called" -> {
                        item.copy(
                            title = "You marked this lead as called",
                            message = ""
                        )
                    }

                    "status updated" -> {
                        item.copy(
                            title = "Status updated to ${item.message}",
                            message = ""
                        )
                    }

                    else -> item
                }
            }

            emit(LeadDetailsAdapterItem.HistorySection(updatedHistoryItems))
        }.catch { error ->
            Timber.w("LeadDetailsViewModel error loading history.")
            Timber.w(error.message ?: "Unknown error")
            trackEvent("exception", "error message" to error.message.orEmpty())
            // Unlike the notes section, an error still emits an empty section, so the combine in
            // refreshAllData can go on.
            emit(LeadDetailsAdapterItem.HistorySection(emptyList()))
        }
    }

    fun onDestroyCleanup() {
        // Stops only the connected-number check and the lead load; the other jobs end with
        // viewModelScope.
        cancelJobs()
    }

    fun onPauseCleanup() {
        // A paused screen starts no call from a pending connected-number check.
        connectedNumberCheckJob?.cancel()
    }

    fun onResumeCleanup() {
        // Each return to the screen reloads the lead, as the first open does.
        refreshAllData()
    }

    fun setContactNow(isGranted: Boolean) {
        // The argument is passed on as showContactNow, which picks the reminder variant of the
        // contact sheet.
        tryToShowContactBottomSheet(isGranted)
    }

    fun onLatestInfoRetry() {
        // The outdated-info message is hidden before reloading.
        sendEvent(LeadDetailsAction.HideOutdatedInfoMessage)
        refreshAllData()
    }

    fun sendMessageEvent(event: String) {
        trackLeadEvent(event)
    }

    /**
     * Opened from a status-change push: the screen asks for the final update, and back leads to the
     * leads list.
     */
    fun isActionEnabled(): Boolean = isStatusChange

    /**
     * Reads the cached flag, with no network call, unlike leadHasMessages.
     */
    fun hasLeadMessages(): Boolean = leadData?.spLead?.hasMessages == true

    /** Shows the outreach sheet (OutReachBottomSheetDialog) with the lead's placeholders. */
    fun showOutReachSheetContent(placeholders: QuickMessagePlaceholders, lead: SpLead) {
        // Passes the placeholders and lead straight to the UI.
        sendEvent(LeadDetailsAction.ShowOutReachSheetContent(placeholders, lead))
    }

    internal fun cancelJobs() {
        connectedNumberCheckJob?.cancel()
        connectedNumberCheckJob = null
        // itemsJob and loadMapJob are left running; they are tied to viewModelScope.
        loadLeadDetailsJob?.cancel()
        loadLeadDetailsJob = null
    }

    internal fun updateLeadStatus(
        newStatus: LeadStatus,
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onSuccess: (SpLead) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        flow<Unit> {
            val leadData = leadData ?: throw Exception("no lead data")
            // Sets the status on the server and refetches the lead. A null result fails the !!
            // check and goes to onFailure.
            val updatedLead = leadDetailsManager.setLeadStatusAndRefetch(
                leadData.spLead,
                newStatus
            ).blockingGet()!!

            // The refetched lead replaces the cache before refreshInfoSection and onSuccess, so
            // both see the new status.
            this@LeadDetailsViewModel.leadData = LeadData(updatedLead, LeadData.LoadedFrom.API)

            refreshInfoSection()

            onSuccess(updatedLead)
        }.catch { error ->
            Timber.w("updateStatusById error.")
            onFailure(error)
        }
            .onStart { onStart() }
            .onCompletion { onFinish() }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun createHistoryItem(item: LeadActivity, formattedDate: String): HistoryItem {
        // The subject becomes the title and the details become the message.
        return HistoryItem(
            item.modifyDate ?: item.createDate ?: Date(),
            formattedDate,
            item.subject.orEmpty(),
            item.details.orEmpty()
        )
    }

    override fun onAddToCalendar() {
        analyticsInterface.trackClick(AnalyticsScreenLocation.LEAD_DETAILS_MENU.description,
            AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_TO_CALENDAR.description,buildLeadMap())
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.MORE_MENU_OPTION_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_TO_CALENDAR.description,
                componentScreen = AnalyticsScreenLocation.LEAD_DETAILS.description
            ))
        )
        trackEvent("Lead Details More: Add to Calendar")
        leadData?.let { leadData ->
            val intent = eventCreator.buildInsertIntent(leadData.spLead)
            sendEvent(LeadDetailsAction.NavigateToAddToCalendar(intent))
        } ?: run {
            Timber.d("no lead data")
        }
    }

    override fun onRequestCredit() {
        trackEvent("Lead Details More: Request Credit")

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.MORE_MENU_OPTION_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.REQUEST_CREDIT.description, componentScreen = AnalyticsScreenLocation.LEAD_DETAILS.description))
        )

        // The credit ticket request opens only when a lead is loaded.
        emitLeadDataEvent()
    }

    /**
     * Empty until a lead loads.
     */
    fun getLeadAttributes(): List<LeadAttributes> = leadData?.let { toLeadAttributes(it.spLead) } ?: emptyList()

    override fun onTextClicked() {
        // trackPhoneCallEvent sends the SMS event, builds the next-steps card and sets its flag,
        // all before this click is tracked.
        trackPhoneCallEvent("Lead Details: Text")

        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.TEXT.description,
            buildLeadMap()
        )
    }

    fun buildUiState(): LeadDetailsButtonsItem {
        return leadData?.let { data ->
            val showTwilioMessaging = spInfoManager.showTwilioMessaging()

            // With Twilio messaging on, only the in-app message button shows. Otherwise text needs
            // a mobile number, and email shows only when there is no mobile number; so a lead with
            // both a mobile number and an email gets text but not email.
            val hasPhoneNumber = !showTwilioMessaging && data.spLead.unformattedConsumerMobileNumber.isNullOrBlank().not()
            val hasEmail = !showTwilioMessaging && !hasPhoneNumber && data.spLead.consumerEmail.isNullOrBlank().not()
            // The call button depends only on whether the consumer has a phone number.
            val hasLeadDetails = hasLeadDetails()

            LeadDetailsButtonsItem(
                call = hasLeadDetails,
                message = showTwilioMessaging,
                text = hasPhoneNumber,
                email = hasEmail,
                winJobs = isWinJobs,
                showExpiredCallButton = data.spLead.callTrackingState == CallTrackingState.MaskedInactive,
                showExpiringNumberTooltip = data.spLead.callTrackingState == CallTrackingState.MaskedInactive,
                learMoreClicked = { sendEvent(LeadDetailsAction.ShowLearnMoreDialog) },
                autoDismissCloseClicked = ::onAutoStatusBannerDismissed
            )
        } ?: LeadDetailsButtonsItem()
    }

    fun handleDidNotWinJob() {
        analyticsInterface.trackClick(
            screenName = AnalyticsScreenLocation.LEADS_DETAILS_NEXT_STEPS.description,
            description = "Guided Post Call Card: Did Not Win Job".lowercase(),
            additionalProperties = buildLeadMap()
        )

        // Opens the close-lead flow for the loaded lead.
        leadData?.let {
            sendEvent(LeadDetailsAction.NavigateToCloseLead(it.spLead.leadId))
        } ?: Timber.d("no lead data")
    }
}
