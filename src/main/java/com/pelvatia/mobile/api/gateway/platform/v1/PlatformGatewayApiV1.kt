/*
 * Declares the coroutine-facing v1 platform operations, each returning an ApiResult instead of a
 * Retrofit Response. They mirror the internal service routes but take no request ID, so an
 * implementation has to create the UUID header value itself.
 */
package com.pelvatia.mobile.api.gateway.platform.v1

import com.pelvatia.mobile.api.gateway.platform.vo.v1.CreateSquareAccessTokenResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v1.CreateSquareMobileAuthorizationCodeResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v1.FetchSquareAccessTokenResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v1.GetMobileFeatureFlagsResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

interface PlatformGatewayApiV1 {
    /**
     * Kotlin does not let overrides redeclare defaults, so the "android" default applies to every
     * call made through this interface.
     */
    suspend fun getMobileFeatureFlags(appType: String, platform: String = "android"): ApiResult<GetMobileFeatureFlagsResponse>
    suspend fun createSquareAccessToken(serviceProviderId: Long, authCode: String?): ApiResult<CreateSquareAccessTokenResponse>
    suspend fun fetchSquareAccessToken(serviceProviderId: Long): ApiResult<FetchSquareAccessTokenResponse>
    suspend fun createSquareMobileAuthorizationCode(serviceProviderId: Long, locationId: String): ApiResult<CreateSquareMobileAuthorizationCodeResponse>
}
