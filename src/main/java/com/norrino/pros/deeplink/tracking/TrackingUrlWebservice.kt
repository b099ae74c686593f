package com.norrino.pros.deeplink.tracking

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface TrackingUrlWebservice {
    @GET
    fun resolveUrl(
        // Full tracking URL, requested as given
        @Url trackingUrl: String
    ): Single<TrackingUrlResponse>
}
