package com.pelvatia.mobile.api.gateway.offer

import com.pelvatia.mobile.api.gateway.offer.vo.SearchOffersResponse
import io.reactivex.Single

/** RxJava 2 variant of [OfferGatewayApi], for the calls the app makes through Rx. */
interface RxOfferGatewayApi {
    fun searchOffers(
        serviceProviderId: Long?,
        categoryId: Long?,
        postalCode: String?,
        keyword: String?,
        offset: Long?,
        limit: Long?,
        sortOption: String?
    ): Single<SearchOffersResponse>
}
