// Stand-in for the Compose map's style (Mapbox Maps SDK v11, not served): the style's URI names what
// Mapbox's host would serve; the map's stand-in MapboxMap loads it (its Style keeps the URI; nothing is
// fetched or drawn), and the map keeps the style state, to which its content's layers are added.
package com.mapbox.maps.extension.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.mapbox.maps.extension.compose.LocalComposeMapHost

@Composable
fun MapStyle(style: String, styleState: StyleState = rememberStyleState()) {
    val host = LocalComposeMapHost.current
    DisposableEffect(host, style, styleState) {
        host?.styleState = styleState
        host?.mapView?.mapboxMap?.loadStyle(style)
        onDispose {
            if (host?.styleState === styleState) host.styleState = null
        }
    }
}
