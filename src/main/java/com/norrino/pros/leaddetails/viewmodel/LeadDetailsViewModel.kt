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

@HiltViewModel
class LeadDetailsViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val schedulerProvider: SchedulerProvider,
  private val resourceProvider: ResourceProvider,
  private val dispatcherProvider: DispatcherProvider,
  private val spInfoManager: SpInfoManager,
  private val spInfoRepository: SpInfoRepository,
  private val leadDetailsManager: LeadDetailsManager,
  private val reviewsManager: ReviewsManager,
  private val oppLeadManager: OpportunityLeadManager,
  private val contactsManager: LeadContactExporter,
  private val dateUtility: DateFormatter,
  private val geoLocatorHelper: GeoLocatorHelper,
  private val staticMapBuilder: com.mapbox.api.staticmap.v1.b.a,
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
   * Declared before the reads below because property initialisers run top to bottom, so they would
   * otherwise see it unset.
   */
  private val safeArgs: LeadDetailsFragmentArgs =
    LeadDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

  private val _uiState = MutableStateFlow(LeadDetailsUiState())

  private var leadData: LeadData? = null
  var itemsJob: Job? = null
  private var loadMapJob: Job? = null
  private var loadLeadDetailsJob: Job? = null
  private var connectedNumberCheckJob: Job? = null

  /**
   * This is a var, but initialAdditionalProperties takes its value once at construction, so
   * reassigning leadId later does not update that map.
   */
  private var leadId = safeArgs.readLeadId()
  private val pushTemplateId = safeArgs.readTemplateId()
  private val entryPointId = safeArgs.readEntryPointId()
  private val isJobDetails: Boolean = safeArgs.readJobDetails()
  /**
   * Starts from isJobDetails but can then change on its own, while isJobDetails stays fixed.
   */
  var isWinJobs = isJobDetails
  val isChasePush: Boolean = safeArgs.readChasePush()
  val isStatusChange: Boolean = safeArgs.readStatusChange()
  val isChangedPro: Boolean = safeArgs.readChangedPro()

  // Send Event
  private val _events = MutableSharedFlow<LeadDetailsAction>()

  private var showNextStepsBottomSheet = false
  private var showMenuItemAddToContacts = false

  /**
   * Built once during construction, before the init block runs loadLead, so each label and colour
   * is resolved a single time here.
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
        label = getStatusLabel(it),
        labelColorRes = getStatusColor(it)
      )
    }

  var logWinJobs = true

  private var bottomSheetData: LeadDetailsBottomSheetItem = LeadDetailsBottomSheetItem.Empty

  private val _asyncInfoSection = MutableStateFlow(LeadDetailsAdapterItem.InfoSection())

  val asyncInfoSection = _asyncInfoSection.asStateFlow()

  /**
   * Holds the leadId read from the arguments at construction, not the current value of the var.
   */
  var initialAdditionalProperties: Map<String, Any?> = mapOf("leadId" to leadId)

  /**
   * Properties declared below this block, such as hasContacted, are not yet initialised while it
   * runs.
   */
  init {
    loadLead(leadId)
  }

  // A lead counts as contacted once it was called, e-mailed, otherwise reached,
  // or its status has reached Connected.
  val hasContacted: Flow<Boolean> = flow {
    // Checks run in order and stop at the first match. leadData is read each time the flow is
    // collected, not when it is created, so collecting before the lead has loaded sees null. In
    // that case the called and e-mailed checks fail and the status falls back to 0.
    when {
      leadData?.spLead?.isCalled() == true -> emit(true)
      leadData?.spLead?.isEmailed() == true -> emit(true)
      // This suspends until hasOtherContact emits, and it is only reached when the lead was
      // neither called nor e-mailed.
      hasOtherContact.first() -> emit(true)
      (leadData?.spLead?.leadMgmtStatusId ?: 0) >= LeadStatus.Connected.code -> emit(true)
      else -> emit(false)
    }
  }

  /**
   * These strings are used as keys, so any code reading a value must use the same text.
   */
  companion object {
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
  }

}
