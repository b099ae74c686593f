/*
 * Declares the version-4 provider information lookup, with and without a per-call auth token.
 */
package com.pelvatia.mobile.api.gateway.officehome.v4

import com.pelvatia.mobile.api.gateway.officehome.vo.v4.GetServiceProvidersResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

interface OfficeHomeGatewayApiV4 {
    suspend fun getServiceProviderInformation(spIds: List<Long>): ApiResult<GetServiceProvidersResponse>

    /**
     * The token is sent with this request only.
     */
    suspend fun getServiceProviderInformation(spIds: List<Long>, authToken: String): ApiResult<GetServiceProvidersResponse>
}
