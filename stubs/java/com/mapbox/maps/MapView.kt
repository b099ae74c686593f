// Stand-in for the Mapbox Maps SDK for Android v10+ (com.mapbox.maps), which the registry does not
// serve: only what the app's view bindings, InstantConnectFragment and EditCityOnMapFragment need. The view draws no tiles;
// its map, annotation and gesture plugins keep what they are given. A tap on the view clicks the map there.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mapboxMap: MapboxMap = MapboxMap()
    internal val annotationPlugin = AnnotationPlugin()
    internal val gesturesPlugin = GesturesPlugin()

    @JvmName("getMapboxMapDeprecated")
    fun getMapboxMap(): MapboxMap = mapboxMap

    /** A tap (a touch let go) clicks the map at that pixel of the view. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) mapboxMap.click(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()))
        return true
    }
}
