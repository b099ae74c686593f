/*
 * Declares the platform gateway's Retrofit endpoints as suspend functions that return the raw
 * Retrofit Response, so each caller reads the status and body itself. All but the two magic-link
 * calls take an EndpointVersion as the first path segment after /gateway/platform, which Retrofit
 * turns into text through its string conversion; the magic-link calls fix v1 in the path instead.
 * Every call sends the UUID it is given in the X-ANGI-RequestID header, so the caller chooses one
 * per request.
 */
package com.pelvatia.mobile.api.gateway.platform.internal

import com.pelvatia.mobile.api.gateway.platform.vo.ChangePasswordRequest
import com.pelvatia.mobile.api.gateway.platform.vo.ChangePasswordResponse
import com.pelvatia.mobile.api.gateway.platform.vo.FeatureFlagResponse
import com.pelvatia.mobile.api.gateway.platform.vo.FindExternalMappingsRequest
import com.pelvatia.mobile.api.gateway.platform.vo.FindExternalMappingsResponse
import com.pelvatia.mobile.api.gateway.platform.vo.LoginMagicLinkApiResponse
import com.pelvatia.mobile.api.gateway.platform.vo.LoginResponse
import com.pelvatia.mobile.api.gateway.platform.vo.LogoutResponse
import com.pelvatia.mobile.api.gateway.platform.vo.SendResetPasswordEmailResponse
import com.pelvatia.mobile.api.gateway.platform.vo.UpdatePasswordResponse
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints of the platform gateway (sign-in, passwords, feature flags).
 */
internal interface PlatformService {

    /**
     * Posts the username and password; the LoginResponse body carries the user, the auth token and
     * the subject with its entitlements.
     */
    @POST("/gateway/platform/{version}/login")
    suspend fun login(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body loginRequest: LoginRequest
    ): Response<LoginResponse>

    /**
     * The LogoutResponse type has no fields, so only the status of the answer tells the outcome.
     */
    @POST("/gateway/platform/{version}/logout")
    suspend fun logout(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body logoutRequest: LogoutRequest
    ): Response<LogoutResponse>

    /**
     * The body carries the user id with the old and the new password; ChangePasswordResponse has
     * no fields to read.
     */
    @POST("/gateway/platform/{version}/password/change")
    suspend fun changePassword(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body changePasswordRequest: ChangePasswordRequest
    ): Response<ChangePasswordResponse>

    /**
     * activeOnly always goes into the query as true or false; for root x the path ends in
     * /featureflags/x.
     */
    @GET("/gateway/platform/{version}/featureflags/{root}")
    suspend fun fetchFeatureFlags(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Path("root") root: String,
        @Query("activeOnly") activeOnly: Boolean
    ): Response<FeatureFlagResponse>

    /**
     * Adds the entity to the path: root x, entityType user and entityId 7 give
     * /featureflags/x/user/7?activeOnly=true when activeOnly is true.
     */
    @GET("/gateway/platform/{version}/featureflags/{root}/{entityType}/{entityId}")
    suspend fun fetchFeatureFlagsFor(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Path("root") root: String,
        @Path("entityType") entityType: String,
        @Path("entityId") entityId: Long,
        @Query("activeOnly") activeOnly: Boolean
    ): Response<FeatureFlagResponse>

    /**
     * With Gson, Site.OFFICE is written as Office, its SerializedName, not as the constant's own
     * name.
     */
    @POST("/gateway/platform/{version}/password/reset_email")
    suspend fun sendResetPasswordEmail(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body sendResetPasswordEmailRequest: SendResetPasswordEmailRequest
    ): Response<SendResetPasswordEmailResponse>

    /**
     * FindExternalMappingsResponse has no fields, so nothing of the answer's body is read back.
     */
    @POST("/gateway/platform/{version}/external_mappings/find")
    suspend fun findExternalMappings(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body findExternalMappingsRequest: FindExternalMappingsRequest
    ): Response<FindExternalMappingsResponse>

    /**
     * Unlike changePassword, the body holds only the new password, with no old password and no
     * user id.
     */
    @POST("/gateway/platform/{version}/password/update")
    suspend fun updatePasswordBlindPassword(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body updatePasswordRequest: UpdatePasswordRequest
    ): Response<UpdatePasswordResponse>

    /**
     * Takes no version argument since v1 is in the path; the body type is Unit, so the status
     * alone tells whether the link was sent.
     */
    @POST("/gateway/platform/v1/magic_link/send")
    suspend fun sendMagicLinkToUser(
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body sendMagicLinkRequest: SendMagicLinkRequest
    ): Response<Unit>

    /**
     * Also fixed at v1; both user and authToken of the answer are declared nullable, unlike
     * LoginResponse whose user is not.
     */
    @POST("/gateway/platform/v1/magic_link/login")
    suspend fun loginWithMagicLink(
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body loginMagicLinkRequest: LoginMagicLinkRequest
    ): Response<LoginMagicLinkApiResponse>
}
