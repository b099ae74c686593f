package com.pelvatia.sp.feature.registration.ispotapi.domain

/** Reports app events to the ad-attribution pixel. */
interface ISpotRepository {
    fun sendPixelTracking(event: String)
}
