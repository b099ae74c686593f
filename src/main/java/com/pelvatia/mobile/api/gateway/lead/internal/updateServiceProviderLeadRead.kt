/*
 * Sets one lead's read flag for a provider through the V2 service under a fresh random request ID;
 * the Void response carries no body.
 */
package com.pelvatia.mobile.api.gateway.lead.internal

import com.pelvatia.mobile.api.gateway.lead.internal.v2.LeadServiceV2
import com.pelvatia.mobile.api.gateway.lead.vo.v2.UpdateServiceProviderLeadReadRequest
import java.util.UUID
import retrofit2.Response

internal suspend fun updateServiceProviderLeadRead(
    service: LeadServiceV2,
    serviceProviderId: Long,
    leadId: Long,
    read: Boolean
): Response<Void> {
    val requestId = UUID.randomUUID()
    // The provider ID is sent twice: as its own argument and inside the request body.
    return service.updateServiceProviderLeadRead(
        requestId,
        serviceProviderId,
        UpdateServiceProviderLeadReadRequest(
            serviceProviderId,
            leadId,
            read
        )
    )
}
