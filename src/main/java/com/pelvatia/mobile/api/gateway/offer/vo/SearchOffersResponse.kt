package com.pelvatia.mobile.api.gateway.offer.vo

/** The offers a search found. */
data class SearchOffersResponse(
    val offers: List<Offer>?
)
