// Stand-in for the Compose map's compass ornament scope (Mapbox Maps SDK v11, not served): its slot's receiver,
// with nothing on it that the app calls.
package com.mapbox.maps.extension.compose.ornaments.compass

class MapCompassScope internal constructor()
