/*
 * Geocodes the address passed in through saved state and exposes the result as a StateFlow, and
 * relays the map screen's user actions as one-off events over a SharedFlow. Geocoding runs once
 * during construction and again on each updateMapData call, so the placeholder point at (0, 0) is
 * replaced before the view model is handed out.
 */
package com.norrino.pros.leaddetails.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.leaddetails.data.MapEvent
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.pros.utilities.geolocator.LocationResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the geocoded location of the lead's address and emits the map screen's UI events.
 */

@HiltViewModel
@Instrumented
class MapDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val geoLocatorHelper: GeoLocatorHelper
) : ViewModel() {

    /**
     * If "fullAddress" is missing from saved state, the cast throws and the view model cannot be
     * created.
     */
    private var fullAddress: String = savedStateHandle.get<String>("fullAddress") as String

    private val _mapData = MutableStateFlow(LocationResult(Point.fromLngLat(0.0, 0.0), false))
    private val mapData: StateFlow<LocationResult> = _mapData.asStateFlow()

    /**
     * This block must follow the initializers above, because updateMapData reads fullAddress and
     * writes _mapData.
     */
    init {
        updateMapData()
    }

    fun updateMapData() {
        // geocodeAddress runs synchronously on the caller's thread, and its result replaces the
        // whole state.
        _mapData.update { geoLocatorHelper.geocodeAddress(fullAddress) }
    }

    fun getMapData(): StateFlow<LocationResult> {
        return mapData
    }

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<MapEvent>()

    /**
     * The first, second and third actions map to back, zoom in and zoom out.
     */
    fun sendFirstAction() {
        sendEvent(MapEvent.OnBackPressed)
    }

    fun sendSecondAction() {
        sendEvent(MapEvent.ZoomIn)
    }

    fun sendThirdAction() {
        sendEvent(MapEvent.ZoomOut)
    }

    fun sendEvent(event: MapEvent) {
        // Each emit runs in its own coroutine, which is cancelled along with the view model.
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    val events: SharedFlow<MapEvent> get() = _events
}
