/*
 * Fetches service provider information for a list of ids, hiding the leading UUID argument.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.internal.v4.OfficeHomeGatewayService
import com.pelvatia.mobile.api.gateway.officehome.vo.v4.GetServiceProvidersResponse

import java.util.UUID

import retrofit2.Response

internal suspend fun OfficeHomeGatewayService.getServiceProviderInformation(spIds: List<Long>): Response<GetServiceProvidersResponse> {
    // The id list is forwarded as given, after a random UUID created fresh for each call.
    return getServiceProviderInformation(UUID.randomUUID(), spIds)
}
