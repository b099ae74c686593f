/*
 * Offers the same gateway operations for RxJava callers. Each read returns a Single that emits one
 * response object, and each write without a response body returns a Completable, matching the
 * ApiResult<Void> calls of the suspend interface. Failures reach subscribers through the Rx error
 * signal rather than a result wrapper. Only the v1 and v4 versioned sub-APIs have counterparts
 * here.
 */
package com.pelvatia.mobile.api.gateway.officehome

import com.pelvatia.mobile.api.gateway.officehome.v1.RxOfficeHomeGatewayApiV1
import com.pelvatia.mobile.api.gateway.officehome.v4.RxOfficeHomeGatewayApiV4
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
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime

interface RxOfficeHomeGatewayApi {
    /**
     * No v2 or v3 property is declared, so this interface gives no Rx access to those versions.
     */
    val v1: RxOfficeHomeGatewayApiV1
    val v4: RxOfficeHomeGatewayApiV4

  /**
   * The Single emits the AccountOwner directly, with no ApiResult around it as in the suspend
   * variant.
   */
  fun getAccountOwner(serviceProviderId: Long): Single<AccountOwner>

  fun advertiseWithUs(
      userId: Long,
      cid: String
  ): Single<AdvertiseWithUsResponse>

  /**
   * The defaults match the suspend variant: refSource is "Mobile Pro App" and cid is null.
   * Completable signals only completion or an error, because no lead data comes back.
   */
  fun createAnonymousSalesforceLead(
      firstName: String,
      lastName: String,
      phoneNumber: String,
      businessName: String,
      postalCode: String,
      primaryServiceCategoryId: Int,
      refSource: String = "Mobile Pro App",
      cid: String? = null
  ): Completable

    fun getCitySuggestions(query: String, limit: Int?, state: String?)
             : Single<GetCitySuggestionsResponse>

    fun getPostalCodesByCityId(cityId: Long)
             : Single<GetPostalCodesByCityIdResponse>

    fun getServiceAreas(serviceProviderId: Long): Single<GetServiceAreasResponse>

    /**
     * Subscribers learn only whether the update completed or failed; no stored state is emitted.
     */
    fun setServiceAreas(
            serviceProviderId: Long,
            postalCodes: List<String>
    ): Completable

  fun getAdvertisingPostalCodes(serviceProviderId: Long): Single<GetAdvertisingPostalCodesResponse>

    fun optInToCategories(serviceProviderId: Long, categories: List<CategoryOptIn>): Completable

    fun setServiceProviderProperties(
            serviceProviderId: Long,
            properties: List<ServiceProviderProperty>
    ): Completable

    fun getServiceProviderMetrics(serviceProviderId: Long): Single<ServiceProviderMetrics>

    fun getCurrentUser(): Single<UserResponse>

    fun getServiceProviderInformation(spIds: List<Long>)
            : Single<ServiceProviderInformationResponse>

    /**
     * The nullable paging and sorting arguments mirror the suspend variant, so any of them may be
     * passed as null.
     */
    fun getUserServiceProviders(
            limit: Int?,
            offset: Long?,
            sortBy: String?,
            filterBy: String?
    ): Single<GetUserServiceProvidersResponse>

    fun getContactTypeMetricsByServiceProvider(
            serviceProviderId: Long,
            startTime: ZonedDateTime,
            endTime: ZonedDateTime
    ): Single<FindContactMetricsByTypesResponse>

    fun getContactCategoryGroupMetricsByServiceProvider(
            serviceProviderId: Long,
            startTime: ZonedDateTime,
            endTime: ZonedDateTime
    ): Single<ContactCategoryGroupMetricsResponse>

    fun getUnreadReviewCount(): Single<GetUnreadReviewCountResponse>

    /**
     * This explicit-token overload takes the token first, but the getServiceProviderInformation
     * overload takes it last, so positional call sites must match each signature.
     */
    fun getUserServiceProviders(
            authToken: String,
            limit: Int?,
            offset: Long?,
            sortBy: String?,
            filterBy: String?
    ): Single<GetUserServiceProvidersResponse>

    /**
     * A single review id is passed, not a list, and the Completable reports only success or
     * failure.
     */
    fun markReviewsRead(lastReadReviewId: Long): Completable

    fun getServiceProviderActivityUnreadCounts(
            activityTypes: List<ActivityType>,
            spIds: List<Long>
    ): Single<ServiceProviderActivityCountsResponse>

    /**
     * In this token-carrying overload of getServiceProviderInformation, spIds stays the first
     * parameter and authToken comes second.
     */
    fun getServiceProviderInformation(spIds: List<Long>, authToken: String): Single<ServiceProviderInformationResponse>
}
