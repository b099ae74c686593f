package com.norrino.pros.settings.manageleadvolume.duration

import android.util.Pair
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
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val leadFlowManager: LeadFlowManagementRefactoredManager,
    private val dispatcherProvider: DispatcherProvider,
    private val spInfoManager: SpInfoManager
) : ViewModel() {
    private val args = PauseDurationFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val _showLoading = MutableStateFlow(false)
    val showLoading: StateFlow<Boolean> = _showLoading.asStateFlow()
    private val _event = MutableSharedFlow<DurationAction>()
    val event = _event.asSharedFlow()

    /**
     * Starts on the first collector and keeps running. Collectors see DurationUiState() until the
     * first mapped value arrives.
     */
    val uiState = flowOf(args.leadAfmHoursActiveValue).mapToUiState(this).stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        DurationUiState()
    )

    fun trackDurationSelected(duration: String) {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.PAUSE_LEADS.description,
            duration,
            mapOf("activityLocation" to AnalyticsScreenLocation.PAUSE_LEADS.description)
        )
    }

    fun modifyLeads(onDate: Date, offDate: Date) {
        // Z writes the zone as a numeric offset without a colon, such as -0500.
        val leadsOnDate = DateUtils2.formatDate(onDate, "yyyy-MM-dd'T'HH:mm:ssZ")
        val leadsOffDate = DateUtils2.formatDate(offDate, "yyyy-MM-dd'T'HH:mm:ssZ")
        val request = LeadsOnOffDTO().apply {
            leadsOnDateTime = leadsOnDate
            leadsOffDateTime = leadsOffDate
            action = "LEADS_OFF"
            setAnswerId(0)
            setId(0)
            setQuestionId(0)
        }

        // The call runs once per invocation. flowOn moves it and the steps above it onto the io
        // dispatcher. onCompletion clears loading on success and on failure.
        flow { emit(leadFlowManager.updateLeadsStatus(request).p()) }.flatMapLatest {
            flowOf(it)
        }.onStart {
            _showLoading.update { true }
        }.onCompletion {
            _showLoading.update { false }
        }.onEach {
            // The result carries 0L whatever the response holds.
            _event.emit(DurationAction.SetResultAndDelegate(0L))
        }.catch {
            Timber.e(it)
            _event.emit(DurationAction.HandleNetworkError(it))
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    fun pauseLeads(pauseDateOffset: Long) {
        // Tracked before branching, so both paths are recorded.
        trackPauseDuration(pauseDateOffset)
        // Offsets below 48 hours turn leads off right away; 48 hours and longer, including exactly
        // 48, go to the reasons screen instead.
        if (pauseDateOffset < PauseDurations.fortyEightHours) {
            // Leads go off now and come back on after the chosen offset
            modifyLeads(
                Date().apply { time = time + pauseDateOffset },
                Date()
            )
        } else {
            postEvent(DurationAction.NavigateToReasons(pauseDateOffset))
        }
    }

    @VisibleForTesting
    fun getDurationOptions() = listOf(
        Pair("1 Hour", PauseDurations.oneHour),
        Pair("2 Hours", PauseDurations.twoHours),
        Pair("4 Hours", PauseDurations.fourHours),
        Pair("8 Hours", PauseDurations.eightHours),
        Pair("24 Hours", PauseDurations.twentyFourHours),
        Pair("48 Hours", PauseDurations.fortyEightHours),
        Pair("7 Days", PauseDurations.sevenDays),
        Pair("14 Days", PauseDurations.fourteenDays),
    )

    /**
     * emit suspends, so it runs in viewModelScope. With no collector subscribed, the event is
     * dropped.
     */
    fun postEvent(event: DurationAction) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun trackPauseDuration(pauseDateOffset: Long) {
        // Offsets are added to Date.time, so they are milliseconds. Only the listed constants get
        // a label; fourteen days and any other value are tracked as the raw number.
        val durationType = when (pauseDateOffset) {
            // Locale.ROOT keeps the lowercased label the same on every device locale.
            PauseDurations.oneHour -> "Pause Leads Duration: 1 Hour".lowercase(Locale.ROOT)
            PauseDurations.twoHours -> "Pause Leads Duration: 2 Hours".lowercase(
                Locale.ROOT
            )
            PauseDurations.fourHours -> "Pause Leads Duration: 4 Hours".lowercase(
                Locale.ROOT
            )
            PauseDurations.eightHours -> "Pause Leads Duration: 8 Hours".lowercase(
                Locale.ROOT
            )
            PauseDurations.twentyFourHours -> "Pause Leads Duration: 24 Hours".lowercase(
                Locale.ROOT
            )
            PauseDurations.fortyEightHours -> "Pause Leads Duration: 48 Hours".lowercase(
                Locale.ROOT
            )
            PauseDurations.sevenDays -> "Pause Leads Duration: 1 Week".lowercase(Locale.ROOT)
            else -> pauseDateOffset.toString()
        }
        analyticsInterface.trackAction(AnalyticsScreenLocation.PAUSE_LEADS.description, durationType)

    }
}
