// Stand-in for what the Compose map's layer states share (Mapbox Maps SDK v11, not served): the layer's id,
// its source, source layer and filter; a layer composed in the map's content is added to the map's style
// state while it stays composed.
package com.mapbox.maps.extension.compose.style.layers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.mapbox.maps.extension.compose.LocalComposeMapHost
import com.mapbox.maps.extension.compose.style.StringValue
import com.mapbox.maps.extension.compose.style.sources.SourceState

abstract class LayerState internal constructor(val layerId: String, val sourceState: SourceState) {
    var sourceLayer: StringValue? = null
    var filter: Filter? = null
}

@Composable
internal fun AddedToStyle(layer: LayerState) {
    val host = LocalComposeMapHost.current
    DisposableEffect(host, layer) {
        val styleState = host?.styleState
        styleState?.addLayer(layer)
        onDispose { styleState?.removeLayer(layer) }
    }
}
