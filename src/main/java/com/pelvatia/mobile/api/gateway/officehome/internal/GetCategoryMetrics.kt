/*
 * Lets callers fetch category metrics by service provider id alone.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.internal.v3.OfficeHomeGatewayService
import com.pelvatia.mobile.api.gateway.officehome.vo.v3.CategoryWithMetricsResponse

import java.util.UUID

import retrofit2.Response

internal suspend fun OfficeHomeGatewayService.getCategoryMetrics (serviceProviderId: Long): Response<CategoryWithMetricsResponse> {
    // A new random UUID is generated for every call and passed first, ahead of the provider id.
    return getCategoryMetrics(UUID.randomUUID(), serviceProviderId)
}
