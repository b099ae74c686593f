/*
 * Exposes user-session creation as an RxJava Single, with the same seven null-defaulted arguments
 * as the coroutine version. Failures arrive as Single errors instead of an ApiResult.
 */
package com.pelvatia.mobile.api.gateway.platform.v3

import com.pelvatia.mobile.api.gateway.platform.vo.v3.CreateUserSessionResponse
import io.reactivex.Single

interface RxPlatformGatewayApiV3 {
    fun createUserSession(originalReferrerUrl: String? = null,
                          anonymousId: String? = null,
                          ipAddress: String? = null,
                          entryPointId: Long? = null,
                          userAgent: String? = null,
                          landingUrl: String? = null,
                          userId: Long? = null): Single<CreateUserSessionResponse>
}
