/*
 * Completes the same-day-service lead info single once a location arrives, first copying the
 * point's coordinates onto the held details.
 */
package com.norrino.pros.leads.manager.details

import com.norrino.pros.samedayservice.models.ConsumerGeoCode
import com.norrino.pros.samedayservice.models.SameDayServiceLeadDetails
import com.norrino.pros.utilities.geolocator.LocationResult

import io.reactivex.SingleEmitter

/** Adds location data and returns details. */
private class SdsLeadInfoLocationHandler(
    private val details: SameDayServiceLeadDetails,
    private val emitter: SingleEmitter<SameDayServiceLeadDetails>
) : (LocationResult) -> Unit {

    override fun invoke(locationResult: LocationResult) {
        // Mutates the details instance in place, so the object emitted below carries the geocode;
        // latitude is passed before longitude.
        details.consumerGeoCode = ConsumerGeoCode(
            locationResult.point.latitude(),
            locationResult.point.longitude()
        )
        // Must run after the assignment above, or subscribers would receive details without the
        // coordinates.
        emitter.onSuccess(details)
    }
}
