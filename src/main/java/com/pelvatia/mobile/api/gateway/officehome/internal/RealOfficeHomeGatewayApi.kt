/*
 * Builds the office-home gateway client. The constructor takes the caller's OkHttp builder, adds
 * the interceptor and the optional authenticator, registers time type adapters on Gson, and
 * creates one Retrofit instance from them. That Retrofit backs the main service interface used by
 * the top-level methods. It also backs four inner wrappers exposed as v1 to v4, each of which
 * creates its own service interface from the same instance. Every request method wraps a single
 * service call in a lambda passed to safeApiCall, so all of them share one error path through the
 * injected gatewayErrorHandler and return ApiResult. All calls except the v2 media upload send an
 * endpoint version and a freshly generated request id.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayInterceptor
import com.pelvatia.mobile.api.gateway.officehome.internal.v1.deleteShowcaseMediaCall
import com.pelvatia.mobile.api.gateway.officehome.internal.v1.uploadSpCompanyLogoCall
import com.pelvatia.mobile.api.gateway.officehome.internal.v2.OfficeHomeGatewayService
import com.pelvatia.mobile.api.gateway.officehome.v1.OfficeHomeGatewayApiV1
import com.pelvatia.mobile.api.gateway.officehome.v2.OfficeHomeGatewayApiV2
import com.pelvatia.mobile.api.gateway.officehome.v3.OfficeHomeGatewayApiV3
import com.pelvatia.mobile.api.gateway.officehome.v4.OfficeHomeGatewayApiV4
import com.pelvatia.mobile.api.gateway.officehome.vo.AccountOwner
import com.pelvatia.mobile.api.gateway.officehome.vo.ActivityType
import com.pelvatia.mobile.api.gateway.officehome.vo.AdvertiseWithUsRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.AdvertiseWithUsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.AnonymousSalesforceLeadRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.CategoryOptIn
import com.pelvatia.mobile.api.gateway.officehome.vo.CategoryOptInRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.ContactCategoryGroupMetricsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.FindContactMetricsByTypesResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetAdvertisingPostalCodesResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetCitySuggestionsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetNewActivitiesResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetPostalCodesByCityIdRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.GetPostalCodesByCityIdResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetServiceAreasResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetUnreadReviewCountResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetUserServiceProvidersResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.MarkReviewsReadRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderActivityCountsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderInformationResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderMetrics
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderProperty
import com.pelvatia.mobile.api.gateway.officehome.vo.SetServiceAreasRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.SetServiceProviderPropertiesRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.UserResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.AddSpAssociateRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.CreateOrEditShowcaseRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.CreateOrEditShowcaseResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.GetServiceProviderChecklistResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.ProfileUpdateRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.ShowcaseListResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.UploadSpLogoResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v2.UploadShowcaseMediaMetaData
import com.pelvatia.mobile.api.gateway.officehome.vo.v2.UploadShowcaseMediaResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v3.CategoryWithMetricsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v4.GetServiceProvidersResponse
import com.pelvatia.mobile.api.gateway.typeadapter.DateTimeTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalDateTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalTimeConverter
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.util.errorHandlingSafeApiCall
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.File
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
 * The only state kept is the services built in init and the error handler. gsonBuilder defaults to
 * a fresh GsonBuilder. clientBuilder has no default and is modified in place, so the interceptor
 * and authenticator added here stay on the caller's builder afterwards.
 */
internal class RealOfficeHomeGatewayApi(
    gatewayBaseUrl: String,
    interceptor: OfficeHomeGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder,
    private val gatewayErrorHandler: GatewayErrorHandler
) : OfficeHomeGatewayApi {

    /**
     * This is the version sent by the top-level methods that don't name one.
     * getServiceProviderInformation uses V4 and getUserServiceProviders uses V3 instead, and the
     * inner wrappers pass their version literally. It is a plain instance property, so changing
     * its initializer moves every method that references it at once.
     */
    val ENDPOINT_VERSION: EndpointVersion = EndpointVersion.V1

    /**
     * This is the Retrofit proxy for the top-level methods only. Each inner wrapper declares its
     * own private service property, which shadows this one inside that class.
     */
    private val service: OfficeHomeService

    /**
     * The four version wrappers are inner classes, so each keeps a reference to this instance and
     * reuses its safeApiCall and error handler. These vals have no initializer and must be
     * assigned exactly once in init.
     */
    override val v1: OfficeHomeGatewayApiV1

    override val v2: OfficeHomeGatewayApiV2

    override val v3: OfficeHomeGatewayApiV3

    override val v4: OfficeHomeGatewayApiV4

    /**
     * Order matters in this block. The interceptor and authenticator must be on the builder before
     * build() runs for the client argument. configureGson must run before either create() call, or
     * the Gson produced would lack the ZonedDateTime, LocalDate and LocalTime adapters.
     */
    init {
        clientBuilder.addInterceptor(interceptor)
        // When authenticator is null, any authenticator already set on the builder is left
        // unchanged.
        authenticator?.let {
            clientBuilder.authenticator(it)
        }
        configureGson(gsonBuilder)
        // This Gson instance goes only to the v2 wrapper. Retrofit receives a second instance
        // created from the same already configured builder, so both carry the same adapters but
        // are separate objects.
        val gson = gsonBuilder.create()
        // Every service created below shares this one Retrofit, and so one client, one base URL
        // and one converter chain.
        val retrofit = initRetrofit(
            baseUrl = gatewayBaseUrl,
            gson = gsonBuilder.create(),
            client = clientBuilder.build()
        )
        service = retrofit.create(
            OfficeHomeService::class.java
        )
        v1 = RealOfficeHomeGatewayApiV1(retrofit)
        v2 = RealOfficeHomeGatewayApiV2(retrofit, gson)
        v3 = RealOfficeHomeGatewayApiV3(retrofit)
        v4 = RealOfficeHomeGatewayApiV4(retrofit)
    }

    companion object {
        const val GATEWAY_PATH = "/gateway/office-home"

        /**
         * Retrofit asks converter factories in the order they were added. The integer and string
         * factories therefore get the first chance at a type, and Gson, which accepts any type, is
         * added last to take the rest. Call adapter factories form a separate list, so placing the
         * RxJava2 factory between the converters does not change converter order. Retrofit rejects
         * a base URL that is not a valid HTTP URL or whose path does not end in a slash, so a bad
         * gatewayBaseUrl fails here, during construction.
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
         * This registers adapters on the caller's builder and returns nothing, since the builder
         * itself carries the change. That is why init calls create() only after this. A later
         * registration for the same type on that builder would replace these.
         */
        private fun configureGson(gsonBuilder: GsonBuilder) {
            gsonBuilder.registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeConverter())
                .registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
                .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
        }
    }


    /**
     * This is the single place where failures become ApiResult. Every call, including those in the
     * inner version wrappers, passes its errors to gatewayErrorHandler.handleGatewayError. The lambda
     * holds the actual request.
     */
    private suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> {
        // The bound method reference ties every result to the handler passed at construction.
        // errorHandlingSafeApiCall receives the lambda unexecuted, so the request is sent only
        // when it invokes it.
        return errorHandlingSafeApiCall(apiCall = apiCall, handleGatewayError = gatewayErrorHandler::handleGatewayError)
    }

    override suspend fun advertiseWithUs(
        userId: Long,
        cid: String
    ): ApiResult<AdvertiseWithUsResponse> {
        // The request id is generated inside the lambda, so a new random UUID is made each time
        // the lambda runs. userId and cid are placed into the request body unchanged.
        return safeApiCall {
            service.advertiseWithUs(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                request = AdvertiseWithUsRequest(userId, cid)
            )
        }
    }

    override suspend fun getServiceProviderInformation(
        spIds: List<Long>,
        authToken: String
    ): ApiResult<ServiceProviderInformationResponse> {
        // The same ids are sent twice, as spIds and as authContextSpIds. Each gets its own copy
        // via toMutableList, so the service never holds the caller's list. An empty list is
        // forwarded as is.
        return safeApiCall {
            service.getServiceProviderInformation(
                endpointVersion = EndpointVersion.V4,
                requestId = UUID.randomUUID(),
                authToken = authToken,
                spIds = spIds.toMutableList(),
                authContextSpIds = spIds.toMutableList()
            )
        }
    }

    /**
     * Unlike the overload above, this sends no auth token and no authContextSpIds. Those
     * parameters take the defaults that the service interface declares for them.
     */
    override suspend fun getServiceProviderInformation(spIds: List<Long>): ApiResult<ServiceProviderInformationResponse> {
        return safeApiCall {
            service.getServiceProviderInformation(
                endpointVersion = EndpointVersion.V4,
                requestId = UUID.randomUUID(),
                spIds = spIds.toMutableList()
            )
        }
    }

    /**
     * The paging, sort and filter parameters are nullable and forwarded untouched; no defaults are
     * chosen here. Both overloads pin EndpointVersion.V3.
     */
    override suspend fun getUserServiceProviders(
        limit: Int?,
        offset: Long?,
        sortBy: String?,
        filterBy: String?
    ): ApiResult<GetUserServiceProvidersResponse> {
        return safeApiCall {
            service.getUserServiceProviders(
                endpointVersion = EndpointVersion.V3,
                requestId = UUID.randomUUID(),
                limit = limit,
                offset = offset,
                sortBy = sortBy,
                filterBy = filterBy
            )
        }
    }

    /**
     * This is identical to the overload above except that the caller's auth token is passed to the
     * service call. The other variant omits it and relies on that parameter's default.
     */
    override suspend fun getUserServiceProviders(
        authToken: String,
        limit: Int?,
        offset: Long?,
        sortBy: String?,
        filterBy: String?
    ): ApiResult<GetUserServiceProvidersResponse> {
        return safeApiCall {
            service.getUserServiceProviders(
                endpointVersion = EndpointVersion.V3,
                requestId = UUID.randomUUID(),
                authToken = authToken,
                limit = limit,
                offset = offset,
                sortBy = sortBy,
                filterBy = filterBy
            )
        }
    }

    /**
     * Only the provider ids scope this request, sent as authContextSpIds, and both lists are
     * copied before sending. For example, two activity types with spIds [7, 9] produce one call
     * covering both providers, not one call per provider.
     */
    override suspend fun getServiceProviderActivityUnreadCounts(
        activityTypes: List<ActivityType>,
        spIds: List<Long>
    ): ApiResult<ServiceProviderActivityCountsResponse> {
        return safeApiCall {
            service.getServiceProviderActivityUnreadCounts(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                authContextSpIds = spIds.toMutableList(),
                activityTypes = activityTypes.toMutableList()
            )
        }
    }

    override suspend fun getAccountOwner(serviceProviderId: Long): ApiResult<AccountOwner> {
        return safeApiCall {
            service.getAccountOwner(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                serviceProviderId = serviceProviderId
            )
        }
    }

    /**
     * The result type is Void, so a success carries no body value. The categories list is wrapped
     * in CategoryOptInRequest without a copy or an emptiness check.
     */
    override suspend fun optInToCategories(
        serviceProviderId: Long,
        categories: List<CategoryOptIn>
    ): ApiResult<Void> {
        return safeApiCall {
            service.optInToCategories(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                serviceProviderId = serviceProviderId,
                request = CategoryOptInRequest(categories = categories)
            )
        }
    }

    /**
     * No identifying argument is passed from here, so the result depends only on what the shared
     * client adds to the request.
     */
    override suspend fun getUnreadReviewCount(): ApiResult<GetUnreadReviewCountResponse> {
        return safeApiCall {
            service.getUnreadReviewCount(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID()
            )
        }

    }

    /**
     * lastReadReviewId is sent as given. Nothing here checks it against the counts from
     * getUnreadReviewCount.
     */
    override suspend fun markReviewsRead(lastReadReviewId: Long): ApiResult<Void> {
        return safeApiCall {
            service.markReviewsRead(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                request = MarkReviewsReadRequest(lastReadReviewId = lastReadReviewId)
            )
        }
    }

    override suspend fun getServiceProviderMetrics(serviceProviderId: Long): ApiResult<ServiceProviderMetrics> {
        return safeApiCall {
            service.getServiceProviderMetrics(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                serviceProviderId = serviceProviderId
            )
        }
    }

    /**
     * The provider id is forwarded unchecked; zero or negative ids go to the service as they are.
     */
    override suspend fun getAdvertisingPostalCodes(serviceProviderId: Long): ApiResult<GetAdvertisingPostalCodesResponse> {
        return safeApiCall {
            service.getAdvertisingPostalCodes(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                serviceProviderId = serviceProviderId
            )
        }
    }

    override suspend fun getServiceAreas(serviceProviderId: Long): ApiResult<GetServiceAreasResponse> {
        return safeApiCall {
            service.getServiceAreas(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                serviceProviderId = serviceProviderId
            )
        }
    }

    /**
     * The full postal code list goes in one request body. An empty list is forwarded too, with no
     * guard here.
     */
    override suspend fun setServiceAreas(
        serviceProviderId: Long,
        postalCodes: List<String>
    ): ApiResult<Void> {
        return safeApiCall {
            service.setServiceAreas(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                serviceProviderId = serviceProviderId,
                request = SetServiceAreasRequest(postalCodes = postalCodes)
            )
        }
    }

    /**
     * Unlike the serviceProviderId reads above, this wraps the cityId in a request object before
     * sending.
     */
    override suspend fun getPostalCodesByCityId(cityId: Long): ApiResult<GetPostalCodesByCityIdResponse> {
        return safeApiCall {
            service.getPostalCodesByCityId(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                request = GetPostalCodesByCityIdRequest(cityId = cityId)
            )
        }
    }


    /**
     * query is forwarded even when it is empty. limit and state may be null and are passed on
     * without defaults.
     */
    override suspend fun getCitySuggestions(
        query: String,
        limit: Int?,
        state: String?
    ): ApiResult<GetCitySuggestionsResponse> {
        return safeApiCall {
            service.getCitySuggestions(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                query = query,
                limit = limit,
                state = state
            )
        }

    }

    override suspend fun getCurrentUser(): ApiResult<UserResponse> {
        return safeApiCall {
            service.getCurrentUser(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID()
            )
        }
    }

    /**
     * Neither this method nor the category-group variant below checks that startTime comes before
     * endTime. Both times are passed to the service unchanged.
     */
    override suspend fun getContactTypeMetricsByServiceProvider(
        serviceProviderId: Long,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime
    ): ApiResult<FindContactMetricsByTypesResponse> {
        return safeApiCall {
            service.getContactTypeMetricsByServiceProvider(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                serviceProviderId = serviceProviderId,
                startTime = startTime,
                endTime = endTime
            )
        }
    }

    /**
     * This takes the same provider and time window arguments as the contact-type metrics above,
     * with the same unchecked ordering.
     */
    override suspend fun getContactCategoryGroupMetricsByServiceProvider(
        serviceProviderId: Long,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime
    ): ApiResult<ContactCategoryGroupMetricsResponse> {
        return safeApiCall {
            service.getContactCategoryGroupMetricsByServiceProvider(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                serviceProviderId = serviceProviderId,
                startTime = startTime,
                endTime = endTime
            )
        }
    }

    /**
     * All fields are required non-null strings apart from the category id and cid, and none of them are
     * checked for blanks here.
     */
    override suspend fun createAnonymousSalesforceLead(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        businessName: String,
        postalCode: String,
        primaryServiceCategoryId: Int,
        refSource: String,
        cid: String?
    ): ApiResult<Void> {
        // cid may be null and goes into the request as null; the remaining values are copied field
        // by field into AnonymousSalesforceLeadRequest.
        return safeApiCall {
            service.createAnonymousSalesforceLead(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                request = AnonymousSalesforceLeadRequest(
                    firstName = firstName,
                    lastName = lastName,
                    phoneNumber = phoneNumber,
                    businessName = businessName,
                    postalCode = postalCode,
                    primaryServiceCategoryId = primaryServiceCategoryId,
                    refSource = refSource,
                    cid = cid
                )
            )
        }
    }

    /**
     * All properties go in one SetServiceProviderPropertiesRequest body. Duplicate entries are not
     * removed here.
     */
    override suspend fun setServiceProviderProperties(
        serviceProviderId: Long,
        properties: List<ServiceProviderProperty>
    ): ApiResult<Void> {
        return safeApiCall {
            service.setServiceProviderProperties(
                endpointVersion = ENDPOINT_VERSION,
                requestId = UUID.randomUUID(),
                serviceProviderId = serviceProviderId,
                request = SetServiceProviderPropertiesRequest(properties)
            )
        }
    }

    /**
     * This wrapper creates its own service interface from the shared Retrofit. It sends
     * EndpointVersion.V1 literally rather than the outer ENDPOINT_VERSION, so changing that
     * property does not affect these calls. Results still pass through the outer safeApiCall.
     */
    inner class RealOfficeHomeGatewayApiV1(retrofit: Retrofit) : OfficeHomeGatewayApiV1 {
        private val service: com.pelvatia.mobile.api.gateway.officehome.internal.v1.OfficeHomeService =
            retrofit.create(com.pelvatia.mobile.api.gateway.officehome.internal.v1.OfficeHomeService::class.java)

        /**
         * limit and offset are nullable Longs forwarded as given. The statuses list is sent
         * without copying, and an empty list is not replaced.
         */
        override suspend fun getProjectShowcases(
            serviceProviderId: Long,
            limit: Long?,
            offset: Long?,
            statuses: List<String>
        ): ApiResult<ShowcaseListResponse> {
            return safeApiCall {
                service.getProjectShowcasesCall(
                    endpointVersion = EndpointVersion.V1,
                    requestId = UUID.randomUUID(),
                    serviceProviderId = serviceProviderId,
                    limit = limit,
                    offset = offset,
                    statuses = statuses
                )
            }
        }

        /**
         * This returns ApiResult<Unit>, whereas the outer write methods use Void.
         */
        override suspend fun archiveProjectShowcase(
            serviceProviderId: Long,
            showcaseId: Long
        ): ApiResult<Unit> {
            return safeApiCall {
                service.archiveProjectShowcaseCall(
                    endpointVersion = EndpointVersion.V1,
                    requestId = UUID.randomUUID(),
                    serviceProviderId = serviceProviderId,
                    showcaseId = showcaseId
                )
            }
        }

        /**
         * Only the file name and provider id are sent from here; no file content is passed to this
         * call.
         */
        override suspend fun uploadSpCompanyLogo(
            fileName: String,
            serviceProviderId: Long
        ): ApiResult<UploadSpLogoResponse> {
            return safeApiCall {
                service.uploadSpCompanyLogoCall(
                    endpointVersion = EndpointVersion.V1,
                    requestId = UUID.randomUUID(),
                    serviceProviderId = serviceProviderId,
                    fileName = fileName
                )
            }
        }

        /**
         * The same call covers both create and edit. The caller-built request is forwarded
         * unchanged.
         */
        override suspend fun createOrEditShowcase(
            serviceProviderId: Long,
            request: CreateOrEditShowcaseRequest
        ): ApiResult<CreateOrEditShowcaseResponse> {
            return safeApiCall {
                service.createOrEditShowcaseCall(
                    endpointVersion = EndpointVersion.V1,
                    requestId = UUID.randomUUID(),
                    serviceProviderId = serviceProviderId,
                    request = request
                )
            }
        }

        /**
         * All media ids go in a single call, and an empty list is still sent.
         */
        override suspend fun deleteShowcaseMedia(
            serviceProviderId: Long,
            showcaseId: Long,
            mediaIds: List<Long>
        ): ApiResult<Unit> {
            return safeApiCall {
                service.deleteShowcaseMediaCall(
                    endpointVersion = EndpointVersion.V1,
                    requestId = UUID.randomUUID(),
                    serviceProviderId = serviceProviderId,
                    showcaseId = showcaseId,
                    mediaIds = mediaIds
                )
            }
        }

        override suspend fun editServiceProviderProfile(
            serviceProviderId: Long,
            request: ProfileUpdateRequest
        ): ApiResult<Unit> {
            return safeApiCall {
                service.editServiceProviderProfileCall(
                    endpointVersion = EndpointVersion.V1,
                    requestId = UUID.randomUUID(),
                    serviceProviderId = serviceProviderId,
                    request = request
                )
            }
        }

        override suspend fun addServiceProviderAssociate(
            serviceProviderId: Long,
            request: AddSpAssociateRequest
        ): ApiResult<Unit> {
            return safeApiCall {
                service.addServiceProviderAssociateCall(
                    endpointVersion = EndpointVersion.V1,
                    requestId = UUID.randomUUID(),
                    serviceProviderId = serviceProviderId,
                    request = request
                )
            }
        }

        /**
         * spIds is passed directly, without the toMutableList copy that the outer methods make.
         */
        override suspend fun getNewActivities(spIds: List<Long>): ApiResult<GetNewActivitiesResponse> {
            return safeApiCall {
                service.getNewActivitiesCall(
                    endpointVersion = EndpointVersion.V1,
                    requestId = UUID.randomUUID(),
                    spIds = spIds
                )
            }
        }

        override suspend fun getSPChecklist(serviceProviderId: Long): ApiResult<GetServiceProviderChecklistResponse> {
            return safeApiCall {
                service.getSPChecklistCall(
                    endpointVersion = EndpointVersion.V1,
                    requestId = UUID.randomUUID(),
                    serviceProviderId = serviceProviderId
                )
            }
        }
    }

    /**
     * This is the only wrapper that takes Gson. It hands that Gson to the upload call together
     * with the metadata object. The instance is the one made separately in init, not the one
     * inside Retrofit.
     */
    inner class RealOfficeHomeGatewayApiV2(
        retrofit: Retrofit,
        val gson: Gson
    ) : OfficeHomeGatewayApiV2 {
        private val service: OfficeHomeGatewayService =
            retrofit.create(OfficeHomeGatewayService::class.java)

        override suspend fun uploadShowcaseMedia(
            serviceProviderId: Long,
            showcaseId: Long,
            file: File,
            metadata: UploadShowcaseMediaMetaData
        ): ApiResult<UploadShowcaseMediaResponse> {
            // Unlike every other method in this class, no endpoint version or request id is passed
            // at this level. The file is given as a File object along with the two ids.
            return safeApiCall {
                service.uploadShowcaseMedia(
                    gson = gson,
                    metadata = metadata,
                    file = file,
                    serviceProviderId = serviceProviderId,
                    showcaseId = showcaseId
                )
            }
        }
    }

    /**
     * This wrapper pins EndpointVersion.V3 for the category metrics call.
     */
    inner class RealOfficeHomeGatewayApiV3(retrofit: Retrofit) : OfficeHomeGatewayApiV3 {
        private val service: com.pelvatia.mobile.api.gateway.officehome.internal.v3.OfficeHomeGatewayService =
            retrofit.create(com.pelvatia.mobile.api.gateway.officehome.internal.v3.OfficeHomeGatewayService::class.java)

        override suspend fun getCategoryMetrics(serviceProviderId: Long): ApiResult<CategoryWithMetricsResponse> {
            return safeApiCall {
                service.getCategoryMetricsCall(
                    endpointVersion = EndpointVersion.V3,
                    requestId = UUID.randomUUID(),
                    serviceProviderId = serviceProviderId
                )
            }
        }
    }

    /**
     * This mirrors the outer getServiceProviderInformation overloads but returns
     * GetServiceProvidersResponse. It passes spIds without copying and never adds
     * authContextSpIds.
     */
    inner class RealOfficeHomeGatewayApiV4(retrofit: Retrofit) : OfficeHomeGatewayApiV4 {
        private val service: com.pelvatia.mobile.api.gateway.officehome.internal.v4.OfficeHomeGatewayService =
            retrofit.create(com.pelvatia.mobile.api.gateway.officehome.internal.v4.OfficeHomeGatewayService::class.java)

        override suspend fun getServiceProviderInformation(spIds: List<Long>): ApiResult<GetServiceProvidersResponse> {
            return safeApiCall {
                service.getServiceProviderInformationCall(
                    endpointVersion = EndpointVersion.V4,
                    requestId = UUID.randomUUID(),
                    spIds = spIds
                )
            }
        }

        /**
         * The token-less overload above leaves authToken to the default declared by the v4 service
         * interface.
         */
        override suspend fun getServiceProviderInformation(
            spIds: List<Long>,
            authToken: String
        ): ApiResult<GetServiceProvidersResponse> {
            return safeApiCall {
                service.getServiceProviderInformationCall(
                    endpointVersion = EndpointVersion.V4,
                    requestId = UUID.randomUUID(),
                    authToken = authToken,
                    spIds = spIds
                )
            }
        }
    }
}
