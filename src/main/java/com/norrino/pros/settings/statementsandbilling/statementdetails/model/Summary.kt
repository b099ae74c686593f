/*
 * Carries a billing cycle's statement totals and counts as mutable fields that default to empty
 * strings or zero, so kotlinx decoding fills any field absent from the input with those defaults;
 * Java serialization also applies.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.model

import java.io.Serializable

@kotlinx.serialization.Serializable
class Summary : Serializable {
    var dueDate = ""
    var billingCycleStartDate: String = ""

    var beginningBalance = 0.0

    var amountAccruedInCycle = 0.0

    var paymentAmount = 0.0

    var pastDueAmount = 0.0

    var paymentDueAmount = 0.0

    var unappliedCreditBalance = 0.0

    var billingCycleEndDate: String = ""

    var leadBalance = 0.0

    var opportunityBalance = 0.0

    var otherBalance = 0.0

    var creditBalance = 0.0

    var appliedCreditBalance = 0.0

    var numberOfPayments = 0

    var numberOfLeads = 0

    var numberOfOpportunities = 0
}
