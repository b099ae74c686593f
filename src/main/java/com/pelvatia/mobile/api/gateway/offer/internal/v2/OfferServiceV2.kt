/*
 * Declares the version-2 offer search, whose version is fixed in the path instead of passed in. It
 * takes the same optional filters as the other offer search, each left out of the URL when null,
 * and returns the nested SearchOffersV2 response type.
 */
package com.pelvatia.mobile.api.gateway.offer.internal.v2

import com.pelvatia.mobile.api.gateway.offer.vo.v2.SearchOffersV2
import java.util.UUID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** Retrofit endpoints of the offer gateway, version 2. */
internal interface OfferServiceV2 {

    /**
     * Returns the raw Response, so the caller checks the status.
     */
    @GET("/gateway/offer/v2/offers/search")
    suspend fun searchOffers(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("serviceProviderId") serviceProviderId: Long?,
        @Query("categoryId") categoryId: Long?,
        @Query("postalCode") postalCode: String?,
        @Query("keyword") keyword: String?,
        @Query("offset") offset: Long?,
        @Query("limit") limit: Long?,
        @Query("sortOption") sortOption: String?
    ): Response<SearchOffersV2.SearchOffersResponse>
}
