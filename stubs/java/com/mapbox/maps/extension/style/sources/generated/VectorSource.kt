// Stand-in for com.mapbox.maps.extension.style.sources.generated.VectorSource (Mapbox Maps SDK v10+, not
// served) and its DSL builder: the source keeps its tileset URL; no tiles are loaded.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.maps.extension.style.sources.Source

class VectorSource internal constructor(sourceId: String, val url: String?) : Source(sourceId) {
    class Builder(val sourceId: String) {
        private var url: String? = null

        fun url(url: String) = apply { this.url = url }
        fun build() = VectorSource(sourceId, url)
    }
}

fun vectorSource(id: String, block: VectorSource.Builder.() -> Unit) = VectorSource.Builder(id).apply(block).build()
