/*
 * Backs the lead-volume settings screen. Construction starts five loads: the 28-day lead count,
 * the budget, the locations count, the services and tasks count, and an SP info sync followed by
 * the business-hours and pause-banner load. Each section keeps its own MutableStateFlow, exposed
 * read-only through a StateFlow getter, and every load updates that state by copy. Blocking Rx
 * calls run inside flow builders moved to the io dispatcher; a loading state is set on start and
 * cleared on completion, and errors are logged or blank the section's text. Navigation, dialog and
 * insight-box requests go out once each through the events SharedFlow.
 */
package com.norrino.pros.settings.manageleadvolume

import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.DaysAgoFilter
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leadsfeedbacknudge.LeadsFeedbackNudgeUseCase
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.webservice.HourResponse
import com.norrino.pros.profile.webservice.LeadAfmHour
import com.norrino.pros.profile.webservice.ProfileBusinessHour
import com.norrino.pros.profile.webservice.SpLeadAfmHour
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.LeadsOnOffDTO
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.survey.feedback.FeedbackSource
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.userpermissions.ProFeature
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.pros.utilities.DateUtils2
import com.norrino.pros.utilities.PhoneNumberUtility
import com.norrino.pros.utilities.ProDateTimeUtils
import com.norrino.pros.utilities.ProDateTimeUtils.Days
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.kotlinextensions.year
import com.norrino.pros.utilities.kotlinextensions.nextOpenDay
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.AccountSettingChange
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import com.norrino.sharedcomponents.util.withZone
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Property initializers run top to bottom and the init block sits last, so every state flow exists
 * before loadInitialState touches it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ManageLeadFlowViewModel @Inject constructor(
    private val leadDetailsManager: LeadDetailsManager,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val tasksAndGeosManager: TasksAndGeosManager,
    private val analyticsInterface: AnalyticsInterface,
    private val profileManager: ProfileManager,
    private val leadFlowManager: LeadFlowManagementRefactoredManager,
    private val leadsFeedbackNudgeUseCase: LeadsFeedbackNudgeUseCase,
    private val dateUtility: DateFormatter,
    private val userPermissionManager: UserPermissionManager,
    private val splitRepository: SplitRepository,
) : ViewModel() {

    companion object {
        /**
         * Width of the DaysAgoFilter window used when counting recent leads in loadLeadsNumber.
         */
        private const val LEADS_ACTIVITY_DAYS = 28

        private const val FAQ_ARTICLE =
            "https://help.example/en/articles/how-to-manage-my-lead-volume"
        /**
         * Answer ids checked in refreshPauseLeads. Either one makes it emit ShowCallObriDexDialog
         * once the reload finishes (true for the first, false for the second); any other id sends
         * no dialog.
         */
        private const val NEED_TO_ADJUST_MY_ACCOUNT = 22112
        private const val NEED_TO_TALK_TO_OBRIDEX_CUSTOMER_CARE = 29601
    }

    /**
     * Fetched on first access and then kept. Every later read, including after syncSpInfo, goes
     * through this same reference.
     */
    private val spInfo: SpInfo by lazy { spInfoManager.requireSpInfo() }
    /**
     * Computed once from the daylight flag at first use, in Locale.US. It is appended to every
     * schedule label built by computePauseStatus, buildScheduledResumeText and formatResumeDate.
     */
    private val timeZoneAbbreviation: String by lazy { spInfo.timeZone.toTimeZone().getDisplayName(spInfo.timeZone.toTimeZone().inDaylightTime(Date()), TimeZone.SHORT, Locale.US) }

    /**
     * Captures the state's value the first time it is read and never changes after that, even when
     * loadBusinessHours or setLeadAfmHours later update the state flow.
     */
    val receiveDuringBusinessHours: Boolean by lazy {
        _additionalSettingsUiState.value.receiveDuringBusinessHours
    }

    /**
     * Loads that return a Flow are launched here. loadLeadsNumber and loadServicesAndTasks launch
     * themselves, so they are only called.
     */
    private fun loadInitialState() {
        loadLeadsNumber()
        loadBudget().launchIn(viewModelScope)
        loadLocations().launchIn(viewModelScope)
        loadServicesAndTasks()
        refreshSpInfo().launchIn(viewModelScope)
    }

    // Update budget info according to having access or not to Monthly Budget Alerts
    private val _budgetUiState = MutableStateFlow(
        BudgetUiState(isShowBudgetEntry = userPermissionManager.checkPermission(ProFeature.MONTHLY_BUDGET).hasAccess())
    )
    /**
     * The permission check above runs once, at construction. Later permission changes do not alter
     * isShowBudgetEntry.
     */
    val budgetFlow: StateFlow<BudgetUiState>
        get() = _budgetUiState

    /**
     * flatMapLatest cancels the budget pipeline of the previous entity id whenever the repository
     * emits a new one.
     */
    fun loadBudget(): Flow<Unit> = spInfoRepository.entityIdFlow
        .flatMapLatest { loadBudgetWith(it) }

    /**
     * combine recomputes the budget whenever any of the three sources emits. mapLatest then drops
     * a computation still running for an older combination.
     */
    private fun loadBudgetWith(entityId: Long): Flow<Unit> =
        combine(
            spInfoManager.getSpendTargetFlow(entityId),
            spInfoManager.getSpendLeftInPeriodFlow(entityId),
            leadsFeedbackNudgeUseCase.observeFeedbackNudge(entityId),
            { spendTarget, spendLeft, showFeedbackNudge -> loadBudgetWith(spendTarget, spendLeft, showFeedbackNudge) }
        )
            .mapLatest { budgetInfo ->
                val spendLeft = budgetInfo.spendLeftInPeriod
                val totalSpendTarget = budgetInfo.totalSpendTarget
                if (spendLeft != null && totalSpendTarget != null) {
                    // Pattern "#" with FLOOR drops the fraction before toInt. For example, 12.9
                    // left becomes "12" and then 12, and a null spendLeftInPeriod formats as 0.
                    val decimalFormat = DecimalFormat("#")
                    decimalFormat.roundingMode = RoundingMode.FLOOR
                    val budgetSpendLeftInPeriod =
                        (decimalFormat.format(spendLeft.spendLeftInPeriod ?: 0).toInt())
                    val budgetString = resourceProvider.getFormattedString(
                        R.string.manage_lead_volume_budget_remaining,
                        budgetSpendLeftInPeriod.toString(),
                        totalSpendTarget.toString()
                    )

                    // Over budget means the floored amount is 0, so 0.7 left already counts as
                    // over budget.
                    val issOverbudget = budgetSpendLeftInPeriod == 0
                    val spendLeftInPeriod = spendLeft.spendLeftInPeriod
                    val totalSpendTargetValue = totalSpendTarget.toDouble()
                    _budgetUiState.update {
                        it.copy(
                            remainingBudget = budgetString,
                            spendLeftInPeriod = spendLeftInPeriod ?: 0.0,
                            totalSpendTarget = totalSpendTargetValue,
                            isOverBudget = issOverbudget,
                            statementRangeString = formatBudgetPeriod(
                                spendLeft.periodStartDate,
                                spendLeft.periodEndDate
                            )
                        )
                    }

                    // Share of the target still left, e.g. 30.0 / 100.0 = 0.3. It is null when the
                    // raw spendLeftInPeriod is null, and then the coverage-area event below is not
                    // sent at all.
                    val budgetRemaining =
                        spendLeftInPeriod?.div(totalSpendTargetValue)

                    // The three insight boxes are chosen from the same inputs. With 0.3 left and
                    // the feedback nudge on, the feedback box shows and the coverage box does not.
                    // Over budget with the entry enabled shows only the budget alert; the coverage
                    // box also shows there because 0.3 > 0.25.
                    onBudgetNudgeToggled(!issOverbudget && budgetInfo.showFeedbackNudge)
                    budgetRemaining?.let {
                        onCoverageAreaNudgeShown((issOverbudget || !budgetInfo.showFeedbackNudge) && it > 0.25)
                    }
                    // Reads isShowBudgetEntry from the state just updated above, which still holds
                    // the value from the constructor's permission check.
                    onBudgetNudgeShown(issOverbudget && _budgetUiState.value.isShowBudgetEntry)
                } else {
                    // Missing spend data blanks only the text. The earlier numbers and the
                    // over-budget flag keep their last values.
                    _budgetUiState.update {
                        it.copy(remainingBudget = "")
                    }
                }
                // Cleared after each computed combination. The catch below only blanks the text
                // and does not touch loadingState.
                _budgetUiState.update { it.copy(loadingState = LoadingState.IDLE) }
            }
            .onStart { _budgetUiState.update { it.copy(loadingState = LoadingState.LOADING) } }
            .catch {
                _budgetUiState.update { it.copy(remainingBudget = "") }
            }
            .flowOn(dispatcherProvider.io)

    /**
     * Both strings are parsed as yyyy-MM-dd. An unparsed or null side becomes an empty string, so
     * the result can be " - " alone.
     */
    private fun formatBudgetPeriod(periodStartDate: String?, periodEndDate: String?): String {
        val startDate =
            periodStartDate?.let { dateUtility.createDateFormat("yyyy-MM-dd").parse(it) }
        val endDate =
            periodEndDate?.let { dateUtility.createDateFormat("yyyy-MM-dd").parse(it) }
        // isSameDay compares the values getDayOfYear returns, which come from the Calendar's year
        // extension. When they match, the start is printed as "MMM d" without a year; the end
        // always carries one.
        val format = if (isSameDay(startDate, endDate)) "MMM d" else "MMM d, yyyy"
        return "${startDate?.let { DateUtils2.formatDate(it, format) } ?: ""} - ${endDate?.let {
            DateUtils2.formatDate(
                it,
                "MMM d, yyyy"
            )
        } ?: ""}"
    }

    // Business Hours
    private val _additionalSettingsUiState = MutableStateFlow(AdditionalSettingsUiState())
    val additionalSettingsFlow: StateFlow<AdditionalSettingsUiState>
        get() = _additionalSettingsUiState

    // Lead activity
    private val _leadActivityUiState = MutableStateFlow(LeadActivityUiState())
    val leadActivityFlow: StateFlow<LeadActivityUiState>
        get() = _leadActivityUiState

    /**
     * Emits a single HourResponse fetched with a blocking call. The flowOn at the end keeps that
     * call on the io dispatcher. Other flows chain this one through flatMapLatest or onCompletion
     * to refresh the banner after a change.
     */
    fun loadBusinessHours(): Flow<HourResponse> = flow {
        emit(spInfoManager.getSpBusinessHours().blockingGet())
    }
        .onStart {
            _additionalSettingsUiState.update {
                it.copy(businessHoursLoadingState = LoadingState.LOADING)
            }
        }
        .onCompletion {
            _additionalSettingsUiState.update {
                it.copy(businessHoursLoadingState = LoadingState.IDLE)
            }
        }
        .onEach { profileHub ->
            _additionalSettingsUiState.update {
                it.copy(
                    businessHours = toBusinessHourItems(profileHub.businessHours),
                    profileBusinessHour = profileHub.businessHours ?: emptyList()
                )
            }

            // The toggle and the banner are recomputed only when lead AFM hours exist. With none,
            // the toggle is forced off and the existing pauseLeadsBanner is left as it was.
            if (!profileHub.leadAfmHours.isNullOrEmpty()) {

                // The toggle counts as on if at least one day's entry is active.
                val isLeadAfmHoursActive =
                    profileHub.leadAfmHours?.any { leadAfmHour -> leadAfmHour.isActive } == true

                _additionalSettingsUiState.update {
                    it.copy(receiveDuringBusinessHours = isLeadAfmHoursActive)
                }

                // Banner cases: leads on with hours active uses the live schedule; leads off with
                // hours active shows the next open time; leads off with hours inactive shows the
                // stored notifOnDate in the SP zone. Leads on with hours inactive shows no banner.
                val pauseStatus: Pair<CharSequence, Boolean> = when {
                    spInfoManager.leadsAreOn() && isLeadAfmHoursActive -> computePauseStatus(
                        profileHub
                    )

                    !spInfoManager.leadsAreOn() && isLeadAfmHoursActive -> {
                        val resumeDate = findNextOpenTime(profileHub)
                        formatResumeDate(resumeDate)
                    }

                    // A null notifOnDate gives an empty, hidden banner instead of a date.
                    !spInfoManager.leadsAreOn() && !isLeadAfmHoursActive -> {
                        spInfo.notifOnDate
                            ?.let {
                                it.withZone(spInfo.timeZone.toTimeZone())
                            }
                            ?.let { resumeDateTime ->
                                formatResumeDate(resumeDateTime)
                            } ?: ("" to false)
                    }

                    else -> "" to false
                }

                _additionalSettingsUiState.update {
                    it.copy(
                        pauseLeadsBanner = PauseLeadsBanner(
                            pauseStatus.first,
                            pauseStatus.second
                        )
                    )
                }
            } else {
                // Business hours and the raw list are already updated above, so only the toggle
                // changes here.
                _additionalSettingsUiState.update { it.copy(receiveDuringBusinessHours = false) }
            }
        }
        .catch { throwable ->
            Timber.e(throwable)
        }
        .flowOn(dispatcherProvider.io)

    /**
     * Runs once per call and launches itself. Only the filteredLeadCount is read from the
     * response, and a failure shows 0 leads while logging the error.
     */
    fun loadLeadsNumber() {
        // A page size and page number of 0 still return the total count for the DaysAgoFilter
        // window, newest first. The page contents are not used.
        val pageReq = LeadSearchContext().apply {
            this.pageSize = 0
            this.pageNum = 0
            this.pipelineFilter = DaysAgoFilter(LEADS_ACTIVITY_DAYS)
            this.sortType = SortType.NEWEST
        }

        flow<Int> {
            val result = leadDetailsManager.getPipelineLeads(
                0,
                0,
                emptyList(),
                pageReq
            ).blockingGet().filteredLeadCount

            emit(result)
        }
            .onStart {
                _leadActivityUiState.update { it.copy(loadingState = LoadingState.LOADING) }
            }
            .onCompletion {
                _leadActivityUiState.update { it.copy(loadingState = LoadingState.IDLE) }
            }
            .onEach { leadsNumber ->
                _leadActivityUiState.update { it.copy(leadsNumber = leadsNumber) }
            }
            .catch { throwable ->
                _leadActivityUiState.update { it.copy(leadsNumber = 0) }
                Timber.e(throwable)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Leaves the device's default locale for the zone names, unlike timeZoneAbbreviation, which
     * uses Locale.US. It also refreshes leadsArePaused from leadsAreOn and clears the pause
     * loading state, so refreshSpInfo and refreshPauseLeads call it to settle the toggle.
     */
    private fun updateBusinessTimeZone() {
        val timeZoneCityName = spInfo.timeZone.toTimeZone().displayName

        val displayShortNameWithDayLight = spInfo.timeZone.toTimeZone()
            .getDisplayName(spInfo.timeZone.toTimeZone().inDaylightTime(Date()), TimeZone.SHORT)
        val formattedTimeZone = "($displayShortNameWithDayLight)"
        val pauseDaysText = resourceProvider.getFormattedString(
            R.string.manage_lead_volume_business_time_zone,
            "$timeZoneCityName $formattedTimeZone"
        )
        _additionalSettingsUiState.update {
            it.copy(
                leadsArePaused = !spInfoManager.leadsAreOn(),
                businessTimeZoneText = pauseDaysText,
                pauseLeadsLoadingState = LoadingState.IDLE
            )
        }
    }

    // Locations
    private val _locationsUiState = MutableStateFlow(LocationsUiState())
    val locationsFlow: StateFlow<LocationsUiState>
        get() = _locationsUiState

    /**
     * Converts the Rx call to a Flow. The screen text is the plural string for the summed active
     * zip count; an error blanks it.
     */
    fun loadLocations(): Flow<CoverageAreaResponse> =
        tasksAndGeosManager.getCoverageAreas().toObservable().asFlow()
            .onStart { _locationsUiState.update { it.copy(loadingState = LoadingState.LOADING) } }
            .onCompletion { _locationsUiState.update { it.copy(loadingState = LoadingState.IDLE) } }
            .onEach {
                // Sums across cities, e.g. cities with 3 and 5 active zips give 8, so the plural
                // resource picks its "other" form.
                val activeCount = it.cities.sumOf { city -> city.activeZipCount }
                _locationsUiState.update {
                    it.copy(
                        locations = resourceProvider.getQuantityString(
                            R.plurals.manage_lead_volume_locations_number,
                            activeCount, activeCount.toString()
                        )
                    )
                }
            }
            .catch {
                _locationsUiState.update { it.copy(locations = "") }
            }
            .flowOn(dispatcherProvider.io)

    // Services and Tasks
    private val _servicesAndTasksUiState = MutableStateFlow(ServicesAndTasksUiState())
    val servicesAndTasksFlow: StateFlow<ServicesAndTasksUiState>
        get() = _servicesAndTasksUiState

    /**
     * Launches itself, unlike loadLocations. reloadServicesAndTasks therefore only calls it.
     */
    fun loadServicesAndTasks() {
        tasksAndGeosManager.getServicesOffered().toObservable().asFlow()
            .onStart { _servicesAndTasksUiState.update { it.copy(loadingState = LoadingState.LOADING) } }
            .onCompletion { _servicesAndTasksUiState.update { it.copy(loadingState = LoadingState.IDLE) } }
            .onEach {
                val activeCount = countActiveTasks(it.pwcDisplayDTOs)
                _servicesAndTasksUiState.update { state ->
                    state.copy(
                        tasksValue = resourceProvider.getQuantityString(
                            R.plurals.manage_lead_volume_services_and_tasks_number,
                            activeCount, activeCount.toString()
                        )
                    )
                }
            }
            .catch {
                _servicesAndTasksUiState.update { it.copy(tasksValue = "") }
            }
            .flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    /**
     * Counts distinct task oids across all displays, so a task active in two displays counts once.
     * For example, oids 1, 2 and 1 give 2.
     */
    private fun countActiveTasks(pwcDisplays: List<PwcDisplayDTO>): Int {
        val activeTask = pwcDisplays.flatMap { it.taskDTOS }
            .filter { it.active }
            .map { it.taskOid }
        return activeTask.toSet().size
    }

    /**
     * No replay and no buffer. emit suspends until current collectors take the value, and when
     * nothing collects, the event is dropped.
     */
    private val _events = MutableSharedFlow<ManageLeadVolumeAction>()
    val events: SharedFlow<ManageLeadVolumeAction>
        get() = _events


    private fun sendEvent(event: ManageLeadVolumeAction) {
        // Each event gets its own coroutine, so callers never suspend. Two quick events may
        // therefore arrive in either order.
        viewModelScope.launch { _events.emit(event) }
    }

    /**
     * Despite the name, this only asks the screen to show the lead activity info.
     */
    fun sendReset() {
        sendEvent(ManageLeadVolumeAction.ShowLeadActivityInfo)
    }

    fun onServicesAndTasksClicked() {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT.description,
            AnalyticsUserAction.LEADS_SERVICES_AND_TASKS.description
        )
        analyticsInterface.trackSnowplowEvent(MobileItemClick(AnalyticsUserAction.LEADS_SERVICES_AND_TASKS.description))
        sendEvent(ManageLeadVolumeAction.NavigateToServices)
    }

    fun onLocationsClicked() {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT.description,
            AnalyticsUserAction.LEADS_LOCATIONS.description
        )
        analyticsInterface.trackSnowplowEvent(MobileItemClick(AnalyticsUserAction.LEADS_LOCATIONS.description))
        // The split treatment picks the destination. Only OnTreatment opens the Compose locations
        // screen; any other treatment opens the older one.
        if (splitRepository.getTreatment(SplitTest.PRO_LEADS_SELF_SERVICE) == SplitTreatment.OnTreatment) {
            sendEvent(ManageLeadVolumeAction.NavigateToLocationsCompose)
        } else {
            sendEvent(ManageLeadVolumeAction.NavigateToLocations)
        }
    }

    fun onModifyBusinessHoursClicked() {

        analyticsInterface.trackAction(
            AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT.description,
            AnalyticsUserAction.LEADS_EDIT_BUSINESS_HOURS.description
        )
        analyticsInterface.trackSnowplowEvent(MobileItemClick(AnalyticsUserAction.LEADS_EDIT_BUSINESS_HOURS.description))

        // Sends a navigation event for each profile emission, after formatting the phone number
        // for display.
        profileManager.getProfileFlow()
            .onEach { profileModel ->
                val formattedPhoneNumber =
                    PhoneNumberUtility.formatForDisplay(profileModel.phoneNumber)
                val formattedProfile =
                    profileModel.copy(phoneNumber = formattedPhoneNumber, sections = profileModel.sections)
                // A missing section is turned into an Error, so no event is sent unless the
                // BusinessHours section is Ok and holds SectionData.BusinessHours.
                val businessHoursResult =
                    formattedProfile.sections[SectionName.BusinessHours]
                        ?: ParcelableResult.Error(Throwable("Missing data for business hours"))
                if (businessHoursResult is ParcelableResult.Ok<*>) {
                    if (businessHoursResult.data is SectionData.BusinessHours) {
                        val businessDetailsResult =
                            formattedProfile.sections[SectionName.BusinessDetails]
                        // Business details are optional. A missing, failed or differently typed
                        // section is passed on as null.
                        val businessDetails =
                            (if (businessDetailsResult is ParcelableResult.Ok<*>) businessDetailsResult.data else null) as? SectionData.BusinessDetails
                        val businessHours =
                            businessHoursResult.data as SectionData.BusinessHours

                        val leadAfmHoursList =
                            formattedProfile.leadAfmHours ?: emptyList()
                        sendEvent(
                            ManageLeadVolumeAction.NavigateToBusinessHoursScreen(
                                leadAfmHoursList, businessHours, businessDetails
                            )
                        )
                    }
                }
            }
            .catch { throwable ->
                Timber.e(throwable)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * The today and tomorrow tests compare Joda day-of-week numbers from DateTime.now(), which
     * uses the device's default zone. Any other target is printed as "EEE, MMM d" plus the time.
     */
    private fun formatScheduleLabel(
        daysOffset: Int,
        minuteOfDay: Int,
        dateTime: DateTime
    ): String {
        val today =
            org.joda.time.DateTime.now().dayOfWeek

        val targetDateTime = dateTime.plusDays(daysOffset)
        val time = ProDateTimeUtils.formatMinuteOfDay(
            minuteOfDay,
            "'at' h:mm a"
        )

        val date = DateUtils2.formatDateTime(targetDateTime, "EEE, MMM d")
        // Wraps Sunday (7) to Monday (1), so on a Sunday the tomorrow test matches a Monday
        // target.
        val tomorrow = (org.joda.time.DateTime.now().dayOfWeek + 1).let { tomorrow ->
            if (tomorrow == 8) {
                1
            } else {
                tomorrow
            }
        }
        return when {
            today == targetDateTime.dayOfWeek && daysOffset == 0 -> resourceProvider.getFormattedString(
                R.string.manage_lead_volume_additional_settings_today, time ?: ""
            )

            else -> if (tomorrow == targetDateTime.dayOfWeek) {
                resourceProvider.getFormattedString(
                    R.string.manage_lead_volume_additional_settings_tomorrow, time ?: ""
                )
            } else {
                resourceProvider.getFormattedString(
                    R.string.manage_lead_volume_additional_settings_on, date, time ?: ""
                )
            }
        }
    }

    /**
     * The analytics value is chosen from the state before the toggle. Leads that are on go to
     * pauseLeads, and leads that are off are resumed at once through unpauseLeads.
     */
    fun onToggleLeads() {
        analyticsInterface.trackSnowplowEvent(
            AccountSettingChange(
                newValue = if (spInfoManager.leadsAreOn()) {
                    AnalyticsUserAction.ENABLE.description
                } else {
                    AnalyticsUserAction.DISABLE.description
                },
                settingCategory = AnalyticsScreenLocation.LEADS.description,
                settingName = AnalyticsScreenLocation.PAUSE_YOUR_LEADS.description,
                changeType = AnalyticsUserAction.TOGGLE.description
            )
        )
        if (spInfoManager.leadsAreOn()) {
            pauseLeads()
        } else {
            unpauseLeads()
        }
    }

    /**
     * Does not change the lead status itself. It only asks the screen to show the duration
     * section.
     */
    fun pauseLeads() {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT.description,
            AnalyticsUserAction.LEADS_PAUSE_LEADS.description
        )

        sendEvent(ManageLeadVolumeAction.ShowDurationSection)
    }

    /**
     * Each reload launches a new collector in viewModelScope. Earlier collectors started for the
     * same section are not cancelled here.
     */
    fun reloadBudget() {
        loadBudget().launchIn(viewModelScope)
    }

    fun reloadBusinessHours() {
        loadBusinessHours().launchIn(viewModelScope)
    }

    fun reloadLocations() {
        loadLocations().launchIn(viewModelScope)
    }

    /**
     * Maps the answer id to the dialog flag before reloading, so the dialog follows the refreshed
     * banner.
     */
    fun refreshPauseLeads(answerId: Int) {
        val isLeadCallRequired: Boolean? = when (answerId) {
            NEED_TO_ADJUST_MY_ACCOUNT -> true
            NEED_TO_TALK_TO_OBRIDEX_CUSTOMER_CARE -> false
            else -> null
        }

        // Runs synchronously first, so leadsArePaused reflects leadsAreOn before the hours reload.
        updateBusinessTimeZone()
        loadBusinessHours()
            .onCompletion {
                // onCompletion also fires after a failed load, because loadBusinessHours catches
                // its own errors.
                isLeadCallRequired?.let { sendEvent(ManageLeadVolumeAction.ShowCallObriDexDialog(it)) }
            }
            .launchIn(viewModelScope)
    }

    fun reloadServicesAndTasks() {
        loadServicesAndTasks()
    }

    /**
     * Syncs SP info, then reloads business hours. A sync error is thrown so the catch logs it and
     * the hours load is skipped.
     */
    private fun refreshSpInfo(): Flow<HourResponse> = flow {
        // The blocking result is a Throwable on failure and null on success.
        val error = spInfoManager.syncSpInfo().blockingGet()
        emit(error)
    }
        .flatMapLatest { error ->
            if (error != null) throw error
            loadBusinessHours()
        }
        .catch { error ->
            Timber.e(error)
        }
        .onCompletion {
            // Runs after success or a logged failure, so the time-zone text and paused flag are
            // always refreshed at the end.
            updateBusinessTimeZone()
        }.flowOn(dispatcherProvider.io)

    /**
     * Sends LEADS_ON, syncs SP info, then reloads business hours. A non-null result at either step
     * is thrown, which skips the later steps, and the catch logs it.
     */
    fun resumeLeads() {
        val date = Date()
        // Both timestamps are the same instant formatted as "yyyy-MM-dd'T'HH:mm:ssZ", with the
        // zone offset appended.
        val leadsOnDateTime = DateUtils2.formatDate(date, "yyyy-MM-dd'T'HH:mm:ssZ")
        val leadsOffDateTime = DateUtils2.formatDate(date, "yyyy-MM-dd'T'HH:mm:ssZ")
        val postData = LeadsOnOffDTO().apply {
            this.leadsOnDateTime = leadsOnDateTime
            this.leadsOffDateTime = leadsOffDateTime
            action = "LEADS_ON"
            answerText = ""
        }
        flow {
            val result = leadFlowManager.updateLeadsStatus(postData)
            emit(result.blockingGet())
        }
            .flatMapLatest { leadFlowResult ->
                if (leadFlowResult != null) throw leadFlowResult
                flow { emit(spInfoManager.syncSpInfo().blockingGet()) }
            }
            .flatMapLatest { syncResult ->
                if (syncResult != null) throw syncResult
                loadBusinessHours()
            }
            .onStart {
                _additionalSettingsUiState.update {
                    it.copy(pauseLeadsLoadingState = LoadingState.LOADING)
                }
            }
            .onCompletion {
                // Reads leadsAreOn again after the chain ends. The toggle therefore matches
                // whatever the sync left behind, even after an error.
                _additionalSettingsUiState.update {
                    it.copy(
                        leadsArePaused = !spInfoManager.leadsAreOn(),
                        pauseLeadsLoadingState = LoadingState.IDLE
                    )
                }
            }
            .catch { throwable ->
                Timber.e(throwable)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun unpauseLeads() {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT.description,
            AnalyticsUserAction.LEADS_UNPAUSE_LEADS.description
        )
        resumeLeads()
    }

    /**
     * A null or empty list falls back to the weekday defaults. Entries without a day are dropped,
     * and the result is sorted by the day's domain value.
     */
    private fun toBusinessHourItems(businessHours: List<ProfileBusinessHour>?): List<BusinessHoursAdapterItem> {
        return if (businessHours.isNullOrEmpty()) {
            buildBusinessHoursDefaults()
        } else {
            businessHours.toBusinessHoursDays().filter {
                it.day != null
            }.map {
                // The 12-midnight label is swapped for the plain midnight string. For example, a
                // range ending at "12:00 AM" is shown as ending at midnight instead.
                val updatedHoursTo =
                    if (it.hoursTo == resourceProvider.getString(R.string.midnight_12)) {
                        resourceProvider.getString(R.string.midnight)
                    } else {
                        it.hoursTo
                    }
                // A day missing either time shows the leads-paused label instead of a range.
                val hours = if (it.hoursFrom != null && updatedHoursTo != null) {
                    it.hoursFrom + " - " + updatedHoursTo
                } else {
                    resourceProvider.getString(
                        R.string.lfm_business_hours_leads_paused
                    )
                }
                // An unknown day number gives an empty name and domain value 0, which sorts first.
                val day = Days.fromValue(it.day ?: 0)
                BusinessHoursAdapterItem(day?.name ?: "", hours, day?.domainValue ?: 0)
            }
        }.sortedBy { it.dayDomainValue }
    }

    val proType: ProTypeManager.ProType
        get() = userPermissionManager.proType

    /**
     * Seven rows, one per Days value 1 to 7. Saturday and Sunday show the paused label, and the
     * other days show "open - closed".
     */
    private fun buildBusinessHoursDefaults(): List<BusinessHoursAdapterItem> {

        val open = resourceProvider.getString(R.string.lfm_business_hours_open)
        val closed = resourceProvider.getString(R.string.lfm_business_hours_closed)
        val paused = resourceProvider.getString(R.string.lfm_business_hours_leads_paused)
        val hoursText = "$open - $closed"
        val items = mutableListOf<BusinessHoursAdapterItem>()

        repeat(7) {
            val dayText = if (Days.fromValue(it + 1) == Days.Saturday || Days.fromValue(it + 1) == Days.Sunday) {
                paused
            } else {
                hoursText
            }
            val day = Days.fromValue(it + 1)
            items.add(
                BusinessHoursAdapterItem(
                    day?.name ?: "",
                    dayText,
                    day?.domainValue ?: 0
                )
            )
        }
        return items.sortedBy { it.dayDomainValue }
    }

    /**
     * Works in the SP's zone. It finds today's lead hours entry, then chooses: inside the window
     * gives a pause-at-end message; before the start gives resume-at-start; exactly on a bound
     * gives no banner; after the window gives the next open day.
     */
    private fun computePauseStatus(hourData: HourResponse): Pair<CharSequence, Boolean> {
        // Falls back to now when no notifOnDate is stored. This value is used only in the
        // after-window case.
        val resumeDateTime: DateTime = spInfo.notifOnDate ?: DateTime.now()
        val currentTime = DateTime.now().withZone(spInfo.timeZone.toTimeZone())

        val minuteOfDay = currentTime.minuteOfDay
        val dayOfWeekConstant = currentTime.dayOfWeek.toJodaDayOfWeek()

        // No entry for today means no banner at all.
        val phLeadAfmHour = hourData.leadAfmHours?.firstOrNull { leadAfmHourAlias ->
            leadAfmHourAlias.dayOfWeek == dayOfWeekConstant
        } ?: return "" to false

        val scheduledResumePair = phLeadAfmHour.let { leadAfmHourAlias ->
            when {
                // The bounds are strict. At 10:00 (minute 600) with a window of 420 to 1140, this
                // branch applies and gives "today at 7:00 PM" in bold with the zone abbreviation.
                minuteOfDay > (leadAfmHourAlias.startTime ?: 0)
                        && minuteOfDay < (leadAfmHourAlias.endTime ?: 0) -> {
                    // A window ending at 1440, the end of the day, shows no pause time.
                    if (leadAfmHourAlias.endTime != 1440) {
                        val scheduleString = resourceProvider.getFormattedString(
                                R.string.manage_lead_volume_additional_settings_today,
                                ProDateTimeUtils.formatMinuteOfDay(
                                    leadAfmHourAlias.endTime ?: 0, "'at' h:mm a"
                                ) ?: ""
                            ) + " $timeZoneAbbreviation"
                        val pauseTimeSpan = SpannableString(scheduleString).apply {
                            setSpan(StyleSpan(Typeface.BOLD), 0, this.length, 0)
                        }
                        TextUtils.concat(
                            resourceProvider.getString(
                                R.string.lfm_leads_pause_schedule
                            ),
                            pauseTimeSpan
                        ) to true
                    } else {
                        "" to false
                    }
                }

                // Before today's start, e.g. minute 300 against start 420, the resume label is
                // built from today's hours.
                minuteOfDay < (leadAfmHourAlias.startTime ?: 0) -> {
                    buildScheduledResumeText(
                        currentTime.dayOfWeek,
                        hourData
                    )
                }

                // Reached when the minute equals the start or the end, e.g. exactly 420 or 1140. A
                // null start skips this case and falls through to the next open day.
                leadAfmHourAlias.startTime != null && minuteOfDay <= (leadAfmHourAlias.endTime ?: 0) -> {
                    "" to false
                }

                else -> {
                    // Resets resumeDateTime to midnight, then adds the day and minute offsets that
                    // nextOpenDay returns for these hours.
                    val (dayOffset, minuteOffset) = resumeDateTime.nextOpenDay(hourData)
                    val dateTime = resumeDateTime.minusSeconds(resumeDateTime.secondOfDay)
                        .plusDays(dayOffset)
                        .plusMinutes(minuteOffset)
                    formatResumeDate(dateTime)
                }
            }
        }

        return scheduledResumePair
    }

    /**
     * Reads the hours entry by list position, not by its dayOfWeek field. The list must therefore
     * be ordered Sunday first for the index to match.
     */
    private fun buildScheduledResumeText(
        dayOfWeek: Int,
        hourData: HourResponse,
    ): Pair<CharSequence, Boolean> {
        // Joda Sunday (7) becomes index 0 and Monday (1) stays index 1.
        val resolvedDayOfWeek = if (dayOfWeek == 7) 0 else dayOfWeek
        val scheduledHour = hourData.leadAfmHours?.get(resolvedDayOfWeek)
        val resumeTimeOfDay = scheduledHour?.startTime ?: 0

        // The target is the current moment with an offset of 0, so formatScheduleLabel normally
        // takes its today branch. A null start time formats as minute 0.
        val scheduleDateTimeLabel = formatScheduleLabel(
            daysOffset = 0,
            minuteOfDay = resumeTimeOfDay,
            dateTime = org.joda.time.DateTime()
        ) + " $timeZoneAbbreviation"
        val scheduleSpan = SpannableString(scheduleDateTimeLabel).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, 0)
        }

        return TextUtils.concat(
            resourceProvider.getString(R.string.lfm_leads_scheduled_to_resume),
            scheduleSpan
        ) to true
    }

    /**
     * Picks a today, tomorrow or "EEE, MMM d" label, appends the zone abbreviation in bold, and
     * prefixes the scheduled-to-resume text. The Boolean is always true and is passed to
     * PauseLeadsBanner as its second value.
     */
    private fun formatResumeDate(notifOnDate: DateTime): Pair<CharSequence, Boolean> {
        val formattedTime: String = when {
            DateUtils2.isTodayDateTime(notifOnDate) -> {
                val formattedTime = ProDateTimeUtils.formatMinuteOfDay(
                    notifOnDate.minuteOfDay,
                    "'at' h:mm a"
                )
                resourceProvider.getFormattedString(
                    R.string.manage_lead_volume_additional_settings_today,
                    formattedTime ?: ""
                )
            }

            DateUtils2.isTomorrowDateTime(notifOnDate) -> {
                val formattedTime = ProDateTimeUtils.formatMinuteOfDay(
                    notifOnDate.minuteOfDay,
                    "'at' h:mm a"
                )
                resourceProvider.getFormattedString(
                    R.string.manage_lead_volume_additional_settings_tomorrow,
                    formattedTime ?: ""
                )
            }

            else -> {
                val formattedDate = DateUtils2.formatDateTime(
                    notifOnDate,
                    "EEE, MMM d"
                )

                val formattedTime = ProDateTimeUtils.formatMinuteOfDay(
                    notifOnDate.minuteOfDay,
                    "'at' h:mm a"
                )
                resourceProvider.getFormattedString(
                    R.string.manage_lead_volume_additional_settings_on,
                    formattedDate,
                    formattedTime ?: ""
                )
            }
        }

        // The abbreviation is added after the formatted resource string, so it appears after the
        // time.
        val scheduleDateTimeLabel = "$formattedTime $timeZoneAbbreviation"
        val scheduleSpan = SpannableString(scheduleDateTimeLabel).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, 0)
        }

        return TextUtils.concat(
            resourceProvider.getString(R.string.lfm_leads_scheduled_to_resume),
            scheduleSpan
        ) to true
    }

    /**
     * Starts from notifOnDate, or now when it is null, converted to the SP's zone. An empty or
     * non-matching hours list returns that moment unchanged.
     */
    private fun findNextOpenTime(hours: HourResponse): DateTime {
        val info = spInfo
        val notifOnDate = info.notifOnDate ?: DateTime.now()
        val first = notifOnDate.withZone(info.timeZone.toTimeZone())

        val dayOfWeekConstant = first.dayOfWeek.toJodaDayOfWeek()
        val minuteOfDay = first.minuteOfDay
        val phLeadAfmHour = hours.leadAfmHours?.firstOrNull {
            it.dayOfWeek == dayOfWeekConstant
        } ?: return first
        // Before the start, e.g. 05:00 (minute 300) with start 420, the result is the same day at
        // 07:00. On or inside the window the moment is kept; otherwise nextOpenDay's offsets are
        // added to midnight.
        return when {
            (minuteOfDay < (phLeadAfmHour.startTime ?: 0)) -> {
                first.minusSeconds(first.secondOfDay)
                    .plusMinutes(phLeadAfmHour.startTime ?: 0)
            }

            ((phLeadAfmHour.startTime != null) && (minuteOfDay <= (phLeadAfmHour.endTime ?: 0))) -> {
                first
            }

            else -> {
                val (days, minutes) = first.nextOpenDay(hours)
                first.minusSeconds(first.secondOfDay).plusDays(days)
                    .plusMinutes(minutes)
            }
        }
    }

    // Joda day of week (Monday = 1 ... Sunday = 7) to the day numbering used by lead hours (Sunday = 1)
    private fun Int.toJodaDayOfWeek(): Int = if (this == 7) 1 else this + 1

    /**
     * Copies each business hour's day and times, and gives every day the same active flag.
     */
    private fun buildHoursFromBusinessHours(
        spId: Long,
        isLeadAfmHoursActive: Boolean,
        businessHours: List<ProfileBusinessHour>,
    ): List<LeadAfmHour> {
        return businessHours
            .map {
                LeadAfmHour(
                    it.dayOfWeek,
                    it.startTime,
                    it.endTime,
                    spId,
                    4,
                    isLeadAfmHoursActive
                )
            }
    }

    // Days 2 to 6 open from 420 to 1140 minutes of day (7:00 AM to 7:00 PM), days 1 and 7 closed
    private fun buildDefaultHours(spId: Long, isLeadAfmHoursActive: Boolean): List<LeadAfmHour> {
        // Days 1 and 7 are always inactive with null times, whatever isLeadAfmHoursActive says.
        return mutableListOf<LeadAfmHour>().apply {
            add(LeadAfmHour(1, null, null, spId, 4, false))
            add(LeadAfmHour(2, 420, 1140, spId, 4, isLeadAfmHoursActive))
            add(LeadAfmHour(3, 420, 1140, spId, 4, isLeadAfmHoursActive))
            add(LeadAfmHour(4, 420, 1140, spId, 4, isLeadAfmHoursActive))
            add(LeadAfmHour(5, 420, 1140, spId, 4, isLeadAfmHoursActive))
            add(LeadAfmHour(6, 420, 1140, spId, 4, isLeadAfmHoursActive))
            add(LeadAfmHour(7, null, null, spId, 4, false))
        }
    }

    /**
     * Returns the Calendar's year extension value, and isSameDay compares that value.
     */
    fun getDayOfYear(date: Date): Int = Calendar.getInstance().apply {
        time = date
    }.year

    private fun isSameDay(start: Date?, end: Date?) =
        start != null && end != null && getDayOfYear(start) == getDayOfYear(end)

    /**
     * Builds the new hours from the last loaded business hours, or the defaults when none are
     * loaded, posts them, then reloads business hours to refresh the toggle and banner.
     */
    fun setLeadAfmHours(isChecked: Boolean) {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT.description,
            AnalyticsUserAction.LEADS_BUSINESS_HOURS.description,
            mapOf(
                "status" to if (isChecked) {
                    AnalyticsUserAction.STATUS_ON.description
                } else {
                    AnalyticsUserAction.STATUS_OFF.description
                }
            )
        )

        analyticsInterface.trackSnowplowEvent(
            AccountSettingChange(
                newValue = if (isChecked) {
                    AnalyticsUserAction.ENABLE.description
                } else {
                    AnalyticsUserAction.DISABLE.description
                },
                settingCategory = AnalyticsScreenLocation.LEADS.description,
                settingName = AnalyticsScreenLocation.ONLY_RECEIVE_LEADS_DURING_BUSINESS_HOURS.description,
                changeType = AnalyticsUserAction.TOGGLE.description
            )
        )

        // The post and reload repeat for each entity id the repository emits. flatMapLatest
        // cancels a post still running for an older id.
        val entityIdFlow = spInfoRepository.entityIdFlow
        entityIdFlow
            .map { spId ->
                val businessHours = _additionalSettingsUiState.value.profileBusinessHour
                // Reads the list cached by loadBusinessHours. If it has not loaded yet, the
                // default weekday hours are posted instead.
                SpLeadAfmHour(spId, if (businessHours.isEmpty()) {
                    buildDefaultHours(spId, isChecked)
                } else {
                    buildHoursFromBusinessHours(spId, isChecked, businessHours)
                })
            }
            .flatMapLatest { spLeadAfmHour ->
                flow { emit(spInfoManager.postSpLeadAfmHours(spLeadAfmHour).ignoreElement().blockingGet()) }
            }
            .flatMapLatest { error ->
                if (error != null) throw error
                // A non-null post result is thrown above. The catch then logs it and this reload
                // does not run.
                loadBusinessHours()
            }
            .onStart {
                _additionalSettingsUiState.update { it.copy(businessHoursLoadingState = LoadingState.LOADING) }
            }
            .onCompletion {
                _additionalSettingsUiState.update { it.copy(businessHoursLoadingState = LoadingState.IDLE) }
            }
            .catch { throwable ->
                Timber.e(throwable)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun onFeedbackClicked() {
        sendEvent(ManageLeadVolumeAction.NavigateToAdditionalFeedbackDialog(FeedbackSource.MANAGE_LEAD_VOLUME_SOURCE.ordinal))
    }

    /**
     * The screen view is tracked only when the box is shown, but the event is sent in both cases
     * so the box can also be hidden.
     */
    fun onBudgetNudgeShown(show: Boolean) {
        if (show) {
            analyticsInterface.trackScreen(AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT_MONTHLY_BUDGET_NUDGE.description)
        }
        sendEvent(ManageLeadVolumeAction.BudgetAlertInsightBox(show))
    }

    /**
     * Drives the leads-feedback insight box. loadBudgetWith calls it for every budget update.
     */
    fun onBudgetNudgeToggled(show: Boolean) {
        sendEvent(ManageLeadVolumeAction.LeadsFeedbackInsightBox(show))
    }

    fun onBudgetNudgeClicked() {
        sendEvent(ManageLeadVolumeAction.NavigateToBack)
    }

    /**
     * Like onBudgetNudgeShown, it tracks only the show case and always sends the visibility event.
     */
    fun onCoverageAreaNudgeShown(show: Boolean) {
        if (show) {
            analyticsInterface.trackScreen(AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT_COVERAGE_AREA_NUDGE.description)
        }
        sendEvent(ManageLeadVolumeAction.LocationsInsightBox(show))
    }

    /**
     * trackAction separates taps from the insight box from direct taps, while the Snowplow click
     * always reports the budget action.
     */
    fun onBudgetClicked(fromInsightBox: Boolean = false) {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT.description,
            if (fromInsightBox) AnalyticsUserAction.LEADS_UPDATE_BUDGET.description else AnalyticsUserAction.LEADS_BUDGET.description
        )
        analyticsInterface.trackSnowplowEvent(MobileItemClick(AnalyticsUserAction.LEADS_BUDGET.description))
        sendEvent(ManageLeadVolumeAction.NavigateToMonthlyBudget)
    }

    fun onFaqClicked() {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT.description,
            AnalyticsUserAction.LEADS_LEAD_VOLUME_FAQS.description
        )
        analyticsInterface.trackSnowplowEvent(MobileItemClick(AnalyticsUserAction.LEADS_LEAD_VOLUME_FAQS.description))
        sendEvent(ManageLeadVolumeAction.ShowFaqArticle(FAQ_ARTICLE))
    }

    fun trackLeadFlowView() {
        analyticsInterface.trackScreen(AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT.description)
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.MANAGE_LEAD_VOLUME.description)
    }

    fun onSurveyNudgeTapped() {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT.description,
            AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT_SURVEY_NUDGE_TAPPED.description
        )
        analyticsInterface.trackSnowplowEvent(MobileItemClick(AnalyticsScreenLocation.LET_US_KNOW_LEAD_VOLUME_FEEDBACK_TAPPED.description))
        sendEvent(ManageLeadVolumeAction.NavigateToSurveyDialog)
    }

    fun dismissLeadSurveyNudge() {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT.description,
            AnalyticsScreenLocation.LEAD_FLOW_MANAGEMENT_SURVEY_NUDGE_CLOSE_TAPPED.description
        )
        // Looks up the entity id on the io dispatcher, then dismisses the nudge for it.
        viewModelScope.launch(dispatcherProvider.io) {
            val spId = spInfoRepository.getEntityId()
            leadsFeedbackNudgeUseCase.dismissFeedbackNudge(spId)
        }
    }

    /**
     * Must stay below every state-flow initializer. Placed earlier, the loads would run before
     * those fields exist.
     */
    init {
        loadInitialState()
    }
}
