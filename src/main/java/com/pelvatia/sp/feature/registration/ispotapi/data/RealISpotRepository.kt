/*
 * Implements ISpotRepository by passing each pixel event straight to the injected ISpotApiClient,
 * with no filtering, batching or threading of its own.
 */
package com.pelvatia.sp.feature.registration.ispotapi.data

import com.pelvatia.sp.feature.registration.ispotapi.domain.ISpotApiClient
import com.pelvatia.sp.feature.registration.ispotapi.domain.ISpotRepository
import javax.inject.Inject

class RealISpotRepository @Inject constructor(
    private val iSpotApiClient: ISpotApiClient
) : ISpotRepository {
    override fun sendPixelTracking(event: String) = iSpotApiClient.sendPixelTracking(event)
}
