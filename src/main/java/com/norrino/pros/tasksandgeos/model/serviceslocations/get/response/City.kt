/*
 * Models a city with its zip codes and zip counts, serializable through both kotlinx and java.io,
 * and derives one map point from the zip coordinates.
 */
package com.norrino.pros.tasksandgeos.model.serviceslocations.get.response

import com.mapbox.geojson.Point
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
class City : java.io.Serializable {

    var name: String = ""
    var stateCode: String = ""

    var totalZipCount = 0
    var activeZipCount = 0
    var zipCodes = mutableListOf<ZipCode>()

    // Center of the bounding box spanned by all zip codes of the city
    val centerPoint: Point
        get() {
            // Start the maxima below and the minima above every float, so the first zip code sets
            // both bounds on each axis.
            var maxLat = -Float.MAX_VALUE
            var maxLng = -Float.MAX_VALUE

            var minLat = Float.MAX_VALUE
            var minLng = Float.MAX_VALUE

            zipCodes.forEach {
                if (it.latitude < minLat) minLat = it.latitude
                if (it.latitude > maxLat) maxLat = it.latitude

                if (it.longitude < minLng) minLng = it.longitude
                if (it.longitude > maxLng) maxLng = it.longitude
            }

            // Midpoint of each range: latitudes 10 and 20 give 15; longitude is measured from the
            // max side but gives the same midpoint.
            val lat = minLat + (maxLat - minLat) / 2
            val lng = maxLng + (minLng - maxLng) / 2
            // Point takes longitude first, then latitude.
            return Point.fromLngLat(lng.toDouble(), lat.toDouble())
        }
}
