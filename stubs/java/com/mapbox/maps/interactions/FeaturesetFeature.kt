// Stand-in for the map interactions' feature and context (Mapbox Maps SDK v11, com.mapbox.maps.interactions,
// not served): a clicked feature keeps its properties; the context, the point clicked.
package com.mapbox.maps.interactions

import com.mapbox.geojson.Point
import org.json.JSONObject

class FeaturesetFeature(val properties: JSONObject)

class InteractionContext(val coordinate: Point)
