// Stand-in for the Compose map's icon images (Mapbox Maps SDK v11, not served): the painter that the
// map's style names by the key.
package com.mapbox.maps.extension.compose.annotation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter

class IconImage internal constructor(val key: Any, val painter: Painter)

@Composable
fun rememberIconImage(key: Any, painter: Painter): IconImage = remember(key, painter) { IconImage(key, painter) }
