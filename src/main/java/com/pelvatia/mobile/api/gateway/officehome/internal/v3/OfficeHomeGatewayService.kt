/*
 * Declares the office-home route for a provider's category metrics, taking the version, a UUID
 * request id header and the provider id.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal.v3

import com.pelvatia.mobile.api.gateway.officehome.internal.EndpointVersion
import com.pelvatia.mobile.api.gateway.officehome.vo.v3.CategoryWithMetricsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import java.util.UUID

/** The v3 routes of the office-home gateway: category metrics. */
internal interface OfficeHomeGatewayService {

    /**
     * The version is a path parameter here, not fixed text, so the call goes to whichever
     * EndpointVersion the caller passes.
     */
    @GET("/gateway/office-home/{version}/service_providers/{serviceProviderId}/categories/metrics")
    suspend fun getCategoryMetricsCall(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long
    ): Response<CategoryWithMetricsResponse>
}
