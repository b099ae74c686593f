// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. Layers keep their source layer, properties and filter.
package com.mapbox.mapboxsdk.style.layers

import com.mapbox.mapboxsdk.style.expressions.Expression

/**
 * Layers keep their source layer, filter and properties in memory; unlike the Mapbox SDK's,
 * setting them changes no rendering.
 */
class PropertyValue<T>(val name: String, val value: T)

abstract class Layer(val id: String, val sourceId: String) {
    var sourceLayer: String? = null
    var filterExpression: Expression? = null
        private set
    val properties = mutableMapOf<String, Any?>()

    fun setFilter(filter: Expression) { filterExpression = filter }

    fun setProperties(vararg values: PropertyValue<*>) = putAll(values)

    protected fun putAll(values: Array<out PropertyValue<*>>) { values.forEach { properties[it.name] = it.value } }
}

class FillLayer(id: String, sourceId: String) : Layer(id, sourceId) {
    fun withProperties(vararg values: PropertyValue<*>): FillLayer = apply { putAll(values) }
}

class LineLayer(id: String, sourceId: String) : Layer(id, sourceId) {
    fun withProperties(vararg values: PropertyValue<*>): LineLayer = apply { putAll(values) }
}

class SymbolLayer(id: String, sourceId: String) : Layer(id, sourceId) {
    fun withProperties(vararg values: PropertyValue<*>): SymbolLayer = apply { putAll(values) }
}

object PropertyFactory {
    /**
     * The color stays the given int here, where the SDK stores it as an rgba string.
     */
    @JvmStatic fun fillColor(color: Int) = PropertyValue("fill-color", color)
    @JvmStatic fun fillOpacity(opacity: Float) = PropertyValue("fill-opacity", opacity)
    @JvmStatic fun lineColor(color: Int) = PropertyValue("line-color", color)
    @JvmStatic fun lineWidth(width: Float) = PropertyValue("line-width", width)
    @JvmStatic fun textColor(color: Int) = PropertyValue("text-color", color)
    @JvmStatic fun textHaloColor(color: Int) = PropertyValue("text-halo-color", color)
    @JvmStatic fun textHaloWidth(width: Float) = PropertyValue("text-halo-width", width)
    @JvmStatic fun textSize(size: Float) = PropertyValue("text-size", size)
    @JvmStatic fun textField(field: Expression) = PropertyValue("text-field", field)
}
