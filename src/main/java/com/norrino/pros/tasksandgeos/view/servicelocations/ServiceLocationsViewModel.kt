/*
 * Loads the pro's coverage areas and turns them into the list shown on the service locations
 * screen. The Rx source becomes a Flow, each response is paired with the first city's center
 * point, and updateLocations builds a header, one item per city and, for non-subscription pros, a
 * footer into the UI state. The last response is kept so click handlers can hand it to the next
 * screen. Clicks log analytics and post one-shot events through a shared flow. City counts are
 * compared across loads to tell the caller whether cities were added or removed.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.view.servicelocations.data.ServiceLocationsAccessType
import com.norrino.pros.tasksandgeos.view.servicelocations.data.ServiceLocationsItem
import com.norrino.pros.tasksandgeos.view.servicelocations.data.ServiceLocationsUiState
import com.norrino.pros.tasksandgeos.view.servicelocations.data.resolveAccessTypeOrDefault
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.DefaultMapboxHelper
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

@HiltViewModel
class ServiceLocationsViewModel @Inject constructor(
    private val userPermissionManager: UserPermissionManager,
    private val mapboxHelper: DefaultMapboxHelper,
    private val geoLocatorHelper: GeoLocatorHelper,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val tasksAndGeosManager: TasksAndGeosManager,
    private val spInfoManager: SpInfoManager,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /**
     * Has no replay and no buffer, so an event emitted while nothing collects is dropped rather
     * than delivered later.
     */
    private val _events = MutableSharedFlow<ServiceLocationEvent>()

    /**
     * The value -1 means no load has finished yet. The first successful load overwrites it once,
     * and later loads leave it alone, so it keeps the first count seen.
     */
    private var previousCityCount = -1
    private var currentCityCount = 0

    private val _uiState = MutableStateFlow(ServiceLocationsUiState())

    /**
     * Stays null until the first successful load, so the navigation click handlers do nothing
     * before then.
     */
    private val _coverageAreaResponse = MutableStateFlow<CoverageAreaResponse?>(null)

    /**
     * Shows the loading flag when collection starts and hides it when the flow ends. onCompletion
     * also runs on an error or cancellation, so the flag is cleared in every case.
     */
    private fun <T> Flow<T>.addLoading(): Flow<T> = onStart {
        _uiState.update { uiState ->
            uiState.copy(showLoading = true)
        }
    }.onCompletion {
        _uiState.update { uiState ->
            uiState.copy(showLoading = false)
        }
    }

    internal fun getEvents(): SharedFlow<ServiceLocationEvent> = _events

    fun getUiState(): StateFlow<ServiceLocationsUiState> = _uiState

    fun trackScreenView() = analyticsInterface.trackScreen(AnalyticsScreenLocation.SERVICE_LOCATIONS.description)

    fun loadData() {
        // flowOn applies to everything above it, so mapping, onEach and catch all run on the IO
        // dispatcher, and state and event updates come from that thread. Each call starts a
        // separate collection in viewModelScope.
        tasksAndGeosManager.getCoverageAreas().toObservable().asFlow().mapCoverageAreas().mapWithPoint()
            .addLoading()
            .onEach { (response, urlPoint) ->
                currentCityCount = response.cities.size
                // For example, if the first load returns 3 cities, both counts become 3. A later
                // load with 4 cities sets only the current count to 4.
                if (previousCityCount == -1) {
                    previousCityCount = currentCityCount
                }

                // The access type already in the UI state is passed in, so the current value
                // carries into the resolution.
                val accessType = userPermissionManager.resolveAccessTypeOrDefault(
                    _uiState.value.accessType,
                )
                updateLocations(response, urlPoint, accessType)
            }.catch { throwable ->
                Timber.e(throwable)
                // Network failures show a dedicated dialog. Any other failure is handled by its
                // message.
                when (throwable) {
                    is IOException -> {
                        postEvent(ServiceLocationEvent.ShowNetworkErrorDialog)
                    }

                    else -> {
                        // A null or empty message both become null here, so "" falls through to
                        // the generic dialog.
                        val message = throwable.message?.run {
                            takeIf { isNotEmpty() }
                        }

                        when (message) {
                            null -> {
                                postEvent(ServiceLocationEvent.ShowGenericErrorDialog)
                            }

                            else -> {
                                postEvent(ServiceLocationEvent.ShowErrorDialog(message))

                                // The check is case-insensitive because the message is lowercased
                                // first. Every shown message that lacks this phrase also records
                                // the alert screen in analytics.
                                if (!message.lowercase(Locale.getDefault())
                                        .contains("cannot remove the last")
                                ) {
                                    analyticsInterface.trackScreen(
                                        "ZIP Not Added Alert".lowercase(Locale.ROOT),
                                    )
                                }
                            }
                        }
                    }
                }
            }.flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    fun onAddLocationClicked() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            AnalyticsUserAction.SERVICE_LOCATION_PLUS_CLICKED.description
        )
        // Does nothing until a response has been stored by updateLocations.
        _coverageAreaResponse.value?.let { coverageAreaResponse ->
            postEvent(ServiceLocationEvent.StartAllLocationsActivity(coverageAreaResponse))
        }
    }

    fun onCallCustomerServiceClicked() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            "Call Customer Service".lowercase(Locale.ROOT)
        )
            // Carries the help phone number from string resources for the dialer screen.
            postEvent(
                ServiceLocationEvent.StartDialerActivity(
                    string = resourceProvider.getString(R.string.pro_help_phonenumber),
                ),
            )
    }

    fun onEditCityClicked(city: City) {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            "Edit City".lowercase(Locale.ROOT)
        )
        _coverageAreaResponse.value?.let { coverageAreaResponse ->
            postEvent(
                ServiceLocationEvent.StartEditCityActivity(city, coverageAreaResponse),
            )
        }
    }

    /**
     * Posts the same dialer event as onCallCustomerServiceClicked without logging analytics. The
     * footer uses this one.
     */
    fun dialCustomerService() = postEvent(
        ServiceLocationEvent.StartDialerActivity(
            string = resourceProvider.getString(R.string.pro_help_phonenumber),
        ),
    )

    fun onEditOnMapClicked() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            AnalyticsUserAction.SERVICE_LOCATIONS_EDIT_MAP_CLICKED.description
        )
        _coverageAreaResponse.value?.let { coverageAreaResponse ->
            postEvent(ServiceLocationEvent.StartEditOnMapActivity(coverageAreaResponse))
        }
    }

    /**
     * Builds the list in a fixed order: the header, then cities in response order, then the footer
     * if it applies. The response is stored first so that clicks made on the new list find it.
     */
    fun updateLocations(
        response: CoverageAreaResponse,
        urlPoint: Point?,
        accessType: ServiceLocationsAccessType,
    ) {
        _coverageAreaResponse.value = response
        val list = mutableListOf<ServiceLocationsItem>()

        list += urlPoint.buildHeaderItem(accessType = accessType)

        list += response.buildCityItems()

        val proType = userPermissionManager.proType
        // Every pro type except SUBSCRIPTION gets the footer.
        if (proType != ProTypeManager.ProType.SUBSCRIPTION) {
            list += buildFooterItem()
        }
        _uiState.update {
            it.copy(list = list, accessType = accessType)
        }
    }

    private fun buildFooterItem() =
        ServiceLocationsItem.FooterItem(
            onCallCustomerServiceClicked = this::dialCustomerService
        )

    /**
     * The city name and state code fill the city format string. Zip counts are passed as strings:
     * activeZipCount 3 and totalZipCount 10 give "3" and "10". Each item's click lambda captures
     * its own city.
     */
    private fun CoverageAreaResponse.buildCityItems(): List<ServiceLocationsItem.CityItem> =
        cities.map { city ->
            val stateCityString = String.format(
                    resourceProvider.getString(R.string.service_locations_city_text),
                    city.name,
                    city.stateCode
                )
            val activeZipTotalZip =
                String.format(
                    resourceProvider.getString(
                        R.string.service_locations_selected_zip_text,
                    ),
                    city.activeZipCount.toString(),
                    city.totalZipCount.toString()
                )

            ServiceLocationsItem.CityItem(
                cityText = stateCityString,
                selectedZipCodeCountText = activeZipTotalZip,
                onCityClicked = { onEditCityClicked(city) },
            )
        }

    private fun Flow<CoverageAreaResponse>.mapCoverageAreas(): Flow<CoverageAreaResponse> =
        map { response ->
            response
        }

    /**
     * Only the first city gives the map point. The point is null when there are no cities or when
     * that city's center has no coordinates.
     */
    private fun Flow<CoverageAreaResponse>.mapWithPoint(): Flow<Pair<CoverageAreaResponse, Point?>> =
        map { response ->
            response to response.cities.firstOrNull()?.toPoint()
        }

    /**
     * A point is made only when both the latitude and the longitude are present. fromLngLat takes
     * longitude first.
     */
    private fun City.toPoint(): Point? = centerPoint.run {
        val lat = latitude()
        val lng = longitude()
        if (lat != null && lng != null) {
            Point.fromLngLat(lng, lat)
        } else {
            null
        }
    }

    /**
     * The receiver is the optional map point. The header callbacks are view model methods, so
     * header clicks log analytics before they post events.
     */
    private fun Point?.buildHeaderItem(accessType: ServiceLocationsAccessType) =
        ServiceLocationsItem.HeaderItem(
            onCallCustomerServiceClicked = this@ServiceLocationsViewModel::onCallCustomerServiceClicked,
            onEditOnMapClicked = this@ServiceLocationsViewModel::onEditOnMapClicked,
            showViewOnlyCall = accessType.showViewOnlyCall,
            modifiable = accessType.modifiable,
            // The static map is only built when a center point is known
            createMapBoxStaticImage = { width, height ->
                this?.let { point -> mapboxHelper.createMapBoxStaticImage(point, width, height) }
            },
        )

    /**
     * Compares the first loaded count with the latest one. Before any load, -1 differs from 0, so
     * this returns true.
     */
    fun hasCityCountChanged() = previousCityCount != currentCityCount

    /**
     * Emitting inside a launched coroutine lets callers that cannot suspend, such as click
     * lambdas, post events.
     */
    internal fun postEvent(event: ServiceLocationEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }
}
