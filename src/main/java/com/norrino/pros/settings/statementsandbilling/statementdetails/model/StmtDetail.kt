package com.norrino.pros.settings.statementsandbilling.statementdetails.model

import java.io.Serializable

/**
 * One row of a billing statement. Every field is nullable and stays null until assigned.
 */
@kotlinx.serialization.Serializable
class StmtDetail : Serializable {
    var amount: Double? = null
    var startDate: String? = null
    var endDate: String? = null
    var transactionCategoryId: Int? = null
    var consumerFirstName: String? = null
    var consumerLastName: String? = null
    var taskName: String? = null
    var leadTypeDisplayName: String? = null
    var description: String? = null
}
