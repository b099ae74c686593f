/*
 * Payout request: the service provider id, two nullable tokens and the bank account's last four
 * digits.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class SavePayoutRequest(
    val spId: Long,
    val stripeAccountToken: String?,
    val stripeBankAccountToken: String?,
    val bankAccountLast4Digits: String?
)
