/*
 * Contract for building a Mapbox static map request for a point at a given width and height.
 */
package com.norrino.pros.utilities

import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.mapbox.geojson.Point

interface MapboxHelper {
    fun createMapBoxStaticImage(point: Point, width: Int, height: Int): MapboxStaticMap
}
