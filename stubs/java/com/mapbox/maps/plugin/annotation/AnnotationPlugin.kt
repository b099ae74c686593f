// Stand-in for the annotation plugin of the Mapbox Maps SDK v10+ (not served): it keeps the
// annotation managers made on a map view.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

class AnnotationPlugin internal constructor() {
    val managers = mutableListOf<Any>()
}

class AnnotationConfig

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
