/*
 * Holds one billing summary decoded with kotlinx.serialization: due, past-due and last-paid
 * amounts, plus current and previous statement date ranges kept as strings.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so keys missing from the input decode as null.
 */
@Serializable
data class BillingSummaryResponse(
    var entityId: Int? = null,
    var currentDueAmount: Double? = null,
    var currentActivityAmount: Double? = null,
    var currentDueDate: String? = null,
    var pastDueAmount: Double? = null,
    var lastSuccessfulPaymentAmount: Double? = null,
    var previousStatementEndingBalanceAmount: Double? = null,
    var lastSuccessfulPaymentDate: String? = null,

    var stmtStartDate: String? = null,
    var stmtEndDate: String? = null,
    var previousStmtStartDate: String? = null,
    var previousStmtEndDate: String? = null
)
