/*
 * Keeps the state of the connected-numbers list screen and sends one-off navigation events.
 * loadData runs from init, and again from refresh. It follows the entity id from SpInfoRepository
 * and switches to that id's connected-numbers flow from the repository. It then writes loading,
 * success or error into a single StateFlow. Click handlers record analytics first and then emit a
 * NavigationEvent through a SharedFlow with no replay, so an event emitted while nothing is
 * collecting is dropped.
 */
package com.norrino.pros.connectednumbers.list

import android.telephony.PhoneNumberUtils
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumber
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumbersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ConnectedNumbersViewModel @Inject constructor(
    private val connectedNumbersRepository: ConnectedNumbersRepository,
    private val spInfoRepository: SpInfoRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    /**
     * Holds the collection started by the latest loadData call, so that the next call can cancel
     * it and only one pipeline writes to the state.
     */
    private var job: Job? = null

    private val _uiState = MutableStateFlow(ConnectedNumbersState())
    val uiState: StateFlow<ConnectedNumbersState> = _uiState

    private val _event = MutableSharedFlow<NavigationEvent>()
    val event: SharedFlow<NavigationEvent> = _event.asSharedFlow()

    init {
        loadData()
    }

    fun onAddConnectedNumberClick() {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.CONNECTED_NUMBERS.description,
            AnalyticsUserAction.CONNECTED_NUMBERS_ADD.description
        )
        analyticsInterface.trackEvent(MobileItemClick(AnalyticsUserAction.CONNECTED_NUMBERS_ADD.description))
        postEvent(NavigationEvent.NavigateToAddNumber)
    }

    fun onEditConnectedNumberClick(connectedNumber: ConnectedNumber) {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.CONNECTED_NUMBERS.description,
            AnalyticsUserAction.CONNECTED_NUMBERS_EDIT.description
        )
        analyticsInterface.trackEvent(MobileItemClick(AnalyticsUserAction.VIEW_EXISTING_CONNECTED_NUMBER.description))
        // The last segment tells the edit screen whether this is the only connected number.
        val deletePath = "connectedNumbersEdit" +
                "/${connectedNumber.phoneNumber}" +
                "/${connectedNumber.spId}" +
                "/${connectedNumber.brand}" +
                "/${connectedNumber.name}" +
                "/${connectedNumber.active}" +
                "/${uiState.value.data.size == 1}"

        // The phone number in the path comes from uiState data, which updateConnectedNumbers has
        // already formatted. With two entries in the list, the last segment is "false".
        postEvent(NavigationEvent.NavigateToEditDeleteNumber(deletePath))
    }

    /**
     * Blank input returns an empty string without calling PhoneNumberUtils. Any other input is
     * formatted with US conventions.
     */
    fun formatPhoneNumber(phoneNumber: String): String {
        if (phoneNumber.isNotBlank()) {
            return PhoneNumberUtils.formatNumber(phoneNumber, "US")
        }
        return ""
    }

    /**
     * flatMapLatest cancels the request for the old id whenever the entity id changes. If the
     * repository emits null, the list becomes empty and the state becomes SUCCESS. Because onEach
     * and catch come before flowOn, they run on the io dispatcher, and StateFlow.update is safe to
     * call from there.
     */
    fun loadData(isRefreshing: Boolean = false) {
        job?.cancel()
        job = spInfoRepository.entityIdFlow
            .flatMapLatest { entityId ->
                connectedNumbersRepository.getConnectedNumbers(
                    serviceProviderId = entityId,
                    brand = BRAND
                )
            }.onStart {
                // This step runs before collection starts. A refresh shows REFRESHING instead of
                // LOADING, so the screen can tell a reload from the first load.
                _uiState.update {
                    it.copy(
                        state = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
                    )
                }
            }
            .onEach { connectedNumbers ->
                updateConnectedNumbers(connectedNumbers?.proRegisteredNumbers.orEmpty())
            }
            .catch { e ->
                _uiState.update {
                    it.copy(
                        state = LoadingState.ERROR,
                    )
                }
                // Once catch runs, the flow completes. Later changes to the entity id have no
                // effect until loadData is called again.
                Timber.e(e)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun onNotificationsClick() {
        analyticsInterface.trackEvent(MobileItemClick(AnalyticsUserAction.NOTIFICATIONS.description))
        postEvent(NavigationEvent.NavigateToNotifications)
    }

    fun onBackClick() {
        postEvent(NavigationEvent.NavigateToBack)
    }

    fun refresh() {
        // Passing true only changes the state shown by onStart. The rest of the load is the same
        // as the first one.
        loadData(true)
    }

    companion object {
        const val RESULT_KEY = "RESULT_KEY"
        const val RESULT_VALUE = "RESULT_VALUE"
        /**
         * Sent as the brand argument on every connected-numbers request.
         */
        const val BRAND = "LEADS"
    }

    /**
     * Runs for each list the repository emits, so screen and page views are logged again after
     * every refresh or change of entity id. Numbers are stored already formatted.
     */
    fun updateConnectedNumbers(list: List<ConnectedNumber>) {
        AnalyticsScreenLocation.CONNECTED_NUMBERS.apply {
            analyticsInterface.trackScreenView(description)
            analyticsInterface.trackPageView(description)
        }

        _uiState.update { state ->
            state.copy(
                state = LoadingState.SUCCESS,
                data = list.map { it.copy(phoneNumber = formatPhoneNumber(it.phoneNumber)) }
            )
        }
    }

    /**
     * Launching a coroutine keeps the click handlers non-suspending. emit does not return until
     * the current collectors have received the event.
     */
    private fun postEvent(event: NavigationEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Delegates to ResourceProvider so the view model needs no Context.
     */
    fun getString(@StringRes resId: Int): String {
        return resourceProvider.getString(resId)
    }
}
