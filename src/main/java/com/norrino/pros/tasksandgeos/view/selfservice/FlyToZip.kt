/*
 * Turns a zip code's coordinates into a map point, then posts a fly-to event and, after a short
 * wait, a move-to event.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import com.mapbox.geojson.Point
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.delay

@Instrumented
internal suspend fun flyToZip(zipCode: ZipCodeViewObject, viewModel: SelfServiceViewModel, position: Int) {
    // fromLngLat takes longitude first, then latitude.
    val point = Point.fromLngLat(zipCode.longitude.toDouble(), zipCode.latitude.toDouble())
    viewModel.postEvent(MapAction.FlyTo(point))

    // The 250 ms wait keeps MoveTo posting after FlyTo.
    delay(250)

    viewModel.postEvent(MapAction.MoveTo(position))
}
