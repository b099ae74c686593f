package com.norrino.pros.tasksandgeos.view.selfservice

import com.mapbox.geojson.Point
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.delay

@Instrumented
internal suspend fun flyToZip(zipCode: ZipCodeViewObject, viewModel: SelfServiceViewModel, position: Int) {
    // fromLngLat takes longitude first, then latitude.
    val point = Point.fromLngLat(zipCode.longitudeValue, zipCode.latitudeValue)
    viewModel.mapSideEffectEventChannel.emit(MapSideEffectEvent.FlyTo(point))

    // MoveTo is emitted 250 ms after FlyTo, never before it.
    delay(250)

    viewModel.mapSideEffectEventChannel.emit(MapSideEffectEvent.MoveTo(position))
}
