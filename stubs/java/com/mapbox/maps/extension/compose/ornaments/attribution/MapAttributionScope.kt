// Stand-in for the Compose map's attribution ornament scope (Mapbox Maps SDK v11, not served): the map's Box scope.
package com.mapbox.maps.extension.compose.ornaments.attribution

import androidx.compose.foundation.layout.BoxScope

class MapAttributionScope internal constructor(boxScope: BoxScope) : BoxScope by boxScope
