/*
 * Declares the offer gateway routes as Retrofit suspend calls. Every call takes the endpoint
 * version for the path and a UUID sent as the request id header, and returns the raw Response.
 * Retrofit drops nullable query arguments from the URL when they are null, so they act as optional
 * filters.
 */
package com.pelvatia.mobile.api.gateway.offer.internal

import com.pelvatia.mobile.api.gateway.offer.vo.CategoriesResponse
import com.pelvatia.mobile.api.gateway.offer.vo.GetOfferDetailsResponse
import com.pelvatia.mobile.api.gateway.offer.vo.RedeemOfferResponse
import com.pelvatia.mobile.api.gateway.offer.vo.RedemptionResponse
import com.pelvatia.mobile.api.gateway.offer.vo.SearchOffersResponse
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit endpoints of the offer gateway. */
internal interface OfferService {

    /**
     * Both the version and offerId are path segments; imageId is sent only when it is non-null.
     */
    @GET("/gateway/offer/{version}/offers/{offerId}")
    suspend fun getOfferDetails(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("offerId") offerId: Long,
        @Query("imageId") imageId: Long?
    ): Response<GetOfferDetailsResponse>

    /**
     * Each null filter is left out of the query, so passing nulls for all of them asks for the
     * search with no filters at all.
     */
    @GET("/gateway/offer/{version}/offers/search")
    suspend fun searchOffers(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("serviceProviderId") serviceProviderId: Long?,
        @Query("categoryId") categoryId: Long?,
        @Query("postalCode") postalCode: String?,
        @Query("keyword") keyword: String?,
        @Query("offset") offset: Long?,
        @Query("limit") limit: Long?,
        @Query("sortOption") sortOption: String?
    ): Response<SearchOffersResponse>

    /**
     * The client's converter serializes the request object as the POST body.
     */
    @POST("/gateway/offer/{version}/redemptions")
    suspend fun redeemOffer(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body redeemOfferRequest: RedeemOfferRequest
    ): Response<RedeemOfferResponse>

    /**
     * userId is a path segment, so unlike a query filter it cannot be left out.
     */
    @GET("/gateway/offer/{version}/users/{userId}/redemptions")
    suspend fun getRedemptions(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("userId") userId: Long
    ): Response<RedemptionResponse>

    /**
     * postalCode is optional; when it is null, the categories are requested without it.
     */
    @GET("/gateway/offer/{version}/categories")
    suspend fun getCategories(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("postalCode") postalCode: String?
    ): Response<CategoriesResponse>
}
