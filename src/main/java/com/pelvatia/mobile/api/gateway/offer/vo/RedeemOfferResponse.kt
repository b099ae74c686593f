/*
 * Carries a redemption's code, id and lead id, each of them nullable.
 */
package com.pelvatia.mobile.api.gateway.offer.vo

data class RedeemOfferResponse(
        val redemptionCode: String?,
        val redemptionId: Int?,
        val leadId: Long?
)
