// Stand-in for the Compose map's logo ornament scope (Mapbox Maps SDK v11, not served): the map's Box scope.
package com.mapbox.maps.extension.compose.ornaments.logo

import androidx.compose.foundation.layout.BoxScope

class MapLogoScope internal constructor(boxScope: BoxScope) : BoxScope by boxScope
