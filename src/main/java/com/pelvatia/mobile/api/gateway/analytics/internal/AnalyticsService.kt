/*
 * Retrofit builds each call from these annotations. The version path segment comes from an
 * EndpointVersion, the caller's UUID goes in the request-id header, and the request object becomes
 * the POST body.
 */
package com.pelvatia.mobile.api.gateway.analytics.internal

import com.pelvatia.mobile.api.gateway.analytics.vo.CreateContactRequest
import com.pelvatia.mobile.api.gateway.analytics.vo.CreatePageViewRequest
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints of the analytics gateway.
 */
internal interface AnalyticsService {

    /**
     * Returns the raw Response, so the caller reads the status; a successful answer has no body to
     * parse.
     */
    @POST("/gateway/analytics/{version}/page_views")
    suspend fun createPageView(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Body request: CreatePageViewRequest
    ): Response<Unit>

    /**
     * spId fills the service_providers path segment; the body lists the contacts to record.
     */
    @POST("/gateway/analytics/{version}/service_providers/{spId}/contacts")
    suspend fun createContact(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long,
        @Body request: CreateContactRequest
    ): Response<Unit>
}
