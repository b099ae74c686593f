// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. Where the camera looks and how close.
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.geometry.LatLng

class CameraPosition(val target: LatLng?, val zoom: Double) {
    class Builder {
        private var target: LatLng? = null
        private var zoom = 0.0
        fun target(target: LatLng?) = apply { this.target = target }
        fun zoom(zoom: Double) = apply { this.zoom = zoom }
        /** The map is drawn flat and north up, so tilt and bearing are not kept. */
        fun tilt(tilt: Double) = this
        fun bearing(bearing: Double) = this
        fun build() = CameraPosition(target, zoom)
    }
}
