package com.norrino.pros.utilities

import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.mapbox.geojson.Point
import javax.inject.Inject

/**
 * Builds static map requests from one injected builder. Every call sets the user, style, camera,
 * size and retina options again before build, so values from the previous call are overwritten.
 */
class DefaultMapboxHelper @Inject constructor(private val mapboxStaticMapBuilder: MapboxStaticMap.Builder) :
    MapboxHelper {

    override fun createMapBoxStaticImage(
        point: Point,
        width: Int,
        height: Int,
    ): MapboxStaticMap =
        mapboxStaticMapBuilder.user("mapbox")
            .styleId("streets-v11")
            .cameraPoint(point)
            .cameraZoom(10.0)
            .width(width)
            .height(height)
            .retina(true)
            .build()
}
