/*
 * Models a billing summary for kotlinx.serialization, with a default for every property, so a
 * field absent from the input does not fail decoding.
 */
package com.norrino.pros.settings.statementsandbilling.v2

import kotlinx.serialization.Serializable

/**
 * Only lastPaymentDescription and lastPaymentDateUtc accept null; other text fields default to
 * empty strings and the amounts default to 0.0.
 */
@Serializable
data class BillingSummaryResponseV2(
    val paymentMethod: String = "",
    val totalAmountDue: Double = 0.0,
    val currentAmountDue: Double = 0.0,
    val pastDueAmount: Double = 0.0,
    val lastPaymentAmount: Double = 0.0,
    val lastPaymentDescription: String? = null,
    val lastPaymentDateUtc: String? = null,
    val nextPaymentDateUtc: String = "",
    val lastPaymentReceived: Boolean = false,
    val billingStatus: String = "",
    val billingStatusCurrent: Boolean = false,
    val accountInfoAvailable: Boolean = false,
    val productPackageInfo: ProductPackageInfo = ProductPackageInfo()
)
