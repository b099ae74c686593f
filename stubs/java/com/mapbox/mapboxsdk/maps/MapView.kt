// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. The view draws no tiles; it hands its map to
// getMapAsync callers at once and keeps the map's state (style, camera, sources, layers). A tap on
// the view is a click on the map; the map renders, for queryRenderedFeatures, the features that its
// vector sources' tilesets hold (VectorSource.tilesets, Mapbox's tile host).
package com.mapbox.mapboxsdk.maps

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.Source
import com.mapbox.mapboxsdk.style.sources.VectorSource

fun interface OnMapReadyCallback {
    fun onMapReady(mapboxMap: MapboxMap)
}

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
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

    /** A tap (a touch let go) clicks the map at that point of the view. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) map.click(PointF(event.x, event.y))
        return true
    }
}

class UiSettings {
    var isAttributionEnabled = true
    var isTiltGesturesEnabled = true
    var isRotateGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isZoomGesturesEnabled = true
    var attributionGravity = 0
    val attributionMargins = IntArray(4)
    val logoMargins = IntArray(4)

    fun setAllGesturesEnabled(enabled: Boolean) {
        isTiltGesturesEnabled = enabled
        isRotateGesturesEnabled = enabled
        isScrollGesturesEnabled = enabled
        isZoomGesturesEnabled = enabled
    }

    fun setAttributionMargins(left: Int, top: Int, right: Int, bottom: Int) {
        intArrayOf(left, top, right, bottom).copyInto(attributionMargins)
    }

    fun setLogoMargins(left: Int, top: Int, right: Int, bottom: Int) {
        intArrayOf(left, top, right, bottom).copyInto(logoMargins)
    }
}

class Projection {
    fun toScreenLocation(latLng: LatLng): PointF = PointF(latLng.longitude.toFloat(), latLng.latitude.toFloat())
    fun fromScreenLocation(point: PointF): LatLng = LatLng(point.y.toDouble(), point.x.toDouble())
}

class Style(val uri: String) {
    val sources = mutableListOf<Source>()
    val layers = mutableListOf<Layer>()

    fun addSource(source: Source) { sources.add(source) }
    fun addLayer(layer: Layer) { layers.add(layer) }

    /** Puts the layer under the one with id [below], or on top when there is none. */
    fun addLayerBelow(layer: Layer, below: String) {
        val index = layers.indexOfFirst { it.id == below }
        if (index < 0) layers.add(layer) else layers.add(index, layer)
    }

    fun getLayer(layerId: String): Layer? = layers.firstOrNull { it.id == layerId }

    /** Which style to load. */
    class Builder {
        var uri: String = ""
            private set

        fun fromUrl(url: String) = apply { uri = url }
    }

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

    /** A style from a URL comes with its place labels as the top (symbol) layer. */
    fun setStyle(builder: Style.Builder, onLoaded: Style.OnStyleLoaded) {
        val loaded = Style(builder.uri)
        loaded.addLayer(SymbolLayer("place-label", "composite"))
        style = loaded
        onLoaded.onStyleLoaded(loaded)
    }

    /** Hands over the style once one is loaded; before that nothing is called. */
    fun getStyle(onLoaded: Style.OnStyleLoaded) {
        style?.let { onLoaded.onStyleLoaded(it) }
    }

    private var maxZoom = 25.5

    fun setMaxZoomPreference(maxZoom: Double) { this.maxZoom = maxZoom }

    fun removeMarker(marker: Marker) { markers.remove(marker) }

    fun addOnMapClickListener(listener: OnMapClickListener) { clickListeners.add(listener) }

    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()
    val padding = IntArray(4)

    fun setStyle(uri: String) {
        style = Style(uri)
    }

    fun addMarker(options: MarkerOptions): Marker = options.getMarker().also { markers.add(it) }

    fun addPolyline(options: PolylineOptions): Polyline = options.getPolyline().also { it.map = this; polylines.add(it) }

    fun moveCamera(update: CameraUpdate) {
        update.getCameraPosition(this)?.let { cameraPosition = it }
    }

    /** Nothing is drawn, so the camera arrives at once. */
    fun easeCamera(update: CameraUpdate, durationMs: Int, easingInterpolator: Boolean) {
        moveCamera(update)
    }

    /** Nothing is drawn, so the camera arrives at once. */
    fun animateCamera(update: CameraUpdate, durationMs: Int) {
        moveCamera(update)
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        intArrayOf(left, top, right, bottom).copyInto(padding)
    }

    /** The click listeners get the point's place, until one of them takes the click. */
    internal fun click(point: PointF) {
        val latLng = projection.fromScreenLocation(point)
        clickListeners.any { it.onMapClick(latLng) }
    }

    /**
     * The features that the named layers (or all) render at the point: those of the layer's source
     * layer in its vector source's tileset whose polygon holds the point and that pass the layer's filter.
     */
    fun queryRenderedFeatures(point: PointF, vararg layerIds: String): List<Feature> {
        val at = projection.fromScreenLocation(point)
        val style = style ?: return emptyList()
        return style.layers.filter { layerIds.isEmpty() || it.id in layerIds }.flatMap { layer ->
            val source = style.sources.firstOrNull { it.id == layer.sourceId } as? VectorSource
            VectorSource.tilesets[source?.url]?.get(layer.sourceLayer).orEmpty()
                .filter { it.holds(at) && layer.filterExpression?.evaluate(it) != false }
        }
    }

    /** Whether the feature's polygon (its outer ring) holds the place: a ray from it crosses the ring an odd number of times. */
    private fun Feature.holds(at: LatLng): Boolean {
        val ring = (geometry() as? Polygon)?.outer()?.coordinates() ?: return false
        return ring.zipWithNext().count { (a, b) -> (a.latitude() > at.latitude) != (b.latitude() > at.latitude) &&
            at.longitude < a.longitude() + (at.latitude - a.latitude()) * (b.longitude() - a.longitude()) / (b.latitude() - a.latitude()) } % 2 == 1
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng): Boolean
    }
}
