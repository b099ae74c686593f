// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. Builds camera updates.
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.geometry.LatLngBounds
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

object CameraUpdateFactory {

    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate = CameraUpdate { cameraPosition }

    /**
     * Centres on the bounds at the zoom that fits their larger span (a 256-pixel world at zoom 0;
     * the padding is not drawn, so it does not change the zoom).
     */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int): CameraUpdate =
        CameraUpdate {
            val span = max(bounds.latNorth - bounds.latSouth, bounds.lonEast - bounds.lonWest)
            val zoom = if (span <= 0.0) MAX_ZOOM else min(MAX_ZOOM, ln(360.0 / span) / ln(2.0))
            CameraPosition(bounds.center, zoom)
        }

    private const val MAX_ZOOM = 22.0
}
