/*
 * Declares the v6 call that pages through one service provider's leads.
 */
package com.pelvatia.mobile.api.gateway.lead.v6

import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The lead gateway's v6 endpoints. */
interface LeadGatewayApiV6 {

    /**
     * The provider id is a separate argument; the request object holds the filters, search term,
     * sort order and page window.
     */
    suspend fun getLeadsByServiceProviderId(
        serviceProviderId: Long,
        findLeadsByServiceProviderIdRequest: FindLeadsByServiceProviderIdRequest
    ): ApiResult<FindLeadsByServiceProviderIdResponse>
}
