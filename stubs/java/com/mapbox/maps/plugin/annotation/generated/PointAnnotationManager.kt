// Stand-in for the point annotations of the Mapbox Maps SDK v10+ (not served): a manager keeps the
// annotations it creates, each with its point and icon.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImage: Bitmap? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(bitmap: Bitmap) = apply { this.iconImage = bitmap }
}

class PointAnnotation internal constructor(val point: Point?, val iconImage: Bitmap?)

class PointAnnotationManager internal constructor() {
    val annotations = mutableListOf<PointAnnotation>()

    fun create(option: PointAnnotationOptions): PointAnnotation =
        PointAnnotation(option.point, option.iconImage).also { annotations.add(it) }

    fun deleteAll() = annotations.clear()
}

fun AnnotationPlugin.createPointAnnotationManager(annotationConfig: AnnotationConfig? = null): PointAnnotationManager =
    PointAnnotationManager().also { managers.add(it) }
