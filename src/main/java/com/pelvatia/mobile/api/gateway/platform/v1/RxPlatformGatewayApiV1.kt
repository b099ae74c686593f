/*
 * Offers the same four v1 operations as the coroutine interface, but as RxJava Singles. On success
 * a Single emits the response value, and with no ApiResult wrapper, failures reach subscribers
 * through onError.
 */
package com.pelvatia.mobile.api.gateway.platform.v1

import com.pelvatia.mobile.api.gateway.platform.vo.v1.CreateSquareAccessTokenResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v1.CreateSquareMobileAuthorizationCodeResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v1.FetchSquareAccessTokenResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v1.GetMobileFeatureFlagsResponse
import io.reactivex.Single

interface RxPlatformGatewayApiV1 {
    fun getMobileFeatureFlags(appType: String, platform: String = "android"): Single<GetMobileFeatureFlagsResponse>
    fun createSquareAccessToken(serviceProviderId: Long, authCode: String?): Single<CreateSquareAccessTokenResponse>
    fun fetchSquareAccessToken(serviceProviderId: Long): Single<FetchSquareAccessTokenResponse>
    fun createSquareMobileAuthorizationCode(serviceProviderId: Long, locationId: String): Single<CreateSquareMobileAuthorizationCodeResponse>
}
