// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. The smallest box holding the included points.
package com.mapbox.mapboxsdk.geometry

class LatLngBounds(val latNorth: Double, val lonEast: Double, val latSouth: Double, val lonWest: Double) {

    val center: LatLng get() = LatLng((latNorth + latSouth) / 2, (lonEast + lonWest) / 2)

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { points.add(point) }

        fun build(): LatLngBounds {
            check(points.size >= 2) { "Cannot create a LatLngBounds from less than 2 points" }
            return LatLngBounds(
                points.maxOf { it.latitude }, points.maxOf { it.longitude },
                points.minOf { it.latitude }, points.minOf { it.longitude }
            )
        }
    }
}
