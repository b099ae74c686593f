/*
 * Calls that return a value give a Single, while updateFavorite and validateImages give a
 * Completable; their suspend forms return ApiResult<Void?>. Parameters are non-null here where the
 * suspend interface allows null. There are no HA profile, HA reviews or image delete calls, so
 * those exist only on the coroutine side.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.Coupon
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateImagesRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateImagesResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateMessageRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateMessageResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetCategoriesMetricsResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetImagesResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetInteractionsInActivitiesResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetMemberSpecificInfoForSpResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetOffersResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetReviewsResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ValidateImagesRequest
import io.reactivex.Completable
import io.reactivex.Single

/** RxJava counterpart of [ServiceProviderProfileGatewayApi]; RxRealServiceProviderProfileGatewayApi implements it. */
interface RxServiceProviderProfileGatewayApi {

    /**
     * zipCode cannot be null here, while the suspend form accepts null and then sends no
     * postalCode query.
     */
    fun getProfileFromAddress(serviceProviderId: Long, zipCode: String): Single<ServiceProviderResponse>

    /**
     * offset and limit page the reviews as Long values; the sort and filter arguments cannot be
     * null here, unlike in the suspend form.
     */
    fun getReviewsByCategory(
        serviceProviderId: Long,
        categoryId: Long,
        offset: Long,
        limit: Long,
        sortType: String,
        sortDirection: String,
        gradeFilters: List<String>
    ): Single<GetReviewsResponse>

    /**
     * Emits a bare List<Coupon> rather than a response wrapper.
     */
    fun getCouponsFromAddress(serviceProviderId: Long, postalCode: String, limit: Int): Single<List<Coupon>>

    /**
     * Note that limit comes before offset here, the reverse of the order in getReviewsByCategory.
     */
    fun getImagesFromServiceProviderId(serviceProviderId: Long, limit: Long, offset: Long): Single<GetImagesResponse>

    /**
     * limit and offset are Int here, while image paging uses Long.
     */
    fun getOffers(serviceProviderId: Long, limit: Int, offset: Int, postalCode: String): Single<GetOffersResponse>

    /**
     * limit is an Int but offset is a Long; the activity types are passed as a list.
     */
    fun getActivitiesInInteraction(
        interactorType: String,
        interactorId: Long,
        activityTypes: List<String>,
        limit: Int,
        offset: Long,
        sortDirections: String,
        includeRequestorActivities: Boolean
    ): Single<GetInteractionsInActivitiesResponse>

    fun createMessage(request: CreateMessageRequest): Single<CreateMessageResponse>

    fun getMemberSpecificInfoForSp(serviceProviderId: Long): Single<GetMemberSpecificInfoForSpResponse>

    fun getCategoryMetrics(serviceProviderId: Long): Single<GetCategoriesMetricsResponse>

    /**
     * A Completable, so completion alone means success and there is no value to read.
     */
    fun updateFavorite(serviceProviderId: Long, isFavorite: Boolean): Completable

    fun createImages(serviceProviderId: Long, request: CreateImagesRequest): Single<CreateImagesResponse>

    fun validateImages(serviceProviderId: Long, request: ValidateImagesRequest): Completable
}
