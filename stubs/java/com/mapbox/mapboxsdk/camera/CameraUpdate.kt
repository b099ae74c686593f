// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. A move of the camera: the position it leads to from the map's current one.
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.maps.MapboxMap

fun interface CameraUpdate {
    fun getCameraPosition(mapboxMap: MapboxMap): CameraPosition?
}
