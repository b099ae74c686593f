/*
 * Passes a provider's lead-list query to the gateway service unchanged, adding only a fresh random
 * request ID, and returns the Retrofit response as is, with no error mapping.
 */
package com.pelvatia.mobile.api.gateway.lead.internal

import com.pelvatia.mobile.api.gateway.lead.internal.v5.LeadGatewayService
import com.pelvatia.mobile.api.gateway.lead.vo.v5.LeadsResponse
import java.util.UUID
import retrofit2.Response

internal suspend fun getLeadsByServiceProviderId(
    service: LeadGatewayService,
    spId: Long,
    source: List<String>,
    includeArchivedStr: String,
    spLeadStatuses: List<String>,
    sort: String,
    offset: Long,
    limit: Long
): Response<LeadsResponse> {
    // Each call makes a new ID, so repeated calls never share one.
    val requestId = UUID.randomUUID()
    return service.getLeadsByServiceProviderId(
        requestId,
        spId,
        source,
        includeArchivedStr,
        spLeadStatuses,
        sort,
        offset,
        limit
    )
}
