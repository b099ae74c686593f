/*
 * Drives the screen for turning a category's tasks on or off for one geo: it reads the category
 * and geo id from saved state, builds a flat list of banner, optional header, letter, task and
 * optional footer items, and publishes it through a state flow. Taps on tasks, the header and the
 * footer all go through onTasksToggleChanged, which sends the update, flips the matching items on
 * success and records the new activeness per task id. Failures, lead fee prompts and dialer
 * requests go to the UI as one-off events on a shared flow. The loading flag in the state is set
 * while an update is running.
 */
package com.norrino.pros.tasksandgeos.view.editcategory

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.TypeAndFunctionMarker
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.apprating.RateThisAppTriggers
import com.norrino.pros.apprating.RateThisAppTriggersRepository
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.TaskDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.put.response.ServicesOfferedPutResponse
import com.norrino.pros.tasksandgeos.view.servicesoffered.data.ServiceOfferedAccessType
import com.norrino.pros.tasksandgeos.view.servicesoffered.data.resolveAccessType
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.di.BoldTextFormatter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.AccountSettingChange
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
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
import kotlinx.coroutines.rx2.asFlow
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import timber.log.Timber

@HiltViewModel
class ServicesOfferedEditCategoryViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userPermissionManager: UserPermissionManager,
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider,
    private val tasksAndGeosManager: TasksAndGeosManager,
    private val spInfoManager: SpInfoManager,
    private val charSequenceProvider: BoldTextFormatter,
    private val rateThisAppTriggersRepository: RateThisAppTriggersRepository,
    private val json: Json,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    companion object {
        /**
         * Pattern that always gives two decimals and at least one integer digit, so 7f becomes
         * "7.00" and 0.5f becomes "0.50", using the default locale's number symbols.
         */
        private val LEAD_FEE_FORMAT = DecimalFormat("#0.00")
    }

    /**
     * Emitted without replay or buffer, so an event is only seen by collectors subscribed at emit
     * time.
     */
    private val _events = MutableSharedFlow<EditCategoryEvent>()
    val events: SharedFlow<EditCategoryEvent>
        get() = _events.asSharedFlow()

    private val _uiState =
        MutableStateFlow(EditCategoryUiState())
    val uiState: StateFlow<EditCategoryUiState>
        get() = _uiState.asStateFlow()

    //key is Dto Id and Value false means turn Off and true means turn On
    private val mapOfChangedDtoAndActiveness = HashMap<Int, Boolean>()

    /**
     * If saved state has no "category", no list is built and the screen keeps the default state.
     */
    init {
        analyticsInterface.trackScreen(AnalyticsScreenLocation.SERVICES_OFFERED_EDIT_CATEGORY.description)
        analyticsInterface.trackUserAction(AnalyticsUserAction.SERVICES_TASKS_EDIT.description)
        savedStateHandle.get<PwcDisplayDTO>("category")?.let {
            // Builds the list off the main thread on the io dispatcher; any exception is only
            // logged, leaving the default empty state.
            flow<Unit> {
                _uiState.update { state -> state.copy(toolbarTitle = it.name) }
                // The access type passed in comes from the current state, which still holds its
                // default here because buildItems sets it last.
                buildItems(it.taskDTOS, userPermissionManager.resolveAccessType(_uiState.value.accessType))
            }.catch {
                Timber.e(it)
            }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
        }
    }

    /**
     * Gateway and discount pros get a bolded text banner, with Gateway winning when both flags are
     * set; everyone else gets a banner carrying only the call action and view-only flag.
     */
    private fun buildBanner(typeAccess: ServiceOfferedAccessType): EditCategoryItem.BannerItem {
        val isGPro = spInfoManager.requireSpInfo().isGatewayPro
        val isDPro = spInfoManager.requireSpInfo().isDiscountPro
        if (!isGPro && !isDPro) {
            return EditCategoryItem.BannerItem(
                callCustomerService = ::callCustomerService,
                showViewOnlyCall = typeAccess.showViewOnlyCall
            )
        } else {
            val annotatedString = if (isGPro) {
                val gprBold = resourceProvider.getString(R.string.gateway_pros_banner_text_bold)
                val gprRegular =
                    resourceProvider.getString(R.string.gateway_pros_banner_text_regular)

                // Joins the bold and regular strings with one space and bolds characters 0 until
                // the bold part's length, so for a 5-letter bold part only the first 5 characters
                // are bold and the space is not.
                charSequenceProvider.applyBold(
                    text = "$gprBold $gprRegular",
                    startIndex = 0,
                    endIndex = gprBold.length
                )
            } else {
                val dprBold = resourceProvider.getString(R.string.discount_pros_banner_text_bold)
                val dprRegular =
                    resourceProvider.getString(R.string.discount_pros_banner_text_regular)

                charSequenceProvider.applyBold(
                    text = "$dprBold $dprRegular",
                    startIndex = 0,
                    endIndex = dprBold.length
                )
            }
            return EditCategoryItem.BannerItem(
                gatewayProsBannerText = annotatedString,
                isGatewayProsBanner = true,
                isLeadFeesBanner = false,
                callCustomerService = ::callCustomerService,
                showViewOnlyCall = typeAccess.showViewOnlyCall
            )
        }

    }

    /**
     * Builds the whole list in display order and replaces both the list and the access type in
     * state in one update.
     */
    private fun buildItems(taskList: List<TaskDTO>, typeAccess: ServiceOfferedAccessType) {
        val list: MutableList<EditCategoryItem> = mutableListOf()
        list.add(buildBanner(typeAccess))
        if (typeAccess.modifiable) {
            list.add(EditCategoryItem.HeaderItem(onClick = {
                onTurnAllTasks(true)
            }))
        }
        // Sorting is case-sensitive while grouping uppercases the first character, so names
        // "Apple", "Zoo", "apple" sort as given and group as A: [Apple, apple], Z: [Zoo]. Empty
        // names give a null key.
        taskList.sortedBy { it.name }.groupBy {
            it.name.firstOrNull()?.toString()?.uppercase()
        }.entries.forEachIndexed { index, (key, value) ->
            if (key != null) {
                list.add(list.size, toLetterItem(key).copy(type = if (index == 0) EditCategoryViewType.LETTER_VIEW_TYPE_NO_TOP_PADDING else EditCategoryViewType.LETTER_VIEW_TYPE))
            }
            list.addAll(value.map { task -> toTaskItem(task, typeAccess) })
        }

        if (typeAccess.modifiable) {
            list.add(EditCategoryItem.FooterItem(onClick = {
                onTurnAllTasks(false)
            }))
        }

        _uiState.update { it.copy(accessType = typeAccess, list = list) }
    }

    /**
     * The dialog's positive button sends the task through onLeadFeeAddTasks and the negative one
     * only records analytics.
     */
    private fun buildLeadFeeAlert(task: EditCategoryItem.TaskItem) =
        AlertData(
            title = resourceProvider.getString(R.string.additional_fees_apply),
            body = AnnotatedString(
                resourceProvider.getFormattedString(
                    R.string.task_name_not_in_membership_plan,
                    task.taskDto.name
                )
            ),
            positiveButtonText = resourceProvider.getString(R.string.add_task),
            negativeButtonText = resourceProvider.getString(R.string.cancel),
            onPositive = {
                onLeadFeeAddTasks(task)
            },
            onNegative = {
                onLeadFeeCancel()
            }
        )

    private fun toLetterItem(letter: String): EditCategoryItem.LetterItem =
        EditCategoryItem.LetterItem(text = letter)

    /**
     * Case-insensitive substring match on the server message; callers use it to decide whether the
     * not-added alert screen and the call button are tracked.
     */
    private fun isLastTaskError(response: ServicesOfferedPutResponse) =
        response.message.isNotEmpty() && response.message.lowercase(Locale.getDefault())
            .contains("cannot remove the last")

    /**
     * Compares each recorded change with the task's activeness in the category from saved state,
     * so a task turned on and then off again does not count as changed. Returns false when nothing
     * was recorded or no category is saved.
     */
    fun hasChangedTasks(): Boolean {
        var isChanged = false
        mapOfChangedDtoAndActiveness.forEach { (id, isAdded) ->
            val intial = savedStateHandle.get<PwcDisplayDTO>("category")
            val isDtoChanged = intial?.taskDTOS?.any { it.taskOid == id && it.active != isAdded }
                ?: false
            if (isDtoChanged) {
                isChanged = true
                return@forEach
            }
        }
        return isChanged
    }

    private fun trackCallHelpAlert() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.SERVICES_OFFERED_EDIT_CATEGORY.description,
            "Task Not Added Alert: Call HA".lowercase()
        )
    }

    /**
     * Generic failure dialog with only an OK button, used when no usable server message is
     * available.
     */
    private fun buildUpdateErrorAlert(isAdd: Boolean) =
        AlertData(
            title = resourceProvider.getString(if (isAdd) R.string.not_all_tasks_added else R.string.not_all_tasks_removed),
            body = AnnotatedString(resourceProvider.getString(R.string.error_updating_services)),
            positiveButtonText = resourceProvider.getString(R.string.ok)
        )

    private fun buildNetworkErrorAlert(isAdd: Boolean) =
        AlertData(
            title = resourceProvider.getString(if (isAdd) R.string.not_all_tasks_added else R.string.not_all_tasks_removed),
            body = AnnotatedString(resourceProvider.getString(R.string.network_error_message)),
            positiveButtonText = resourceProvider.getString(R.string.ok)
        )

    /**
     * The positive button always opens the dialer; the help-call analytics event is sent only when
     * isCallBtnClick is true.
     */
    private fun buildCallAlert(message: String, isAdd: Boolean, isCallBtnClick: Boolean) =
        AlertData(
            title = resourceProvider.getString(if (isAdd) R.string.not_all_tasks_added else R.string.not_all_tasks_removed),
            body = AnnotatedString(message),
            positiveButtonText = resourceProvider.getString(R.string.call),
            negativeButtonText = resourceProvider.getString(R.string.close),
            onPositive = {
                callCustomerService()
                if (isCallBtnClick) trackCallHelpAlert()
            }
        )

    /**
     * Passes the support phone number from resources to the UI, which is expected to open the
     * dialer.
     */
    private fun callCustomerService() = postEvent(
        EditCategoryEvent.StartDialerActivityEvent(resourceProvider.getString(R.string.pro_help_phonenumber))
    )

    private fun toTaskItem(
        task: TaskDTO,
        typeAccess: ServiceOfferedAccessType
    ): EditCategoryItem.TaskItem {
        val isGPro = spInfoManager.requireSpInfo().isGatewayPro

        // Amount text picks a range when both bounds are positive, e.g. min 12.5 and max 30 give
        // "$12.50 - $30.00" with non-breaking spaces, else a single positive task amount, else
        // "included" for Gateway pros or "call for pricing" for others.
        return EditCategoryItem.TaskItem(
            taskText = task.name,
            amountText = if (task.minAmount > 0f && task.maxAmount > 0f) {
                "$${LEAD_FEE_FORMAT.format(task.minAmount)}\u00a0-\u00a0$${
                    LEAD_FEE_FORMAT.format(
                        task.maxAmount
                    )
                }"
            } else if (task.taskAmount > 0f) {
                "$${LEAD_FEE_FORMAT.format(task.taskAmount)}"
            } else {
                if (isGPro) resourceProvider.getString(R.string.included) else resourceProvider.getString(
                    R.string.call_for_pricing
                )
            },
            isActive = task.active,
            modifiable = typeAccess.modifiable,
            taskDto = task,
            onClick = ::onSingleItemClick
        )
    }

    /**
     * Sends only the task items not already in the target state, so turning all on skips tasks
     * that are already active.
     */
    private fun onTurnAllTasks(isAdd: Boolean) {
        _uiState.update { it.copy(showLoading = true) }
        val event = (if (isAdd) "Turn All Tasks On" else "Turn All Tasks Off").lowercase()

        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.SERVICES_OFFERED_EDIT_CATEGORY.description,
            event
        )
        val listOfTasks =
            _uiState.value.list.filterIsInstance<EditCategoryItem.TaskItem>()
                .filter { it.isActive != isAdd }

        onTasksToggleChanged(listOfTasks, isAdd)
    }

    /**
     * Records three analytics events for every click before deciding whether the toggle goes
     * straight to the server.
     */
    @TypeAndFunctionMarker
    fun onSingleItemClick(clickedItem: EditCategoryItem.TaskItem) {
        // Event for toggling a single task on/off
        val emptyEvent =
            if (clickedItem.isActive) {
                "Toggle Task On".lowercase()
            } else {
                "Toggle Task Off".lowercase()
            }
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.SERVICES_OFFERED_EDIT_CATEGORY.description,
            emptyEvent
        )
        // Event for "turning on/off all tasks in this category
        val toggleAction = if (clickedItem.isActive)
            AnalyticsUserAction.TURN_ON_ALL_TASKS.description
        else
            AnalyticsUserAction.TURN_OFF_ALL_TASKS_IN_THIS_CATEGORY.description

        analyticsInterface.trackEvent(MobileItemClick(clickDescription = toggleAction))

        // Event for "enable/disable" with task name for "Account Settings Change"
        val toggleState = if (clickedItem.isActive)
            AnalyticsUserAction.ENABLE.description
        else
            AnalyticsUserAction.DISABLE.description

        val screenName = AnalyticsScreenLocation.SERVICES_OFFERED.description
        val taskName = clickedItem.taskText
        analyticsInterface.trackEvent(
            AccountSettingChange(
                newValue = toggleState,
                changeType = AnalyticsUserAction.TOGGLE.description,
                settingName = taskName,
                settingCategory = screenName
            )
        )

        val isGPro = spInfoManager.requireSpInfo().isGatewayPro

        // The lead fee dialog appears only when turning a task on for a Gateway pro and at least
        // one of taskAmount, minAmount or maxAmount is non-zero, e.g. inactive with taskAmount 5f.
        // A task whose amounts are all 0f toggles directly.
        if (!clickedItem.isActive && isGPro && !(clickedItem.taskDto.taskAmount == 0f && clickedItem.taskDto.minAmount == 0f && clickedItem.taskDto.maxAmount == 0f)) {
            // Inactive task of a GPro that carries a fee: show the lead fee alert instead of toggling
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.SERVICES_OFFERED_EDIT_CATEGORY.description,
                "Lead Fees Alert".lowercase()
            )
            postEvent(
                EditCategoryEvent.ShowDialog(
                    buildLeadFeeAlert(
                        task = clickedItem
                    )
                )
            )
            return
        }
        // The target state is the opposite of the item's current activeness.
        onTasksToggleChanged(listOf(clickedItem), !clickedItem.isActive)
    }

    /**
     * Public so it can be called from the lead fee dialog; sends the task with the opposite of its
     * current activeness.
     */
    fun onLeadFeeAddTasks(task: EditCategoryItem.TaskItem) {
        _uiState.update { it.copy(showLoading = true) }
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.SERVICES_OFFERED_EDIT_CATEGORY.description,
            "Lead Fees Alert - Add Tasks".lowercase()
        )
        onTasksToggleChanged(listOf(task), !task.isActive)
    }

    private fun onLeadFeeCancel() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.SERVICES_OFFERED_EDIT_CATEGORY.description,
            "Lead Fees Alert - Cancel".lowercase()
        )
    }

    /**
     * Emits from a new coroutine so callers need not suspend.
     */
    private fun postEvent(event: EditCategoryEvent) {
        viewModelScope.launch { _events.emit(event) }
    }

    /**
     * Looks up the first list element equal to the given item and replaces it with a copy whose
     * isActive is flipped; if none matches, the state gets the same list back.
     */
    private fun updateTaskItem(clickedItem: EditCategoryItem.TaskItem) {
        var list = _uiState.value.list
        val item = list.firstOrNull { it == clickedItem }
        if (item is EditCategoryItem.TaskItem) {
            list = list.replaceElement(
                item,
                item.copy(
                    isActive = !item.isActive
                )
            )
        }
        _uiState.update { it.copy(list = list) }
    }

    /**
     * The geo id falls back to 0 when saved state has none. The Rx result is turned into a flow so
     * loading, success and error handling share one pipeline on viewModelScope.
     */
    private fun onTasksToggleChanged(
        tasksToggled: List<EditCategoryItem.TaskItem>,
        isAdd: Boolean
    ) {
        tasksAndGeosManager.updateServicesActive(
            tasks = tasksToggled.map { it.taskDto },
            geoId = savedStateHandle["geoId"] ?: 0,
            checked = isAdd
        ).toObservable().asFlow().onStart {
            _uiState.update { it.copy(showLoading = true) }
        }.onCompletion {
                _uiState.update { it.copy(showLoading = false) }
            }.onEach {
                // A null validation object or null failed id list counts as no failures; a success
                // flag with any failed id is treated as a failure.
                val isFailedToAddAndRemove = it.taskCoverageValidationDto?.failedTaskOids?.isNotEmpty() ?: false
                if (!isFailedToAddAndRemove && it.success) {
                    // On success each task's new activeness is recorded and its item flipped, one
                    // state update per task.
                    tasksToggled.forEach { task ->
                        mapOfChangedDtoAndActiveness[task.taskDto.taskOid] = !task.isActive
                        updateTaskItem(task)
                    }
                } else {
                    // A "cannot remove the last" message skips the not-added screen tracking and
                    // the help-call tracking on the dialog's call button.
                    val hasBeenTracked = isLastTaskError(it)
                    if (!hasBeenTracked) {
                        analyticsInterface.trackScreen("Task Not Added Alert".lowercase())
                    }
                    _events.emit(
                        EditCategoryEvent.ShowDialog(
                            buildCallAlert(
                                it.message,
                                isAdd,
                                !hasBeenTracked
                            )
                        )
                    )
                }
                // Runs for every response received while adding, whichever branch was taken above.
                if (isAdd) {
                    rateThisAppTriggersRepository.saveTriggers(RateThisAppTriggers.SERVICE_OFFERED)
                }

            }.catch { err ->
                when (err) {
                    is IOException -> {
                        Timber.e(err)
                        _events.emit(EditCategoryEvent.ShowDialog(buildNetworkErrorAlert(isAdd)))
                    }
                    is HttpException -> {
                        Timber.e(err)
                        // Reads the HTTP error body and tries to decode it as the put response; a
                        // missing body or failed decoding falls through to the generic alert
                        // below.
                        err.response()?.errorBody()?.string()?.let { errorBody ->
                            runCatching {
                                json.decodeFromString<ServicesOfferedPutResponse>(errorBody)
                            }.getOrNull()
                        }?.let { errorResponse ->
                            val hasBeenTracked = isLastTaskError(errorResponse)
                            // An empty server message gives the generic alert; otherwise the
                            // server message is shown with a call option.
                            if (errorResponse.message.isEmpty()) {
                                _events.emit(
                                    EditCategoryEvent.ShowDialog(
                                        buildUpdateErrorAlert(
                                            isAdd
                                        )
                                    )
                                )
                            } else {
                                _events.emit(
                                    EditCategoryEvent.ShowDialog(
                                        buildCallAlert(
                                            errorResponse.message,
                                            isAdd,
                                            !hasBeenTracked
                                        )
                                    )
                                )
                            }
                            if (!hasBeenTracked) {
                                analyticsInterface.trackScreen("Task Not Added Alert".lowercase())
                            }
                        } ?: run {
                            _events.emit(
                                EditCategoryEvent.ShowDialog(
                                    buildUpdateErrorAlert(
                                        isAdd
                                    )
                                )
                            )
                        }
                    }
                    else -> {
                        // Any other exception shows the generic alert and, unlike the HTTP and IO
                        // branches, is not logged.
                        _events.emit(EditCategoryEvent.ShowDialog(buildUpdateErrorAlert(isAdd)))
                    }
                }
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }
}
