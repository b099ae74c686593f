/*
 * Builds a Retrofit client for the member-management gateway and exposes suspend calls that each
 * send a fresh random request id and, for the first-version service, a fixed endpoint version.
 * Construction order matters: the init block adds the interceptor and optional authenticator to
 * the caller's OkHttp builder and registers date and time adapters on the Gson builder before
 * either is built. One Retrofit instance then backs both the first-version service and the inner
 * V2 API. Every call goes through safeApiCall, which passes the Retrofit Response and the gateway
 * error handler to errorHandlingSafeApiCall to produce an ApiResult.
 */
package com.pelvatia.mobile.api.gateway.membermanagement.internal

import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.membermanagement.MemberManagementGatewayApi
import com.pelvatia.mobile.api.gateway.membermanagement.MemberManagementGatewayInterceptor
import com.pelvatia.mobile.api.gateway.membermanagement.internal.v2.MemberManagementServiceV2
import com.pelvatia.mobile.api.gateway.membermanagement.v2.MemberManagementGatewayApiV2
import com.pelvatia.mobile.api.gateway.membermanagement.vo.ContactInformation
import com.pelvatia.mobile.api.gateway.membermanagement.vo.CreateMemberRequest
import com.pelvatia.mobile.api.gateway.membermanagement.vo.CreateMemberResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.FetchMemberInfoByUserIdResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.GetFavoritesResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.NewMemberAddress
import com.pelvatia.mobile.api.gateway.membermanagement.vo.UpdateUserRequest
import com.pelvatia.mobile.api.gateway.membermanagement.vo.UpdateUserResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.UserAddress
import com.pelvatia.mobile.api.gateway.membermanagement.vo.v2.FavoritesV2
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

internal class RealMemberManagementGatewayApi(
    gatewayBaseUrl: String,
    interceptor: MemberManagementGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder,
    private val gatewayErrorHandler: GatewayErrorHandler
) : MemberManagementGatewayApi {
    companion object {
        const val GATEWAY_PATH = "/gateway/member-management"

        /**
         * Retrofit tries converter factories in the order they are added, so the integer and
         * string converters get the first chance at a type and Gson, which accepts any type, is
         * added last as the fallback.
         */
        private fun initRetrofit(
            baseUrl: String,
            gson: Gson,
            client: OkHttpClient
        ): Retrofit =
            Retrofit.Builder().apply {
                addConverterFactory(ToIntegerConverterFactory())
                addConverterFactory(ToStringConverterFactory())
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                addConverterFactory(GsonConverterFactory.create(gson))
                client(client)
            }.baseUrl(baseUrl).build()

        /**
         * Mutates the given builder in place rather than copying it, so the three adapters only
         * take effect because init calls this before gsonBuilder.create().
         */
        private fun configureGson(gsonBuilder: GsonBuilder) {
            gsonBuilder.run {
                registerTypeAdapter(
                    ZonedDateTime::class.java,
                    DateTimeTypeConverter()
                )
                registerTypeAdapter(
                    LocalDate::class.java,
                    LocalDateTypeConverter()
                )
                registerTypeAdapter(
                    LocalTime::class.java,
                    LocalTimeConverter()
                )
            }
        }
    }

    /**
     * Sent as the version argument on every call of the first-version service; the V2 service
     * calls take no version.
     */
    val ENDPOINT_VERSION: EndpointVersion = EndpointVersion.V1

    /**
     * Assigned in init before v2 is created, which matters because the inner class's service
     * initializer reads this field during construction.
     */
    private val retrofit: Retrofit
    private val service: MemberManagementService
    override val v2: MemberManagementGatewayApiV2

    init {
        // Both the interceptor and the authenticator are added to the caller's builder itself, so
        // that builder keeps them after this constructor returns.
        clientBuilder.addInterceptor(interceptor)
        // When authenticator is null nothing is set, leaving whatever authenticator the supplied
        // builder already had.
        authenticator?.let(clientBuilder::authenticator)
        configureGson(gsonBuilder)
        val gson = gsonBuilder.create()
        retrofit = initRetrofit(gatewayBaseUrl, gson, clientBuilder.build())
        service = retrofit.create(MemberManagementService::class.java)
        // Must stay after the retrofit assignment, since constructing the inner class calls
        // retrofit.create immediately.
        v2 = RealMemberManagementGatewayApiV2()
    }

    /**
     * The request body always carries accept = true; there is no way to decline through this
     * method.
     */
    override suspend fun acceptMemberAgreement(): ApiResult<Unit> =
        safeApiCall {
            service.acceptMemberAgreement(
                version = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                body = MemberAgreementAcceptRequest(accept = true)
            )
        }

    /**
     * Null arguments go into the request body unchanged; whether they are sent as JSON nulls
     * depends on the supplied GsonBuilder, because Gson omits null fields unless serializeNulls
     * was enabled.
     */
    override suspend fun updateUser(userId: Long,
                                    firstName: String?,
                                    lastName: String?,
                                    contactInfo: ContactInformation?,
                                    address: UserAddress?
    ): ApiResult<UpdateUserResponse> =
        safeApiCall {
            service.updateUser(
                version = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                body = UpdateUserRequest(
                    id = userId,
                    firstName = firstName,
                    lastName = lastName,
                    contactInfo = contactInfo,
                    address = address
                )
            )
        }

    /**
     * Every argument is copied field for field into CreateMemberRequest with no validation here,
     * so any checks on email or password happen on the server.
     */
    override suspend fun createMember(email: String, password: String?, firstName: String?, lastName: String?, phoneNumber: String?, address: NewMemberAddress?, acceptMembershipAgreement: Boolean, optInNotifications: Boolean, source: String, createLegacyMembership: Boolean?): ApiResult<CreateMemberResponse> =
        safeApiCall {
            service.createMember(
                version = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                body = CreateMemberRequest(
                    email = email,
                    password = password,
                    firstName = firstName,
                    lastName = lastName,
                    phoneNumber = phoneNumber,
                    address = address,
                    acceptMembershipAgreement = acceptMembershipAgreement,
                    optInNotifications = optInNotifications,
                    source = source,
                    createLegacyMembership = createLegacyMembership
                )
            )
        }

    override suspend fun getFavorites(): ApiResult<GetFavoritesResponse> =
        safeApiCall {
            service.getFavorites(
                version = ENDPOINT_VERSION,
                requestId = UUID.randomUUID()
            )
        }

    /**
     * The userId is handed to the service as its own argument, apart from the version and request
     * id.
     */
    override suspend fun getUserById(userId: Long): ApiResult<FetchMemberInfoByUserIdResponse> =
        safeApiCall {
            service.getUserById(
                version = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                userId = userId
            )
        }

    /**
     * Funnels every call through errorHandlingSafeApiCall with the gateway error handler, so the
     * V1 and V2 methods share one error-mapping path.
     */
    private suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> =
        errorHandlingSafeApiCall(apiCall, gatewayErrorHandler::handleGatewayError)

    /**
     * Declared inner so it can read the outer retrofit instance and reuse the outer safeApiCall.
     */
    inner class RealMemberManagementGatewayApiV2 : MemberManagementGatewayApiV2 {
        private val service: MemberManagementServiceV2 = retrofit.create(
            MemberManagementServiceV2::class.java
        )

        // Unlike the first-version getFavorites, this call sends only a request id and returns the
        // FavoritesV2 response type, with errors still mapped by the outer handler.
        override suspend fun getFavorites(): ApiResult<FavoritesV2.GetFavoriteServiceProvidersResponse> =
            safeApiCall {
                service.getFavorites(
                    requestId = UUID.randomUUID()
                )
            }
    }
}
