// Stand-in for the Compose map's vector source (Mapbox Maps SDK v11, not served): it keeps its tileset URL;
// no tiles are loaded.
package com.mapbox.maps.extension.compose.style.sources.generated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mapbox.maps.extension.compose.style.StringValue
import com.mapbox.maps.extension.compose.style.sources.SourceState

class VectorSourceState internal constructor(sourceId: String) : SourceState(sourceId) {
    var url: StringValue? = null
}

@Composable
fun rememberVectorSourceState(sourceId: String, init: VectorSourceState.() -> Unit = {}): VectorSourceState =
    remember(sourceId) { VectorSourceState(sourceId) }.apply(init)
