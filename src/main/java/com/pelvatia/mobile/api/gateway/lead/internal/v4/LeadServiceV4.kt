/*
 * Declares the v4 recommendation endpoint, which posts its inputs as one request body instead of
 * query parameters.
 */
package com.pelvatia.mobile.api.gateway.lead.internal.v4

import com.pelvatia.mobile.api.gateway.lead.vo.v4.ServiceProviderV4
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface LeadServiceV4 {

    /**
     * The UUID goes as the request id header, and the answer is a raw Response.
     */
    @POST("/gateway/lead/v4/serviceproviders/suggestion")
    suspend fun getRecommendedServiceProviders(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: ServiceProviderV4.ServiceProviderRecommendationsRequest
    ): Response<ServiceProviderV4.ServiceProviderRecommendationResponse>
}
