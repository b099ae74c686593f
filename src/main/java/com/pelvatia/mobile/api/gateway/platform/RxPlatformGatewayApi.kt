package com.pelvatia.mobile.api.gateway.platform

import com.pelvatia.mobile.api.gateway.platform.v1.RxPlatformGatewayApiV1
import com.pelvatia.mobile.api.gateway.platform.v3.RxPlatformGatewayApiV3
import com.pelvatia.mobile.api.gateway.platform.vo.ChangePasswordResponse
import com.pelvatia.mobile.api.gateway.platform.vo.ExternalMappingType
import com.pelvatia.mobile.api.gateway.platform.vo.FeatureFlagResponse
import com.pelvatia.mobile.api.gateway.platform.vo.FindExternalMappingsResponse
import com.pelvatia.mobile.api.gateway.platform.vo.LoginResponse
import com.pelvatia.mobile.api.gateway.platform.vo.LogoutResponse
import com.pelvatia.mobile.api.gateway.platform.vo.SendResetPasswordEmailResponse
import com.pelvatia.mobile.api.gateway.platform.vo.Site

import io.reactivex.Single

/**
 * Contract for invoking the various Platform Gateway APIs
 */
interface RxPlatformGatewayApi {
    /**
     * Provides the necessary methods to facilitate the [RxPlatformGatewayApiV1] invoking the
     * V1 Platform Gateway APIs
     */
    val v1: RxPlatformGatewayApiV1

    /**
     * Provides the necessary methods to facilitate the [RxPlatformGatewayApiV3] invoking the
     * V3 Platform Gateway APIs
     */
    val v3: RxPlatformGatewayApiV3

    /**
     * Logs user in via the Gateway Platform
     *
     * @param username username representing the user account
     * @param password password associated with the given [username]
     * @return an object of [LoginResponse]
     */
    fun login(username: String, password: String): Single<LoginResponse>

    /**
     * Logs user out via the Gateway Platform
     *
     * @param userId An id that corresponds to a specific user account
     * @return an object of [LogoutResponse]
     */
    fun logout(userId: Long): Single<LogoutResponse>

    /**
     * Changes password for the logged in user via the Gateway Platform
     *
     * @param userId an id that corresponds to a specific user account
     * @param oldPassword the existing password for the current user
     * @param newPassword the new password we wish to associate with the given [userId]
     * @return an object of [ChangePasswordResponse]
     */
    fun changePassword(
            userId: Long,
            oldPassword: String,
            newPassword: String
    ): Single<ChangePasswordResponse>

    /**
     * Sends a reset password email to the given [email] associated with the given [site].
     *
     * @param email the email of the user who wishes to reset their password
     * @param site the site that the User wishes to send the reset password email for.
     * @return an object of [SendResetPasswordEmailResponse]
     */
    fun sendResetPasswordEmail(email: String, site: Site): Single<SendResetPasswordEmailResponse>

    /**
     * Fetches the list of feature flags
     *
     * @param root the root id
     * @param activeOnly flag to fetch only active feature flags
     * @return an object of [FeatureFlagResponse]
     */
    fun fetchFeatureFlags(root: String, activeOnly: Boolean = true):
            Single<FeatureFlagResponse>

    /**
     * Fetches the list of feature flags
     *
     * @param root the root id
     * @param entityType specifies the entity type to fetch flags for
     * @param entityId identifies the entity id to fetch the flags for
     * @param activeOnly flag to fetch only active feature flags
     * @return an object of [FeatureFlagResponse]
     */
    fun fetchFeatureFlagsFor(
            root: String,
            entityType: String,
            entityId: Long,
            activeOnly: Boolean = true
    ): Single<FeatureFlagResponse>

    /**
     * Find the external mappings
     *
     * @param externalMappingType
     *   the external mapping
     * @param categoryIds
     *   ids of the categories to fetch the mappings for
     * @return an object of [FindExternalMappingsResponse]
     */
    fun findExternalMappings(
            externalMappingType: ExternalMappingType,
            vararg categoryIds: Long
    ): Single<FindExternalMappingsResponse>
}
