// Stand-in for the Compose map's scalebar ornament scope (Mapbox Maps SDK v11, not served): its slot's receiver,
// with nothing on it that the app calls.
package com.mapbox.maps.extension.compose.ornaments.scalebar

class MapScaleBarScope internal constructor()
