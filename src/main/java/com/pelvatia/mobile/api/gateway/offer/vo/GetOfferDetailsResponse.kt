package com.pelvatia.mobile.api.gateway.offer.vo

/** One offer's details; callers read nothing of it yet. */
class GetOfferDetailsResponse
