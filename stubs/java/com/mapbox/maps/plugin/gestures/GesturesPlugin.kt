// Stand-in for the gestures plugin of the Mapbox Maps SDK v10+ (not served): the gesture switches,
// all on until set off, and the map click listeners, which the map keeps.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

class GesturesPlugin internal constructor() {
    var rotateEnabled = true
    var pinchToZoomEnabled = true
    var scrollEnabled = true
    var pitchEnabled = true
    var doubleTapToZoomInEnabled = true
    var doubleTouchToZoomOutEnabled = true
}

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun MapboxMap.addOnMapClickListener(onMapClickListener: OnMapClickListener) {
    mapClickListeners.add(onMapClickListener)
}
