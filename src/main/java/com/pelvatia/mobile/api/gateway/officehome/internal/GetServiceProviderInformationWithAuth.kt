/*
 * Fetches service provider information with an auth token, filling in a random UUID on each call.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.internal.v4.OfficeHomeGatewayService
import com.pelvatia.mobile.api.gateway.officehome.vo.v4.GetServiceProvidersResponse

import java.util.UUID

import retrofit2.Response

internal suspend fun OfficeHomeGatewayService.getServiceProviderInformation(authToken: String, spIds: List<Long>): Response<GetServiceProvidersResponse> {
    // The same spIds list fills both the third and fourth arguments, with the token placed just
    // before them.
    return getServiceProviderInformation(UUID.randomUUID(), authToken, spIds, spIds)
}
