/*
 * Holds one billing cycle's summary, spId and statement details, all nullable and mutable.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.model

import java.io.Serializable

@kotlinx.serialization.Serializable
class FullBillingCycle : Serializable {
    var summary: Summary? = null
    var spId: Int? = null
    var stmtDetails: List<StmtDetail>? = null
}
