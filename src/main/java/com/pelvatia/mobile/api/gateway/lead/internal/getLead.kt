package com.pelvatia.mobile.api.gateway.lead.internal

import com.pelvatia.mobile.api.gateway.lead.internal.v5.LeadGatewayService
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.api.gateway.lead.vo.v5.Lead
import com.pelvatia.mobile.api.gateway.lead.vo.v6.LeadFilters
import java.util.UUID
import retrofit2.Response

internal suspend fun getLead(
    service: LeadGatewayService,
    spId: Long,
    leadId: Long,
    filter: LeadFilters,
): Response<Lead> {
    val requestId = UUID.randomUUID()
    val leadSource = mutableListOf(
        LeadSource.REQUEST_A_QUOTE.serializedName,
        LeadSource.REDEMPTION.serializedName
    )
    // A page of one is enough because only the first returned lead is used.
    val pageSize = 1.toLong()
    // An HTTP error is returned as an error response; a missing body or lead list, or an
    // empty list, gives a success with no body; otherwise a success wraps exactly one lead.
    val response = service
        .getLeadByFeaturedLead(
            requestId,
            spId,
            leadId,
            leadSource,
            "IncludeAll",
            "NewestOldest",
            offsetToken = 0L,
            filters = filter,
            pageSize = pageSize
        )
    if (!response.isSuccessful) {
        return Response.error(response.errorBody()!!, response.raw())
    }
    return response
        .body()
        ?.leads
        ?.firstOrNull()
        .run {
            Response.success(this, response.raw())
        }
}
