/*
 * Defines the app-facing v1 calls, which take no request id and wrap each outcome in ApiResult.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.v1

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v1.ServiceProviderProfileV1
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The service provider profile gateway's v1 endpoints. */
interface ServiceProviderProfileGatewayApiV1 {

    /**
     * Takes no arguments, so the highlight types are not scoped to a provider.
     */
    suspend fun getBusinessHighlightTypes(): ApiResult<ServiceProviderProfileV1.GetBusinessHighlightTypesResponse>

    suspend fun updateBusinessHighlights(serviceProviderId: Long, businessHighlights: List<String>?): ApiResult<Unit>
}
