/*
 * Declares the Retrofit routes for the platform gateway's v1 endpoints. Each is a suspend call
 * returning the raw Retrofit Response, so callers can inspect the status and error body
 * themselves. Every call sends a caller-supplied UUID in the X-ANGI-RequestID header. The two GET
 * routes pass query parameters, and the two POST routes send a request body.
 */
package com.pelvatia.mobile.api.gateway.platform.internal.v1

import com.pelvatia.mobile.api.gateway.platform.vo.v1.CreateSquareAccessTokenRequest
import com.pelvatia.mobile.api.gateway.platform.vo.v1.CreateSquareAccessTokenResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v1.CreateSquareMobileAuthorizationCodeRequest
import com.pelvatia.mobile.api.gateway.platform.vo.v1.CreateSquareMobileAuthorizationCodeResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v1.FetchSquareAccessTokenResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v1.GetMobileFeatureFlagsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.UUID

internal interface PlatformService {

    /**
     * Paths beginning with "/" resolve from the host root, so any path segment in the base URL is
     * dropped. When platform is omitted, the query carries platform=android.
     */
    @GET("/gateway/platform/v1/mobile/featureflags")
    suspend fun getMobileFeatureFlags(
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Query("appType") appType: String,
        @Query("platform") platform: String = "android"
    ): Response<GetMobileFeatureFlagsResponse>

    @POST("/gateway/platform/v1/oauth2/square/access_token/create")
    suspend fun createSquareAccessToken(
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body createSquareAccessTokenRequest: CreateSquareAccessTokenRequest
    ): Response<CreateSquareAccessTokenResponse>

    /**
     * The Long id is written into the query as its decimal text, for example serviceProviderId=42.
     */
    @GET("/gateway/platform/v1/oauth2/square/access_token/fetch")
    suspend fun fetchSquareAccessToken(
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Query("serviceProviderId") serviceProviderId: Long
    ): Response<FetchSquareAccessTokenResponse>

    @POST("/gateway/platform/v1/oauth2/square/mobile_authorization_code/create")
    suspend fun createSquareMobileAuthorizationCode(
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body request: CreateSquareMobileAuthorizationCodeRequest
    ): Response<CreateSquareMobileAuthorizationCodeResponse>
}
