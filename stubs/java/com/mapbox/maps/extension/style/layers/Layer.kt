// Stand-in for the style layers of the Mapbox Maps SDK v10+ (com.mapbox.maps.extension.style.layers, not
// served): a layer keeps its source, source layer, filter and paint/layout properties (by their style names);
// addLayer puts it on top of the style's layers.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression

abstract class Layer(val layerId: String, val sourceId: String) {
    var sourceLayer: String? = null
        private set
    var filter: Expression? = null
        private set
    val properties = mutableMapOf<String, Any?>()

    fun sourceLayer(sourceLayer: String) = apply { this.sourceLayer = sourceLayer }
    fun filter(filter: Expression) = apply { this.filter = filter }
}

fun Style.addLayer(layer: Layer) {
    layers.add(layer)
}
