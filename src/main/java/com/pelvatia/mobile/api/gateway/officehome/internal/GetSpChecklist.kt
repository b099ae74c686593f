/*
 * Fetches the checklist for one service provider, so callers never have to create the UUID
 * themselves.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.internal.v1.OfficeHomeService
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.GetServiceProviderChecklistResponse

import java.util.UUID

import retrofit2.Response

internal suspend fun OfficeHomeService.getSPChecklist(serviceProviderId: Long): Response<GetServiceProviderChecklistResponse> {
    // A fresh random UUID is made on each call and sent first.
    return getSPChecklist(UUID.randomUUID(), serviceProviderId)
}
