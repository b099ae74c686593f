/*
 * Exposes the platform gateway with RxJava Single return types by delegating every call to a
 * coroutine-based RealPlatformGatewayApi built from the same constructor arguments. Each method
 * hands apiResultToRxSingle a lambda that calls the matching delegate method, and the Single it
 * produces is returned to the caller. Versioned endpoints sit under v1 and v3, whose inner classes
 * forward to the delegate's own v1 and v3 groups. The delegate is the only state, shared by the
 * top-level methods and both inner classes.
 */
package com.pelvatia.mobile.api.gateway.platform.internal

import com.pelvatia.mobile.api.gateway.platform.PlatformGatewayInterceptor
import com.pelvatia.mobile.api.gateway.platform.RxPlatformGatewayApi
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
import com.pelvatia.mobile.api.gateway.platform.vo.v3.CreateUserSessionResponse
import com.pelvatia.mobile.api.gateway.util.apiResultToRxSingle
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import io.reactivex.Single
import okhttp3.Authenticator
import okhttp3.OkHttpClient

/**
 * None of these arguments is stored here; all go straight into the delegate, so HTTP client setup
 * is done by RealPlatformGatewayApi. gsonBuilder defaults to a new GsonBuilder when none is given.
 */
internal class RxRealPlatformGatewayApi(
    gatewayBaseUrl: String,
    interceptor: PlatformGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder
) : RxPlatformGatewayApi {

    /**
     * The error handler passed last is an anonymous object that overrides nothing, so the delegate
     * gets only the default members GatewayErrorHandler defines. The property is public, so
     * callers can reach the coroutine API directly.
     */
    val coroutineApi = RealPlatformGatewayApi(
        gatewayBaseUrl,
        interceptor,
        authenticator,
        gsonBuilder,
        clientBuilder,
        object : GatewayErrorHandler {}
    )

    /**
     * Arguments are only captured and forwarded; no checks or conversion happen at this layer.
     */
    override fun login(username: String, password: String): Single<LoginResponse> =
        apiResultToRxSingle { coroutineApi.login(username, password) }

    override fun logout(userId: Long): Single<LogoutResponse> =
        apiResultToRxSingle { coroutineApi.logout(userId) }

    override fun changePassword(
        userId: Long,
        oldPassword: String,
        newPassword: String
    ): Single<ChangePasswordResponse> =
        apiResultToRxSingle { coroutineApi.changePassword(userId, oldPassword, newPassword) }

    override fun fetchFeatureFlags(root: String, activeOnly: Boolean): Single<FeatureFlagResponse> =
        apiResultToRxSingle { coroutineApi.fetchFeatureFlags(root, activeOnly) }

    override fun fetchFeatureFlagsFor(
        root: String,
        entityType: String,
        entityId: Long,
        activeOnly: Boolean
    ): Single<FeatureFlagResponse> =
        apiResultToRxSingle {
            coroutineApi.fetchFeatureFlagsFor(root, entityType, entityId, activeOnly)
        }

    override fun sendResetPasswordEmail(
        email: String,
        site: Site
    ): Single<SendResetPasswordEmailResponse> =
        apiResultToRxSingle { coroutineApi.sendResetPasswordEmail(email, site) }

    /**
     * The spread operator re-expands the vararg array, so the delegate gets the same category ids
     * as its own vararg; with no ids an empty array is passed on.
     */
    override fun findExternalMappings(
        externalMappingType: ExternalMappingType,
        vararg categoryIds: Long
    ): Single<FindExternalMappingsResponse> =
        apiResultToRxSingle { coroutineApi.findExternalMappings(externalMappingType, *categoryIds) }

    /**
     * Created once per gateway instance and reused on every access.
     */
    override val v1: RxPlatformGatewayApiV1 = PlatformGatewayApiV1()
    override val v3: RxPlatformGatewayApiV3 = PlatformGatewayApiV3()

    /**
     * Declared inner so its methods can reach the enclosing instance's coroutineApi; it keeps no
     * state of its own.
     */
    inner class PlatformGatewayApiV1 : RxPlatformGatewayApiV1 {

        // The return types here are inferred from apiResultToRxSingle and the delegate's result
        // type, not written out.
        override fun fetchSquareAccessToken(serviceProviderId: Long) =
            apiResultToRxSingle {
                coroutineApi.v1.fetchSquareAccessToken(serviceProviderId)
            }

        override fun createSquareAccessToken(serviceProviderId: Long, authCode: String?) =
            apiResultToRxSingle {
                coroutineApi.v1.createSquareAccessToken(serviceProviderId, authCode)
            }

        override fun createSquareMobileAuthorizationCode(serviceProviderId: Long, locationId: String) =
            apiResultToRxSingle {
                coroutineApi.v1.createSquareMobileAuthorizationCode(serviceProviderId, locationId)
            }

        override fun getMobileFeatureFlags(
            appType: String,
            platform: String
        ) =
            apiResultToRxSingle {
                coroutineApi.v1.getMobileFeatureFlags(appType, platform)
            }
    }

    inner class PlatformGatewayApiV3 : RxPlatformGatewayApiV3 {

        /**
         * All seven session fields are nullable and are forwarded in the same order, nulls
         * included, to the delegate's v3.createUserSession.
         */
        override fun createUserSession(
            originalReferrerUrl: String?,
            anonymousId: String?,
            ipAddress: String?,
            entryPointId: Long?,
            userAgent: String?,
            landingUrl: String?,
            userId: Long?
        ): Single<CreateUserSessionResponse> {
            return apiResultToRxSingle {
                coroutineApi.v3.createUserSession(
                    originalReferrerUrl,
                    anonymousId,
                    ipAddress,
                    entryPointId,
                    userAgent,
                    landingUrl,
                    userId
                )
            }
        }
    }
}
