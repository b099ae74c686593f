// Stand-in for the Compose map's logo ornament scope (Mapbox Maps SDK v11, not served): its slot's receiver,
// whose Logo is an empty Box (no Mapbox logo is drawn).
package com.mapbox.maps.extension.compose.ornaments.logo

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class MapLogoScope internal constructor() {
    @Composable
    fun Logo(modifier: Modifier = Modifier) {
        Box(modifier = modifier)
    }
}
