// Stand-in for the Compose map's fill, line and symbol layers (Mapbox Maps SDK v11, not served): each keeps
// its state's properties (unset ones null) and is added to the map's style state; nothing is drawn.
package com.mapbox.maps.extension.compose.style.layers.generated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mapbox.maps.extension.compose.style.BooleanValue
import com.mapbox.maps.extension.compose.style.ColorValue
import com.mapbox.maps.extension.compose.style.DoubleListValue
import com.mapbox.maps.extension.compose.style.DoubleValue
import com.mapbox.maps.extension.compose.style.layers.AddedToStyle
import com.mapbox.maps.extension.compose.style.layers.FormattedValue
import com.mapbox.maps.extension.compose.style.layers.ImageValue
import com.mapbox.maps.extension.compose.style.layers.LayerState
import com.mapbox.maps.extension.compose.style.sources.SourceState

class FillLayerState internal constructor(layerId: String, sourceState: SourceState) : LayerState(layerId, sourceState) {
    var fillColor: ColorValue? = null
    var fillOpacity: DoubleValue? = null
}

class LineLayerState internal constructor(layerId: String, sourceState: SourceState) : LayerState(layerId, sourceState) {
    var lineColor: ColorValue? = null
    var lineWidth: DoubleValue? = null
}

class SymbolLayerState internal constructor(layerId: String, sourceState: SourceState) : LayerState(layerId, sourceState) {
    var iconImage: ImageValue? = null
    var iconAnchor: IconAnchorValue? = null
    var iconOffset: DoubleListValue? = null
    var iconIgnorePlacement: BooleanValue? = null
    var iconOptional: BooleanValue? = null
    var iconSize: DoubleValue? = null
    var textColor: ColorValue? = null
    var textSize: DoubleValue? = null
    var textField: FormattedValue? = null
}

/** Part of the icon placed closest to the symbol's point. */
class IconAnchorValue private constructor(val value: String) {
    companion object {
        val BOTTOM = IconAnchorValue("bottom")
    }
}

// The init runs on each composition, so the state holds the properties of the latest one.
@Composable
fun FillLayer(sourceState: SourceState, layerId: String, init: FillLayerState.() -> Unit) {
    AddedToStyle(remember(sourceState, layerId) { FillLayerState(layerId, sourceState) }.apply(init))
}

@Composable
fun LineLayer(sourceState: SourceState, layerId: String, init: LineLayerState.() -> Unit) {
    AddedToStyle(remember(sourceState, layerId) { LineLayerState(layerId, sourceState) }.apply(init))
}

@Composable
fun SymbolLayer(sourceState: SourceState, layerId: String, init: SymbolLayerState.() -> Unit) {
    AddedToStyle(remember(sourceState, layerId) { SymbolLayerState(layerId, sourceState) }.apply(init))
}
