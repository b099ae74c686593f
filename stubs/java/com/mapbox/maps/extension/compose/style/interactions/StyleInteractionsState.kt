// Stand-in for the Compose map style's interactions (Mapbox Maps SDK v11, not served): the click handler
// set for each layer id (the last one set), which a click on one of that layer's features calls.
package com.mapbox.maps.extension.compose.style.interactions

import com.mapbox.maps.interactions.FeaturesetFeature
import com.mapbox.maps.interactions.InteractionContext

class StyleInteractionsState internal constructor() {
    private val layerClickHandlers = mutableMapOf<String, (FeaturesetFeature, InteractionContext) -> Boolean>()
    val layerClicks: Map<String, (FeaturesetFeature, InteractionContext) -> Boolean> get() = layerClickHandlers

    fun onLayerClicked(id: String, onClick: (FeaturesetFeature, InteractionContext) -> Boolean) {
        layerClickHandlers[id] = onClick
    }
}
