/*
 * Declares the Retrofit call behind the leaf-slug lookup. It returns the raw Retrofit Response, so
 * the caller still has the status code and the error body.
 */
package com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.internal

import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.vo.GetLeafSlugsBySpidsResponse
import java.util.UUID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints of the SP profile visitor gateway.
 */
internal interface SpProfileVisitorService {

    /**
     * The version fills the path segment, and the correlation id is sent as the request id header.
     * Retrofit repeats a List query parameter, so ids [1, 2] become spids=1&spids=2.
     */
    @GET("/gateway/sp-profile-visitor/{version}/leaf_slugs")
    suspend fun getLeafSlugsByServiceProviderId(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Query("spids") spids: List<Long>
    ): Response<GetLeafSlugsBySpidsResponse>
}
