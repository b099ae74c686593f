/*
 * Describes one billing period row: a null periodModel marks a loading placeholder, and the two
 * flags drive the radio button and the current-period label. Equality is hand-written so the
 * adapter's diffing compares only displayed data.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2.adapter

import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingPeriodModel

data class BillingPeriodsViewHolderModel(
    val periodModel: BillingPeriodModel?,
    val isChecked: Boolean,
    val isCurrent: Boolean,
    val onClickListener: (BillingPeriodModel) -> Unit
) {
    // Compares the period's text and value plus the flags; the listener is ignored
    override fun equals(other: Any?): Boolean =
        other is BillingPeriodsViewHolderModel &&
                periodModel?.periodDescription == other.periodModel?.periodDescription &&
                isChecked == other.isChecked && isCurrent == other.isCurrent
                && periodModel?.periodValue == other.periodModel?.periodValue

    // Hashes the same fields that equals compares
    override fun hashCode(): Int {
        // Worked example: a null description gives 0, then isChecked true adds Boolean's 1231, so
        // result is 1231 before the value and isCurrent are mixed in; the order differs from
        // equals but the fields are the same.
        var result = (periodModel?.periodDescription?.hashCode() ?: 0)
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + (periodModel?.periodValue?.hashCode() ?: 0)
        result = 31 * result + isCurrent.hashCode()
        return result
    }
}
