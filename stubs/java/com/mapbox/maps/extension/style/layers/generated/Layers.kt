// Stand-in for the fill, line and symbol layers of the Mapbox Maps SDK v10+ (not served) and their DSL
// builders: each property set is kept by its style name.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    /**
     * The colour is kept here as the raw Int it is given, unlike the Mapbox SDK, which stores a
     * colour Int as an rgba colour expression; the line and text colours below are kept the same
     * way.
     */
    fun fillColor(fillColor: Int) = apply { properties["fill-color"] = fillColor }
    fun fillOpacity(fillOpacity: Double) = apply { properties["fill-opacity"] = fillOpacity }
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun lineColor(lineColor: Int) = apply { properties["line-color"] = lineColor }
    fun lineWidth(lineWidth: Double) = apply { properties["line-width"] = lineWidth }
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun textColor(textColor: Int) = apply { properties["text-color"] = textColor }
    fun textHaloColor(textHaloColor: Int) = apply { properties["text-halo-color"] = textHaloColor }
    fun textHaloWidth(textHaloWidth: Double) = apply { properties["text-halo-width"] = textHaloWidth }
    fun textSize(textSize: Double) = apply { properties["text-size"] = textSize }
    fun textField(textField: Expression) = apply { properties["text-field"] = textField }
}

fun fillLayer(layerId: String, sourceId: String, block: FillLayer.() -> Unit) = FillLayer(layerId, sourceId).apply(block)

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit) = LineLayer(layerId, sourceId).apply(block)

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit) = SymbolLayer(layerId, sourceId).apply(block)
