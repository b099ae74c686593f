/*
 * Holds the title, subtitle, dollar text and font for one billing statement row, and compares rows
 * by all four values.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2.adapter

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BillingStatementViewHolderModel(
    val title: String?,
    val subtitle: String?,
    val dollar: String?,
    val font: Int
) {

    override fun equals(other: Any?): Boolean {
        if (other !is BillingStatementViewHolderModel) {
            return false
        }
        return title == other.title && dollar == other.dollar && subtitle == other.subtitle && font == other.font
    }

    override fun hashCode(): Int {
        // Fields are hashed in the same set as equals with a 31 multiplier, and a null string
        // counts as 0, so equal rows always share a hash.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (dollar?.hashCode() ?: 0)
        result = 31 * result + font.hashCode()
        return result
    }

}
