/*
 * Fetches leads for a service provider through the V6 gateway service and returns the raw Retrofit
 * response, tagging each request with a new correlation ID.
 */
package com.pelvatia.mobile.api.gateway.lead.internal

import com.pelvatia.mobile.api.gateway.lead.internal.v6.LeadGatewayService
import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdResponse
import java.util.UUID
import retrofit2.Response

internal suspend fun RealLeadGatewayApi.RealLeadGatewayApiV6.fetchLeadsByServiceProviderId(
    serviceProviderId: Long,
    request: FindLeadsByServiceProviderIdRequest):
    Response<FindLeadsByServiceProviderIdResponse> {

    // A new random UUID is made per call, so repeated calls never share an ID.
    val correlationID = UUID.randomUUID()
    return service.findLeadByServiceProviderId(correlationID, serviceProviderId, request)
}
