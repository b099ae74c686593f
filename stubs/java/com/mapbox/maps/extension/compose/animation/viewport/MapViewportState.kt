// Stand-in for the Compose map's viewport state (Mapbox Maps SDK v11, not served): it holds the camera
// it is set to, null until one is set; no frames are drawn, so an ease moves the camera to its end at once.
// An overview centres the camera on the mean of its geometry's points (no map size: the zoom is kept).
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions

class MapViewportState internal constructor() {
    var cameraState: CameraOptions? = null
        private set

    // Options left unset keep the camera's current values.
    fun setCameraOptions(cameraOptions: CameraOptions) {
        val camera = cameraState
        cameraState = CameraOptions(
            cameraOptions.center ?: camera?.center,
            cameraOptions.zoom ?: camera?.zoom,
            cameraOptions.padding ?: camera?.padding,
            cameraOptions.pitch ?: camera?.pitch,
            cameraOptions.bearing ?: camera?.bearing
        )
    }

    fun setCameraOptions(block: CameraOptions.Builder.() -> Unit) {
        setCameraOptions(CameraOptions.Builder().apply(block).build())
    }

    fun easeTo(cameraOptions: CameraOptions) {
        setCameraOptions(cameraOptions)
    }

    fun transitionToOverviewState(overviewViewportStateOptions: OverviewViewportStateOptions) {
        val points = when (val geometry = overviewViewportStateOptions.geometry) {
            is Point -> listOf(geometry)
            is MultiPoint -> geometry.coordinates()
            else -> emptyList()
        }
        if (points.isEmpty()) return
        setCameraOptions(
            CameraOptions.Builder()
                .center(Point.fromLngLat(points.map { it.longitude() }.average(), points.map { it.latitude() }.average()))
                .build()
        )
    }
}

@Composable
fun rememberMapViewportState(init: MapViewportState.() -> Unit = {}): MapViewportState =
    remember { MapViewportState().apply(init) }
