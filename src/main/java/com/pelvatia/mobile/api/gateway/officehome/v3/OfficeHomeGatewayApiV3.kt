/*
 * Declares the version-3 category metrics lookup for one provider.
 */
package com.pelvatia.mobile.api.gateway.officehome.v3

import com.pelvatia.mobile.api.gateway.officehome.vo.v3.CategoryWithMetricsResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

interface OfficeHomeGatewayApiV3 {
    /**
     * The result comes wrapped in ApiResult.
     */
    suspend fun getCategoryMetrics(serviceProviderId: Long): ApiResult<CategoryWithMetricsResponse>
}
