/*
 * Implements the platform gateway API on top of Retrofit and OkHttp. The constructor adds the
 * interceptor and the optional authenticator to the supplied client builder, registers date and
 * time adapters on the Gson builder, and builds one Retrofit instance. That instance creates the
 * root service used by the methods here, and it is also passed to the two inner classes, which
 * create their own versioned service interfaces from it. Every endpoint method builds a request
 * with a fresh random transaction id and hands the Retrofit call as a lambda to safeApiCall, which
 * turns the Response into an ApiResult through the shared error handler.
 */
package com.pelvatia.mobile.api.gateway.platform.internal

import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.platform.PlatformGatewayApi
import com.pelvatia.mobile.api.gateway.platform.PlatformGatewayInterceptor
import com.pelvatia.mobile.api.gateway.platform.v1.PlatformGatewayApiV1
import com.pelvatia.mobile.api.gateway.platform.v3.PlatformGatewayApiV3
import com.pelvatia.mobile.api.gateway.platform.vo.ChangePasswordRequest
import com.pelvatia.mobile.api.gateway.platform.vo.ChangePasswordResponse
import com.pelvatia.mobile.api.gateway.platform.vo.ExternalMappingType
import com.pelvatia.mobile.api.gateway.platform.vo.FeatureFlagResponse
import com.pelvatia.mobile.api.gateway.platform.vo.FindExternalMappingsRequest
import com.pelvatia.mobile.api.gateway.platform.vo.FindExternalMappingsResponse
import com.pelvatia.mobile.api.gateway.platform.vo.LoginMagicLinkApiResponse
import com.pelvatia.mobile.api.gateway.platform.vo.LoginResponse
import com.pelvatia.mobile.api.gateway.platform.vo.LogoutResponse
import com.pelvatia.mobile.api.gateway.platform.vo.SendResetPasswordEmailResponse
import com.pelvatia.mobile.api.gateway.platform.vo.Site
import com.pelvatia.mobile.api.gateway.platform.vo.UpdatePasswordResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v1.CreateSquareAccessTokenRequest
import com.pelvatia.mobile.api.gateway.platform.vo.v1.CreateSquareAccessTokenResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v1.CreateSquareMobileAuthorizationCodeRequest
import com.pelvatia.mobile.api.gateway.platform.vo.v1.CreateSquareMobileAuthorizationCodeResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v1.FetchSquareAccessTokenResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v1.GetMobileFeatureFlagsResponse
import com.pelvatia.mobile.api.gateway.platform.vo.v3.CreateUserSessionRequest
import com.pelvatia.mobile.api.gateway.platform.vo.v3.CreateUserSessionResponse
import com.pelvatia.mobile.api.gateway.typeadapter.DateTimeTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalDateTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalTimeConverter
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.util.errorHandlingSafeApiCall
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.UUID

import okhttp3.Authenticator
import okhttp3.OkHttpClient

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * gsonBuilder defaults to a new builder, but clientBuilder has no default and is changed in place
 * by init, so the caller's builder ends up holding this instance's interceptor and authenticator.
 */
class RealPlatformGatewayApi(
    gatewayBaseUrl: String,
    interceptor: PlatformGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder,
    private val gatewayErrorHandler: GatewayErrorHandler
) : PlatformGatewayApi {
    /**
     * Passed as the first argument to every root service call except sendMagicLinkToUser and
     * loginWithMagicLink; the v1 and v3 inner services never receive it.
     */
    private val ENDPOINT_VERSION = EndpointVersion.V1
    /**
     * Root service interface, created from the same Retrofit instance that the inner classes use.
     */
    private val service: PlatformService
    override val v1: PlatformGatewayApiV1
    override val v3: PlatformGatewayApiV3

    init {
        // addInterceptor appends to the builder's list, so reusing one builder for a second
        // instance makes its client run this interceptor twice.
        clientBuilder.addInterceptor(interceptor)
        // With a null authenticator, the builder keeps whatever authenticator it already had.
        if (authenticator != null) {
            clientBuilder.authenticator(authenticator)
        }
        // The adapters must be registered before create(), because the Gson built on the next line
        // does not see registrations made afterwards.
        configureGson(gsonBuilder)
        val gson = gsonBuilder.create()
        // build() takes a snapshot of the builder, so changes made to clientBuilder after this
        // line do not reach the Retrofit client.
        val retrofit = initRetrofit(gatewayBaseUrl, gson, clientBuilder.build())
        service = retrofit.create(PlatformService::class.java)
        // The inner classes get the same Retrofit, so all three API surfaces share one HTTP
        // client, one converter chain and the outer safeApiCall with its gatewayErrorHandler.
        v1 = RealPlatformGatewayV1(retrofit)
        v3 = RealPlatformGatewayV3(retrofit)
    }

    /**
     * Every call is routed through `gatewayErrorHandler::handleGatewayError`. Retry on auth error is on
     * by default; only `login`, `logout` and `loginWithMagicLink` turn it off.
     */
    private suspend fun <T : Any> safeApiCall(
        retryOnAuthError: Boolean = true,
        apiCall: suspend () -> Response<T>
    ): ApiResult<T> =
        errorHandlingSafeApiCall(apiCall, gatewayErrorHandler::handleGatewayError, retryOnAuthError)

    override suspend fun login(
        username: String,
        password: String
    ): ApiResult<LoginResponse> = safeApiCall(retryOnAuthError = false) {
        // The id is created inside the lambda, so each time the lambda runs it sends a new id; two
        // login calls never share one.
        val clientTransactionId = UUID.randomUUID()
        val loginRequest = LoginRequest(
            username,
            password
        )
        service.login(ENDPOINT_VERSION, clientTransactionId = clientTransactionId, loginRequest = loginRequest)
    }

    /**
     * userId is wrapped in LogoutRequest without any check; any Long, including zero or a negative
     * value, is sent as it is.
     */
    override suspend fun logout(userId: Long): ApiResult<LogoutResponse> = safeApiCall(retryOnAuthError = false) {
        val clientTransactionId = UUID.randomUUID()
        val logoutRequest = LogoutRequest(
            userId
        )
        service.logout(ENDPOINT_VERSION, clientTransactionId = clientTransactionId, logoutRequest = logoutRequest)
    }

    /**
     * The arguments go to ChangePasswordRequest by position, so their order must match that
     * constructor's parameter order.
     */
    override suspend fun changePassword(
        userId: Long,
        oldPassword: String,
        newPassword: String
    ): ApiResult<ChangePasswordResponse> = safeApiCall {
        val clientTransactionId = UUID.randomUUID()
        val changePasswordRequest = ChangePasswordRequest(
            userId,
            oldPassword,
            newPassword
        )
        service.changePassword(
            ENDPOINT_VERSION,
            clientTransactionId = clientTransactionId,
            changePasswordRequest = changePasswordRequest
        )
    }

    /**
     * Builds no request object; root and activeOnly go straight to the service method as separate
     * arguments.
     */
    override suspend fun fetchFeatureFlags(
        root: String,
        activeOnly: Boolean
    ): ApiResult<FeatureFlagResponse> = safeApiCall {
        val clientTransactionId = UUID.randomUUID()
        service.fetchFeatureFlags(ENDPOINT_VERSION, clientTransactionId = clientTransactionId, root = root, activeOnly = activeOnly)
    }

    override suspend fun sendResetPasswordEmail(
        email: String,
        site: Site
    ): ApiResult<SendResetPasswordEmailResponse> = safeApiCall {
        val clientTransactionId = UUID.randomUUID()
        val request = SendResetPasswordEmailRequest(
            email,
            site
        )
        service.sendResetPasswordEmail(ENDPOINT_VERSION, clientTransactionId = clientTransactionId, sendResetPasswordEmailRequest = request)
    }

    override suspend fun findExternalMappings(
        externalMappingType: ExternalMappingType,
        vararg categoryIds: Long
    ): ApiResult<FindExternalMappingsResponse> = safeApiCall {
        val clientTransactionId = UUID.randomUUID()
        // categoryIds arrives as a LongArray and is copied into a List<Long>. For example,
        // findExternalMappings(type, 3, 7) sends [3, 7], and a call with no ids sends an empty
        // list.
        val request = FindExternalMappingsRequest(
            categoryIds = categoryIds.asIterable().toList(),
            externalMappingType = externalMappingType
        )
        service.findExternalMappings(ENDPOINT_VERSION, clientTransactionId = clientTransactionId, findExternalMappingsRequest = request)
    }

    override suspend fun updatePasswordBlindPassword(
        password: String
    ): ApiResult<UpdatePasswordResponse> = safeApiCall {
        val clientTransactionId = UUID.randomUUID()
        val request = UpdatePasswordRequest(
            password
        )
        service.updatePasswordBlindPassword(ENDPOINT_VERSION, clientTransactionId = clientTransactionId, updatePasswordRequest = request)
    }

    /**
     * Same shape as fetchFeatureFlags, with entityType and entityId also passed to the service to
     * narrow the lookup.
     */
    override suspend fun fetchFeatureFlagsFor(
        root: String,
        entityType: String,
        entityId: Long,
        activeOnly: Boolean
    ): ApiResult<FeatureFlagResponse> = safeApiCall {
        val clientTransactionId = UUID.randomUUID()
        service.fetchFeatureFlagsFor(
            ENDPOINT_VERSION,
            clientTransactionId = clientTransactionId,
            root = root,
            entityType = entityType,
            entityId = entityId,
            activeOnly = activeOnly
        )
    }

    override suspend fun sendMagicLinkToUserEmail(
        applicationName: String,
        path: String,
        email: String,
        payload: String
    ): ApiResult<Unit> = safeApiCall {
        // The result type is Unit, so a successful call carries no payload, only the success or
        // failure held in the ApiResult.
        val clientTransactionId = UUID.randomUUID()
        val request = SendMagicLinkRequest(
            applicationName = applicationName,
            path = path,
            email = email,
            payload = payload
        )
        // Unlike most root calls, no ENDPOINT_VERSION is passed here.
        service.sendMagicLinkToUser(
            clientTransactionId = clientTransactionId,
            sendMagicLinkRequest = request
        )
    }

    override suspend fun loginWithMagicLink(
        magicToken: String
    ): ApiResult<LoginMagicLinkApiResponse> = safeApiCall(retryOnAuthError = false) {
        val clientTransactionId = UUID.randomUUID()
        val request = LoginMagicLinkRequest(
            magicToken = magicToken
        )
        // Like sendMagicLinkToUser, this call is made without ENDPOINT_VERSION.
        service.loginWithMagicLink(
            clientTransactionId = clientTransactionId,
            loginMagicLinkRequest = request
        )
    }

    companion object {
        const val GATEWAY_PATH = "/gateway/platform"

        private fun initRetrofit(
            baseUrl: String,
            gson: Gson,
            client: OkHttpClient
        ): Retrofit {
            // Retrofit asks converter factories in the order they were added and uses the first
            // one that handles the type. Gson accepts every type, so it has to come after the
            // integer and string factories, or they would never be reached. Where the call adapter
            // factory sits does not affect converter lookup.
            return Retrofit.Builder()
                .addConverterFactory(ToIntegerConverterFactory())
                .addConverterFactory(ToStringConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .baseUrl(baseUrl)
                .build()
        }

        private fun configureGson(gsonBuilder: GsonBuilder) {
            // Registers the custom converters for the threeten backport types ZonedDateTime,
            // LocalDate and LocalTime, so fields of those types are read and written by these
            // converters and not by Gson's reflective handling.
            gsonBuilder
                .registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeConverter())
                .registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
                .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
        }
    }

    /**
     * Declared inner, not nested, so its methods can call the outer safeApiCall and use the same
     * gatewayErrorHandler and retry default.
     */
    inner class RealPlatformGatewayV1(retrofit: Retrofit) : PlatformGatewayApiV1 {
        /**
         * Fully qualified because this v1 interface has the same simple name as the root
         * PlatformService in this package.
         */
        private val service = retrofit.create(com.pelvatia.mobile.api.gateway.platform.internal.v1.PlatformService::class.java)

        override suspend fun createSquareMobileAuthorizationCode(
            serviceProviderId: Long,
            locationId: String
        ): ApiResult<CreateSquareMobileAuthorizationCodeResponse> = safeApiCall {
            val clientTransactionId = UUID.randomUUID()
            val createSquareMobileAuthorizationCodeRequest = CreateSquareMobileAuthorizationCodeRequest(
                serviceProviderId,
                locationId
            )
            // Arguments go to CreateSquareMobileAuthorizationCodeRequest by position,
            // serviceProviderId first, then locationId.
            service.createSquareMobileAuthorizationCode(
                clientTransactionId = clientTransactionId,
                request = createSquareMobileAuthorizationCodeRequest
            )
        }

        /**
         * No request object is built; appType and platform go straight to the service method.
         */
        override suspend fun getMobileFeatureFlags(
            appType: String,
            platform: String
        ): ApiResult<GetMobileFeatureFlagsResponse> = safeApiCall {
            val clientTransactionId = UUID.randomUUID()
            service.getMobileFeatureFlags(
                clientTransactionId = clientTransactionId,
                appType = appType,
                platform = platform
            )
        }

        override suspend fun fetchSquareAccessToken(
            serviceProviderId: Long
        ): ApiResult<FetchSquareAccessTokenResponse> = safeApiCall {
            val clientTransactionId = UUID.randomUUID()
            service.fetchSquareAccessToken(
                clientTransactionId = clientTransactionId,
                serviceProviderId = serviceProviderId
            )
        }

        /**
         * authCode may be null and is put into the request unchanged; this method adds no default
         * and no check.
         */
        override suspend fun createSquareAccessToken(
            serviceProviderId: Long,
            authCode: String?
        ): ApiResult<CreateSquareAccessTokenResponse> = safeApiCall {
            val clientTransactionId = UUID.randomUUID()
            val createSquareAccessTokenRequest = CreateSquareAccessTokenRequest(
                serviceProviderId,
                authCode
            )
            service.createSquareAccessToken(
                clientTransactionId = clientTransactionId,
                createSquareAccessTokenRequest = createSquareAccessTokenRequest
            )
        }
    }

    inner class RealPlatformGatewayV3(retrofit: Retrofit) : PlatformGatewayApiV3 {
        /**
         * Created from the same shared Retrofit as the root and v1 services, and qualified to tell
         * it apart from them.
         */
        private val service = retrofit.create(com.pelvatia.mobile.api.gateway.platform.internal.v3.PlatformService::class.java)

        /**
         * Every parameter may be null and goes positionally into CreateUserSessionRequest, so the
         * argument order here must match that constructor's order.
         */
        override suspend fun createUserSession(
            originalReferrerUrl: String?,
            anonymousId: String?,
            ipAddress: String?,
            entryPointId: Long?,
            userAgent: String?,
            landingUrl: String?,
            userId: Long?
        ): ApiResult<CreateUserSessionResponse> = safeApiCall {
            val clientTransactionId = UUID.randomUUID()
            val request = CreateUserSessionRequest(
                originalReferrerUrl,
                anonymousId,
                ipAddress,
                entryPointId,
                userAgent,
                landingUrl,
                userId
            )
            service.createUserSession(
                clientTransactionId = clientTransactionId,
                createUserSessionRequest = request
            )
        }
    }
}
