// Stand-in for the Compose map's scalebar ornament scope (Mapbox Maps SDK v11, not served): the map's Box scope.
package com.mapbox.maps.extension.compose.ornaments.scalebar

import androidx.compose.foundation.layout.BoxScope

class MapScaleBarScope internal constructor(boxScope: BoxScope) : BoxScope by boxScope
