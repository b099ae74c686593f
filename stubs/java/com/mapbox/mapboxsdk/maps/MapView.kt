// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. The view draws no tiles; it hands its map to
// getMapAsync callers at once and keeps the map's state (style, camera, sources, layers).
package com.mapbox.mapboxsdk.maps

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.Source

fun interface OnMapReadyCallback {
    fun onMapReady(mapboxMap: MapboxMap)
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = MapboxMap()

    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onSaveInstanceState(outState: Bundle) {}
    fun onDestroy() {}
    fun onLowMemory() {}
}

class UiSettings {
    var isTiltGesturesEnabled = true
    var isRotateGesturesEnabled = true
}

class Projection {
    fun toScreenLocation(latLng: LatLng): PointF = PointF(latLng.longitude.toFloat(), latLng.latitude.toFloat())
}

class Style(val uri: String) {
    val sources = mutableListOf<Source>()
    val layers = mutableListOf<Layer>()

    fun addSource(source: Source) { sources.add(source) }
    fun addLayer(layer: Layer) { layers.add(layer) }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}

class MapboxMap {
    var cameraPosition: CameraPosition = CameraPosition(null, 0.0)
    val uiSettings = UiSettings()
    val projection = Projection()
    var style: Style? = null
        private set
    private val clickListeners = mutableListOf<OnMapClickListener>()

    fun setStyle(uri: String, onLoaded: Style.OnStyleLoaded) {
        val loaded = Style(uri)
        style = loaded
        onLoaded.onStyleLoaded(loaded)
    }

    fun addOnMapClickListener(listener: OnMapClickListener) { clickListeners.add(listener) }

    /** Nothing is rendered, so no feature lies under any point. */
    fun queryRenderedFeatures(point: PointF, vararg layerIds: String): List<Feature> = emptyList()

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng): Boolean
    }
}
