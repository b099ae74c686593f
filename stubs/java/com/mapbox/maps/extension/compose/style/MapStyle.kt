// Stand-in for the Compose map's style (Mapbox Maps SDK v11, not served): the style's URI names what
// Mapbox's host would serve; no style is loaded or drawn.
package com.mapbox.maps.extension.compose.style

import androidx.compose.runtime.Composable

@Composable
fun MapStyle(style: String) {
}
