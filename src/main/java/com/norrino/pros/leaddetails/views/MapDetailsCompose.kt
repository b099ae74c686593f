/*
 * Shows a full-screen dark map centred on a location with one marker, with a back button and two
 * zoom buttons drawn over it. The buttons do not move the camera or navigate themselves: they call
 * send methods on the view model, and the screen reacts to whatever arrives on `viewModel.events`.
 * `MapDetailsScreen` owns the `MapViewportState` and shares it with `MapDetailScreen`, which
 * renders the map, and with the event handler, which eases the camera.
 */
package com.norrino.pros.leaddetails.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.annotation.rememberIconImage
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.style.MapStyle
import com.norrino.pros.R
import com.norrino.pros.leaddetails.data.MapEvent
import com.norrino.pros.leaddetails.viewmodel.MapDetailsViewModel
import com.norrino.pros.utilities.geolocator.LocationResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Renders the map and a single marker at `locationResult.point`, leaving the camera to the
 * viewport state the caller passes in; the empty `scaleBar` lambda hides the scale bar.
 */
@Composable
fun MapDetailScreen(locationResult: LocationResult,
                    mapViewportState: MapViewportState) {
    MapboxMap(
        modifier = Modifier.fillMaxSize(),
        scaleBar = {},
        mapViewportState = mapViewportState,
        style = {
            MapStyle(style = Style.DARK)
        },
    ) {
        // The key names the marker image, and its content comes from the drawable resource.
        val icon = rememberIconImage(key = "red-marker", painter = painterResource(id = R.drawable.ic_lead_details_location))
        // When a new `locationResult` arrives, recomposition moves the marker to the new point.
        PointAnnotation(point = locationResult.point) {
            iconImage = icon
        }
    }
}

@Composable
fun MapDetailsScreen() {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // `findNavController` on a view only works inside a navigation host's view hierarchy; outside
    // one it throws.
    val navController = LocalView.current.findNavController()

    val viewModel = hiltViewModel<MapDetailsViewModel>()
    // `collectAsState` is called without an initial value, so `getMapData()` must return a state
    // flow, which gives `mapData` a value on the first frame.
    val mapData by viewModel.getMapData().collectAsState()

    // This block runs only when the state is first created, so the camera starts at the first
    // `mapData` point with zoom 12, no tilt and north up; later points move the marker but not the
    // camera.
    val mapViewportState = rememberMapViewportState {
        setCameraOptions {
            center(mapData.point)
            zoom(12.0)
            pitch(0.0)
            bearing(0.0)
        }
    }

    LaunchedEffect(Unit) {
        // Events are collected only while the lifecycle is at least STARTED; `launchIn(this)` ties
        // the collector to that block, so it is cancelled when the app stops and restarted when it
        // starts again.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.onEach { event ->
                when(event) {
                    is MapEvent.ZoomIn -> {
                        // If the camera state is null, `newZoom` is null and no zoom is set on the
                        // options; otherwise, for example, 12.0 becomes 13.0.
                        val newZoom = mapViewportState.cameraState?.zoom?.plus(1)
                        val cameraOptions = CameraOptions.Builder()
                            .zoom(newZoom)
                            .build()
                        mapViewportState.easeTo(cameraOptions)
                    }
                    is MapEvent.ZoomOut -> {
                        // Mirrors zoom-in: 12.0 becomes 11.0.
                        val newZoom = mapViewportState.cameraState?.zoom?.minus(1)
                        val cameraOptions = CameraOptions.Builder()
                            .zoom(newZoom)
                            .build()
                        mapViewportState.easeTo(cameraOptions)
                    }
                    is MapEvent.OnBackPressed -> {
                        navController.popBackStack()
                    }
                }
            }.launchIn(this)
        }
    }

    // The map is placed first so that the buttons are drawn on top of it.
    Box (
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        MapDetailScreen(
            locationResult = mapData,
            mapViewportState = mapViewportState
        )
        // Pressing back only notifies the view model; the back stack is popped when the resulting
        // event reaches the collector above.
        SmallFloatingActionButton(
                modifier = Modifier
                    .padding(top = 68.dp, start = 24.dp)
                    .align(Alignment.TopStart)
                    .testTag("map_details_back"),
                onClick = { viewModel.sendFirstAction() },
                shape = CircleShape,
                containerColor = Color.White,
                content = { BackIconComposable() }
            )

        // Stacks the two zoom buttons 8 dp apart in the top-end corner, level with the back
        // button.
        Column(
            modifier = Modifier
                .padding(top = 68.dp, end = 24.dp)
                .align(Alignment.TopEnd),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,

        ) {
            SmallFloatingActionButton(
                modifier = Modifier.testTag("plus_tag"),
                onClick = { viewModel.sendSecondAction() },
                shape = CircleShape,
                containerColor = Color.White,
                content = { PlusIconComposable() }
            )
            SmallFloatingActionButton(
                modifier = Modifier.testTag("minus_tag"),
                onClick = { viewModel.sendThirdAction() },
                shape = CircleShape,
                containerColor = Color.White,
                content = { MinusIconComposable() }
            )

        }
    }
}
