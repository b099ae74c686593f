// Stand-in for com.mapbox.maps.Style (Mapbox Maps SDK v10+, not served): the URIs of Mapbox's styles
// that the app names.
package com.mapbox.maps

class Style internal constructor() {
    companion object {
        const val DARK = "mapbox://styles/mapbox/dark-v11"
    }
}
