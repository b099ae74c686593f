/*
 * Backs the business-hours editing screen. It keeps working copies of the hours and
 * business-details sections in SavedStateHandle-backed flows, and it captures the values first
 * read from the handle as a baseline. A combine over those flows and the lead-hours flag rebuilds
 * UiState on every edit. The save button is enabled whenever any of the three differs from its
 * baseline. Each edit handler deep-copies the hours, changes the copy and pushes it back, then
 * posts one-off BusinessHoursEvents for the UI to act on. Saving sends the derived lead-hours list
 * plus the edited sections through ProfileManager.
 */
package com.norrino.pros.profile.businesshours

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.toast.AngiToastType
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.formatCloseMinute
import com.norrino.pros.profile.models.formatOpenMinute
import com.norrino.pros.profile.models.isIncomplete
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.profile.models.LeadAfmHours
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.webservice.QuickFact
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Injected by Hilt; the SavedStateHandle must carry the "details", "data" and "afmHours" keys,
 * otherwise the screen starts from null sections and an empty lead-hours array.
 */
@HiltViewModel
class ProfileBusinessHoursOverviewViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val profileManager: ProfileManager,
    private val resourceProvider: ResourceProvider,
    private val spInfoManager: SpInfoManager,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is dropped, and
     * emit suspends until current collectors take it.
     */
    private val _event: MutableSharedFlow<BusinessHoursEvent> = MutableSharedFlow()
    val event: SharedFlow<BusinessHoursEvent> = _event.asSharedFlow()
    /**
     * Resolved once on first access, and false when the navigation argument is absent.
     */
    val isFromManagedLeadFlow by lazy { savedStateHandle.get<Boolean>("fromManageLeadFlow") ?: false }

    /**
     * Working copy of the details section, written back into the handle on each update so edits
     * survive process recreation.
     */
    private val businessDetails = savedStateHandle.getMutableStateFlow<SectionData.BusinessDetails?>(
        "details",
        null
    )
    /**
     * Working copy of the hours section, and the only input for every hours edit below.
     */
    private val businessHours = savedStateHandle.getMutableStateFlow<SectionData.BusinessHours?>(
        "data",
        null
    )
    /**
     * Read-only; it is used only for its initial isActive state, both for the starting toggle
     * value and as the baseline for the save-button check.
     */
    private val leadAfmHours = savedStateHandle.getStateFlow<Array<LeadAfmHours>>("afmHours", emptyArray())
    /**
     * Feeds the combine so that toggling lead hours re-evaluates saveButtonEnabled; it starts true
     * if any stored entry is active.
     */
    private val afmHoursCheck = MutableStateFlow(leadAfmHours.value.any { it.isActive })

    /**
     * Baseline snapshots read once at construction; comparing the working flows against these
     * decides whether unsaved changes exist.
     */
    private val bHours = savedStateHandle.get<SectionData.BusinessHours?>("data")
    private val bDetails = savedStateHandle.get<SectionData.BusinessDetails?>("details")

    /**
     * The starting leadAfmHoursChecked mirrors afmHoursCheck, so the two agree until
     * onBusinessHoursOnlyToggle updates both.
     */
    private val _uiState =
        MutableStateFlow(
            UiState(
                leadAfmHoursChecked = leadAfmHours.value.any { it.isActive }
            )
        )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // applyHoursPreset must run before trackScreen, because the screen-view description is
            // taken from the dragState the preset sets.
            delay(350)
            applyHoursPreset()
            trackScreen()
        }
        // Any emission from the three flows recomputes the derived fields. For example, if the
        // user enables lead hours and then disables it again, the flag once more equals the
        // initial any-active value, and with unchanged sections saveButtonEnabled goes back to
        // false.
        combine(
            businessDetails,
            businessHours,
            afmHoursCheck
        ) { details, hours, isLeadAfmHoursActive ->
            _uiState.update { state ->
                state.copy(
                    isDisplayHoursChecked = details?.details?.get(QuickFact.DisplayOnProfilePage) == true,
                    businessTimezone = resourceProvider.getFormattedString(
                        R.string.manage_lead_volume_business_time_zone,
                        "${spInfoManager.requireSpInfo().timeZone.toTimeZone().displayName} (${
                            spInfoManager.requireSpInfo().timeZone.toTimeZone().getDisplayName(
                                spInfoManager.requireSpInfo().timeZone.toTimeZone().inDaylightTime(java.util.Date()),
                                TimeZone.SHORT
                            )
                        })"
                    ),
                    saveButtonEnabled = !(details == bDetails && hours == bHours && leadAfmHours.value.any { it.isActive } == isLeadAfmHoursActive),
                    days = daysOfWeekList(hours)
                )
            }
        }
            .launchIn(viewModelScope)
    }

    /**
     * Sends two screen views: one under SCREEN carrying the current preset label, and one for the
     * profile business-hours location.
     */
    private fun trackScreen() {
        val dragStateText = resourceProvider.getString(_uiState.value.dragState.text)
        analyticsInterface.trackScreenView(SCREEN, mapOf("description" to dragStateText))
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.PROFILE_BUSINESS_HOURS.description)
    }

    /**
     * Builds one row per DayOfWeek entry. Start and end hours are whole-hour divisions of the
     * stored minutes, so openMinute 450 gives startHour 7; a missing day gives 0. Each row gets
     * this ViewModel's click handlers as callbacks.
     */
    fun daysOfWeekList(hours: SectionData.BusinessHours?): List<BusinessHoursDay> {
        return DayOfWeek.entries
            .map { day ->
                BusinessHoursDay(
                    dayOfWeek = day,
                    startTimeText = hours?.daysOfWeek?.get(day).formatOpenMinute(resourceProvider),
                    endTimeText = hours?.daysOfWeek?.get(day).formatCloseMinute(resourceProvider),
                    startHour = hours?.daysOfWeek?.get(day)?.openMinute?.div(60) ?: 0,
                    endHour = hours?.daysOfWeek?.get(day)?.closeMinute?.div(60) ?: 0,
                    isClosed = hours?.daysOfWeek?.get(day).isIncomplete(),
                    isOpen247 = hours?.daysOfWeek?.get(day)?.isTwentyFourHours == true,
                    startTimeClick = ::onStartTimeClick,
                    endTimeClick = ::onEndTimeClick,
                    open247Click = ::onOpen247Click,
                    closeClick = ::onCloseClick
                )
            }
            // Moves the first day of the week to the end of the list
            .let { days -> days.drop(1) + days.first() }
    }

    /**
     * With no hours section, falls back to the fixed seven-entry default; otherwise it derives one
     * entry per stored day. Both use the current UI toggle as the active flag.
     */
    fun buildAfmHours() = if (businessHours.value == null) {
        createDefaultAfmHours(spInfoManager.requireSpInfo().entityId, _uiState.value.leadAfmHoursChecked)
    } else {
        createAfmHoursFromBusinessHours(spInfoManager.requireSpInfo().entityId, _uiState.value.leadAfmHoursChecked)
    }

    /**
     * Chooses the preset from the loaded hours, checking in this order: a section flagged 24/7
     * wins over one that matches the default weekday schedule, and anything else is custom. When
     * the hours have no days at all, it also turns the display-on-profile quick fact on.
     */
    fun applyHoursPreset() {

        when {
            businessHours.value?.isOpenTwentyFourSeven == true -> {
                _uiState.update { it.copy(dragState = DragState.ALL_WEEK) }
                postEvent(BusinessHoursEvent.AnimateToDragState(DragState.ALL_WEEK))
            }

            isDefaultSchedule() -> {
                _uiState.update { state -> state.copy(dragState = DragState.SIX_TO_SIX) }
                postEvent(BusinessHoursEvent.AnimateToDragState(DragState.SIX_TO_SIX))
            }

            else -> {
                _uiState.update { it.copy(dragState = DragState.CUSTOM) }
                postEvent(BusinessHoursEvent.AnimateToDragState(DragState.CUSTOM))
            }
        }

        when {
            businessHours.value?.daysOfWeek.isNullOrEmpty().not() -> {
                // Do nothing, this is only to trigger when there are valid businessHours data
            }

            else -> {
                // Default the display on profile toggle to on
                businessDetails.value?.also { details ->
                    val quickFacts = details.details.toMutableMap().apply {
                        set(QuickFact.DisplayOnProfilePage, true)
                    }
                    // Changing businessDetails here makes it differ from the bDetails baseline
                    // whenever the fact was not already true, which enables the save button.
                    businessDetails.update { details.copy(details = quickFacts) }
                }
            }
        }
    }

    /**
     * Produces entries numbered 1 through 7. The first and last carry no times and are always
     * inactive; entries 2 to 6 share the same time pair and take the given active flag.
     */
    fun createDefaultAfmHours(spId: Long, isLeadAfmHoursActive: Boolean) = mutableListOf<LeadAfmHours>().apply{
        val onCheck = 4
        this.add(
            LeadAfmHours(
                1,
                null,
                null,
                spId,
                onCheck,
                false
            )
        )
        this.add(
            LeadAfmHours(
                2,
                420,
                1140,
                spId,
                onCheck,
                isLeadAfmHoursActive
            )
        )
        this.add(
            LeadAfmHours(
                3,
                420,
                1140,
                spId,
                onCheck,
                isLeadAfmHoursActive
            )
        )
        this.add(
            LeadAfmHours(
                4,
                420,
                1140,
                spId,
                onCheck,
                isLeadAfmHoursActive
            )
        )
        this.add(
            LeadAfmHours(
                5,
                420,
                1140,
                spId,
                onCheck,
                isLeadAfmHoursActive
            )
        )
        this.add(
            LeadAfmHours(
                6,
                420,
                1140,
                spId,
                onCheck,
                isLeadAfmHoursActive
            )
        )
        this.add(
            LeadAfmHours(
                7,
                null,
                null,
                spId,
                onCheck,
                false
            )
        )

    }

    /**
     * The day number is the enum ordinal plus one, so the first DayOfWeek entry maps to 1. The
     * result has one entry per day in the map, and it is empty when there is no hours section.
     */
    fun createAfmHoursFromBusinessHours(spId: Long, isLeadAfmHoursActive: Boolean) = mutableListOf<LeadAfmHours>().apply {
        val onCheck = 4
        businessHours.value?.also { hours ->
            hours.daysOfWeek.forEach { (dayOfWeek, day) ->
                this.add(
                    LeadAfmHours(
                        dayOfWeek.ordinal + 1,
                        day.openMinute,
                        day.closeMinute,
                        spId,
                        onCheck,
                        isLeadAfmHoursActive
                    )
                )
            }
        }
    }

    /**
     * saveButtonEnabled doubles as the unsaved-changes flag: with pending edits the user is asked
     * to confirm instead of leaving.
     */
    fun onBackClick() {
        if (_uiState.value.saveButtonEnabled) {
            postEvent(BusinessHoursEvent.ShowUnsavedDataDialog)
            return
        }

        postEvent(BusinessHoursEvent.Finish)
    }

    /**
     * Any per-day edit forces the CUSTOM preset, even when there is no hours section to change.
     */
    @VisibleForTesting
    fun onCloseClick(isChecked: Boolean, dayOfWeek: DayOfWeek) {
        analyticsInterface.trackEvent(
            screenName = SCREEN,
            eventName = CLOSED,
            additionalProperties = mapOf(
                STATUS to isChecked.toAnalyticsStringValue(),
                DAY_OF_THE_WEEK to dayOfWeek.name
            )
        )

        val dragState = DragState.CUSTOM
        _uiState.update { it.copy(dragState = dragState) }
        postEvent(BusinessHoursEvent.AnimateToDragState(dragState))

        // Editing a deep copy and then replacing the flow value gives StateFlow a distinct object.
        // Setting the same mutated instance again would be treated as equal and would not emit.
        businessHours.value
            ?.deepCopy()
            ?.also { hours ->
                when {
                    // Closing a day clears both times and the 24-hour flag.
                    isChecked -> {
                        hours.daysOfWeek[dayOfWeek]?.openMinute = null
                        hours.daysOfWeek[dayOfWeek]?.closeMinute = null
                        hours.daysOfWeek[dayOfWeek]?.isTwentyFourHours = false
                    }

                    else -> {
                        // Reopening restores the default times but leaves isTwentyFourHours as it
                        // was.
                        hours.daysOfWeek[dayOfWeek]?.openMinute = DayOfWeek.getDefaultOpeningTimeMinutes()
                        hours.daysOfWeek[dayOfWeek]?.closeMinute = DayOfWeek.getDefaultClosingTimeMinutes()
                    }
                }
            }
            ?.also { updated -> businessHours.update { updated } }
    }

    /**
     * Leaves without saving; the working edits are not sent anywhere.
     */
    fun onConfirmationDiscard() {
        analyticsInterface.trackClick(
            screenName = CONFIRMATION_MODAL,
            description = CONFIRMATION_MODAL_DISCARD
        )
        postEvent(BusinessHoursEvent.Finish)
    }

    /**
     * Takes the same save path as the Save button, but records a confirmation-modal click instead.
     */
    fun onConfirmationSave() {
        analyticsInterface.trackClick(
            screenName = CONFIRMATION_MODAL,
            description = CONFIRMATION_MODAL_SAVE
        )
        updateSections()
    }

    fun onConfirmationShown() {
        analyticsInterface.trackScreenView(CONFIRMATION_MODAL)
    }

    /**
     * Copies the quick-fact map so that the new details value is a separate object; with no
     * details section the toggle is only tracked.
     */
    fun onDisplayOnProfileToggle(checked: Boolean) {
        analyticsInterface.trackEvent(
            screenName = SCREEN,
            eventName = HOURS_ON_PROFILE,
            additionalProperties = mapOf(STATUS to checked.toAnalyticsStringValue())
        )

        businessDetails.value?.also { details ->
            val quickFacts = details.details.toMutableMap().apply {
                set(QuickFact.DisplayOnProfilePage, checked)
            }
            businessDetails.update { details.copy(details = quickFacts) }
        }
    }

    /**
     * Unlike the per-day handlers, this posts no AnimateToDragState, because the user already
     * moved the selector.
     */
    fun onDragStateSelected(dragState: DragState) {
        analyticsInterface.trackClick(
            SCREEN,
            resourceProvider.getString(dragState.text)
        )

        _uiState.update { it.copy(dragState = dragState) }

        when (dragState) {
            // The weekday preset closes Saturday and Sunday and gives every other day the
            // six-to-six defaults, so the result satisfies isDefaultSchedule.
            DragState.SIX_TO_SIX -> businessHours.value
                ?.deepCopy()
                ?.also { hours ->
                    hours.daysOfWeek.forEach { (dayOfWeek, day) ->
                        when (dayOfWeek) {
                            DayOfWeek.Saturday,
                            DayOfWeek.Sunday -> {
                                day.openMinute = null
                                day.closeMinute = null
                                day.isTwentyFourHours = false
                            }

                            else -> {
                                day.openMinute = DayOfWeek.getDefaultOpeningTimeSixToSixMinutes()
                                day.closeMinute = DayOfWeek.getDefaultClosingTimeSixToSixMinutes()
                                day.isTwentyFourHours = false
                            }
                        }
                    }
                }
                ?.also { updated -> businessHours.update { updated } }

            // Every day gets the all-week default times and is marked 24 hours.
            DragState.ALL_WEEK -> businessHours.value
                ?.deepCopy()
                ?.also { hours ->
                    hours.daysOfWeek.values.forEach { day ->
                        day.openMinute = DayOfWeek.getDefaultOpeningTimeAllWeekMinutes()
                        day.closeMinute = DayOfWeek.getDefaultClosingTimeAllWeekMinutes()
                        day.isTwentyFourHours = true
                    }
                }
                ?.also { updated -> businessHours.update { updated } }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * A close time earlier than the day's open time is rejected with a toast, and the preset is
     * left unchanged. For example, with open 480 a request for 420 fails; 480 itself is accepted,
     * because only a strictly earlier value is refused.
     */
    @VisibleForTesting
    fun onEndTimeClick(minutes: Int, dayOfWeek: DayOfWeek) {

        if (minutes < (businessHours.value?.daysOfWeek?.get(dayOfWeek)?.openMinute ?: 0)) {
            postEvent(
                BusinessHoursEvent.ShowToast(
                    message = resourceProvider.getString(R.string.business_hours_close_time_error),
                    type = AngiToastType.ERROR
                )
            )
            return
        }

        val dragState = DragState.CUSTOM
        _uiState.update { it.copy(dragState = dragState) }
        postEvent(BusinessHoursEvent.AnimateToDragState(dragState))

        businessHours.value
            ?.deepCopy()
            ?.also { hours ->
                hours.daysOfWeek[dayOfWeek]?.closeMinute = minutes
            }
            ?.also { updated -> businessHours.update { updated } }
    }

    /**
     * Checking gives the day the all-week defaults and the 24-hour flag; unchecking puts back the
     * regular defaults and clears it.
     */
    @VisibleForTesting
    fun onOpen247Click(isChecked: Boolean, dayOfWeek: DayOfWeek) {
        analyticsInterface.trackEvent(
            screenName = SCREEN,
            eventName = OPEN_247,
            additionalProperties = mapOf(
                STATUS to isChecked.toAnalyticsStringValue(),
                DAY_OF_THE_WEEK to dayOfWeek.name
            )
        )

        val dragState = DragState.CUSTOM
        _uiState.update { it.copy(dragState = dragState) }
        postEvent(BusinessHoursEvent.AnimateToDragState(dragState))

        businessHours.value
            ?.deepCopy()
            ?.also { hours ->
                when {
                    isChecked -> {
                        hours.daysOfWeek[dayOfWeek]?.openMinute = DayOfWeek.getDefaultOpeningTimeAllWeekMinutes()
                        hours.daysOfWeek[dayOfWeek]?.closeMinute = DayOfWeek.getDefaultClosingTimeAllWeekMinutes()
                        hours.daysOfWeek[dayOfWeek]?.isTwentyFourHours = true
                    }

                    else -> {
                        hours.daysOfWeek[dayOfWeek]?.openMinute = DayOfWeek.getDefaultOpeningTimeMinutes()
                        hours.daysOfWeek[dayOfWeek]?.closeMinute = DayOfWeek.getDefaultClosingTimeMinutes()
                        hours.daysOfWeek[dayOfWeek]?.isTwentyFourHours = false
                    }
                }
            }
            ?.also { updated -> businessHours.update { updated } }
    }

    /**
     * Both copies of the flag are set: afmHoursCheck drives the save-button comparison, and
     * uiState.leadAfmHoursChecked is what buildAfmHours reads when saving.
     */
    fun onBusinessHoursOnlyToggle(checked: Boolean) {
        analyticsInterface.trackEvent(
            screenName = SCREEN,
            eventName = DURING_BUSINESS_HOURS,
            additionalProperties = mapOf(STATUS to checked.toAnalyticsStringValue())
        )
        afmHoursCheck.update { checked }
        _uiState.update {
            it.copy(leadAfmHoursChecked = checked)
        }
    }

    fun onSaveClick() {
        analyticsInterface.trackClick(screenName = SCREEN, description = SAVE)
        analyticsInterface.trackEvent(event = MobileItemClick(AnalyticsScreenLocation.SAVE_BUSINESS_HOURS.description))
        updateSections()
    }

    /**
     * Mirrors onEndTimeClick: an open time later than the day's close time is rejected. With close
     * 1020, a request for 1080 shows the error toast and changes nothing.
     */
    @VisibleForTesting
    fun onStartTimeClick(minutes: Int, dayOfWeek: DayOfWeek) {

        if (minutes > (businessHours.value?.daysOfWeek?.get(dayOfWeek)?.closeMinute ?: 0)) {
            postEvent(
                BusinessHoursEvent.ShowToast(
                    message = resourceProvider.getString(R.string.business_hours_open_time_error),
                    type = AngiToastType.ERROR
                )
            )
            return
        }

        val dragState = DragState.CUSTOM
        _uiState.update { it.copy(dragState = dragState) }
        postEvent(BusinessHoursEvent.AnimateToDragState(dragState))

        businessHours.value
            ?.deepCopy()
            ?.also { hours -> hours.daysOfWeek[dayOfWeek]?.openMinute = minutes }
            ?.also { updated -> businessHours.update { updated } }
    }

    /**
     * Each event is emitted in its own coroutine, so callers never suspend; the relative order of
     * events posted back to back is left to the scheduler.
     */
    fun postEvent(event: BusinessHoursEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Maps the toggle state to the "on"/"off" analytics values.
     */
    fun Boolean.toAnalyticsStringValue() = when {
        this -> ON
        else -> OFF
    }

    /**
     * True only when every stored day matches the weekday preset: Saturday and Sunday closed with
     * no times and no 24-hour flag, and every other day exactly at the six-to-six defaults without
     * 24 hours. A null or empty day map returns false.
     */
    fun isDefaultSchedule(): Boolean {
        val hours = businessHours.value
            ?.takeIf { it.daysOfWeek.isNotEmpty() }
            ?.let { h ->
                h.daysOfWeek.map { (dayOfWeek, day) ->
                    when (dayOfWeek) {
                        DayOfWeek.Sunday,
                        DayOfWeek.Saturday -> {
                            day.isTwentyFourHours.not() && day.openMinute == null && day.closeMinute == null
                        }

                        else -> {
                            day.isTwentyFourHours.not() &&
                                    day.openMinute == DayOfWeek.getDefaultOpeningTimeSixToSixMinutes() &&
                                    day.closeMinute == DayOfWeek.getDefaultClosingTimeSixToSixMinutes()
                        }
                    }
                }
            } ?: return false

        return when {
            hours.isEmpty() -> true
            else -> hours.all { it }
        }
    }

    /**
     * The operators above flowOn run on the IO dispatcher. Loading is shown at start and hidden on
     * completion, whether the call succeeds or fails. Each result finishes the screen with that
     * result, and an exception is logged and shown as a generic error toast instead.
     */
    fun updateSections() {
        profileManager.updateMultipleSections(
            buildAfmHours(),
            listOfNotNull(businessHours.value, businessDetails.value)
        )
            .onStart { _event.emit(BusinessHoursEvent.ShowLoading) }
            .onCompletion { _event.emit(BusinessHoursEvent.HideLoading) }
            .onEach { _event.emit(BusinessHoursEvent.FinishAndReturn(it)) }
            .catch {
                Timber.e(it)

                _event.emit(
                    BusinessHoursEvent.ShowToast(
                        message = resourceProvider.getString(R.string.business_hours_generic_error_message),
                        type = AngiToastType.ERROR
                    )
                )
            }
            .flowOn(context = dispatcherProvider.IO)
            .launchIn(scope = viewModelScope)
    }

    /**
     * Event names and property keys sent with the analytics calls; SCREEN is the screen name for
     * business-hours tracking.
     */
    companion object {
        private const val CLOSED = "closed"
        private const val CONFIRMATION_MODAL = "business hours confirmation modal"
        private const val CONFIRMATION_MODAL_DISCARD = "discard"
        private const val CONFIRMATION_MODAL_SAVE = "save"
        private const val DAY_OF_THE_WEEK = "day of the week"
        private const val DURING_BUSINESS_HOURS = "only receive leads during business hours"
        private const val HOURS_ON_PROFILE = "display hours on profile"
        private const val OFF = "off"
        private const val ON = "on"
        private const val OPEN_247 = "open 24 hours"
        private const val SAVE = "save"
        private const val STATUS = "status"
        private val SCREEN = AnalyticsScreenLocation.PROFILE_BUSINESS_HOURS.description
    }
}
