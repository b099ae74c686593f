// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. A line drawn on the map.
package com.mapbox.mapboxsdk.annotations

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

class Polyline(points: List<LatLng>, color: Int, val width: Float) {
    internal var map: MapboxMap? = null
    private var currentColor = color
    val points: MutableList<LatLng> = points.toMutableList()
    val color: Int get() = currentColor

    fun setColor(color: Int) { currentColor = color }

    fun setPoints(points: List<LatLng>) {
        val copy = points.toList()
        this.points.clear()
        this.points.addAll(copy)
    }

    /** Takes the line off the map that drew it. */
    fun remove() {
        map?.polylines?.remove(this)
        map = null
    }
}
