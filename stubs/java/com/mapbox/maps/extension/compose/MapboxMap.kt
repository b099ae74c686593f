// Stand-in for the Compose map of the Mapbox Maps SDK v11 (com.mapbox.maps.extension.compose, not
// served): a plain Box that draws no tiles, with its ornaments, style and content composed in it. It
// holds a stand-in MapView (its MapboxMap keeps the style that MapStyle loads), which MapEffect runs
// with, and the style state that MapStyle gives it, to which the content's layers are added.
package com.mapbox.maps.extension.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.ornaments.attribution.MapAttributionScope
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope
import com.mapbox.maps.extension.compose.style.StyleState
import kotlinx.coroutines.CoroutineScope

/** What a map composed around its style and content holds: its map view and its style's state. */
internal class ComposeMapHost(val mapView: MapView) {
    var styleState: StyleState? = null
}

internal val LocalComposeMapHost = staticCompositionLocalOf<ComposeMapHost?> { null }

@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    compass: @Composable MapCompassScope.() -> Unit = {},
    scaleBar: @Composable MapScaleBarScope.() -> Unit,
    logo: @Composable MapLogoScope.() -> Unit = {},
    attribution: @Composable MapAttributionScope.() -> Unit = {},
    mapViewportState: MapViewportState,
    mapState: MapState = rememberMapState(),
    style: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val host = remember { ComposeMapHost(MapView(context)) }
    Box(modifier = modifier) {
        CompositionLocalProvider(LocalComposeMapHost provides host) {
            MapCompassScope().compass()
            MapScaleBarScope().scaleBar()
            MapLogoScope().logo()
            MapAttributionScope().attribution()
            style()
            content()
        }
    }
}

/** Runs the block with the map's MapView when first composed and whenever the key changes. */
@Composable
fun MapEffect(key1: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = checkNotNull(LocalComposeMapHost.current) { "MapEffect is composed only in a MapboxMap's content" }.mapView
    LaunchedEffect(key1) {
        block(mapView)
    }
}
