// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. What addMarker places.
package com.mapbox.mapboxsdk.annotations

import com.mapbox.mapboxsdk.geometry.LatLng

class MarkerOptions {
    private var position: LatLng? = null
    private var title: String? = null
    private var icon: Icon? = null

    fun position(position: LatLng?) = apply { this.position = position }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: Icon?) = apply { this.icon = icon }
    fun setIcon(icon: Icon?) = icon(icon)
    fun setPosition(position: LatLng?) = position(position)

    fun getMarker() = Marker(position, title, icon)
}
