/*
 * Declares the coroutine v3 call that creates a user session and returns an ApiResult. Every
 * argument is nullable and defaults to null, so callers can name only the fields they have.
 */
package com.pelvatia.mobile.api.gateway.platform.v3

import com.pelvatia.mobile.api.gateway.platform.vo.v3.CreateUserSessionResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

interface PlatformGatewayApiV3 {
    suspend fun createUserSession(originalReferrerUrl: String? = null,
                                  anonymousId: String? = null,
                                  ipAddress: String? = null,
                                  entryPointId: Long? = null,
                                  userAgent: String? = null,
                                  landingUrl: String? = null,
                                  userId: Long? = null): ApiResult<CreateUserSessionResponse>
}
