package com.pelvatia.mobile.api.gateway.offer.vo

/** A user's redemptions; callers read nothing of it yet. */
class RedemptionResponse
