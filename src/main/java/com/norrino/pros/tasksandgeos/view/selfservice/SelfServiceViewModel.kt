/*
 * Edits a service provider's coverage area of cities and zip codes on a map and list screen, then
 * saves the changes. At start-up it loads the coverage area and turns it into CityViewObject rows
 * in UiState.source, with a search list of zip labels beside it. Taps on rows, zips, the map and
 * search all rebuild source through getCityFlyTo and rebuildItem. One-off map and dialog commands
 * go out on the event SharedFlow, and most handlers also send analytics. onSaveClicked compares
 * the checked zips with the ids captured at load time and sends the additions and removals to
 * TasksAndGeosManager.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import androidx.annotation.VisibleForTesting
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.mapbox.geojson.Point
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.apprating.RateThisAppTriggersRepository
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.ZipCode
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.entities.LocationAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ModalAttributes
import com.norrino.sharedcomponents.analytics.model.entities.SearchAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import com.norrino.sharedcomponents.analytics.model.events.MobileNavClick
import com.norrino.sharedcomponents.analytics.model.events.ModalShow
import com.norrino.sharedcomponents.analytics.model.events.SearchBarSelect
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException
import java.util.Locale

/**
 * Hilt-injected ViewModel that holds the editable coverage state. It keeps the load-time snapshots
 * in comparedZipCodes and originallySelectedZipCodeIds, and the editable copy in _uiState.source.
 */
@HiltViewModel
class SelfServiceViewModel @Inject constructor(
    private val tasksAndGeosManager: TasksAndGeosManager,
    private val geoLocatorHelper: GeoLocatorHelper,
    private val spInfoManager: SpInfoManager,
    private val dispatcherProvider: DispatcherProvider,
    internal val resourceProvider: ResourceProvider,
    internal val rateThisAppTriggersRepository: RateThisAppTriggersRepository,
    internal val analyticsInterface: AnalyticsInterface
) : ViewModel() {

    /**
     * Holds the key used in the trackUserAction property maps for a zip code.
     */
    private companion object {
        /**
         * Each zip add and remove analytics call passes the zip under this key; a null zip is sent
         * as an empty string.
         */
        private const val ZIP_CODE = "zipCode"
    }

    // Zip codes that existed in the most recently loaded coverage area, used by removeLocation()
    // to drop the zips of a removed city.
    internal var comparedZipCodes: List<ZipCode> = emptyList()

    // Zip codes that were active when the coverage area was first loaded.
    // Compared against currently checked zips in onSaveClicked() to determine
    // which zips need to be added or removed via the API.
    private var originallySelectedZipCodeIds: List<String> = emptyList()

    // SharedFlow - map commands sent as one-time events to Composable
    internal val _event = MutableSharedFlow<MapAction>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * replay is 0, so a collector that subscribes late misses earlier commands, and an emit with
     * no subscriber is lost. With 64 buffer slots and DROP_OLDEST, emit never suspends; once the
     * buffer is full, the oldest command is discarded.
     */
    val event: SharedFlow<MapAction> = _event.asSharedFlow()

    /**
     * Holds one label per zip in the form built by formatZipLabel. It is filled only by
     * applyCoverageData.
     */
    private val _searchList = MutableStateFlow<List<String>>(emptyList())
    /**
     * Read-only view of the search labels for the search bar.
     */
    val searchList: StateFlow<List<String>> = _searchList.asStateFlow()

    // StateFlow — UI state composed in UiState
    internal val _uiState = MutableStateFlow(UiState())
    /**
     * Read-only view for the UI. Handlers write through _uiState.update so concurrent changes are
     * not lost.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Sends two screen analytics calls, one with the singular SERVICE_LOCATION description and one
     * with the plural SERVICE_LOCATIONS description.
     */
    private fun trackScreenView() {
        analyticsInterface.trackScreen(AnalyticsScreenLocation.SERVICE_LOCATION.description)
        analyticsInterface.trackPageView(AnalyticsScreenLocation.SERVICE_LOCATIONS.description)
    }

    /**
     * Runs in this order: screen analytics, the zoom mirror, the MapCollector footer watcher, the
     * coverage load and the fly-to for the default address. The zoom mirror emits ZoomOut or
     * ZoomIn for every new UiState value, not only when footerState changes, because map runs on
     * each distinct state.
     */
    init {
        trackScreenView()
        // Keep the map zoom in line with the footer visibility
        _uiState.map { state ->
            _event.emit(
                if (state.footerState != FooterState.GONE) MapAction.ZoomOut
                else MapAction.ZoomIn
            )
        }.launchIn(viewModelScope)
        // The footer follows the zips: shown once they differ from the loaded ones (MapCollector)
        flow<Unit> { _uiState.collect(MapCollector(this, this@SelfServiceViewModel)) }.launchIn(viewModelScope)

        // Fetch service locations, wait for a minimum delay to show the splashscreen.
        val fetchServiceLocations = tasksAndGeosManager.getCoverageArea()
        // Emits one Unit after one second. combine waits until both flows have emitted, so
        // coverage that arrives after 200 ms is applied at about 1000 ms, and coverage that
        // arrives after 1500 ms is applied right away.
        val minimumTimer = flow {
            delay(1000L)
            emit(Unit)
        }

        // Pairs the coverage with the timer's Unit and then keeps only the coverage. If
        // getCoverageArea emits again later, combine pairs the new value with the same timer
        // value, so it is applied with no further delay.
        combine(fetchServiceLocations, minimumTimer) { coverageArea, timer -> coverageArea to timer }
            .map { it.first }
            .onEach { coverageArea ->
                applyCoverageData(coverageArea)
            }
            .catch { e ->
                Timber.e(e)
                // catch sits downstream of onEach, so it also handles exceptions thrown while
                // applyCoverageData maps the response. I/O failures show the network alert.
                if (e is IOException) {
                    postEvent(MapAction.ShowDialog(getNetworkErrorAlertFor()))
                } else {
                    // A non-empty server message is shown word for word in an alert with call and
                    // close actions. Close sends OnBackPressed(false), and call runs
                    // onAlertCallClicked.
                    e.message?.takeIf { it.isNotEmpty() }?.let { errorMessage ->
                        postEvent(
                            MapAction.ShowDialog(
                                AlertData(
                                    title = resourceProvider.getString(R.string.locations_error_title),
                                    body = buildAnnotatedString { append(errorMessage) },
                                    positiveButtonText = resourceProvider.getString(R.string.call),
                                    negativeButtonText = resourceProvider.getString(R.string.close),
                                    onPositive = { onAlertCallClicked() },
                                    onNegative = { postEvent(MapAction.OnBackPressed(false)) }
                                )
                            )
                        )
                        // The lowercase screen name is tracked for every message shown except
                        // those that contain "cannot remove the last" in any letter case.
                        if (!errorMessage.lowercase(Locale.getDefault()).contains("cannot remove the last")) {
                            analyticsInterface.trackScreen("ZIP Not Added Alert".lowercase(Locale.ROOT))
                        }
                    } ?: run {
                        // A null or empty message falls back to the generic update-failed alert.
                        postEvent(MapAction.ShowDialog(getUpdateErrorAlert()))
                    }
                }
            }
            .onCompletion {
                // onCompletion is placed after catch, so it clears isLoading on success, on a
                // handled error and on cancellation of viewModelScope.
                _uiState.update { it.copy(isLoading = false) }
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)

        // FlyTo default location
        geoLocatorHelper.getMapLocationFlow(spInfoManager.requireSpInfo().formattedAddress)
            .onEach { result -> _event.emit(MapAction.FlyTo(result.point)) }
            .catch { e -> Timber.e(e) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Launches in viewModelScope so callers that cannot suspend, such as alert button lambdas, can
     * still emit. Commands from separate calls are launched independently and are not ordered
     * against each other.
     */
    fun postEvent(event: MapAction) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Replaces the whole UI state in one assignment, including geoId and the footer and loading
     * flags.
     */
    @VisibleForTesting
    fun updateUiState(uiState: UiState) {
        _uiState.value = uiState
    }

    /**
     * Emits MoveTo and then FlyTo from one coroutine, so the list scroll command always comes
     * before the camera command. Point.fromLngLat takes longitude first, so the arguments are in
     * longitude, latitude order.
     */
    @VisibleForTesting
    fun flyTo(position: Int, zipCode: ZipCodeViewObject) {
        viewModelScope.launch {
            _event.emit(MapAction.MoveTo(position))
            _event.emit(MapAction.FlyTo(Point.fromLngLat(zipCode.longitude.toDouble(), zipCode.latitude.toDouble())))
        }
    }

    /**
     * Only records analytics and asks for confirmation. Nothing is removed until the alert's
     * positive action calls removeLocation.
     */
    @VisibleForTesting
    fun onRemoveLocationClicked(item: CityViewObject) {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            AnalyticsUserAction.SERVICE_LOCATIONS_REMOVE_LOCATION_CTA.description
        )
        val mobileItemClick = MobileItemClick(AnalyticsUserAction.REMOVE_LOCATION.description)
        analyticsInterface.trackEvent(
            mobileItemClick,
            listOf(
                LocationAttributes(
                    state = item.stateAbbreviation,
                    city = item.name
                )
            )
        )
        // The alert is built here, so the ModalShow event in buildRemoveLocationAlert fires each
        // time the user taps remove.
        postEvent(MapAction.ShowDialog(buildRemoveLocationAlert(item)))
    }

    /**
     * Sends a ModalShow event every time it is called, then builds a destructive alert. Confirming
     * calls removeLocation with the same item, and cancelling only records analytics.
     */
    fun buildRemoveLocationAlert(item: CityViewObject): AlertData {
        analyticsInterface.trackEvent(
            ModalShow(
                modalName = AnalyticsUserAction.REMOVE_LOCATION_CONFIRMATION.description,
                modalType = AnalyticsUserAction.CONFIRMATION.description,
            )
        )
        return AlertData(
            title = resourceProvider.getFormattedString(
                R.string.self_service_remove_location_title,
                item.name,
                item.stateAbbreviation
            ),
            body = buildAnnotatedString {
                append(resourceProvider.getString(R.string.self_service_remove_location_body))
            },
            positiveButtonText = resourceProvider.getString(R.string.self_service_remove_location_positive_button),
            negativeButtonText = resourceProvider.getString(R.string.self_service_remove_location_negative_button),
            isDestructive = true,
            onPositive = { removeLocation(item) },
            onNegative = { onRemoveLocationCancelled() }
        )
    }

    /**
     * Changes no state, because the city was never touched before confirmation.
     */
    fun onRemoveLocationCancelled() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            AnalyticsUserAction.SERVICE_LOCATIONS_CANCEL_REMOVE_LOCATION.description
        )
    }

    /**
     * Toggles every zip of a city at once and also expands that city, leaving other rows as they
     * are.
     */
    @VisibleForTesting
    fun onSelectAllZips(item: CityViewObject) {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            AnalyticsUserAction.SERVICE_LOCATIONS_SELECT_ALL_ZIPS.description
        )
        // The analytics label comes from the cached item.checkBoxState. A partial selection sends
        // an empty label even though the click checks every zip.
        val action = when (item.checkBoxState) {
            CheckBoxSelection.ALL_SELECTED -> AnalyticsUserAction.DISABLE.description
            CheckBoxSelection.NOT_SELECTED -> AnalyticsUserAction.ENABLE.description
            CheckBoxSelection.PARTIALLY_SELECTED -> ""
        }

        // Click event for a changed service location, sent with the select-all component and the
        // city's location.
        val mobileItemClick = MobileItemClick(AnalyticsUserAction.SERVICE_LOCATION_CHANGED.description)
        val componentAttributes = ComponentAttributes(
            componentType = AnalyticsUserAction.SELECT_ALL.description,
            label = action,
            componentLocation = AnalyticsUserAction.LIST.description,
        )
        analyticsInterface.trackEvent(
            mobileItemClick,
            listOf(
                componentAttributes,
                LocationAttributes(
                    state = item.stateAbbreviation,
                    city = item.name
                )
            )
        )

        // Reads the current list; the whole list is replaced further down with a single update.
        val currentList = _uiState.value.source
        // Recomputes the selection from the zips instead of trusting the cached checkbox state.
        // For example, zips [true, false] give PARTIALLY_SELECTED, so every zip becomes checked.
        val checkBoxSelection = getCheckBoxSelection(item.zipCodes)

        // The new state comes from the zips themselves, not from item.checkBoxState. All
        // checked leads to all unchecked. Partial or none leads to all checked.
        val updatedZipsList = item.zipCodes.map { zipCode ->
            zipCode.copy(isChecked = checkBoxSelection != CheckBoxSelection.ALL_SELECTED)
        }
        // rebuildItem recomputes the selected-count text and checkbox state. Passing isRemoved =
        // false clears a removed flag on this city.
        val updatedCityViewObject = rebuildItem(
            item = item,
            isExpanded = true,
            newZipList = updatedZipsList,
            isRemoved = false
        )
        // Swaps the rebuilt city into the list using the item received from the row callback.
        val newList = currentList.replaceElement(item, updatedCityViewObject)
        _uiState.update { it.copy(source = newList) }
    }

    /**
     * Expands the tapped city and collapses all others, or collapses the tapped city if it was
     * open. It scrolls and flies the map only when the result is expanded.
     */
    @VisibleForTesting
    fun onItemExpandToggled(item: CityViewObject) {
        // The label is taken from the state before the toggle, so tapping an open city sends
        // EXPAND.
        val action = if (item.isExpanded) {
            AnalyticsUserAction.EXPAND.description
        } else {
            AnalyticsUserAction.COLLAPSE.description
        }

        // Click event for a tapped service location; the city name goes out as the component type.
        val mobileItemClick = MobileItemClick(AnalyticsUserAction.SERVICE_LOCATION_TAPPED.description)
        val componentAttributes = ComponentAttributes(
            componentType = item.name,
            label = action
        )
        analyticsInterface.trackEvent(mobileItemClick, listOf(componentAttributes))

        // A var because the collapse loop below replaces it once for each city.
        var currentList = _uiState.value.source
        // A 1-based position taken before any rows change. The third city (index 2) gives 3, and a
        // city missing from the list gives 0.
        val position = currentList.indexOf(item) + 1
        // Collapse every city before toggling the tapped one
        currentList.forEach { city ->
            currentList = currentList.replaceElement(city, city.copy(isExpanded = false))
        }
        // Built from the original item, so the new expanded flag is the opposite of what the user
        // saw.
        val toggledItem = item.copy(isExpanded = !item.isExpanded)
        // Swaps the toggled city into the list whose rows were all collapsed above.
        val newList = currentList.replaceElement(item, toggledItem)
        // A single update publishes both the collapsed rows and the toggled row.
        _uiState.update { it.copy(source = newList) }
        // first() needs the city to have at least one zip; the map centres on that first zip in
        // sorted order.
        if (toggledItem.isExpanded) {
            flyTo(position, item.zipCodes.first())
        }
    }

    /**
     * Branches on the state before the toggle: an unchecked zip is logged as an add, a checked one
     * as a removal. It then flips the zip through getCityFlyTo, ignoring the scroll position.
     */
    @VisibleForTesting
    fun onZipToggled(zip: ZipCodeViewObject) {
        if (!zip.isChecked) {
            // Logs an add from the list for a zip that is currently unchecked; a null zip is sent
            // as an empty string.
            analyticsInterface.trackUserAction(
                AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
                AnalyticsUserAction.SERVICE_LOCATIONS_ADD_ZIP_LIST.description,
                mapOf(ZIP_CODE to (zip.zipcode ?: ""))
            )

            // Click event for an add from the list, sent with the zip and its city and state.
            val mobileItemClick = MobileItemClick(AnalyticsUserAction.SERVICE_LOCATION_CHANGED.description)
            val componentAttributesItem = ComponentAttributes(
                componentType = AnalyticsUserAction.ZIP_CODE.description,
                label = AnalyticsUserAction.DISABLE.description,
                componentLocation = AnalyticsUserAction.LIST.description,
            )
            analyticsInterface.trackEvent(
                mobileItemClick,
                listOf(
                    componentAttributesItem,
                    LocationAttributes(
                        zipCode = zip.zipcode,
                        state = zip.stateAbbreviation,
                        city = zip.name
                    )
                )
            )
        } else {
            // Logs a removal from the list for a zip that is currently checked.
            analyticsInterface.trackUserAction(
                AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
                AnalyticsUserAction.SERVICE_LOCATIONS_REMOVE_ZIP.description,
                mapOf(ZIP_CODE to (zip.zipcode ?: ""))
            )

            // Click event for a removal from the list, sent with the same location fields as an
            // add.
            val mobileItemClick = MobileItemClick(AnalyticsUserAction.SERVICE_LOCATION_CHANGED.description)
            val componentAttributesItem = ComponentAttributes(
                componentType = AnalyticsUserAction.ZIP_CODE.description,
                label = AnalyticsUserAction.ENABLE.description,
                componentLocation = AnalyticsUserAction.LIST.description
            )
            analyticsInterface.trackEvent(
                mobileItemClick,
                listOf(
                    componentAttributesItem,
                    LocationAttributes(
                        zipCode = zip.zipcode,
                        state = zip.stateAbbreviation,
                        city = zip.name
                    )
                )
            )
        }

        // Only the new list is used here. The position in first is dropped, so a toggle from the
        // list does not scroll.
        val _getCityFlyTo = getCityFlyTo(zip)
        // Publishes the list in which the zip is flipped and its city is expanded.
        _uiState.update { it.copy(source = _getCityFlyTo.second) }
    }

    /**
     * Returns a pair of a 1-based row position and a new city list in which the given zip is
     * flipped and its city is expanded. It does not write state; callers publish second
     * themselves.
     */
    fun getCityFlyTo(zip: ZipCodeViewObject): Pair<Int, List<CityViewObject>> {
        var currentList = _uiState.value.source
        // Maps each zip to the city that holds it, so the lookup needs the zip to be equal to one
        // in the current list. If two cities held an equal zip, toMap would keep the later city.
        val city = currentList.flatMap { city ->
            city.zipCodes.map { it to city }
        }.toMap()[zip]
        // A zip not found in any city leaves the list as it is and returns position 0.
        if (city != null) {
            val updatedZip = zip.copy(isChecked = !zip.isChecked)
            val updatedZipCodesList = city.zipCodes.replaceElement(zip, updatedZip)
            // Other cities are collapsed only when the target city is closed; if it is already
            // open, the other rows keep their expanded flags.
            if (!city.isExpanded) {
                // Collapse every city before expanding the one holding the zip
                currentList.forEach { other ->
                    currentList = currentList.replaceElement(other, other.copy(isExpanded = false))
                }
            }
            // Rebuilds the city with the flipped zip and forces it open; the count text and
            // checkbox follow the new zips.
            val updatedCity = rebuildItem(
                item = city,
                isExpanded = true,
                newZipList = updatedZipCodesList,
                isRemoved = false
            )
            // Swaps in the rebuilt city using the city object taken from the list before the
            // collapse pass.
            val newList = currentList.replaceElement(city, updatedCity)
            // The position is found after the replacement. A city at index 1 returns 2.
            return newList.indexOf(updatedCity) + 1 to newList
        }
        // Reached only when the zip was not found in any city.
        return 0 to _uiState.value.source
    }

    /**
     * Records the save tap from the unsaved-changes prompt and then shows the leave-without-saving
     * confirmation. It does not save anything.
     */
    fun onUnsavedChangesSave() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            AnalyticsUserAction.SERVICE_LOCATIONS_UNSAVED_CHANGES_MODAL.description
        )
        // Save click event with no extra attributes.
        val mobileItemClick = MobileItemClick(AnalyticsUserAction.SAVE.description)
        analyticsInterface.trackEvent(mobileItemClick)
        // The same confirmation as onBackClicked uses when the footer is visible.
        postEvent(MapAction.ShowDialog(getExitAlertData()))
    }

    /**
     * Sends a ModalShow event each time it is built. Confirming leaves without saving, and the
     * negative button only records the go-back analytics.
     */
    fun getExitAlertData(): AlertData {
        analyticsInterface.trackEvent(
            ModalShow(
                modalName = AnalyticsUserAction.SAVE_LOCATION_CHANGES_CONFIRMATION.description,
                modalType = AnalyticsUserAction.CONFIRMATION.description,
            )
        )
        return AlertData(
            title = resourceProvider.getString(R.string.self_service_exit_dialog_title),
            body = buildAnnotatedString {
                append(resourceProvider.getString(R.string.self_service_exit_dialog_sub_title))
            },
            positiveButtonText = resourceProvider.getString(R.string.self_service_exit_dialog_positive_button),
            negativeButtonText = resourceProvider.getString(R.string.self_service_exit_dialog_negative_button),
            onPositive = { onLeaveWithoutSaving() },
            onNegative = { trackGoBack() }
        )
    }

    /**
     * Built after a save succeeds and shows only the positive action. Its negative handler runs
     * onSearchClosed, which zooms the map in.
     */
    fun getSuccessAlertData(): AlertData {
        return AlertData(
            title = resourceProvider.getString(R.string.self_service_success_save_title),
            positiveButtonText = resourceProvider.getString(R.string.self_service_success_save_positive_button),
            negativeButtonText = resourceProvider.getString(R.string.self_service_success_save_negative_button),
            shouldShowOnlyPositiveAction = true,
            onNegative = { onSearchClosed() },
        )
    }

    /**
     * Records the choice to leave and then sends back navigation with false.
     */
    fun onLeaveWithoutSaving() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            AnalyticsUserAction.SERVICE_LOCATIONS_CONFIRM_LEAVE_WITHOUT_SAVING.description
        )
        analyticsInterface.trackEvent(
            MobileItemClick(AnalyticsUserAction.LEAVE_WITHOUT_SAVING.description),
            listOf(
                ModalAttributes(modalName = AnalyticsUserAction.SAVE_LOCATION_CHANGES_CONFIRMATION.description)
            )
        )
        // false is the same argument used on every other path that leaves the screen.
        postEvent(MapAction.OnBackPressed(false))
    }

    /**
     * Analytics only; the dialog is dismissed by its own component.
     */
    fun trackGoBack() {
        analyticsInterface.trackEvent(
            MobileItemClick(AnalyticsUserAction.GO_BACK.description),
            listOf(
                ModalAttributes(modalName = AnalyticsUserAction.SAVE_LOCATION_CHANGES_CONFIRMATION.description)
            )
        )
    }

    /**
     * isList picks the LIST or MAP label for a top-navigation click event.
     */
    fun onDisplayViewChanged(isList: Boolean) {
        val action = (if (isList) AnalyticsUserAction.LIST else AnalyticsUserAction.MAP).description
        analyticsInterface.trackEvent(
            MobileNavClick(
                AnalyticsUserAction.TOP_NAVIGATION.description,
                AnalyticsUserAction.DISPLAY_VIEW_CHANGED.description
            ),
            listOf(ComponentAttributes(label = action))
        )
    }

    /**
     * With a visible footer, back shows the exit confirmation and does not navigate. Otherwise it
     * navigates and reports whether the checked count differs from the load-time count.
     */
    fun onBackClicked() {
        if (_uiState.value.footerState != FooterState.GONE) {
            postEvent(MapAction.ShowDialog(getExitAlertData()))
            return
        }
        // Counts checked zips across every row, including cities flagged as removed.
        val selectedCount = _uiState.value.source
            .flatMap { it.zipCodes }
            .count { it.isChecked }
        // Only counts are compared. With 5 zips active at load and 5 checked now, the flag is
        // false even if different zips are checked.
        postEvent(MapAction.OnBackPressed(originallySelectedZipCodeIds.size != selectedCount))
    }

    // Called on Composable map click events.
    fun onMapZipClicked(zip: String) {
        // Finds the first zip in any city whose code equals the string from the map. A string that
        // matches no zip does nothing.
        val _zipCode = _uiState.value.source
            .flatMap { it.zipCodes }
            .firstOrNull { zipCode -> zipCode.zipcode == zip }
        // Branches on the state before the toggle, the same way onZipToggled does for the list.
        _zipCode?.let { safeZip ->
            if (!safeZip.isChecked) {
                // Logs an add from the map for a zip that is currently unchecked, keyed with the
                // tapped string.
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
                    AnalyticsUserAction.SERVICE_LOCATIONS_ADD_ZIP_MAP.description,
                    mapOf(ZIP_CODE to zip)
                )

                // Click event for an add from the map; the component type is the map, while the
                // location is still reported as the list.
                val mobileItemClick = MobileItemClick(AnalyticsUserAction.SERVICE_LOCATION_CHANGED.description)
                val componentAttributesItem = ComponentAttributes(
                    componentType = AnalyticsUserAction.MAP.description,
                    label = AnalyticsUserAction.DISABLE.description,
                    componentLocation = AnalyticsUserAction.LIST.description,
                )
                analyticsInterface.trackEvent(
                    mobileItemClick,
                    listOf(
                        componentAttributesItem,
                        LocationAttributes(
                            zipCode = safeZip.zipcode,
                            state = safeZip.stateAbbreviation,
                            city = safeZip.name
                        )
                    )
                )
            } else {
                // Logs a map tap on a zip that is currently checked.
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
                    AnalyticsUserAction.SERVICE_LOCATIONS_ADD_REMOVE_ZIP_MAP.description,
                    mapOf(ZIP_CODE to zip)
                )

                // Click event for a removal from the map, sent with the tapped zip's city and
                // state.
                val mobileItemClick = MobileItemClick(AnalyticsUserAction.SERVICE_LOCATION_CHANGED.description)
                val componentAttributesItem = ComponentAttributes(
                    componentType = AnalyticsUserAction.MAP.description,
                    label = AnalyticsUserAction.ENABLE.description,
                    componentLocation = AnalyticsUserAction.LIST.description,
                )
                // Sends the click with the same attributes as the add branch except the label.
                analyticsInterface.trackEvent(
                    mobileItemClick,
                    listOf(
                        componentAttributesItem,
                        LocationAttributes(
                            zipCode = safeZip.zipcode,
                            state = safeZip.stateAbbreviation,
                            city = safeZip.name
                        )
                    )
                )
            }

            // Flips the zip and expands its city through the shared list helper.
            val result = getCityFlyTo(safeZip)
            // Publishes the new list before the scroll command is sent.
            _uiState.update { it.copy(source = result.second) }
            // Unlike a search, a map tap only scrolls the list and sends no FlyTo, because the
            // camera is already on the tapped area.
            postEvent(MapAction.MoveTo(result.first))
        }
    }

    /**
     * Analytics, then asks the screen to start a call.
     */
    fun onNeedMoreOptionsClicked() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            AnalyticsUserAction.SERVICE_LOCATIONS_NEED_MORE_OPTIONS_CTA.description
        )
        // The same call command is used by the error alert's call button.
        analyticsInterface.trackEvent(MobileItemClick(AnalyticsUserAction.HELP_CENTER_NUMBER_TAPPED.description))
        postEvent(MapAction.OnCallClicked)
    }

    /**
     * Matches the argument exactly against zipcode, so it needs the bare zip rather than a full
     * searchList label such as "10001 City, ST".
     */
    fun onZipSearchSelected(zip: String) {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            AnalyticsUserAction.SERVICE_LOCATIONS_ADD_ZIP_SEARCH.description,
            mapOf(ZIP_CODE to zip)
        )
        // Click event with the selected zip as the search term.
        analyticsInterface.trackEvent(
            MobileItemClick(AnalyticsUserAction.SERVICE_LOCATION_SELECTED_FROM_SEARCH.description),
            listOf(
                SearchAttributes(
                    searchTerm = zip
                )
            )
        )
        // Finds the first zip in any city whose code equals the selected value.
        val _zipCode = _uiState.value.source
            .flatMap { it.zipCodes }
            .firstOrNull { zipCode ->
                zipCode.zipcode == zip
            }
        // Unknown zips are ignored once the analytics have been sent.
        _zipCode?.let { safeZip ->
            val result = getCityFlyTo(safeZip)
            // Publishes the list before the map commands start.
            _uiState.update { it.copy(source = result.second) }
            // MoveTo and FlyTo share one coroutine, so the camera move always comes 350 ms after
            // the scroll command.
            viewModelScope.launch {
                _event.emit(MapAction.MoveTo(result.first))
                delay(350L)
                _event.emit(MapAction.FlyTo(Point.fromLngLat(safeZip.longitude.toDouble(), safeZip.latitude.toDouble())))
            }
        }
    }

    /**
     * Zooms the map out while search is open.
     */
    fun onSearchOpened() {
        postEvent(MapAction.ZoomOut)
    }

    /**
     * Zooms back in; the success alert's negative handler also uses it.
     */
    fun onSearchClosed() {
        postEvent(MapAction.ZoomIn)
    }

    /**
     * Analytics only.
     */
    fun onSearchBarSelected() {
        analyticsInterface.trackEvent(SearchBarSelect())
    }

    /**
     * Re-centres the map on the provider's stored address, using the same lookup pipeline as init.
     */
    fun onLocationTapped() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            AnalyticsUserAction.SERVICE_LOCATIONS_TOGGLE_VIEW_MODE.description
        )
        // Reads the address again on each tap, so a changed provider record is picked up.
        val formattedAddress: String = spInfoManager.requireSpInfo().formattedAddress
        // Geocoding runs on the I/O dispatcher. Failures are only logged, so the camera stays
        // where it was.
        geoLocatorHelper.getMapLocationFlow(formattedAddress)
            .onEach { result -> _event.emit(MapAction.FlyTo(result.point)) }
            .catch { e -> Timber.e(e) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Hides a city without touching its zips. The city is flagged isRemoved with its checked
     * states kept, so onSaveClicked can send those zips for deactivation.
     */
    fun removeLocation(item: CityViewObject) {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            AnalyticsUserAction.SERVICE_LOCATIONS_CONFIRM_REMOVE_LOCATION.description
        )
        analyticsInterface.trackEvent(
            MobileItemClick(AnalyticsUserAction.REMOVE.description),
            listOf(
                ModalAttributes(modalName = AnalyticsUserAction.REMOVE_LOCATION_CONFIRMATION.description)
            )
        )
        // Read before comparedZipCodes changes; the list update at the end uses this snapshot.
        val currentList = _uiState.value.source
        // Drops the snapshot entries whose code belongs to the removed city. For example, removing
        // a city with 10001 and 10002 removes both from comparedZipCodes.
        comparedZipCodes = comparedZipCodes.filterNot { zipCode ->
            item.zipCodes.map { zipCodeViewObject: ZipCodeViewObject ->
                zipCodeViewObject.zipcode
            }.contains(zipCode.zipCode)
        }
        // Other fields, including isExpanded and the zips, stay as they were.
        val updatedCity = item.copy(isRemoved = true)
        // Replaces the city using the object captured when the confirmation alert was built.
        val newList = currentList.replaceElement(item, updatedCity)
        // Publishes the removal, which MapCollector then compares with the loaded zips.
        _uiState.update { it.copy(source = newList) }
    }

    /**
     * Works out what changed compared with the load-time selection and sends a single update
     * request. Results and failures come back as dialogs on the event flow.
     */
    fun onSaveClicked() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.SERVICE_LOCATIONS.description,
            AnalyticsUserAction.SERVICE_LOCATIONS_SAVE_SERVICE_LOCATION.description
        )
        analyticsInterface.trackEvent(MobileItemClick(clickDescription = AnalyticsUserAction.SAVE.description))
        // A single read of source is used for both zip lists, so they cannot come from different
        // states.
        val list = _uiState.value.source
        // Includes the checked zips of removed cities too; a null zip code becomes an empty
        // string.
        val checkedZips = list
            .flatMap { city ->
                city.zipCodes
            }.filter { zip ->
                zip.isChecked
            }.map { zip ->
                zip.zipcode.orEmpty()
            }
        // Checked zips that belong to cities the user removed.
        val removedZips = list.filter { city ->
            city.isRemoved
        }.flatMap { city ->
            city.zipCodes
        }.filter { zip ->
            zip.isChecked
        }.map { zip ->
            zip.zipcode.orEmpty()
        }

        // Newly checked zips, excluding any in removed cities. For example, with A and B active at
        // load, C newly checked, B unchecked and A's city removed: checked is {A, C}, removed is
        // {A}, and this gives {C}.
        val zipsToActive = checkedZips.filter { zip ->
            !originallySelectedZipCodeIds.contains(zip) && !removedZips.contains(zip)
        }

        // Zips active at load that are no longer checked. In the same example this gives {B}; A is
        // kept out because it is still checked.
        val zipsToInactive = originallySelectedZipCodeIds.filter { zip ->
            !checkedZips.contains(zip)
        }

        // Adds the removed cities' zips, so the example sends {B, A} as inactive. A zip checked
        // only after load inside a removed city is sent here as well.
        val allZipsToInactive = zipsToInactive + removedZips
        // Sends the geoId captured at load with both lists.
        tasksAndGeosManager.updateServiceLocations(
            _uiState.value.geoId,
            zipsToActive,
            allZipsToInactive
        )
            .onEach { response ->
                if (isCannotRemoveLast(response)) {
                    // A "cannot remove the last" reply is shown as the generic failure, and
                    // comparedZipCodes is left unchanged.
                    _event.emit(MapAction.ShowDialog(getUpdateErrorAlert()))
                } else {
                    // On success, comparedZipCodes becomes the current zips of every row,
                    // including removed ones. originallySelectedZipCodeIds keeps its load-time
                    // value, so a later save still compares against the first load.
                    comparedZipCodes = _uiState.value.source
                        .flatMap { it.zipCodes }
                        .map { toZipCode(it) }
                    // Success dialog with a single action.
                    _event.emit(MapAction.ShowDialog(getSuccessAlertData()))
                }
            }
            .onStart {
                // isSaving is set before the request starts.
                _uiState.update { it.copy(isSaving = true) }
            }
            .onCompletion {
                // Runs on success, failure and cancellation, so isSaving is always reset.
                _uiState.update { it.copy(isSaving = false) }
            }
            .catch { e ->
                Timber.e(e)
                // Network failures are detected directly or one level of wrapping down.
                if (e is IOException || e.cause is IOException) {
                    // Network failures get their own alert.
                    _event.emit(MapAction.ShowDialog(getNetworkErrorAlertFor()))
                } else {
                    // Any other failure shows the generic update-failed alert.
                    _event.emit(MapAction.ShowDialog(getUpdateErrorAlert()))
                }
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Lowercases with the default locale and looks for "cannot remove the last". A null message
     * returns false.
     */
    internal fun isCannotRemoveLast(response: ServiceLocationsPutResponse): Boolean =
        response.message?.lowercase(Locale.getDefault())?.contains("cannot remove the last") == true

    /**
     * Generic failure alert with only an OK button.
     */
    private fun getUpdateErrorAlert(): AlertData = AlertData(
        title = resourceProvider.getString(R.string.something_went_wrong),
        body = buildAnnotatedString {
            // The body is a single localized string.
            append(resourceProvider.getString(R.string.error_updating_locations))
        },
        positiveButtonText = resourceProvider.getString(R.string.ok)
    )

    /**
     * Network alert with a title and body from resources and an OK button.
     */
    private fun getNetworkErrorAlertFor(): AlertData {
        return AlertData(
            title = resourceProvider.getString(R.string.not_all_zip_codes_updated),
            body = buildAnnotatedString {
                // The body is a single localized string.
                append(resourceProvider.getString(R.string.network_error_message))
            },
            positiveButtonText = resourceProvider.getString(R.string.ok)
        )
    }

    /**
     * Returns a copy of the city with the given zips. It recomputes the plural "selected" text and
     * the checkbox state from those zips, and isRemoved defaults to false.
     */
    fun rebuildItem(
        item: CityViewObject,
        isExpanded: Boolean,
        newZipList: List<ZipCodeViewObject>,
        isRemoved: Boolean = false
    ): CityViewObject {
        // For example, 3 of 5 zips checked gives a quantity of 3 for the plural text.
        val selectedCount = newZipList.count { it.isChecked }
        val newSelectedZips = resourceProvider.getQuantityString(
            id = R.plurals.self_service_list_zip_code_selected,
            quantity = selectedCount,
            selectedCount
        )
        // Fields not listed here, such as the name and callbacks, are copied over unchanged.
        return item.copy(
            isExpanded = isExpanded,
            isRemoved = isRemoved,
            zipCodes = newZipList,
            selectedZips = newSelectedZips,
            checkBoxState = getCheckBoxSelection(newZipList)
        )
    }

    /**
     * Derives the three-state checkbox from the zips: all checked, some checked, or none.
     */
    fun getCheckBoxSelection(zipCodes: List<ZipCodeViewObject>): CheckBoxSelection {
        // all() is true for an empty list, so a city with no zips counts as ALL_SELECTED.
        val isAllSelected = zipCodes.all { it.isChecked }
        // any() is checked second, so [true, false] gives PARTIALLY_SELECTED and [false, false]
        // gives NOT_SELECTED.
        val isPartiallySelected = zipCodes.any { it.isChecked }

        // The order matters, because when every zip is checked both flags are true.
        return when {
            isAllSelected -> CheckBoxSelection.ALL_SELECTED
            isPartiallySelected -> CheckBoxSelection.PARTIALLY_SELECTED
            else -> CheckBoxSelection.NOT_SELECTED
        }
    }

    /**
     * Converts a row zip back to the response model, with isChecked becoming active and a null
     * code becoming an empty string.
     */
    fun toZipCode(zip: ZipCodeViewObject) =
        zip.run {
            // Latitude and longitude are copied without conversion.
            ZipCode(
                zipCode = zipcode.orEmpty(),
                active = isChecked,
                latitude = latitude,
                longitude = longitude,
            )
        }

    /**
     * Builds a row zip that carries its city's name and state, with the click callback attached.
     */
    fun toZipItem(
        zip: ZipCode,
        onZipClick: (ZipCodeViewObject) -> Unit,
        name: String,
        stateAbbreviation: String
    ) =
        ZipCodeViewObject(
            name = name,
            stateAbbreviation = stateAbbreviation,
            zipcode = zip.zipCode,
            mapboxZipCode = "USP2" + zip.zipCode,
            isChecked = zip.active,
            latitude = zip.latitude,
            longitude = zip.longitude,
            onZipClick = onZipClick
        )

    /**
     * Produces search labels such as "10001 Springfield, IL".
     */
    fun formatZipLabel(zip: ZipCode, city: City, stateAbbreviation: String): String =
        "${zip.zipCode} ${city.name}, $stateAbbreviation"

    /**
     * Fills both load-time snapshots and then replaces source and geoId with freshly built rows.
     * Every row starts collapsed, and the search list is rebuilt as well.
     */
    fun applyCoverageData(coverageArea: CoverageAreaResponse) {
        // Snapshot of every loaded zip, used later by removeLocation and MapCollector.
        comparedZipCodes = coverageArea.allCities.flatMap { city ->
            city.zipCodes
        }
        // The codes active at load; onSaveClicked and onBackClicked compare against these.
        originallySelectedZipCodeIds = coverageArea.allCities.flatMap { city ->
            city.zipCodes
        }.filter { it.active }
            .map { it.zipCode }

        // Keeps the cities in response order; zips are sorted by their code as strings.
        val citiesList = coverageArea.allCities.map { city ->
            val sortedZipCodesList = city.zipCodes.sortedBy { it.zipCode }
            // Each row zip gets a callback into onZipToggled, so list taps go through the same
            // path as the code above.
            val zipCodesList = sortedZipCodesList.map { zipCode ->
                toZipItem(
                    zip = zipCode,
                    onZipClick = { viewModel ->
                        onZipToggled(viewModel)
                    },
                    name = city.name,
                    stateAbbreviation = city.stateCode
                )
            }
            // Counts from the sorted list, which gives the same result as the unsorted one.
            val zipCodeSelectedCount = sortedZipCodesList.count { it.active }
            // Plural text for the number of selected zips.
            val selectedZipsText = resourceProvider.getQuantityString(
                id = R.plurals.self_service_list_zip_code_selected,
                quantity = zipCodeSelectedCount,
                zipCodeSelectedCount
            )
            // Each city row is wired to the expand, remove and select-all handlers.
            CityViewObject(
                isExpanded = false,
                name = city.name,
                selectedZips = selectedZipsText,
                stateAbbreviation = city.stateCode,
                checkBoxState = getCheckBoxSelection(zipCodesList),
                zipCodes = zipCodesList,
                onExpandClick = { viewModel ->
                    onItemExpandToggled(viewModel)
                },
                onRemoveLocationClick = { viewModel ->
                    onRemoveLocationClicked(viewModel)
                },
                onSelectAllClick = { viewModel ->
                    onSelectAllZips(viewModel)
                })
        }

        // geoId and source are set in one update, so the geoId used by a save always belongs to
        // the loaded list.
        _uiState.update {
            it.copy(
                geoId = coverageArea.geoId,
                source = citiesList
            )
        }

        // Groups each city with its state code and its zips in response order, so search labels
        // follow the response order rather than the sorted list.
        val zipSuggestions = coverageArea.allCities.map { city ->
            CityZipAggregate(city, city.stateCode, city.zipCodes)
        }
        // One label for every zip across all cities.
        val searchList = zipSuggestions.flatMap { pair ->
            pair.zips.map { zip ->
                formatZipLabel(zip, pair.city, pair.stateAbbreviation)
            }
        }
        // Replaces any earlier labels.
        _searchList.update { searchList }
    }

    /**
     * Sends an error action for the call button on the zip-not-added alert and then asks the
     * screen to start a call.
     */
    fun onAlertCallClicked() {
        analyticsInterface.trackAction(
            AnalyticsUserAction.SERVICE_LOCATION_EDIT_ON_MAP.description,
            "Error",
            mapOf("description" to AnalyticsUserAction.SERVICE_LOCATIONS_ZIP_NOT_ADDED_ALERT_CALL_HA.description)
        )
        // The same call command that onNeedMoreOptionsClicked sends.
        postEvent(MapAction.OnCallClicked)
    }
}
