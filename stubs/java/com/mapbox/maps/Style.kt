// Stand-in for com.mapbox.maps.Style (Mapbox Maps SDK v10+, not served): a loaded style keeps its URI
// and the sources and layers added to it (extension.style.sources.addSource, extension.style.layers.addLayer),
// and the URIs of Mapbox's styles that the app names.
package com.mapbox.maps

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleURI: String) {
    val sources = mutableListOf<Source>()
    val layers = mutableListOf<Layer>()

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    companion object {
        const val DARK = "mapbox://styles/mapbox/dark-v11"
    }
}
