/*
 * Backs the screen for editing a city's service zip codes on a map. The init block seeds `uiState`
 * from the navigation arguments and the user's access type. The UI then reports taps and save
 * requests, and one-off outcomes go back out on `events`. A modifiable access type gates both map
 * taps and zip updates. A save runs one remote call whose response is turned into success, per-zip
 * rollback or error events, bracketed by loading events.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.apprating.RateThisAppTriggers
import com.norrino.pros.apprating.RateThisAppTriggersRepository
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import com.norrino.pros.tasksandgeos.view.servicelocations.data.resolveAccessTypeOrDefault
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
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
import java.io.IOException
import java.util.Locale

@HiltViewModel
class EditCityOnMapViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val tasksAndGeosManager: TasksAndGeosManager,
    private val rateThisAppTriggersRepository: RateThisAppTriggersRepository,
    private val analyticsInterface: AnalyticsInterface,
    private val userPermissionManager: UserPermissionManager,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /**
     * Read once at construction. The coverage area and city come only from these arguments, never
     * from the network.
     */
    private val safeArgs = EditCityOnMapFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Holds default values until the init flow finishes on the IO dispatcher. Until then
     * `coverageArea` is null, so an early call to `updateSelectedZipCodes` returns without doing
     * anything.
     */
    private val _uiState = MutableStateFlow(EditCityOnMapUiState())
    val uiState: StateFlow<EditCityOnMapUiState> = _uiState.asStateFlow()


    /**
     * Created with no replay and no extra buffer. An event emitted while nothing collects is
     * dropped, and `emit` suspends until every current collector takes it. That is why each emit
     * runs inside a coroutine.
     */
    private val _events = MutableSharedFlow<EditCityOnMapEvent>()
    val events: SharedFlow<EditCityOnMapEvent> = _events.asSharedFlow()

    init {
        // Fill the state from the navigation arguments and the user's access type
        flow<Unit> {
            // `update` swaps the whole state atomically, so city, coverage area and access type
            // appear together.
            _uiState.update {
                it.copy(
                    city = safeArgs.city,
                    coverageArea = safeArgs.coverageAreaResponse,
                    accessType = userPermissionManager.resolveAccessTypeOrDefault(null)
                )
            }
        }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }


    fun trackEditOnMapViewed(){
        analyticsInterface.trackEvent(eventName = AnalyticsUserAction.SERVICE_LOCATION_EDIT_ON_MAP.description)
    }

    /**
     * Matches case-insensitively on a substring of the server message, so a null or empty message
     * gives false. For example, "Cannot remove the LAST zip" gives true.
     */
    fun isLastZipRemovalError(response: ServiceLocationsPutResponse) : Boolean{
        response.message?.let {
            if(it.isNotEmpty() && it.lowercase(Locale.getDefault()).contains("cannot remove the last"))
                return true
        }
        return false
    }

    fun mapTapped(point: Point) {
        // Taps made while the user cannot modify access are ignored and emit no event.
        if (uiState.value.isAccessModifiable()) {
            viewModelScope.launch {
                _events.emit(EditCityOnMapEvent.UpdateMap(point))
            }
        }
    }

    fun onCallCustomerServiceClicked() {
        analyticsInterface.trackError(
            AnalyticsUserAction.SERVICE_LOCATION_EDIT_ON_MAP.description,
            "Error",
            mapOf("description" to AnalyticsUserAction.SERVICE_LOCATIONS_ZIP_NOT_ADDED_ALERT_CALL_HA.description)
        )
        // The error is tracked before the dialer event is emitted. The number comes from string
        // resources.
        viewModelScope.launch {
            _events.emit(
                EditCityOnMapEvent.StartDialerEvent(
                    resourceProvider.getString(R.string.pro_help_phonenumber)
                )
            )
        }
    }

    fun onCancelClicked() {
        analyticsInterface.trackAction(
            AnalyticsUserAction.SERVICE_LOCATION_EDIT_ON_MAP.description,
            AnalyticsUserAction.CANCEL.description
        )
    }

    fun updateSelectedZipCodes(zipCodesToAdd: List<String>, zipCodesToRemove: List<String>) {

        // Both guards return with no event, so the UI gets no feedback in these cases. A null
        // access type counts as not modifiable.
        val geoId = uiState.value.coverageArea?.geoId ?: return
        if (!(uiState.value.accessType?.modifiable ?: false)) return
        // The call is adapted from Rx into a Flow, and `flowOn` below moves it and every operator
        // above it onto the IO dispatcher.
        tasksAndGeosManager.updateZipCodes(geoId, zipCodesToAdd, zipCodesToRemove).toObservable().asFlow()
            .onStart {
                _events.emit(EditCityOnMapEvent.LoadingEvent(true))
            }
            .onEach { response ->
                if (response.message.isNullOrEmpty()) {
                    if(zipCodesToAdd.isNotEmpty())
                        rateThisAppTriggersRepository.saveTriggers(RateThisAppTriggers.SERVICE_LOCATION)
                    _events.emit(EditCityOnMapEvent.ZipCodeUpdateSucceededEvent)
                } else {
                    // Rolls back the UI selection for each failed zip. For example, if the added
                    // zips are ["10001","10002"] and failedZips holds "10002", it emits
                    // SetZipSelectedEvent("10002", isRemove = true).
                    response.failedZipDTOS?.failedZips?.let { failedZips ->
                        // A zip code we added could not be added. Deselect in the UI
                        zipCodesToAdd.forEach { zip ->
                            if (failedZips.contains(zip)) {
                                _events.emit(
                                    EditCityOnMapEvent.SetZipSelectedEvent(zip, isRemove = true)
                                )
                            }
                        }

                        // A zip code we removed could not be removed. Select in the UI
                        zipCodesToRemove.forEach { zip ->
                            if (failedZips.contains(zip)) {
                                _events.emit(
                                    EditCityOnMapEvent.SetZipSelectedEvent(zip, isRemove = false)
                                )
                            }
                        }
                    }
                    // The `!!` cannot fail here, because this branch runs only when the message is
                    // neither null nor empty.
                    _events.emit(EditCityOnMapEvent.ShowCustomErrorMessageEvent(response.message!!))
                    // A failed removal of the last zip is not tracked as a "zip not added" alert.
                    if(!isLastZipRemovalError(response))
                        analyticsInterface.trackEvent(eventName = "ZIP Not Added Alert".lowercase(Locale.ROOT))
                }
            }
            .onCompletion {
                // `onCompletion` runs whether the flow ends normally or with an error, so loading
                // always stops and SAVE is tracked even on failure. It sits before `catch`, so it
                // still sees the upstream exception.
                _events.emit(EditCityOnMapEvent.LoadingEvent(false))

                analyticsInterface.trackAction(
                    AnalyticsUserAction.SERVICE_LOCATION_EDIT_ON_MAP.description,
                    AnalyticsUserAction.SAVE.description
                )
            }.catch { throwable ->
                if (throwable is IOException || throwable.cause is IOException) {
                    _events.emit(EditCityOnMapEvent.ShowNetworkErrorMessageEvent)
                } else {
                    _events.emit(EditCityOnMapEvent.ShowGenericErrorMessageEvent)
                }
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }
}
