// Stand-in for the Compose map's point annotation (Mapbox Maps SDK v11, not served): it draws nothing;
// its state keeps the icon image that its init sets.
package com.mapbox.maps.extension.compose.annotation.generated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.annotation.IconImage

class PointAnnotationState internal constructor() {
    var iconImage: IconImage? = null
}

@Composable
fun PointAnnotation(point: Point, init: PointAnnotationState.() -> Unit = {}) {
    remember { PointAnnotationState() }.init()
}
