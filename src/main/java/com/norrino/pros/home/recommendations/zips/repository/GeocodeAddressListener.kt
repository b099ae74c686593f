package com.norrino.pros.home.recommendations.zips.repository

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.Continuation

// Resumes the waiting coroutine with the first geocoded address, or null when there is none
class GeocodeAddressListener(
    private val continuation: Continuation<Address?>
) : Geocoder.GeocodeListener {
    /**
     * getCity asks for at most one result, so this list holds zero or one address.
     */
    override fun onGeocode(addresses: MutableList<Address>) {
        continuation.resumeWith(Result.success(addresses.firstOrNull()))
    }

    override fun onError(errorMessage: String?) {
        continuation.resumeWith(Result.success(null))
    }
}
