/*
 * Declares the Retrofit calls for v3 category reviews and offers. Each returns the raw Response
 * and tags the request with an X-ANGI-RequestID header.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v3

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v3.OfferV3
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v3.ReviewV3
import java.util.UUID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ServiceProviderProfileServiceV3 {

    /**
     * Retrofit drops null query values, so a null sort or filter is simply absent. gradeFilters
     * repeats the key for each item: [A, B] gives gradeFilters=A&gradeFilters=B.
     */
    @GET("/gateway/service-provider-profile/v3/serviceprovider/{spid}/category/{categoryId}/reviews")
    suspend fun getReviewsByCategory(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Path("categoryId") categoryId: Long,
        @Query("offset") offset: Long,
        @Query("limit") limit: Long,
        @Query("sortType") sortType: String?,
        @Query("sortDirection") sortDirection: String?,
        @Query("gradeFilters") gradeFilters: List<String>?
    ): Response<ReviewV3.ReviewsResponse>

    /**
     * Unlike reviews, paging here uses Int and limit comes before offset, so positional callers
     * must keep that order.
     */
    @GET("/gateway/service-provider-profile/v3/serviceprovider/{spid}/offers")
    suspend fun getOffers(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("postalCode") postalCode: String?
    ): Response<OfferV3.GetOffersResponse>
}
