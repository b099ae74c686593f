/*
 * Drives the edit-city screen for service locations. It starts from a city and coverage area read
 * from saved navigation arguments, and it shows that city's ZIP codes as a header, ZIP rows and a
 * footer. A collector started in init watches the coverage-area state flow, picks the matching
 * city, resolves the access type and rebuilds the list. ZIP toggle changes go to the manager, and
 * on success loadCityData fetches coverage areas again into that same state flow, which redraws
 * the list. Loading state and list content flow through uiState; one-off navigation and error
 * messages flow through events.
 */
package com.norrino.pros.tasksandgeos.view.editcity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.apprating.RateThisAppTriggers
import com.norrino.pros.apprating.RateThisAppTriggersRepository
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.ZipCode
import com.norrino.pros.tasksandgeos.view.editcity.data.EditCityListItem
import com.norrino.pros.tasksandgeos.view.servicelocations.data.ServiceLocationsAccessType
import com.norrino.pros.tasksandgeos.view.servicelocations.data.resolveAccessTypeOrDefault
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.DefaultMapboxHelper
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * Each callback passed into list items points back at this view model, so rows trigger these
 * methods directly.
 */
@HiltViewModel
class ServiceLocationsEditCityViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val mapboxHelper: DefaultMapboxHelper,
    private val tasksAndGeosManager: TasksAndGeosManager,
    private val rateThisAppTriggersRepository: RateThisAppTriggersRepository,
    private val analyticsInterface: AnalyticsInterface,
    private val userPermissionManager: UserPermissionManager,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val safeArgs: ServiceLocationsEditCityFragmentArgs = ServiceLocationsEditCityFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Kept as a var because each coverage-area emission may replace it; without a navigation
     * argument it starts as a default City().
     */
    private var city: City = safeArgs.city ?: City()
    /**
     * Has no replay, so an event emitted while nothing collects it is lost.
     */
    private val _events: MutableSharedFlow<EditCityEvent> = MutableSharedFlow()
    val events: SharedFlow<EditCityEvent> = _events
    /**
     * StateFlow skips a value equal to its current one, so a reload returning an equal response
     * does not rebuild the list.
     */
    private val _coverageAreaResponse = MutableStateFlow(safeArgs.coverageAreaResponse ?: CoverageAreaResponse())
    private val _uiState = MutableStateFlow(ServiceLocationsEditCityUiState())
    internal val uiState: StateFlow<ServiceLocationsEditCityUiState> = _uiState

    init {
        // A city named Austin with state code TX gives the toolbar text "Austin, TX".
        _uiState.update { it.copy(toolbarText = "${city.name}, ${city.stateCode}") }
        viewModelScope.launch {
            // Whenever the coverage area response changes, find the selected city and re-build the zip items
            _coverageAreaResponse.collect { coverageAreaResponse ->
                val accessType = userPermissionManager.resolveAccessTypeOrDefault(_uiState.value.accessType)
                _uiState.update { it.copy(accessType = accessType) }
                // Matched by name and state code, so a city with the same name in another state is
                // not picked.
                val selectedCity = coverageAreaResponse.allCities.find {
                    it.name == city.name && it.stateCode == city.stateCode
                }
                if (selectedCity != null) {
                    city = selectedCity
                } else {
                    // Set city to empty state since it is not found
                    city.activeZipCount = 0
                    city.zipCodes.forEach { it.active = false }
                }
                // Runs after accessType is stored, because buildListItems does nothing while
                // accessType is null.
                buildListItems()
            }
        }
    }

    /**
     * Reads the city current at call time, so after a reload the map centers on the refreshed
     * city.
     */
    fun createStaticMap(width: Int, height: Int): MapboxStaticMap = mapboxHelper.createMapBoxStaticImage(city.centerPoint, width, height)

    fun createFooterItem(type: ServiceLocationsAccessType): EditCityListItem.FooterItem {
        return EditCityListItem.FooterItem(
            modifiable = type.modifiable,
            onAllZipsToggleChanged = ::onAllZipsToggleChanged,
        )
    }

    /**
     * With 3 of 5 ZIPs active, the format string receives "3" and "5" as its two arguments.
     */
    fun createHeaderItem(type: ServiceLocationsAccessType, zipCodes: List<ZipCode>): EditCityListItem.HeaderItem {
        return EditCityListItem.HeaderItem(
            showViewOnlyCall = type.showViewOnlyCall,
            modifiable = type.modifiable,
            selectedText = String.format(
                resourceProvider.getString(R.string.service_locations_selected_zip_text_short),
                zipCodes.filter { it.active }.size.toString(),
                zipCodes.size.toString(),
            ),
            onCallCustomerServiceClicked = ::onCallCustomerServiceClicked,
            onEditOnMapClicked = ::onEditOnMapClicked,
            onAllZipsToggleChanged = ::onAllZipsToggleChanged,
            createMapBoxStaticImage = ::createStaticMap,
        )
    }

    fun createZipItems(type: ServiceLocationsAccessType, zipCodes: List<ZipCode>): List<EditCityListItem.ZipCodeItem> {
        // Modifiable access shows every ZIP; any other access type shows only active ones.
        return zipCodes.filter { (type.modifiable || it.active) }
            .map {
                EditCityListItem.ZipCodeItem(
                    toggleShown = type.toggleShown,
                    modifiable = type.modifiable,
                    zipCode = it.zipCode,
                    active = it.active,
                    onSingleZipToggleChanged = { enabled -> onZipToggleChanged(it, enabled) },
                )
            }.sortedBy { it.zipCode }
    }

    fun loadCityData() {
        // The loading flag is set on start and cleared on completion, including completion by
        // error.
        tasksAndGeosManager.getCoverageAreas().toObservable().asFlow()
            .onStart { _uiState.update { it.copy(showLoading = true) } }
            .onEach { _coverageAreaResponse.value = it }
            .onCompletion { _uiState.update { it.copy(showLoading = false) } }
            .catch { cause ->
                cause.takeIf { it is IOException || it.cause is IOException }
                    ?.let { _events.emit(EditCityEvent.ShowNetworkErrorMessageEvent) }
                    ?: _events.emit(EditCityEvent.ShowGenericErrorMessageEvent)
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Case-insensitive prefix check on the server message; a null message yields false.
     */
    fun isLastZipErrorMessage(serviceLocationsPutResponse: ServiceLocationsPutResponse): Boolean =
        serviceLocationsPutResponse.message?.lowercase(Locale.getDefault())?.startsWith("cannot remove the last") == true

    fun onAllZipsToggleChanged(allOn: Boolean) {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.SERVICES_OFFERED_EDIT_CITY.description,
            message = (if (allOn) "Toggle All ZIPs On" else "Toggle All ZIPs Off").lowercase(),
        )
        onZipTogglesChanged(
            city.zipCodes.filter { it.active != allOn },
            allOn,
        )
    }

    fun onCallCustomerServiceClicked() {
        postEvent(EditCityEvent.StartDialerActivity(resourceProvider.getString(R.string.pro_help_phonenumber)))
    }

    fun onEditOnMapClicked() {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.SERVICES_OFFERED_EDIT_CITY.description,
            "Edit on Map".lowercase(),
        )
        postEvent(EditCityEvent.LaunchEditOnMapEvent(city, _coverageAreaResponse.value))
    }

    fun onZipToggleChanged(zipCode: ZipCode, enabled: Boolean) {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.SERVICES_OFFERED_EDIT_CITY.description,
            (if (enabled) "Toggle ZIP On" else "Toggle ZIP Off").lowercase(),
        )
        onZipTogglesChanged(listOf(zipCode), enabled)
    }

    fun onZipTogglesChanged(zips: List<ZipCode>, enabled: Boolean) {
        // Uses the geoId of the latest coverage response, so it depends on a successful earlier
        // load or the navigation argument.
        tasksAndGeosManager.updateZipCodesActive(zips, _coverageAreaResponse.value.geoId, enabled).toObservable().asFlow()
            .onStart { _uiState.update { it.copy(showLoading = true) } }
            .onEach {
                // Treated as success when the failed-ZIP list is null or empty.
                if (it.failedZipDTOS?.failedZips.isNullOrEmpty()) {
                    if (enabled) {
                        // Only enabling ZIPs records the rate-this-app trigger.
                        rateThisAppTriggersRepository.saveTriggers(RateThisAppTriggers.SERVICE_LOCATION)
                    }
                    // Fetches fresh coverage data, which flows through the init collector to
                    // refresh city and list.
                    loadCityData()
                } else {
                    // Revert the toggle change on the UI, and display message
                    buildListItems()
                    val isLastZipError = isLastZipErrorMessage(it)
                    it.message?.takeIf { it.isNotEmpty() }?.also { message ->
                        _events.emit(EditCityEvent.ShowValidationFailedMessageEvent(message, enabled, !isLastZipError))
                    }
                    // Send analytics event if the last zip error message is not displayed
                    if (!isLastZipError) {
                        analyticsInterface.trackScreen(
                            "ZIP Not Added Alert".lowercase(),
                        )
                    }
                }
            }.onCompletion { _uiState.update { it.copy(showLoading = false) } }
            .catch { cause ->
                buildListItems()
                cause.takeIf { it is IOException || it.cause is IOException }
                    ?.let { _events.emit(EditCityEvent.ShowNetworkErrorMessageEvent) }
                    ?: _events.emit(EditCityEvent.ShowGenericErrorMessageEvent)
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    fun postEvent(event: EditCityEvent) {
        // Launches a coroutine so that non-suspending callers such as click handlers can emit.
        viewModelScope.launch { _events.emit(event) }
    }

    fun buildListItems() {
        // Does nothing until an access type is known, so the list stays empty before the first
        // coverage emission.
        _uiState.value.accessType?.also { type ->
            val zipCodes = city.zipCodes
            _uiState.update {
                it.copy(
                    list = mutableListOf<EditCityListItem>().apply {
                        add(createHeaderItem(type, zipCodes))
                        addAll(createZipItems(type, zipCodes))
                        add(createFooterItem(type))
                    },
                )
            }
        }
    }

    fun trackScreenView() {
        analyticsInterface.trackScreen(AnalyticsScreenLocation.SERVICES_OFFERED_EDIT_CITY.description)
    }

    /**
     * Only records analytics; placing the call is left to the screen.
     */
    fun onCallHAClicked() {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.SERVICES_OFFERED_EDIT_CITY.description,
            "Error",
            mapOf("description" to AnalyticsUserAction.SERVICE_LOCATIONS_ZIP_NOT_ADDED_ALERT_CALL_HA.description),
        )
    }
}
