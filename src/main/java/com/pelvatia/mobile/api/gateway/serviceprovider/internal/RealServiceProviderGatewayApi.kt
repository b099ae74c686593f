/*
 * Builds a Retrofit client for the service provider gateway and exposes each gateway operation as
 * a suspend function that returns an ApiResult. During construction, the init block adds the
 * interceptor and the optional authenticator to the supplied OkHttp builder. It then registers
 * ThreeTen date and time adapters on the supplied Gson builder and creates the
 * ServiceProviderService from the resulting Retrofit instance. Each operation stamps a fresh
 * random UUID as the client transaction id and picks an endpoint version. It wraps its arguments
 * into a request object and runs the call through safeApiCall, which passes failures to
 * gatewayErrorHandler.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.internal

import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.serviceprovider.ServiceProviderGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.ServiceProviderGatewayInterceptor
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.AssociateListResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CategoryAssociation
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ClaimServiceProviderRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateCategoryAssociationRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateCategoryAssociationResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateServiceProviderRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateServiceProviderResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateUserRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateUserResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.DeleteAssociateRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.DeleteCategoryAssociationRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.GetAssociateAgreements
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.GetAssociateContactPreferencesResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.GetCategoriesResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Region
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ServiceProviderSearchResults
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.UpdateAssociateContactPreferencesRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.UpdateAssociateContactPreferencesResponse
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
 * This class implements the [ServiceProviderGatewayApi].
 *
 * It configures a [ServiceProviderService] to make requests through HTTP using Retrofit.
 */
class RealServiceProviderGatewayApi constructor(
    gatewayBaseUrl: String,
    interceptor: ServiceProviderGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder,
    private val gatewayErrorHandler: GatewayErrorHandler
) : ServiceProviderGatewayApi {

    /**
     * Default version for most calls. createUser and createServiceProvider pass V3 directly, and
     * the agreement and associate-list calls pass V1 as a literal, so changing this field does not
     * affect those four methods.
     */
    private val ENDPOINT_VERSION = EndpointVersion.V1
    /**
     * Sent as the size argument of every getCategoriesByQuery call. Unlike the other fields it is
     * public, so callers can read it.
     */
    val CATEGORIES_QUERY_SIZE = 5
    /**
     * Assigned exactly once, at the end of init, after the HTTP client and Gson have been fully
     * configured.
     */
    private val service: ServiceProviderService

    init {
        // This mutates the caller's builder, so any other client later built from the same builder
        // also carries this interceptor.
        clientBuilder.addInterceptor(interceptor)

        // When no authenticator is given, the builder keeps whatever authenticator it already had.
        if (authenticator != null) {
            clientBuilder.authenticator(authenticator)
        }

        // Must run before gsonBuilder.create() below, because adapters registered after create()
        // would not reach the Gson instance that Retrofit uses.
        configureGson(gsonBuilder)

        // clientBuilder.build() is called only here, after the interceptor and authenticator were
        // added, so the built client includes both.
        service = initRetrofit(
                gatewayBaseUrl,
                gsonBuilder.create(),
                clientBuilder.build()
        ).create(ServiceProviderService::class.java)
    }

    /**
     * Passes the request lambda unexecuted, together with a reference to the error handler, so
     * errorHandlingSafeApiCall decides when to run it and how failures become an ApiResult.
     */
    private suspend fun <T : Any> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> {
        return errorHandlingSafeApiCall(apiCall, gatewayErrorHandler::handleGatewayError)
    }

    override suspend fun getAssociateContactPreferences(userId: Long): ApiResult<GetAssociateContactPreferencesResponse> =
        safeApiCall {
            // The caller's userId is sent as associateId, and each call gets its own random
            // transaction id.
            service.getAssociateContactPreferences(
                endpointVersion = ENDPOINT_VERSION,
                clientTransactionId = UUID.randomUUID(),
                associateId = userId
            )
        }

    override suspend fun updateAssociateContactPreferences(
        userId: Long,
        preferences: List<ContactPreference>
    ): ApiResult<UpdateAssociateContactPreferencesResponse> =

        safeApiCall {
            // The user id and the full preference list are wrapped into one request body instead
            // of being sent as separate parameters.
            service.updateAssociateContactPreferences(
                endpointVersion = ENDPOINT_VERSION,
                clientTransactionId = UUID.randomUUID(),
                updateAssociateContactPreferencesRequest = UpdateAssociateContactPreferencesRequest(
                    associateId = userId,
                    preferences = preferences
                )
            )
        }

    override suspend fun getCategoriesByQuery(query: String): ApiResult<GetCategoriesResponse> {
        return safeApiCall {
            // The query string is passed through unchanged, and the result size is fixed by
            // CATEGORIES_QUERY_SIZE rather than chosen by the caller.
            service.getCategoriesByQuery(
                endpointVersion = ENDPOINT_VERSION,
                clientTransactionId = UUID.randomUUID(),
                query = query,
                size = CATEGORIES_QUERY_SIZE
            )
        }
    }

    override suspend fun createCategoryAssociation(categoryAssociations: List<CategoryAssociation>): ApiResult<CreateCategoryAssociationResponse> {
        return safeApiCall {
            // The whole list goes in a single request, so one call can create several
            // associations.
            service.createCategoryAssociation(
                endpointVersion = ENDPOINT_VERSION,
                clientTransactionId = UUID.randomUUID(),
                createCategoryAssociationRequest = CreateCategoryAssociationRequest(categoryAssociations = categoryAssociations)
            )
        }
    }

    override suspend fun createUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        passwordConfirm: String,
        acceptAgreement: Boolean,
        enableContractPreferences: Boolean
    ): ApiResult<CreateUserResponse> {
        return safeApiCall {
            // Uses V3 instead of ENDPOINT_VERSION. The request fields are positional and several
            // share the String type, so their order must match the CreateUserRequest constructor
            // exactly. Swapping two of them would still compile but would send wrong data.
            service.createUser(
                endpointVersion = EndpointVersion.V3,
                clientTransactionId = UUID.randomUUID(),
                createUserRequest = CreateUserRequest(
                    firstName,
                    lastName,
                    email,
                    password,
                    passwordConfirm,
                    acceptAgreement,
                    enableContractPreferences
                )
            )
        }
    }

    override suspend fun deleteCategoryAssociation(
        categoryAssociationIds: List<Int>,
        serviceProviderId: Long
    ): ApiResult<Unit> {
        return safeApiCall {
            // The arguments are positional, so the ids list comes first and the provider id
            // second, matching the DeleteCategoryAssociationRequest constructor.
            service.deleteCategoryAssociation(
                endpointVersion = ENDPOINT_VERSION,
                clientTransactionId = UUID.randomUUID(),
                deleteCategoryAssociationRequest = DeleteCategoryAssociationRequest(
                    categoryAssociationIds,
                    serviceProviderId
                )
            )
        }
    }

    override suspend fun deleteAssociate(serviceProviderId: Long, userId: Long): ApiResult<Unit> {
        return safeApiCall {
             // The provider id is passed as the id parameter, and the user to remove travels in
             // the request body.
             service.deleteAssociate(
                 endpointVersion = ENDPOINT_VERSION,
                 clientTransactionId = UUID.randomUUID(),
                 id = serviceProviderId,
                 deleteAssociateRequest = DeleteAssociateRequest(userId)
             )
        }
    }

    override suspend fun searchServiceProviders(
        name: String,
        phone: String?,
        email: String?,
        addressFirst: String?,
        city: String?,
        region: String?,
        country: String?,
        postalCode: String?,
        includeClaimedStatus: Boolean
    ): ApiResult<ServiceProviderSearchResults> {
        return safeApiCall {
            // Several parameter names change on the way: phone becomes phoneNumber, addressFirst
            // becomes streetAddress, and country becomes countryId. Nullable filters are forwarded
            // as they are.
            service.searchServiceProviders(
                endpointVersion = ENDPOINT_VERSION,
                clientTransactionId = UUID.randomUUID(),
                name = name,
                phoneNumber = phone,
                email = email,
                streetAddress = addressFirst,
                city = city,
                region = region,
                countryId = country,
                postalCode = postalCode,
                includeClaimedStatus = includeClaimedStatus
            )
        }
    }

    override suspend fun createServiceProvider(
        name: String,
        categoryId: Long,
        addressFirstLine: String,
        city: String,
        region: Region,
        postalCode: String,
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        website: String?,
        source: String,
        referralSource: String?,
        claim: Boolean
    ): ApiResult<CreateServiceProviderResponse> {
        return safeApiCall {
            // Uses V3. The arguments are positional, and source, referralSource and claim come
            // before the nested objects here, unlike the order of this method's own parameters.
            // The region is rebuilt from its four fields rather than reusing the caller's Region
            // instance.
            service.createServiceProvider(
                endpointVersion = EndpointVersion.V3,
                clientTransactionId = UUID.randomUUID(),
                createServiceProviderRequest = CreateServiceProviderRequest(
                    name,
                    categoryId,
                    source,
                    referralSource,
                    claim,
                    address = CreateServiceProviderRequest.Address(
                        addressFirstLine,
                        city,
                        Region(region.name, region.regionId, region.abbreviation, region.countryId),
                        postalCode
                    ),
                    contactInfo = CreateServiceProviderRequest.ContactInfo(
                        firstName,
                        lastName,
                        phoneNumber,
                        email,
                        website
                    )
                )
            )
        }
    }

    override suspend fun claimServiceProvider(
        serviceProviderId: Long,
        hearAboutUs: String?,
        campaignId: String?,
        referralSource: String
    ): ApiResult<Unit> {
        return safeApiCall {
            // The arguments are positional and must follow the ClaimServiceProviderRequest
            // constructor order: id, hearAboutUs, campaignId, referralSource.
            service.claimServiceProvider(
                endpointVersion = ENDPOINT_VERSION,
                clientTransactionId = UUID.randomUUID(),
                claimServiceProviderRequest = ClaimServiceProviderRequest(
                    serviceProviderId, hearAboutUs, campaignId, referralSource)
            )
        }
    }

    /**
     * Passes V1 as a literal rather than ENDPOINT_VERSION, and sends nothing but the version and a
     * transaction id.
     */
    override suspend fun getAssociateAgreements(): ApiResult<GetAssociateAgreements> {
        return safeApiCall {
            service.getAssociateAgreements(
                endpointVersion = EndpointVersion.V1,
                clientTransactionId = UUID.randomUUID()
            )
        }
    }

    /**
     * Like getAssociateAgreements, this carries no body fields, and success is reported as
     * ApiResult<Unit>.
     */
    override suspend fun signAssociateAgreements(): ApiResult<Unit>  {
        return safeApiCall {
            service.signAssociateAgreements(
                endpointVersion = EndpointVersion.V1,
                clientTransactionId = UUID.randomUUID()
            )
        }
    }

    /**
     * Passes V1 as a literal, and the only request-specific value is the provider id.
     */
    override suspend fun getServiceProviderAssociates(serviceProviderId: Long): ApiResult<AssociateListResponse> {
        return safeApiCall {
            service.getServiceProviderAssociates(
                endpointVersion = EndpointVersion.V1,
                clientTransactionId = UUID.randomUUID(),
                serviceProviderId = serviceProviderId
            )
        }
    }

    companion object {
        const val GATEWAY_PATH = "/gateway/service-provider"

        /**
         * Retrofit tries converter factories in the order they were registered. The integer and
         * string converters therefore get the first chance at each type, and Gson, which accepts
         * any type, only handles what they decline. The base URL is set after apply, just before
         * build.
         */
        private fun initRetrofit(baseUrl: String, gson: Gson, client: OkHttpClient): Retrofit {
            return Retrofit.Builder().apply {
                addConverterFactory(ToIntegerConverterFactory())
                addConverterFactory(ToStringConverterFactory())
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                addConverterFactory(GsonConverterFactory.create(gson))
                client(client)
            }.baseUrl(baseUrl).build()
        }

        /**
         * GsonBuilder registration mutates the builder in place, so the chained result can be
         * discarded. The caller's builder then carries these adapters for the ThreeTen
         * ZonedDateTime, LocalDate and LocalTime types.
         */
        private fun configureGson(gsonBuilder: GsonBuilder) {
            gsonBuilder
                .registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeConverter())
                .registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
                .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
        }
    }
}
