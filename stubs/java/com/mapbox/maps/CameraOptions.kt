// Stand-in for com.mapbox.maps.CameraOptions (Mapbox Maps SDK v10+, not served): centre, zoom,
// padding, pitch and bearing, each null when not set.
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraOptions internal constructor(
    val center: Point?,
    val zoom: Double?,
    val padding: EdgeInsets?,
    val pitch: Double? = null,
    val bearing: Double? = null
) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var padding: EdgeInsets? = null
        private var pitch: Double? = null
        private var bearing: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun build() = CameraOptions(center, zoom, padding, pitch, bearing)
    }
}
