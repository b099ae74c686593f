/*
 * Declares the version-4 provider information lookup as two overloads on one GET path. The second
 * overload also sends an auth token header that is given per call. Both send the ids as a repeated
 * serviceProviderIds query.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal.v4

import com.pelvatia.mobile.api.gateway.officehome.internal.EndpointVersion
import com.pelvatia.mobile.api.gateway.officehome.vo.v4.GetServiceProvidersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

/** The v4 routes of the office-home gateway: service provider information. */
internal interface OfficeHomeGatewayService {

    /**
     * Sends no auth token header of its own.
     */
    @GET("/gateway/office-home/{version}/service_provider")
    suspend fun getServiceProviderInformationCall(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("serviceProviderIds") spIds: List<Long>
    ): Response<GetServiceProvidersResponse>

    /**
     * The token is sent as X-ANGI-AuthToken on this request only.
     */
    @GET("/gateway/office-home/{version}/service_provider")
    suspend fun getServiceProviderInformationCall(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Header("X-ANGI-AuthToken") authToken: String,
        @Query("serviceProviderIds") spIds: List<Long>
    ): Response<GetServiceProvidersResponse>
}
