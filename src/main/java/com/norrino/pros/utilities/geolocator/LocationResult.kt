/*
 * Pairs a geocoded Mapbox point with a flag that marks its precision.
 */
package com.norrino.pros.utilities.geolocator

import androidx.annotation.Keep
import com.mapbox.geojson.Point

@Keep
data class LocationResult(
    val point: Point,
    val isPrecise: Boolean
)
