package com.norrino.pros.opportunityleads.redesign

import com.mapbox.geojson.Point
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import com.norrino.pros.utilities.geolocator.LocationResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

// Emits the lead's own coordinates when it has them, otherwise looks the location up
// through the geolocator.
internal suspend fun FlowCollector<LocationResult>.emitMapLocation(
    model: OppLeadViewModel,
    data: OpportunityDetailDto
) {
    if (data.hasPreciseLocation()) {
        // Point takes longitude first. A missing coordinate becomes 0.0 even though
        // hasPreciseLocation is true.
        val point = Point.fromLngLat(data.consumerPreciseLongitude ?: 0.0, data.consumerPreciseLatitude ?: 0.0)
        emit(LocationResult(point, true))
    } else {
        // A null zip is still looked up, as an empty string.
        val zip = data.consumerZip ?: ""
        emit(model.geoLocatorHelper.getMapLocationFlow(zip).first())
    }
}
