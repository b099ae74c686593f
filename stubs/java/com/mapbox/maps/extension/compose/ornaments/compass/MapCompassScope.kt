// Stand-in for the Compose map's compass ornament scope (Mapbox Maps SDK v11, not served): the map's Box scope.
package com.mapbox.maps.extension.compose.ornaments.compass

import androidx.compose.foundation.layout.BoxScope

class MapCompassScope internal constructor(boxScope: BoxScope) : BoxScope by boxScope
