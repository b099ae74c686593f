// Stand-in for the Compose map's viewport state (Mapbox Maps SDK v11, not served): it holds the camera
// it is set to, null until one is set; no frames are drawn, so an ease moves the camera to its end at once.
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mapbox.maps.CameraOptions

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
}

@Composable
fun rememberMapViewportState(init: MapViewportState.() -> Unit = {}): MapViewportState =
    remember { MapViewportState().apply(init) }
