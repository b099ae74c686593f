// Stand-in for the Compose map's style state (Mapbox Maps SDK v11, not served): its interactions, and the
// layers composed in the map's content (in drawing order, the last on top) with the sources they use.
package com.mapbox.maps.extension.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mapbox.maps.extension.compose.style.interactions.StyleInteractionsState
import com.mapbox.maps.extension.compose.style.layers.LayerState
import com.mapbox.maps.extension.compose.style.sources.SourceState

class StyleState internal constructor() {
    val interactionsState = StyleInteractionsState()
    private val layerList = mutableListOf<LayerState>()
    private val sourceList = mutableListOf<SourceState>()
    val layers: List<LayerState> get() = layerList
    val sources: List<SourceState> get() = sourceList

    internal fun addLayer(layer: LayerState) {
        if (layer.sourceState !in sourceList) sourceList.add(layer.sourceState)
        layerList.add(layer)
    }

    internal fun removeLayer(layer: LayerState) {
        layerList.remove(layer)
        if (layerList.none { it.sourceState == layer.sourceState }) sourceList.remove(layer.sourceState)
    }
}

@Composable
fun rememberStyleState(init: StyleState.() -> Unit = {}): StyleState = remember { StyleState() }.apply(init)
