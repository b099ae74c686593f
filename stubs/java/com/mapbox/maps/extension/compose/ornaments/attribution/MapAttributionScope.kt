// Stand-in for the Compose map's attribution ornament scope (Mapbox Maps SDK v11, not served): its slot's receiver,
// with nothing on it that the app calls.
package com.mapbox.maps.extension.compose.ornaments.attribution

class MapAttributionScope internal constructor()
