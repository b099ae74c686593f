// Stand-in for the Compose map's layer values (Mapbox Maps SDK v11, not served): a filter and a formatted
// text keep their expression; an image value, the id of the style's image.
package com.mapbox.maps.extension.compose.style.layers

import com.mapbox.maps.extension.style.expressions.generated.Expression

data class Filter(val expression: Expression)

data class FormattedValue(val expression: Expression)

data class ImageValue(val imageId: String)
