// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls.
package com.mapbox.mapboxsdk.style.sources

import com.mapbox.geojson.Feature

abstract class Source(val id: String)

class VectorSource(id: String, val url: String) : Source(id) {
    companion object {
        /** Mapbox's tile host: each tileset's (by its URL) features by source layer; none until given. */
        @JvmField val tilesets = mutableMapOf<String, Map<String, List<Feature>>>()
    }
}
