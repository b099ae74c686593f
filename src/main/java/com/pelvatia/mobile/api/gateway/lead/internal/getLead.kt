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
    // An HTTP error, a missing body or lead list, or an empty list throws here instead of
    // returning; a success always wraps exactly one lead.
    return service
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
        .body()
        ?.leads
        ?.first()!!
        .run {
            Response.success(this)
        }
}
