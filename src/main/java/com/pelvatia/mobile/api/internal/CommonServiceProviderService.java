/*
 * Retrofit interface for reading a service provider's review pages, one review's detail and
 * additional details from the mobile API, each as an RxJava 2 Single. Review pages arrive as
 * EmbeddedResponse and become ServiceProviderReviews through MapUtil.toServiceProviderReviews.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.ServiceProviderAdditionalDetails;
import com.pelvatia.mobile.api.vo.ServiceProviderReviewDetail;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

interface CommonServiceProviderService {
    /**
     * categoryId is an Integer, so passing null leaves the category filter out of the query.
     * offset and limit are always sent.
     */
    @GET("/mobile/{version}/service_providers/{serviceProviderId}/reviews")
    Single<EmbeddedResponse> getServiceProviderReviews(@Path("version") ApiVersion v,
                                                       @Path("serviceProviderId") int serviceProviderId,
                                                       @Query("categoryId") Integer categoryId,
                                                       @Query("offset") int offset,
                                                       @Query("limit") int limit);

    /**
     * Fetches a review page from a ready URL; the reply is decoded as the same EmbeddedResponse.
     */
    @GET
    Single<EmbeddedResponse> getServiceProviderReviewsByUrl(@Url String url);

    @GET("/mobile/{version}/reviews/{reviewId}")
    Single<ServiceProviderReviewDetail> getServiceProviderReviewDetails(@Path("version") ApiVersion v,
                                                                        @Path("reviewId") int reviewId);

    /**
     * providerLevel is sent as a query parameter, and null omits it.
     */
    @GET("/mobile/{version}/service_providers/{serviceProviderId}/details")
    Single<ServiceProviderAdditionalDetails> getDetails(@Path("version") ApiVersion v,
                                                        @Path("serviceProviderId") int serviceProviderId,
                                                        @Query("providerLevel") String providerLevel);
}
