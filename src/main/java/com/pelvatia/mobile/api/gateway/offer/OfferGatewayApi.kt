/*
 * Declares the suspending offer gateway calls: categories by postal code, offer details, a user's
 * redemptions, redeeming an offer, and filtered, paged search. Every call wraps its response in
 * ApiResult. A second API generation is reached through the v2 property.
 */
package com.pelvatia.mobile.api.gateway.offer

import com.pelvatia.mobile.api.gateway.offer.internal.RedeemOfferRequest
import com.pelvatia.mobile.api.gateway.offer.v2.OfferGatewayApiV2
import com.pelvatia.mobile.api.gateway.offer.vo.CategoriesResponse
import com.pelvatia.mobile.api.gateway.offer.vo.GetOfferDetailsResponse
import com.pelvatia.mobile.api.gateway.offer.vo.RedeemOfferResponse
import com.pelvatia.mobile.api.gateway.offer.vo.RedemptionResponse
import com.pelvatia.mobile.api.gateway.offer.vo.SearchOffersResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

interface OfferGatewayApi {
    suspend fun getCategories(postalCode: String): ApiResult<CategoriesResponse>
    suspend fun getOfferDetails(offerId: Long, imageId: Long? = null): ApiResult<GetOfferDetailsResponse>
    suspend fun getRedemptions(userId: Long): ApiResult<RedemptionResponse>
    suspend fun redeemOffer(redeemOfferRequest: RedeemOfferRequest): ApiResult<RedeemOfferResponse>
    /**
     * Every parameter is nullable, so callers can pass null for any filter, paging or sort value.
     */
    suspend fun searchOffers(
        serviceProviderId: Long?,
        categoryId: Long?,
        postalCode: String?,
        keyword: String?,
        offset: Long?,
        limit: Long?,
        sortOption: String?
    ): ApiResult<SearchOffersResponse>
    val v2: OfferGatewayApiV2
}
