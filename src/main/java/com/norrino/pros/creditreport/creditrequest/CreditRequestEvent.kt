/*
 * Sealed set of credit request screen events: either dismiss, or open credit report selection with
 * a lead, a question and body text.
 */
package com.norrino.pros.creditreport.creditrequest

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestQuestion

@Instrumented
sealed class CreditRequestEvent {

    @Instrumented
    object Dismissal : CreditRequestEvent()

    @Instrumented
    data class ShowCreditReportSelection(
        val spLead: SpLead?,
        val question: CreditRequestQuestion?,
        val bodyText: String
    ) : CreditRequestEvent()
}
