/*
 * Backs the screen where a pro chooses how long to pause leads. A navigation flag read from saved
 * state picks the title of uiState, which also carries a fixed list of duration options. A chosen
 * offset is first logged to analytics. Offsets below 48 hours are sent straight to the lead-flow
 * manager as a leads-off request; longer ones are handed to the fragment as a navigation event.
 * Loading state and one-shot events are exposed as separate flows for the fragment to collect.
 */
package com.norrino.pros.settings.manageleadvolume.duration

import android.util.Pair
import com.norrino.pros.R
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.LeadsOnOffDTO
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.DateUtils2
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ManageLeadFlowPauseDurationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val leadFlowManager: LeadFlowManagementRefactoredManager,
    private val dispatcherProvider: DispatcherProvider,
    private val spInfoManager: SpInfoManager
) : ViewModel() {
    /**
     * Navigation arguments are read once from the SavedStateHandle, so isLeadAfmHoursActive stays
     * the same for the life of this ViewModel.
     */
    private val args = ManageLeadFlowPauseDurationFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val _showLoading = MutableStateFlow(false)
    val showLoading: StateFlow<Boolean> = _showLoading.asStateFlow()
    /**
     * No replay or buffer is configured, so emit waits until current collectors take the event,
     * and an event emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<DurationAction>()
    val event = _event.asSharedFlow()

    /**
     * flowOf gives a single value, so the state is computed once. Until the first collector starts
     * it (Lazily), readers see the default DurationUiState().
     */
    val uiState = flowOf(args.isLeadAfmHoursActive).mapToUiState(this).stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        DurationUiState()
    )

    /**
     * The duration string is passed as the event name, and the screen description is passed as
     * both the location and the activityLocation attribute.
     */
    fun trackDurationSelected(duration: String) {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.PAUSE_LEADS.description,
            duration,
            mapOf("activityLocation" to AnalyticsScreenLocation.PAUSE_LEADS.description)
        )
    }

    /**
     * Both dates are sent as formatted strings under the LEADS_OFF action, with answerId, setId
     * and questionId all zero.
     */
    fun modifyLeads(onDate: Date, offDate: Date) {
        val leadsOnDate = DateUtils2.formatDate(onDate, "yyyy-MM-dd'T'HH:mm:ssZ")
        val leadsOffDate = DateUtils2.formatDate(offDate, "yyyy-MM-dd'T'HH:mm:ssZ")
        val request = LeadsOnOffDTO().apply {
            leadsOnDateTime = leadsOnDate
            leadsOffDateTime = leadsOffDate
            action = "LEADS_OFF"
            answerId = 0
            setId = 0
            questionId = 0
        }

        // blockingAwait waits for the update on the io dispatcher set by flowOn below. Success
        // emits SetResultAndDelegate(0L); a failure is logged and emitted as HandleNetworkError.
        flow { emit(leadFlowManager.updateLeadsStatus(request).blockingAwait()) }.flatMapLatest {
            flowOf(it)
        }.onStart {
            _showLoading.update { true }
        }.onCompletion {
            // onCompletion runs on success and on error, so the loading flag is cleared either
            // way.
            _showLoading.update { false }
        }.onEach {
            _event.emit(DurationAction.SetResultAndDelegate(0L))
        }.catch {
            Timber.e(it)
            _event.emit(DurationAction.HandleNetworkError(it))
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    /**
     * The offset is used as milliseconds, because it is added to Date.time.
     */
    fun pauseLeads(pauseDateOffset: Long) {
        trackPauseDuration(pauseDateOffset)
        // An offset equal to leadPauseUntil48H is not below the bound, so it takes the reasons
        // branch, as does every larger value. A leadPauseUntil24H choice updates leads here at
        // once.
        if (pauseDateOffset < PauseDurations.leadPauseUntil48H) {
            // Leads go off now and come back on after the chosen offset
            modifyLeads(
                Date().apply { time = time + pauseDateOffset },
                Date()
            )
        } else {
            postEvent(DurationAction.NavigateToReasons(pauseDateOffset))
        }
    }

    /**
     * Each pair links a display label with the offset that pauseLeads and trackPauseDuration
     * receive for it.
     */
    @VisibleForTesting
    fun getDurationOptions() = listOf(
        Pair("1 Hour", PauseDurations.leadPauseUntil1H),
        Pair("2 Hours", PauseDurations.leadPauseUntil2H),
        Pair("4 Hours", PauseDurations.leadPauseUntil4H),
        Pair("8 Hours", PauseDurations.leadPauseUntil8H),
        Pair("24 Hours", PauseDurations.leadPauseUntil24H),
        Pair("48 Hours", PauseDurations.leadPauseUntil48H),
        Pair("7 Days", PauseDurations.leadPauseUntil7D),
        Pair("14 Days", PauseDurations.leadPauseUntil14D),
    )

    /**
     * The emit runs in its own viewModelScope coroutine, so non-suspending callers can post
     * events.
     */
    fun postEvent(event: DurationAction) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun trackPauseDuration(pauseDateOffset: Long) {
        // A leadPauseUntil14D offset, or any value not listed, reaches the else branch and is
        // tracked as the raw number, for example "3600000".
        val durationType = when (pauseDateOffset) {
            PauseDurations.leadPauseUntil1H -> "Pause Leads Duration: 1 Hour".lowercase(Locale.ROOT)
            PauseDurations.leadPauseUntil2H -> "Pause Leads Duration: 2 Hours".lowercase(
                Locale.ROOT
            )
            PauseDurations.leadPauseUntil4H -> "Pause Leads Duration: 4 Hours".lowercase(
                Locale.ROOT
            )
            PauseDurations.leadPauseUntil8H -> "Pause Leads Duration: 8 Hours".lowercase(
                Locale.ROOT
            )
            PauseDurations.leadPauseUntil24H -> "Pause Leads Duration: 24 Hours".lowercase(
                Locale.ROOT
            )
            PauseDurations.leadPauseUntil48H -> "Pause Leads Duration: 48 Hours".lowercase(
                Locale.ROOT
            )
            PauseDurations.leadPauseUntil7D -> "Pause Leads Duration: 1 Week".lowercase(Locale.ROOT)
            else -> pauseDateOffset.toString()
        }
        // The label is lowercased with Locale.ROOT so that the tracked text does not depend on the
        // device locale.
        analyticsInterface.trackAction(AnalyticsScreenLocation.PAUSE_LEADS.description, durationType)

    }
}

/** The screen's state for whether the pro's lead hours are on: its question and the durations offered. */
private fun Flow<Boolean>.mapToUiState(viewModel: ManageLeadFlowPauseDurationViewModel): Flow<DurationUiState> =
    map { leadAfmHoursActive ->
        DurationUiState(
            title = viewModel.resourceProvider.getString(
                if (leadAfmHoursActive) R.string.pause_leads_how_long_lead_hours else R.string.pause_leads_how_long
            ),
            pauseLeadDurations = viewModel.getDurationOptions()
        )
    }
