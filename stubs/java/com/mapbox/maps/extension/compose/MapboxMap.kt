// Stand-in for the Compose map of the Mapbox Maps SDK v11 (com.mapbox.maps.extension.compose, not
// served): a plain Box that draws no tiles, with its scale bar, style and content composed in it.
package com.mapbox.maps.extension.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    scaleBar: @Composable () -> Unit,
    mapViewportState: MapViewportState,
    style: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        scaleBar()
        style()
        content()
    }
}
