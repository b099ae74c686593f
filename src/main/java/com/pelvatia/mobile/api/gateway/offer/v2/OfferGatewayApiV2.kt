/*
 * Describes the version-2 offer search for coroutine callers, with the result wrapped in ApiResult
 * instead of a raw Response.
 */
package com.pelvatia.mobile.api.gateway.offer.v2

import com.pelvatia.mobile.api.gateway.offer.vo.v2.SearchOffersV2
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** Version 2 endpoints of the offer gateway. */
interface OfferGatewayApiV2 {
    suspend fun searchOffers(
        serviceProviderId: Long?,
        categoryId: Long?,
        postalCode: String?,
        keyword: String?,
        offset: Long?,
        limit: Long?,
        sortOption: String?
    ): ApiResult<SearchOffersV2.SearchOffersResponse>
}
