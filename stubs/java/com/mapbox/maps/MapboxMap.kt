// Stand-in for com.mapbox.maps.MapboxMap (Mapbox Maps SDK v10+, not served): keeps the style URI and
// the camera; cameraForCoordinates centres the camera on the mean of the points. A style loads at once
// and keeps its sources and layers; the map click listeners are kept and a tap on the map view calls
// them. No tiles are drawn: a point's pixel is its longitude and latitude, and a rendered-feature query
// finds nothing.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener

class MapboxMap internal constructor() {
    var styleUri: String? = null
        private set
    var cameraState: CameraOptions = CameraOptions.Builder().build()
        private set
    var style: Style? = null
        private set
    internal val mapClickListeners = mutableListOf<OnMapClickListener>()

    fun loadStyle(style: String) {
        styleUri = style
        this.style = Style(style)
    }

    fun loadStyle(style: String, onStyleLoaded: Style.OnStyleLoaded) {
        loadStyle(style)
        onStyleLoaded.onStyleLoaded(this.style!!)
    }

    fun pixelForCoordinate(coordinate: Point) = ScreenCoordinate(coordinate.longitude(), coordinate.latitude())

    /** The click listeners get the pixel's point, until one of them takes the click. */
    internal fun click(pixel: ScreenCoordinate) {
        val point = Point.fromLngLat(pixel.x, pixel.y)
        mapClickListeners.any { it.onMapClick(point) }
    }

    /** The style's layers render no features (no tiles are loaded): the answer is an empty list. */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryRenderedFeaturesCallback
    ) {
        callback.run(Expected(null, emptyList()))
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
