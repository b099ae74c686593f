/*
 * Declares the Retrofit calls for the v1 business-highlight endpoints. Each suspend method returns
 * the raw Response, leaving status checks to the caller, and sends a caller-supplied UUID in the
 * X-ANGI-RequestID header.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v1

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v1.ServiceProviderProfileV1
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface ServiceProviderProfileServiceV1 {

    @GET("/gateway/service-provider-profile/v1/business-highlight-types")
    suspend fun getBusinessHighlightTypes(
        @Header("X-ANGI-RequestID") requestId: UUID
    ): Response<ServiceProviderProfileV1.GetBusinessHighlightTypesResponse>

    /**
     * The body is the bare list, sent as a JSON array, and Response<Unit> means only the status is
     * used.
     */
    @PUT("/gateway/service-provider-profile/v1/serviceprovider/{spid}/business-highlights")
    suspend fun updateBusinessHighlights(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Body businessHighlights: List<String>?
    ): Response<Unit>
}
