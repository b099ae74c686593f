/*
 * Declares the v4 recommendation call, which takes all its filters bundled in one request object.
 */
package com.pelvatia.mobile.api.gateway.lead.v4

import com.pelvatia.mobile.api.gateway.lead.vo.v4.ServiceProviderV4
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The lead gateway's v4 endpoints. */
interface LeadGatewayApiV4 {

    /**
     * The success payload may be null.
     */
    suspend fun getRecommendedServiceProviders(
        request: ServiceProviderV4.ServiceProviderRecommendationsRequest
    ): ApiResult<ServiceProviderV4.ServiceProviderRecommendationResponse?>
}
