/*
 * Holds one billing statement's amounts, payment and period dates, status and package info as a
 * serializable value, with date fields kept as plain strings rather than parsed.
 */
package com.norrino.pros.settings.statementsandbilling.v2

import kotlinx.serialization.Serializable

/**
 * When decoding, every key except productPackageInfo may be absent and falls back to its default,
 * while statementDetails stays null unless present.
 */
@Serializable
data class BillingStatementV2(
    val serviceProviderId: Long = 0,
    val totalAmountDue: Double = 0.0,
    val currentAmountDue: Double = 0.0,
    val pastDueAmount: Double = 0.0,
    val netSalesTax: Double = 0.0,
    val nextPaymentDateUtc: String = "",
    val lastPaymentAmount: Double = 0.0,
    val lastPaymentDescription: String = "",
    val lastPaymentDateUtc: String = "",
    val billingStatus: String = "",
    val statementStartDateUtc: String = "",
    val statementEndDateUtc: String = "",
    val periodValue: Long = 0,
    val productPackageInfo: ProductPackageInfo,
    val statementDetails: List<StatementDetailV2>? = null,
)
