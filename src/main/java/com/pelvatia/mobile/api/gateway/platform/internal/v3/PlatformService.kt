/*
 * Declares the version 3 user-session endpoint as a Retrofit suspend call returning the raw
 * Response, with v3 fixed in the path and the given UUID sent as X-ANGI-RequestID.
 */
package com.pelvatia.mobile.api.gateway.platform.internal.v3

import com.pelvatia.mobile.api.gateway.platform.vo.v3.CreateUserSessionRequest
import com.pelvatia.mobile.api.gateway.platform.vo.v3.CreateUserSessionResponse
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Version 3 endpoints of the platform gateway.
 */
internal interface PlatformService {

    /**
     * CreateUserSessionResponse has no fields, so only the answer's status is of use.
     */
    @POST("/gateway/platform/v3/user_sessions")
    suspend fun createUserSession(
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body createUserSessionRequest: CreateUserSessionRequest
    ): Response<CreateUserSessionResponse>
}
