// Stand-in for com.mapbox.maps.MapboxMap (Mapbox Maps SDK v10+, not served): keeps the style URI and
// the camera; cameraForCoordinates centres the camera on the mean of the points.
package com.mapbox.maps

import com.mapbox.geojson.Point

class MapboxMap internal constructor() {
    var styleUri: String? = null
        private set
    var cameraState: CameraOptions = CameraOptions.Builder().build()
        private set

    fun loadStyle(style: String) {
        styleUri = style
    }

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraOptions(
            cameraOptions.center ?: cameraState.center,
            cameraOptions.zoom ?: cameraState.zoom,
            cameraOptions.padding ?: cameraState.padding
        )
    }

    fun cameraForCoordinates(
        coordinates: List<Point>,
        camera: CameraOptions,
        coordinatesPadding: EdgeInsets?,
        maxZoom: Double?,
        offset: ScreenCoordinate?,
        result: (CameraOptions) -> Unit
    ) {
        val center = if (coordinates.isEmpty()) camera.center else Point.fromLngLat(
            coordinates.map { it.longitude() }.average(),
            coordinates.map { it.latitude() }.average()
        )
        val zoom = listOfNotNull(camera.zoom, maxZoom).minOrNull()
        result(CameraOptions(center, zoom, coordinatesPadding ?: camera.padding))
    }
}
