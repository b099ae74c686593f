package com.pelvatia.mobile.api.gateway.offer.internal

/** A request to redeem an offer; no caller makes one yet. */
class RedeemOfferRequest
