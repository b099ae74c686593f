/*
 * Declares the Retrofit call that creates a template showcase for a provider.
 */
package com.pelvatia.mobile.api.gateway.showcase.internal.v1

import com.pelvatia.mobile.api.gateway.showcase.vo.v1.CreateTemplateShowcaseRequest
import com.pelvatia.mobile.api.gateway.showcase.vo.v1.CreateTemplateShowcaseResponse
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ShowcaseServiceV1 {

    /**
     * Sends the request as a JSON body with a request id header and returns the raw Response for
     * the caller to check.
     */
    @POST("/gateway/showcase/v1/service_providers/{serviceProviderId}/showcases/template")
    suspend fun createTemplateShowcase(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Body request: CreateTemplateShowcaseRequest
    ): Response<CreateTemplateShowcaseResponse>
}
