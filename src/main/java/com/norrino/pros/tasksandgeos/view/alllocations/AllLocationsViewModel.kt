/*
 * Holds the all-locations screen's state and sends the screen one-off events. loadData turns the
 * manager's coverage-area request into a flow and wraps it in a loading dialog. It publishes the
 * result to uiState and maps failures to error events. A shared reload flag lets loadDataIfNeeded
 * skip starting a load while one is running. The other methods send analytics calls, and a city
 * click also asks the screen to open city editing.
 */
package com.norrino.pros.tasksandgeos.view.alllocations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

@HiltViewModel
@Instrumented
class AllLocationsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val tasksAndGeosManager: TasksAndGeosManager,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {

    /**
     * Built from the saved state handle, which holds this screen's navigation arguments.
     */
    private val safeArgs: AllLocationsFragmentArgs =
        AllLocationsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * This is the response handed in through navigation. It is never written into uiState, which
     * stays null until loadData succeeds.
     */
    val coverageAreaResponse = safeArgs.coverageAreaResponse

    /**
     * Created with no replay and no buffer. emit therefore suspends until every current collector
     * takes the event, and events sent while nothing collects are lost.
     */
    private val _events = MutableSharedFlow<AllLocationsEvent>()
    val events: SharedFlow<AllLocationsEvent> = _events.asSharedFlow()

    private val _uiState = MutableStateFlow<CoverageAreaResponse?>(null)
    val uiState: StateFlow<CoverageAreaResponse?> = _uiState.asStateFlow()

    /**
     * True from the start of a load until its flow completes, fails or is cancelled.
     */
    private var reload = false

    fun trackServiceLocationsNearbyZip() {
        analyticsInterface.trackEvent(
            eventName = AnalyticsUserAction.SERVICE_LOCATIONS_NEARBY_ZIP.description
        )
    }

    fun loadData() {
        reload = true
        // Each call starts a new collection whatever reload holds; only loadDataIfNeeded checks
        // the flag first.
        tasksAndGeosManager.getCoverageAreas().toObservable().asFlow().onStart {
            _events.emit(AllLocationsEvent.LoadingDialogEvent(show = true))
        }.onCompletion {
            _events.emit(AllLocationsEvent.LoadingDialogEvent(show = false))
            reload = false
        }.onEach {
            _uiState.value = it
        }.catch {
            // Network failures arrive wrapped, with the IOException as the cause
            if (it.cause is IOException) {
                // Logs the cause rather than the wrapper. Both branches show the error view first
                // and then choose the dialog.
                Timber.e(it.cause)
                _events.emit(AllLocationsEvent.ShowErrorViewEvent)
                _events.emit(AllLocationsEvent.ShowNetworkErrorDialogEvent)
            } else {
                Timber.e(it)
                _events.emit(AllLocationsEvent.ShowErrorViewEvent)
                _events.emit(AllLocationsEvent.ShowGenericErrorDialogEvent)
            }
        }.flowOn(dispatcherProvider.IO).launchIn(viewModelScope)
    }

    fun trackSearchIconClicked() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.NEARBY_SERVICE_LOCATIONS.description,
            message = AnalyticsUserAction.SEARCH_ICON_CLICKED.description
        )
    }

    fun onUserClickedCity(city: City, coverageAreaResponse: CoverageAreaResponse) {
        analyticsInterface.trackAction(
            screenName = AnalyticsUserAction.SERVICE_LOCATIONS_NEARBY_ZIP.description,
            message = "Edit City".lowercase()
        )
        // emit suspends, so it runs in a coroutine, while the analytics call above is made first.
        viewModelScope.launch {
            _events.emit(AllLocationsEvent.StartEditCityFragmentEvent(city, coverageAreaResponse))
        }
    }

    fun trackSearchClicked() {
        analyticsInterface.trackAction(
            screenName = AnalyticsUserAction.SERVICE_LOCATIONS_NEARBY_ZIP.description,
            message = "Search".lowercase()
        )
    }

    /**
     * Calls made while a load is in progress are ignored. Any other call, including one after a
     * failure, starts a new load.
     */
    fun loadDataIfNeeded() {
        if (!reload) loadData()
    }
}
