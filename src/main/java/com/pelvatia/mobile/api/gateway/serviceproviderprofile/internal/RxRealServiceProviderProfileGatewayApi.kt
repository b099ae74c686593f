/*
 * Adapts the coroutine-based service provider profile gateway to an RxJava interface. The
 * constructor builds one RealServiceProviderProfileGatewayApi from its own arguments, and every
 * override forwards its arguments unchanged to the matching method on that shared instance. Calls
 * that return data go through apiResultToRxSingle, and the two update calls go through
 * apiResultToRxCompletable. No method depends on another, so callers may use them in any order.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.RxServiceProviderProfileGatewayApi
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.ServiceProviderProfileGatewayInterceptor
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
import com.pelvatia.mobile.api.gateway.util.apiResultToRxCompletable
import com.pelvatia.mobile.api.gateway.util.apiResultToRxSingle
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.Authenticator
import okhttp3.OkHttpClient

/**
 * The gsonBuilder parameter defaults to a new GsonBuilder. The other constructor arguments,
 * including the nullable authenticator, are passed as given to the delegate built below.
 */
class RxRealServiceProviderProfileGatewayApi(gatewayBaseUrl: String, interceptor: ServiceProviderProfileGatewayInterceptor,
                                              authenticator: Authenticator?, gsonBuilder: GsonBuilder = GsonBuilder(),
                                              clientBuilder: OkHttpClient.Builder): RxServiceProviderProfileGatewayApi {

    /**
     * The anonymous object overrides nothing, so only GatewayErrorHandler's default members apply.
     * The delegate is created once here and shared by all methods of this instance.
     */
    val coroutineApi = RealServiceProviderProfileGatewayApi(gatewayBaseUrl, interceptor, authenticator,
        gsonBuilder, clientBuilder, object : GatewayErrorHandler {})

    override fun getProfileFromAddress(serviceProviderId: Long, zipCode: String): Single<ServiceProviderResponse> {
        // The delegate call sits inside a lambda. It runs only when apiResultToRxSingle invokes
        // that lambda, so when and where the request runs is up to that helper.
        return apiResultToRxSingle { coroutineApi.getProfileFromAddress(serviceProviderId, zipCode) }
    }

    override fun getReviewsByCategory(serviceProviderId: Long, categoryId: Long, offset: Long, limit: Long, sortType: String, sortDirection: String, gradeFilters: List<String>) : Single<GetReviewsResponse> {
        // Arguments go through in the order they are declared. Here offset comes before limit,
        // while getImagesFromServiceProviderId takes limit before offset, so each forward must
        // follow its own method's order.
        return apiResultToRxSingle { coroutineApi.getReviewsByCategory(serviceProviderId, categoryId, offset, limit, sortType, sortDirection, gradeFilters) }
    }

    override fun getCouponsFromAddress(serviceProviderId: Long, postalCode: String, limit: Int): Single<List<Coupon>> {
        // Unlike the other reads, this one yields a bare List<Coupon> rather than a response
        // object. The postal code is named postalCode here but zipCode in getProfileFromAddress.
        return apiResultToRxSingle { coroutineApi.getCouponsFromAddress(serviceProviderId, postalCode, limit) }
    }

    override fun getImagesFromServiceProviderId(serviceProviderId: Long, limit: Long, offset: Long): Single<GetImagesResponse> {
        return apiResultToRxSingle { coroutineApi.getImagesFromServiceProviderId(serviceProviderId, limit, offset) }
    }

    override fun getOffers(serviceProviderId: Long, limit: Int, offset: Int, postalCode: String): Single<GetOffersResponse> {
        return apiResultToRxSingle { coroutineApi.getOffers(serviceProviderId, limit, offset, postalCode) }
    }

    override fun getActivitiesInInteraction(interactorType: String, interactorId: Long, activityTypes: List<String>,
                                            limit: Int, offset: Long, sortDirections: String, includeRequestorActivities: Boolean): Single<GetInteractionsInActivitiesResponse> {
        // All seven parameters pass through unchanged, including the activityTypes list and the
        // includeRequestorActivities flag.
        return apiResultToRxSingle { coroutineApi.getActivitiesInInteraction(interactorType, interactorId, activityTypes, limit, offset, sortDirections, includeRequestorActivities) }
    }

    override fun createMessage(request: CreateMessageRequest): Single<CreateMessageResponse>{
        return apiResultToRxSingle { coroutineApi.createMessage(request) }
    }

    override fun getMemberSpecificInfoForSp(serviceProviderId: Long): Single<GetMemberSpecificInfoForSpResponse> {
        return apiResultToRxSingle { coroutineApi.getMemberSpecificInfoForSp(serviceProviderId) }
    }

    override fun getCategoryMetrics(serviceProviderId: Long): Single<GetCategoriesMetricsResponse> {
        return apiResultToRxSingle { coroutineApi.getCategoryMetrics(serviceProviderId) }
    }

    override fun updateFavorite(serviceProviderId: Long, isFavorite: Boolean): Completable {
        // Because apiResultToRxCompletable is used, subscribers get only completion or an error,
        // with no value.
        return apiResultToRxCompletable { coroutineApi.updateFavorite(serviceProviderId, isFavorite) }
    }

    override fun createImages(serviceProviderId: Long, request: CreateImagesRequest): Single<CreateImagesResponse> {
        // Works together with validateImages below. Both take the same serviceProviderId, and each
        // is forwarded on its own.
        return apiResultToRxSingle { coroutineApi.createImages(serviceProviderId, request) }
    }

    override fun validateImages(serviceProviderId: Long, request: ValidateImagesRequest): Completable {
        // Like updateFavorite, this returns a Completable, so any response body is not passed to
        // subscribers.
        return apiResultToRxCompletable { coroutineApi.validateImages(serviceProviderId, request) }
    }

}
