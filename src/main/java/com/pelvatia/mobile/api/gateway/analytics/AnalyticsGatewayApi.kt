package com.pelvatia.mobile.api.gateway.analytics

import com.pelvatia.mobile.api.gateway.analytics.vo.CreateContactRequest
import com.pelvatia.mobile.api.gateway.analytics.vo.CreatePageViewRequest
import com.pelvatia.mobile.api.gateway.util.ApiResult

/**
 * Contract of the analytics gateway endpoints; all functions suspend.
 */
interface AnalyticsGatewayApi {

    suspend fun createPageView(request: CreatePageViewRequest): ApiResult<Unit>

    /**
     * Records the contacts an SP made with members.
     */
    suspend fun createContact(spId: Long, request: CreateContactRequest): ApiResult<Unit>
}
