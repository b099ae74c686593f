package com.pelvatia.sp.feature.registration.ispotapi.domain

import timber.log.Timber

/**
 * Stand-in for the ad-attribution pixel (iSpot) that marks an enrollment: the vendor's pixel
 * address and account are not part of this code, so the event is only logged.
 */
class ISpotApiClient {
    fun sendPixelTracking(event: String) {
        Timber.d("Attribution pixel: %s", event)
    }
}
