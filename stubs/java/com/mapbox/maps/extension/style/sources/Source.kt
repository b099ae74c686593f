// Stand-in for the style sources of the Mapbox Maps SDK v10+ (com.mapbox.maps.extension.style.sources, not
// served): a source is kept by its id; addSource adds it to the style's sources.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String)

fun Style.addSource(source: Source) {
    sources.add(source)
}
