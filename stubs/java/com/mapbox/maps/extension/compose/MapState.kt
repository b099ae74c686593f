// Stand-in for the Compose map's state (Mapbox Maps SDK v11, not served): the app sets nothing on it.
package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class MapState internal constructor()

@Composable
fun rememberMapState(init: MapState.() -> Unit = {}): MapState = remember { MapState() }.apply(init)
