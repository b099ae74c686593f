// Stand-in for what the Compose map's source states share (Mapbox Maps SDK v11, not served): the source's id.
package com.mapbox.maps.extension.compose.style.sources

abstract class SourceState internal constructor(val sourceId: String)
