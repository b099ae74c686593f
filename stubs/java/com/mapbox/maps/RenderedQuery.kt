// Stand-in for the rendered-feature query types of the Mapbox Maps SDK v10+ (com.mapbox.maps, not served):
// where to query (a screen point), which layers (and filter), and the features found with their callback.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.expressions.generated.Expression

class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

class RenderedQueryOptions(val layerIds: List<String>?, val filter: Expression?)

class QueriedFeature internal constructor(val feature: Feature)

class QueriedRenderedFeature internal constructor(val queriedFeature: QueriedFeature)

fun interface QueryRenderedFeaturesCallback {
    fun run(features: Expected<String, List<QueriedRenderedFeature>>)
}
