/*
 * Declares the Retrofit endpoints under /mobile/{version}/service_providers that RealSPApi calls
 * for provider media, review retorts, member info, profile updates and tips. Each method takes the
 * ApiVersion first, which fills the {version} path segment. Each returns an RxJava Single or
 * Completable that Retrofit turns into the HTTP call.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.CreatedMedia;
import com.pelvatia.mobile.api.vo.ServiceProviderAdditionalDetails;
import com.pelvatia.mobile.api.vo.ValidatedMedia;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

interface SPServiceProviderService {
    @GET("/mobile/{version}/service_providers/{serviceProviderId}")
    Single<ServiceProviderAdditionalDetails> getDetails(@Path("version") ApiVersion v,
                                                        @Path("serviceProviderId") int serviceProviderId);

    // by url
    @GET
    Single<EmbeddedResponse> getReviewsByUrl(@Url String url);

    /**
     * The same POST creates both logos and gallery media; the flags in the body tell them apart.
     */
    @POST("/mobile/{version}/service_providers/{serviceProviderId}/media")
    Single<CreatedMedia> createServiceProviderMedia(@Path("version") ApiVersion v,
                                                    @Path("serviceProviderId") int serviceProviderId,
                                                    @Body CreateMediaBody body);

    @POST("/mobile/{version}/service_providers/{serviceProviderId}/media/{mediaId}/validate")
    Single<ValidatedMedia> validateServiceProviderMedia(@Path("version") ApiVersion v,
                                                        @Path("serviceProviderId") int serviceProviderId,
                                                        @Path("mediaId") int mediaId);

    /**
     * Offset and limit become query parameters; for example, offset=20&limit=10 skips twenty items
     * and returns the next ten.
     */
    @GET("/mobile/{version}/service_providers/{serviceProviderId}/media")
    Single<EmbeddedResponse> getServiceProviderMedia(@Path("version") ApiVersion v,
                                                     @Path("serviceProviderId") int serviceProviderId,
                                                     @Query("offset") int offset,
                                                     @Query("limit") int limit);

    /**
     * The reply body is read as a plain String.
     */
    @DELETE("/mobile/{version}/service_providers/{serviceProviderId}/media/{mediaId}")
    Single<String> deleteServiceProviderMedia(@Path("version") ApiVersion v,
                                              @Path("serviceProviderId") int serviceProviderId,
                                              @Path("mediaId") int mediaId);

    @POST("/mobile/{version}/service_providers/{serviceProviderId}/reviews/{reviewId}/retorts")
    Single<String> retortServiceProviderReview(@Path("version") ApiVersion v,
                                               @Path("serviceProviderId") int serviceProviderId,
                                               @Path("reviewId") int reviewId,
                                               @Body CreateRetortBody createRetortBody);

    @GET("/mobile/{version}/service_providers/{serviceProviderId}/members/{memberId}")
    Single<ServiceProviderMemberInfoResponse> getMemberInfo(@Path("version") ApiVersion v,
                                                            @Path("serviceProviderId") int serviceProviderId,
                                                            @Path("memberId") int memberId);

    /**
     * One PUT serves every profile section; RealSPApi fills in only the part of ProfileRequestBody
     * it changes.
     */
    @PUT("/mobile/{version}/service_providers/{serviceProviderId}")
    Completable updateProviderProfile(@Path("version") ApiVersion v,
                                      @Path("serviceProviderId") int serviceProviderId,
                                      @Body ProfileRequestBody profileRequestBody);

    /**
     * Takes no provider id; the literal tips segment sits where the other paths have
     * {serviceProviderId}.
     */
    @GET("/mobile/{version}/service_providers/tips")
    Single<QuickTipsResponse> getQuickTips(@Path("version") ApiVersion v);
}
