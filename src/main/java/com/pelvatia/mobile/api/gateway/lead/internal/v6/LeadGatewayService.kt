/*
 * Declares the v6 lead search, which posts a FindLeadsByServiceProviderIdRequest body instead of
 * the query parameters that v5 uses.
 */
package com.pelvatia.mobile.api.gateway.lead.internal.v6

import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdResponse
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface LeadGatewayService {

    /**
     * serviceProviderId fills spid in the path, and the UUID goes as the request id header.
     */
    @POST("/gateway/lead/office/v6/leads/serviceprovider/{spid}/find")
    suspend fun getLeadsByServiceProviderId(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Body request: FindLeadsByServiceProviderIdRequest
    ): Response<FindLeadsByServiceProviderIdResponse>
}
