package com.pelvatia.mobile.api.gateway.spprofilevisitorgateway

import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.vo.GetLeafSlugsBySpidsResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

/**
 * Contract of the SP profile visitor gateway endpoints; all functions suspend.
 */
interface SpProfileVisitorGatewayApi {

    /**
     * The profile page slugs of the given service providers.
     */
    suspend fun getLeafSlugsByServiceProviderId(spids: List<Long>): ApiResult<GetLeafSlugsBySpidsResponse>
}
