package com.pelvatia.mobile.api.gateway.platform

import com.pelvatia.mobile.api.gateway.platform.v1.PlatformGatewayApiV1
import com.pelvatia.mobile.api.gateway.platform.v3.PlatformGatewayApiV3
import com.pelvatia.mobile.api.gateway.platform.vo.ChangePasswordResponse
import com.pelvatia.mobile.api.gateway.platform.vo.ExternalMappingType
import com.pelvatia.mobile.api.gateway.platform.vo.FeatureFlagResponse
import com.pelvatia.mobile.api.gateway.platform.vo.FindExternalMappingsResponse
import com.pelvatia.mobile.api.gateway.platform.vo.LoginMagicLinkApiResponse
import com.pelvatia.mobile.api.gateway.platform.vo.LoginResponse
import com.pelvatia.mobile.api.gateway.platform.vo.LogoutResponse
import com.pelvatia.mobile.api.gateway.platform.vo.SendResetPasswordEmailResponse
import com.pelvatia.mobile.api.gateway.platform.vo.Site
import com.pelvatia.mobile.api.gateway.platform.vo.UpdatePasswordResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

/**
 * PlatformGatewayApi defines the contract for invoking the various Platform Gateway APIs
 */
interface PlatformGatewayApi {

    /**
     * PlatformGatewayApi#v1 facilitates the necessary Gateway calls to reach our Platform Gateway V1
     */
    val v1: PlatformGatewayApiV1

    /**
     * PlatformGatewayApi#v3 facilitates the necessary Gateway calls to reach our Platform Gateway V3
     */
    val v3: PlatformGatewayApiV3

    /**
     * Logs user in via the Platform Gateway
     *
     * @param username username representing the user account
     * @param password password associated with the given [username]
     * @return an object of [LoginResponse]
     */
    suspend fun login(username: String, password: String): ApiResult<LoginResponse>

    /**
     * Logs user in via the Platform Gateway Magic Link
     *
     * @param magicToken the magic link token used to log the user in.
     * @return an object of [LoginMagicLinkApiResponse]
     */
    suspend fun loginWithMagicLink(magicToken: String): ApiResult<LoginMagicLinkApiResponse>

    /**
     * Logs user out via the Platform Gateway, based on the [userId]
     *
     * @param userId an id that corresponds to a specific user account
     * @return an object of [LogoutResponse]
     */
    suspend fun logout(userId: Long): ApiResult<LogoutResponse>

    /**
     * Changes password for the logged in user via the Platform Gateway
     *
     * @param userId an id that corresponds to a specific user account
     * @param oldPassword the existing password for the current user
     * @param newPassword the new password we wish to associate with the given [userId]
     * @return an object of [ChangePasswordResponse]
     */
    suspend fun changePassword(
            userId: Long,
            oldPassword: String,
            newPassword: String
    ): ApiResult<ChangePasswordResponse>

    /**
     * Sends a reset password email to the given [email] associated with the given [site].
     *
     * @param email the email of the user who wishes to reset their password
     * @param site the site that the User wishes to send the reset password email for.
     * @return an object of [SendResetPasswordEmailResponse]
     */
    suspend fun sendResetPasswordEmail(
            email: String,
            site: Site
    ): ApiResult<SendResetPasswordEmailResponse>

    /**
     * Updates a user's password to a new password via the Blind Auth method of password updates.
     *
     * @param password the new password to set for the user
     * @return an object of [UpdatePasswordResponse]
     */
    suspend fun updatePasswordBlindPassword(password: String): ApiResult<UpdatePasswordResponse>

    /**
     * Sends a magic link to the given [email]
     *
     * @param applicationName the name of the application to send the magic link for
     * @param path the path to direct the user to
     * @param email the desired destination of the magic link
     * @param payload arbitrary user specific data
     */
    suspend fun sendMagicLinkToUserEmail(
            applicationName: String,
            path: String,
            email: String,
            payload: String
    ): ApiResult<Unit>

    /**
     * Fetches the list of feature flags
     *
     * @param root the root id
     * @param activeOnly flag to fetch only active feature flags
     * @return an object of [FeatureFlagResponse] for global flags
     */
    suspend fun fetchFeatureFlags(
            root: String,
            activeOnly: Boolean = true
    ): ApiResult<FeatureFlagResponse>

    /**
     * Fetches the list of feature flags
     *
     * @param root the root id
     * @param entityType specifies the entity type to fetch flags for
     * @param entityId identifies the entity id to fetch the flags for
     * @param activeOnly flag to fetch only active feature flags
     * @return an object of [FeatureFlagResponse] list of feature flags
     */
    suspend fun fetchFeatureFlagsFor(
            root: String,
            entityType: String,
            entityId: Long,
            activeOnly: Boolean = true
    ): ApiResult<FeatureFlagResponse>

    /**
     * Find the external mappings
     *
     * @param externalMappingType
     *   the external mapping
     * @param categoryIds
     *   ids of the categories to fetch the mappings for
     * @return an object of [FindExternalMappingsResponse]
     */
    suspend fun findExternalMappings(
            externalMappingType: ExternalMappingType,
            vararg categoryIds: Long
    ): ApiResult<FindExternalMappingsResponse>
}
