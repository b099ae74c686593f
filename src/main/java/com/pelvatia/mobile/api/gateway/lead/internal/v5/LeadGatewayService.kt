/*
 * Declares the v5 lead office endpoints that list a service provider's leads and fetch one lead.
 * Each sends a UUID request id header and answers a raw Response.
 */
package com.pelvatia.mobile.api.gateway.lead.internal.v5

import com.pelvatia.mobile.api.gateway.lead.vo.v5.Lead
import com.pelvatia.mobile.api.gateway.lead.vo.v5.LeadsResponse
import com.pelvatia.mobile.api.gateway.lead.vo.v6.LeadFilters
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
     * sources and spLeadStatuses each go as one repeated parameter per item. spLeadStatuses is
     * left out when null, and includeArchived is sent as a string.
     */
    @GET("/gateway/lead/office/v5/leads/serviceprovider/{spid}")
    suspend fun getLeadsByServiceProviderId(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") spId: Long,
        @Query("sources") source: List<String>,
        @Query("includeArchived") includeArchivedStr: String,
        @Query("spLeadStatuses") spLeadStatuses: List<String>?,
        @Query("sort") sort: String,
        @Query("offset") offset: Long,
        @Query("limit") limit: Long
    ): Response<LeadsResponse>

    /**
     * filter is a v6 LeadFilters sent as a query value; spid and leadId fill the path.
     */
    @GET("/gateway/lead/office/v5/leads/{leadId}/serviceprovider/{spid}")
    suspend fun getLead(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") spId: Long,
        @Path("leadId") leadId: Long,
        @Query("filter") filter: LeadFilters
    ): Response<Lead>
}
