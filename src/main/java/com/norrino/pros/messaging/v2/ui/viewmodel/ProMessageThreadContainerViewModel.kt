/*
 * Backs a message thread screen by reading navigation arguments and the current lead from the
 * SavedStateHandle and exposing the chat title, appointment state and one-shot navigation events,
 * while logging analytics. The lead is kept under the "spLead" key. getNewestLeadForConsumer
 * writes it there, and the display name, back navigation and appointment confirm read it back. For
 * deep-link or push entry without a lead, init first resolves consumerId through the conversation
 * and only then loads the newest lead, so consumerId must be set before that load can do anything.
 */
package com.norrino.pros.messaging.v2.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.messaging.v2.ui.ProMessageThreadContainerFragmentArgs
import com.norrino.pros.messaging.v2.ui.state.MessageThreadAppointmentUiState
import com.norrino.pros.messaging.v2.ui.state.MessageThreadNavigation
import java.text.DateFormat
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProMessageThreadContainerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val leadDetailsManager: LeadDetailsManager,
    private val spInfoManager: SpInfoManager,
    private val analyticsInterface: AnalyticsInterface,
    private val conversationsRepository: ConversationsRepository,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
    private val splitRepository: SplitRepository
) : ViewModel() {

    /**
     * Read once at construction. It is true only when the split test returns OnTreatment.
     */
    val showShowLeadDetailsRedesign =
        splitRepository.getTestGroup(SplitTest.PRO_LEADS_LEAD_DETAILS_REDESIGN) == SplitTreatment.OnTreatment

    private val safeArgs = ProMessageThreadContainerFragmentArgs.fromSavedStateHandle(
        savedStateHandle
    )

    /**
     * Read from the handle on each access, so later writes to "spLead" are seen here.
     */
    private val spLead: SpLead?
        get() = savedStateHandle["spLead"] as SpLead?
    private val isFromPipeline by lazy { safeArgs.isFromPipeline }
    val isDeepLink by lazy { safeArgs.isDeepLink }
    val isFromTemplateDialog by lazy { safeArgs.isFromTemplateDialog }
    val isPushNotification by lazy { safeArgs.isPushNotification }
    private val conversationSid by lazy { safeArgs.conversationSid }

    /**
     * There is no replay or buffer, so an event emitted while nothing collects is dropped rather
     * than queued.
     */
    private val _events = MutableSharedFlow<MessageThreadNavigation>()
    val events = _events.asSharedFlow()

    /**
     * The title stays empty until setChatTitle supplies a non-empty value.
     */
    private val _chatTitleUiState = MutableStateFlow("")
    val chatTitleUiState: StateFlow<String> = _chatTitleUiState.asStateFlow()

    /**
     * Kept as a string and parsed with toLongOrNull when the lead is fetched.
     */
    private var consumerId: String? = null

    init {
        spLead?.let { consumerId = it.consumerId.toString() }

        // Deep-link entry takes precedence, so at most one entry event is tracked even if both
        // flags are set.
        if (isDeepLink) {
            trackEntryEvent(
                "SP App Message Thread: Email Entry",
                "Pipeline Message Preview: Email Entry"
            )
        } else if (isPushNotification) {
            trackEntryEvent(
                "SP App Message Thread: Push Notification Entry",
                "Pipeline Message Preview: Push Notification Entry"
            )
        }

        analyticsInterface.trackScreenView(AnalyticsScreenLocation.MESSAGE_THREAD.description)
        analyticsInterface.trackPageView(AnalyticsScreenLocation.CONVERSATION.description)

        if (isDeepLink || isPushNotification) {
            viewModelScope.launch(dispatcherProvider.io) {
                // Without a lead, the consumer is looked up through the conversation
                if (consumerId == null) {
                    // Without a conversation sid there is nothing to look up, so the coroutine
                    // calls getNewestLeadForConsumer and ends.
                    val conversationSid = conversationSid ?: run {
                        getNewestLeadForConsumer()
                        return@launch
                    }
                    val conversation = conversationsRepository.getConversation(conversationSid)
                    // Errors are swallowed by catch, which ends the flow. firstOrNull then yields
                    // null and consumerId stays unset. Otherwise the first result with non-null
                    // data supplies the consumer id.
                    conversation
                        .map { result -> result.data }
                        .catch { }
                        .filterNotNull()
                        .firstOrNull()
                        ?.also {
                            this@ProMessageThreadContainerViewModel.consumerId = it.consumerId
                        }
                }

                // This runs whether consumerId came from the saved lead or from the conversation.
                // If it is still null or not numeric, no lead is loaded.
                getNewestLeadForConsumer()
            }
        }
    }

    /**
     * For first name "Ana" and last name "Lopez" this yields "Ana L.". It is null when there is no
     * lead, either name is null, or the last name is empty.
     */
    val consumerDisplayName: String?
        get() = spLead?.let { lead ->
            val firstName = lead.consumerFirstName
            val lastInitial = lead.consumerLastName?.firstOrNull()
            if (firstName != null && lastInitial != null) {
                "$firstName $lastInitial."
            } else {
                null
            }
        }

    fun getNewestLeadForConsumer() {
        // A non-numeric id such as "abc" gives null from toLongOrNull, so nothing is launched.
        consumerId?.toLongOrNull()?.let { consumerIdLong ->
            viewModelScope.launch(dispatcherProvider.io) {
                // blockingGet runs on the IO dispatcher, and any failure is discarded. On success
                // the lead is written to the handle, where the spLead getter picks it up.
                runCatching { leadDetailsManager.getNewestLeadForConsumer(consumerIdLong).blockingGet() }.onSuccess { spLead ->
                    savedStateHandle["spLead"] = spLead
                }
            }
        }
    }

    fun trackEntryEvent(regularEvent: String, pipelineEvent: String) {
        // The chosen name is lowercased before sending, e.g. "SP App Message Thread: Email Entry"
        // becomes "sp app message thread: email entry".
        val event = if (isFromPipeline) pipelineEvent else regularEvent
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.LEAD_PIPELINE_MESSAGE_PREVIEW_VIEW_LEAD_DETAILS.description,
            event.lowercase()
        )
    }

    fun trackBackIconTapped() {
        analyticsInterface.trackDescribed(
            AnalyticsUserAction.BACK_ICON_TAPPED.description,
            listOf(ComponentAttributes(componentLocation = AnalyticsUserAction.TOP_NAVIGATION_BAR.description))
        )
    }

    fun onBackPressed() {
        viewModelScope.launch {

            // For pipeline entry the preview close is tracked before the navigation event is
            // emitted.
            if (isFromPipeline){
                trackPreviewClose()
            }

            _events.emit(
                when {
                    // Deep-link and push entry go home when Twilio messaging is on, and to lead
                    // details otherwise. The template dialog goes to lead details. Every other
                    // entry simply navigates back.
                    isDeepLink || isPushNotification -> {
                        if (spInfoManager.showTwilioMessaging()) {
                            MessageThreadNavigation.NavigateHome
                        } else {
                            // With no lead loaded, the lead id passed on is 0.
                            MessageThreadNavigation.NavigateToLeadDetails(spLead?.leadId ?: 0L)
                        }
                    }

                    isFromTemplateDialog -> MessageThreadNavigation.NavigateToLeadDetails(
                        spLead?.leadId ?: 0
                    )

                    else -> MessageThreadNavigation.NavigateBack
                }
            )
        }
    }

    fun trackPreviewClose() {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.LEAD_PIPELINE_MESSAGE_PREVIEW_CLOSE.description)
    }

    fun trackViewLeadDetails() {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.LEAD_PIPELINE_MESSAGE_PREVIEW_VIEW_LEAD_DETAILS.description
        )
    }

    /**
     * The date uses the platform's default date-time format and is empty when there is no
     * appointment or start date. shouldShow is true only when isNotConfirmed is true.
     */
    private fun appointmentAlert(lead: SpLead?) = MessageThreadAppointmentUiState.Alert(
        appointmentDate = lead?.currentAppointment?.eventStartDate?.let { DateFormat.getDateTimeInstance().format(it) }.orEmpty(),
        shouldShow = lead?.currentAppointment?.isNotConfirmed == true,
    )
    /**
     * Built from the lead held at construction. Later lead loads do not refresh it; only a
     * successful confirm replaces it.
     */
    private val _appointmentUiState = MutableStateFlow<MessageThreadAppointmentUiState>(appointmentAlert(spLead))

    /** A confirm's progress and result are handed on once: the screen, shown again, does not repeat them. */
    private val appointmentConfirm = Channel<MessageThreadAppointmentUiState.Confirm>(Channel.UNLIMITED)
    /**
     * Merges the lasting alert state with the one-shot confirm states so collectors see both on
     * one flow.
     */
    val appointmentUiState: Flow<MessageThreadAppointmentUiState> = merge(_appointmentUiState, appointmentConfirm.receiveAsFlow())

    /** Confirms the lead's current appointment with the server. */
    fun confirmAppointment() {
        // With no lead or no current appointment this returns without sending Loading.
        val lead = spLead ?: return
        val appointment = lead.currentAppointment ?: return
        // Loading is sent before the coroutine starts, so it reaches the channel ahead of the
        // result. The unlimited capacity lets trySend succeed without suspending.
        appointmentConfirm.trySend(MessageThreadAppointmentUiState.Confirm.Loading)
        viewModelScope.launch(dispatcherProvider.io) {
            appointmentConfirm.trySend(runCatching {
                // An exception from the confirm call becomes Confirm.Fail. On success the returned
                // pair is destructured, and the alert is rebuilt from the updated lead before
                // Success is sent.
                leadDetailsManager.confirmAppointment(appointment.appointmentOID, lead).blockingGet()
            }.fold(
                { (confirmed, updatedLead) ->
                    _appointmentUiState.value = appointmentAlert(updatedLead)
                    MessageThreadAppointmentUiState.Confirm.Success(confirmed, updatedLead, spInfoManager.requireSpInfo().isCalendarIntegrated)
                },
                { MessageThreadAppointmentUiState.Confirm.Fail },
            ))
        }
    }

    /**
     * A non-empty title is used only when no display name exists. For example, "Chat" with lead
     * "Ana L." shows "Ana L.". An empty title sets the display name if there is one and otherwise
     * keeps the current title.
     */
    fun setChatTitle(title: String) {
        if (title.isNotEmpty()) {
            _chatTitleUiState.value = consumerDisplayName ?: title
        } else {
            consumerDisplayName?.let { _chatTitleUiState.value = it }
        }
    }

}
