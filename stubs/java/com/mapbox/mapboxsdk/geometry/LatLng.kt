// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. A geographic point.
package com.mapbox.mapboxsdk.geometry

data class LatLng(var latitude: Double = 0.0, var longitude: Double = 0.0)
