package com.norrino.pros.leaddetails.data

import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.norrino.pros.utilities.geolocator.LocationResult

/**
 * Map data used to display a static map
 * @param mapImageBuilder Static image builder to display static map image
 * @param showHomeIcon Indicate if home icon needs to be display
 * @param locationResult Location shown on the map
 */
data class MapData(
    val mapImageBuilder: MapboxStaticMap.Builder,
    val showHomeIcon: Boolean,
    val locationResult: LocationResult
)
