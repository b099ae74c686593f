/*
 * Loads the services a pro offers and shows them as a list, turning failures into dialogs.
 * loadData converts the manager's Rx result into a Flow. A successful response is built into a
 * header, one row per active service and a footer, and published through uiState. A failed
 * response or a thrown error becomes a ShowDialog event. Other one-shot actions, such as calls,
 * navigation and finishing, go out through the event SharedFlow via postEvent. The fields
 * servicesOffered and the two counts are written by loadData and later read by the click handlers
 * and hasServiceCountChanged.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import com.norrino.pros.tasksandgeos.view.servicesoffered.data.ServiceOfferedAccessType
import com.norrino.pros.tasksandgeos.view.servicesoffered.data.ServiceOfferedEvent
import com.norrino.pros.tasksandgeos.view.servicesoffered.data.ServiceOfferedListItem
import com.norrino.pros.tasksandgeos.view.servicesoffered.data.ServiceOfferedUiState
import com.norrino.pros.tasksandgeos.view.servicesoffered.data.resolveAccessType
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.PwcInfo
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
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
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

@Instrumented
@HiltViewModel
class ServicesOfferedViewModel @Inject constructor(
    private val userPermissionManager: UserPermissionManager,
    private val analyticsInterface: AnalyticsInterface,
    private val tasksAndGeosManager: TasksAndGeosManager,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * With no replay, an event emitted while no collector is subscribed is lost rather than
     * delivered later.
     */
    private val _event = MutableSharedFlow<ServiceOfferedEvent>()
    val event: SharedFlow<ServiceOfferedEvent> = _event.asSharedFlow()

    private val _uiState = MutableStateFlow(ServiceOfferedUiState())
    val uiState: StateFlow<ServiceOfferedUiState> = _uiState.asStateFlow()

    /**
     * The number of services counted on the most recent successful load.
     */
    private var currentServiceCount: Int = 0
    /**
     * -1 means no successful load has happened yet. The first success fixes this baseline, and
     * later reloads change only currentServiceCount.
     */
    private var previousServedOfferedCount: Int = -1
    private var servicesOffered: ServicesOffered? = null

    init {
        loadData()
        trackScreenView()
    }

    /**
     * Builds a header, then the active services, then a footer. Only the last active row has
     * isLast true, so its divider is hidden. For example, with three active services only index 2
     * gets no divider. With none, the list is just the header and footer.
     */
    fun buildSource(servicesOffered: ServicesOffered, type: ServiceOfferedAccessType) {
        val activePwcs = servicesOffered.activePwcDisplayDTOs
        val activeItems = activePwcs.mapIndexed { index, active ->
            toActiveService(active, index == activePwcs.size - 1)
        }
        val newList = mutableListOf<ServiceOfferedListItem>()
        newList.add(ServiceOfferedListItem.Header(type.showViewOnlyCall, onClick = ::onCallCustomerService))
        newList.addAll(activeItems)
        newList.add(ServiceOfferedListItem.Footer(click = ::onCallCustomerService))

        // update copies the current state, so showLoading and the other fields survive the list
        // swap.
        _uiState.update {
            it.copy(accessType = type, list = newList)
        }
    }

    /**
     * The body is the server's message. Call posts the help-number call event, and Close finishes
     * the screen.
     */
    fun createServiceErrorDialog(message: String): AlertData =
        AlertData(
            title = resourceProvider.getString(R.string.services_error_title),
            body = AnnotatedString(message),
            positiveButtonText = resourceProvider.getString(R.string.call),
            negativeButtonText = resourceProvider.getString(R.string.close),
            onPositive = {
                postEvent(ServiceOfferedEvent.CallCustomerService(resourceProvider.getString(R.string.pro_help_phonenumber)))
            },
            onNegative = { postEvent(ServiceOfferedEvent.Finish) }
        )

    /**
     * False until a load has succeeded. Example: the first load counts 3 and a reload counts 4, so
     * this returns true. If the reload counts 3 again, it returns false.
     */
    fun hasServiceCountChanged(): Boolean =
        previousServedOfferedCount != -1 && previousServedOfferedCount != currentServiceCount

    /**
     * Each call starts its own collection in viewModelScope. flowOn moves the upstream work,
     * including these state updates and emits, onto the IO dispatcher.
     */
    fun loadData() {
        tasksAndGeosManager.getServicesOffered().toObservable().asFlow()
            .onStart { _uiState.update { it.copy(showLoading = true) } }
            .onEach { offered ->
                if (offered.success) {
                    // Counts every DTO in pwcDisplayDTOs whose active and total task counts are
                    // both above zero.
                    currentServiceCount =
                        offered.pwcDisplayDTOs.count {
                            it.activeTaskCount > 0 && it.totalTaskCount > 0
                        }
                    // Only the first successful load sets the baseline, so later loads can be
                    // compared against it.
                    if (previousServedOfferedCount == -1) {
                        previousServedOfferedCount = currentServiceCount
                    }
                    servicesOffered = offered
                    // The access type already in state is passed through resolveAccessType before
                    // the list is rebuilt.
                    val type = _uiState.value.accessType
                    val resolvedType = userPermissionManager.resolveAccessType(type)
                    buildSource(offered, resolvedType)
                } else {
                    // Emits directly because this block already runs in the collecting coroutine.
                    _event.emit(ServiceOfferedEvent.ShowDialog(createServiceErrorDialog(offered.message)))
                }
            }
            .onCompletion { _uiState.update { it.copy(showLoading = false) } }
            .catch { throwable ->
                Timber.e(throwable)
                // onCompletion sits before catch, so the spinner is cleared on errors too. I/O
                // failures get the network dialog, and every other failure gets the generic one.
                if (throwable is IOException) {
                    _event.emit(ServiceOfferedEvent.ShowDialog(createNetworkErrorDialog()))
                } else {
                    _event.emit(ServiceOfferedEvent.ShowDialog(createOfferedErrorDialog()))
                }
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Before any successful load servicesOffered is null, so only the analytics calls happen.
     */
    fun onAddServiceClicked() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.SERVICES_OFFERED.description,
            AnalyticsUserAction.SERVICE_PLUS_CLICKED.description
        )

        analyticsInterface.trackItemClick(
            MobileItemClick(
                AnalyticsUserAction.ADD_NEW_SERVICE.description
            )
        )
        servicesOffered?.let {
            postEvent(ServiceOfferedEvent.StartAllServicesActivity(it))
        }
    }

    /**
     * Dismissing any dialog closes the screen.
     */
    fun onDialogDismissed() = postEvent(ServiceOfferedEvent.Finish)

    /**
     * Used as the click handler for both the header and the footer in buildSource.
     */
    fun onCallCustomerService() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.SERVICES_OFFERED.description,
            "Call Customer Service".lowercase()
        )

        analyticsInterface.trackItemClick(
            MobileItemClick(
                AnalyticsUserAction.CALL_HELP_CENTER_NUMBER.description
            )
        )
        postEvent(ServiceOfferedEvent.CallCustomerService(resourceProvider.getString(R.string.pro_help_phonenumber)))
    }

    /**
     * Used as the row click handler through toActiveService.
     */
    fun onEditCategoryClicked(item: ServiceOfferedListItem.ActiveService) {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.SERVICES_OFFERED.description,
            "Edit Category".lowercase()
        )

        analyticsInterface.trackEvent(
            MobileItemClick(
                AnalyticsUserAction.ACTIVE_SERVICE_TAPPED.description
            ),
            listOf(ComponentAttributes(item.name))
        )

        val dto = item.dto
        // Falls back to geoId 0 when no response has loaded yet.
        val geoId = servicesOffered?.geoId ?: 0
        postEvent(ServiceOfferedEvent.StartEditCategoryActivity(dto, geoId))
    }

    /**
     * Launches a coroutine so non-suspending callers, such as dialog lambdas and click handlers,
     * can emit.
     */
    fun postEvent(event: ServiceOfferedEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Turns one DTO into a row, looking up its icon by pwcId converted to Long.
     */
    fun toActiveService(dto: PwcDisplayDTO, isLast: Boolean): ServiceOfferedListItem.ActiveService {
        val info = PwcInfo.get(dto.pwcId.toLong())
        val showDivider = isLast.not()
        // Uses ic_generic when PwcInfo has no entry or the entry's icon id is 0.
        val iconDrawableId = if (info == null || info.iconDrawableId == 0) {
            R.drawable.ic_generic
        } else {
            info.iconDrawableId
        }
        val name = dto.name
        // The active and total counts are passed in that order as the format arguments, for
        // example 2 and 5.
        val selectedTaskCountText = resourceProvider.getFormattedString(
            R.string.services_offered_selected_task_count,
            dto.activeTaskCount,
            dto.totalTaskCount
        )

        return ServiceOfferedListItem.ActiveService(
            icon = iconDrawableId,
            name = name,
            selectedTaskCountText = selectedTaskCountText,
            dto = dto,
            click = ::onEditCategoryClicked,
            showDivider = showDivider
        )
    }

    /**
     * A single OK button that finishes the screen, used for non-I/O exceptions.
     */
    private fun createOfferedErrorDialog(): AlertData =
        AlertData(
            title = resourceProvider.getString(R.string.services_error_title),
            body = AnnotatedString(resourceProvider.getString(R.string.services_offered_error_message)),
            positiveButtonText = resourceProvider.getString(R.string.ok),
            onPositive = { postEvent(ServiceOfferedEvent.Finish) }
        )

    /**
     * Same layout as the generic error, but with the network message, and used for IOException.
     */
    private fun createNetworkErrorDialog(): AlertData =
        AlertData(
            title = resourceProvider.getString(R.string.services_error_title),
            body = AnnotatedString(resourceProvider.getString(R.string.network_error_message)),
            positiveButtonText = resourceProvider.getString(R.string.ok),
            onPositive = { postEvent(ServiceOfferedEvent.Finish) }
        )

    /**
     * Runs once per ViewModel creation from init and records both a screen view and a page view.
     */
    private fun trackScreenView() {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.SERVICES_OFFERED.description)
        analyticsInterface.trackPageView(AnalyticsScreenLocation.SERVICES_OFFERED.description)
    }

    /**
     * Key strings exposed to other classes. The last value is camel case, while the others repeat
     * their constant names.
     */
    companion object {
        const val ALL_SERVICES_RESULT_KEY = "ALL_SERVICES_RESULT_KEY"
        const val SERVICES_OFFERED_KEY = "SERVICES_OFFERED_KEY"
        const val SERVICES_OFFERED_EDIT_CATEGORY_RESULT_KEY =
            "SERVICES_OFFERED_EDIT_CATEGORY_RESULT_KEY"
        const val SERVICES_OFFERED_UPDATED_RESULT_KEY = "servicesOfferedUpdated"
    }
}
