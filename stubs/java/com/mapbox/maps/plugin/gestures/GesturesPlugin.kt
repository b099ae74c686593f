// Stand-in for the gestures plugin of the Mapbox Maps SDK v10+ (not served): the gesture switches,
// all on until set off.
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView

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
