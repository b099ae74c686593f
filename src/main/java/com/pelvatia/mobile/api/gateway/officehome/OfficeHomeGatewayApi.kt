/*
 * Declares the coroutine-based contract for the office-home gateway, in which each operation is a
 * suspend function whose outcome comes back wrapped in ApiResult. The v1 to v4 properties give
 * access to version-specific interfaces, and the unversioned operations sit beside them. Calls
 * that return no response body are typed ApiResult<Void>. Two lookups, getUserServiceProviders and
 * getServiceProviderInformation, each come in two overloads: one without an authToken parameter
 * and one with it.
 */
package com.pelvatia.mobile.api.gateway.officehome

import com.pelvatia.mobile.api.gateway.officehome.v1.OfficeHomeGatewayApiV1
import com.pelvatia.mobile.api.gateway.officehome.v2.OfficeHomeGatewayApiV2
import com.pelvatia.mobile.api.gateway.officehome.v3.OfficeHomeGatewayApiV3
import com.pelvatia.mobile.api.gateway.officehome.v4.OfficeHomeGatewayApiV4
import com.pelvatia.mobile.api.gateway.officehome.vo.AccountOwner
import com.pelvatia.mobile.api.gateway.officehome.vo.ActivityType
import com.pelvatia.mobile.api.gateway.officehome.vo.AdvertiseWithUsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.CategoryOptIn
import com.pelvatia.mobile.api.gateway.officehome.vo.ContactCategoryGroupMetricsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.FindContactMetricsByTypesResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetAdvertisingPostalCodesResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetCitySuggestionsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetPostalCodesByCityIdResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetServiceAreasResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetUnreadReviewCountResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetUserServiceProvidersResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderActivityCountsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderInformationResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderMetrics
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderProperty
import com.pelvatia.mobile.api.gateway.officehome.vo.UserResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult
import org.threeten.bp.ZonedDateTime

interface OfficeHomeGatewayApi {
    /**
     * Each vN property exposes the operations of that API version as a separate interface, and the
     * methods declared below are not part of any of them.
     */
    val v1: OfficeHomeGatewayApiV1
    val v2: OfficeHomeGatewayApiV2
    val v3: OfficeHomeGatewayApiV3
    val v4: OfficeHomeGatewayApiV4

    suspend fun getAccountOwner(
            serviceProviderId: Long
    ): ApiResult<AccountOwner>

    suspend fun advertiseWithUs(
        userId: Long,
        cid: String
    ): ApiResult<AdvertiseWithUsResponse>

    /**
     * When omitted, refSource falls back to "Mobile Pro App" and cid to null, so a caller can pass
     * only the six required fields. The result is ApiResult<Void> because only success or failure
     * is reported.
     */
    suspend fun createAnonymousSalesforceLead(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        businessName: String,
        postalCode: String,
        primaryServiceCategoryId: Int,
        refSource: String = "Mobile Pro App",
        cid: String? = null
    ): ApiResult<Void>

    /**
     * limit and state are nullable, so a caller may leave either restriction out and search by
     * query alone.
     */
    suspend fun getCitySuggestions(
            query: String,
            limit: Int?,
            state: String?
    )
            : ApiResult<GetCitySuggestionsResponse>

    suspend fun getPostalCodesByCityId(cityId: Long)
            : ApiResult<GetPostalCodesByCityIdResponse>

    suspend fun getServiceAreas(
            serviceProviderId: Long
    ): ApiResult<GetServiceAreasResponse>

    /**
     * Postal codes are typed as strings rather than numbers, so values with leading zeros keep
     * them.
     */
    suspend fun setServiceAreas(
            serviceProviderId: Long,
            postalCodes: List<String>
    ): ApiResult<Void>

    suspend fun getAdvertisingPostalCodes(
        serviceProviderId: Long
    ): ApiResult<GetAdvertisingPostalCodesResponse>

    suspend fun optInToCategories(
            serviceProviderId: Long,
            categories: List<CategoryOptIn>
    ): ApiResult<Void>

    suspend fun setServiceProviderProperties(
            serviceProviderId: Long,
            properties: List<ServiceProviderProperty>
    ): ApiResult<Void>

    suspend fun getServiceProviderMetrics(
            serviceProviderId: Long
    ): ApiResult<ServiceProviderMetrics>

    suspend fun getCurrentUser()
            : ApiResult<UserResponse>


    suspend fun getServiceProviderInformation(
            spIds: List<Long>
    ): ApiResult<ServiceProviderInformationResponse>

    /**
     * All four paging and sorting arguments are nullable, so any of them can be left unset. Note
     * that limit is an Int while offset is a Long.
     */
    suspend fun getUserServiceProviders(
            limit: Int?,
            offset: Long?,
            sortBy: String?,
            filterBy: String?
    ): ApiResult<GetUserServiceProvidersResponse>

    /**
     * Both bounds of the metrics window are ZonedDateTime values, so each carries its own zone or
     * offset along with the instant.
     */
    suspend fun getContactTypeMetricsByServiceProvider(
            serviceProviderId: Long,
            startTime: ZonedDateTime,
            endTime: ZonedDateTime
    ): ApiResult<FindContactMetricsByTypesResponse>

    suspend fun getContactCategoryGroupMetricsByServiceProvider(
            serviceProviderId: Long,
            startTime: ZonedDateTime,
            endTime: ZonedDateTime
    ): ApiResult<ContactCategoryGroupMetricsResponse>

    suspend fun getUnreadReviewCount()
            : ApiResult<GetUnreadReviewCountResponse>

    /**
     * This overload is the same query as the earlier getUserServiceProviders, with an explicit
     * authToken added as the first parameter. The remaining four arguments keep their meaning and
     * order.
     */
    suspend fun getUserServiceProviders(
            authToken: String,
            limit: Int?,
            offset: Long?,
            sortBy: String?,
            filterBy: String?
    ): ApiResult<GetUserServiceProvidersResponse>

    suspend fun markReviewsRead(
            lastReadReviewId: Long
    ): ApiResult<Void>

    /**
     * Both lists travel in one call, so unread counts for several activity types across several
     * providers arrive in a single response.
     */
    suspend fun getServiceProviderActivityUnreadCounts(
            activityTypes: List<ActivityType>,
            spIds: List<Long>
    ): ApiResult<ServiceProviderActivityCountsResponse>

    /**
     * In this overload the explicit authToken comes after spIds, whereas in the
     * getUserServiceProviders overload the token comes first, so positional call sites must follow
     * each signature.
     */
    suspend fun getServiceProviderInformation(spIds: List<Long>, authToken: String)
            : ApiResult<ServiceProviderInformationResponse>
}
