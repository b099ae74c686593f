/*
 * Pads the map camera's bottom edge by the space below the sheet's offset, applied with a
 * zero-length ease so it takes effect at once.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import androidx.compose.runtime.State
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo

suspend fun animateCameraPadding(
    totalHeight: Float,
    sheetMainState: DraggableSheetState,
    mapboxMapState: State<MapboxMap?>,
) {
    val mapBoxMap = mapboxMapState.value ?: return
    if (mapBoxMap.style == null) return
    // Example: totalHeight 2000 and offsetY 1400 give 600 of bottom padding.
    val padding = totalHeight - sheetMainState.offsetY.value
    val camera = CameraOptions.Builder()
        .padding(EdgeInsets(0.0, 0.0, padding.toDouble(), 0.0))
        .build()
    mapBoxMap.easeTo(
        camera,
        MapAnimationOptions.Builder().duration(0L).build()
    )
}
