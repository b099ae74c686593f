// Stand-in for the Compose map's style property values (Mapbox Maps SDK v11, not served): each keeps the
// value it is made with.
package com.mapbox.maps.extension.compose.style

import androidx.compose.ui.graphics.Color

data class StringValue(val value: String)

data class ColorValue(val color: Color)

data class DoubleValue(val value: Double)

data class BooleanValue(val value: Boolean)

data class DoubleListValue(val value: List<Double>)
