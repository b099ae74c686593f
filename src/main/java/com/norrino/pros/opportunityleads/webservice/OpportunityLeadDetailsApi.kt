/*
 * Declares one suspend Retrofit call that fetches an OpportunityDetailDto for an spId and srOid
 * pair. Its path has no leading slash, so Retrofit resolves it relative to the base URL's path.
 */
package com.norrino.pros.opportunityleads.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import com.norrino.sharedcomponents.RequestType
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

@Instrumented
interface OpportunityLeadDetailsApi {
    @GET("gateway/lead/v1/angiLeads/{spId}/opportunity-leads/track/{srOid}")
    suspend fun getOpportunityLeadDetails(
        @Path("spId") spId: Long,
        @Path("srOid") srOid: Long,
        @Query("templateId") templateId: String?,
        @Query("entryPointId") entryPointId: String?,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    ): OpportunityDetailDto
}
