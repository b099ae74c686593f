/*
 * Calls onMapReady directly with the given map view, on the caller's coroutine.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import com.mapbox.maps.MapView
import kotlinx.coroutines.CoroutineScope

suspend fun runMapReady(
    scope: CoroutineScope,
    view: MapView,
    onMapReady: (MapView) -> Unit,
) {
    onMapReady(view)
}
