// Stand-in for com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions (Mapbox Maps SDK v10+, not
// served): the geometry that an overview's camera shows whole.
package com.mapbox.maps.plugin.viewport.data

import com.mapbox.geojson.Geometry

class OverviewViewportStateOptions internal constructor(val geometry: Geometry?) {
    class Builder {
        private var geometry: Geometry? = null

        fun geometry(geometry: Geometry) = apply { this.geometry = geometry }
        fun build() = OverviewViewportStateOptions(geometry)
    }
}
