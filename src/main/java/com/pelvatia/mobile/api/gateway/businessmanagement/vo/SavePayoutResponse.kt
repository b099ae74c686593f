/*
 * Payout result; bankAccountLast4Digits defaults to null when it is not given.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class SavePayoutResponse(
    val success: Boolean,
    val bankAccountLast4Digits: String? = null
)
