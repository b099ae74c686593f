// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. A line drawn on the map.
package com.mapbox.mapboxsdk.annotations

import com.mapbox.mapboxsdk.geometry.LatLng

class Polyline(val points: List<LatLng>, val color: Int, val width: Float)
