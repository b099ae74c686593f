/*
 * Retrofit API that sends a GET to the given tracking URL and parses the body into a
 * TrackingUrlResponse.
 */
package com.norrino.pros.deeplink.tracking

import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

@Instrumented
interface TrackingUrlService {

    @GET
    suspend fun resolveUrl(
        @Url trackingUrl: String,
        @Query("r_version") version: String = "1"
    ): TrackingUrlResponse

}
