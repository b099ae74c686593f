/*
 * Lists offers with a total, in the same shape as the OfferV3 offer payload.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class GetOffersResponse(
    val offers: List<Offer> = emptyList(),
    val total: Long = 0
) {
    data class Offer(val id: Long, val title: String?, val price: Double?, val imageUrl: String?)
}
